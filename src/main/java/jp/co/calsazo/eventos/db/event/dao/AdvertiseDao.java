/*
 * Declares batch insert, single and full delete, and getAll, which returns one AdvertiseEntity.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;

public interface AdvertiseDao {

    void insert(AdvertiseEntity... advertise);

    void delete(AdvertiseEntity advertise);

    void deleteAll();

    AdvertiseEntity getAll();
}
