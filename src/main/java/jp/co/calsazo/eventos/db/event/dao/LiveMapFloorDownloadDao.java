/*
 * Declares only two operations for floor download entities: a varargs insert and a read of every
 * row.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;

public interface LiveMapFloorDownloadDao {

    void insert(LiveMapFloorDownloadEntity... entity);

    List<LiveMapFloorDownloadEntity> getAll();
}
