/*
 * Declares tab storage with a varargs insert, single and bulk deletion, and a read of one tab that
 * takes no key.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.TabEntity;

public interface TabDao {

    void insert(TabEntity... tabs);

    void delete(TabEntity tabs);

    void deleteAll();

    TabEntity getTab();
}
