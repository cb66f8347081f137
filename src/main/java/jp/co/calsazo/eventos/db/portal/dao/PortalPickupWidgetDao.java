/*
 * Declares storage of pickup widget settings: batch insert, removing one entity or all rows,
 * listing all, and reading one by content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;

/**
 * ピックアップウィジェット(portal_pickup_widget)
 */
public interface PortalPickupWidgetDao {
    void insert(PortalPickupWidgetEntity... entities);

    void delete(PortalPickupWidgetEntity entity);

    void deleteAll();

    List<PortalPickupWidgetEntity> getAll();

    PortalPickupWidgetEntity getByContentId(int content_id);
}
