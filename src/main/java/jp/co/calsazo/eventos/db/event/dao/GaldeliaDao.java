/*
 * Declares insert, delete and clear operations for GaldeliaEntity rows, with reads that return all
 * of them, one, or the one for a content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;

public interface GaldeliaDao {

    void insert(GaldeliaEntity... galdelia);

    void delete(GaldeliaEntity galdelia);

    void deleteAll();

    List<GaldeliaEntity> getAll();

    GaldeliaEntity getOne();

    GaldeliaEntity getByContentId(int content_id);
}
