/*
 * Declares access to a single base row that carries a permission prompt and to a list of area
 * pushes, which are read back filtered to the enabled ones.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.AreaPushBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;

public interface AreaPushDao {
    void insertBase(AreaPushBaseEntity... base);

    void insert(List<AreaPushEntity> contents);

    void deleteAll();

    void deleteBaseAll();

    AreaPushBaseEntity getBase();

    List<AreaPushEntity> getEnabledAreaPushes();

    AreaPushEntity getById(int areaPushId);

    /**
     * True when at least one enabled area push is stored, false when none are.
     */
    boolean getEnabled();
}
