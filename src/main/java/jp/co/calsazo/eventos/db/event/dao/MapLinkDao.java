/*
 * Declares storage for map link contents entities and a separate map link base entity. Contents
 * are read as lists by content_id, or by content_id with a division_id, while the base is read
 * singly by content_id through its own insertBase and getBase.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;

public interface MapLinkDao {

    void insert(MapLinkContentsEntity... map_link_contents);

    void insertBase(MapLinkBaseEntity... map_link_base);

    void delete(MapLinkContentsEntity map_link_contents);

    void delete(MapLinkBaseEntity map_link_base);

    void deleteAllBase();

    void deleteAll();

    List<MapLinkContentsEntity> getAll();

    List<MapLinkContentsEntity> getByContentIdAndDivisionId(int content_id, int division_id);

    List<MapLinkContentsEntity> getByContentId(int content_id);

    MapLinkBaseEntity getBase(int content_id);
}
