/*
 * Declares summary detail storage: a varargs insert, single and bulk deletion, and a lookup named
 * getContentByStampId that takes only a content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;

public interface SummaryDetailDao {

    void insertContent(SummaryDetailEntity... base);

    void delete(SummaryDetailEntity entity);

    void deleteAllWidget();

    SummaryDetailEntity getContentByStampId(int content_id);
}
