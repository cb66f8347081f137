/*
 * Declares storage of portal menus in two tables, top-level items and child items, each with its
 * own insert and delete-all.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;

/**
 * ポータルメニュー(portal_menu_list, portal_menu_child_list)
 */
public interface PortalMenuDao {
    void insertList(PortalMenuListEntity... entity);

    void insertChildList(PortalMenuChildListEntity... entity);

    void deleteAllMenu();

    void deleteAllChild();

    /**
     * Returns a list, so one content ID can hold several menu items.
     */
    List<PortalMenuListEntity> getMenuById(int content_id);

    List<PortalMenuListEntity> getMenu();

    /**
     * Children are selected by both content ID and parent ID.
     */
    List<PortalMenuChildListEntity> getChildByParentId(int content_id, int parent_id);
}
