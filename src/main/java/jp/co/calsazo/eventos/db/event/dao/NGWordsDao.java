/*
 * Declares a varargs insert, a clear-all and a full-list read for NG word entities.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;

public interface NGWordsDao {

    void insertWord(NGWordsEntity... word);

    void deleteAll();

    List<NGWordsEntity> getListWord();
}
