/*
 * Declares storage operations for places: a varargs insert, single and bulk deletion, a full
 * listing, lookup by place id, and a separate livemap list.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;

public interface PlaceDao {

    void insert(PlaceEntity... places);

    void delete(PlaceEntity place);

    void deleteAll();

    List<PlaceEntity> getAll();

    PlaceEntity getByPlaceId(int place_id);

    List<PlaceEntity> getPlaceByLivemap();
}
