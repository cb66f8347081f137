/*
 * Declares insert, delete and clear operations for link entities, and a list lookup by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LinkEntity;

public interface LinkDao {

    void insert(LinkEntity... link);

    void delete(LinkEntity link);

    void deleteAll();

    List<LinkEntity> getByContentId(int content_id);
}
