/*
 * Declares storage for menu list entities and their child list entities, each with its own insert
 * and clear; children are read by content_id together with a parent_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;

public interface MenuDao {

    void insertList(MenuListEntity... menuLists);

    void insertChildList(MenuChildListEntity... menuChildLists);

    void deleteAllMenu();

    void deleteAllChild();

    List<MenuListEntity> getMenuById(int content_id);

    List<MenuListEntity> getMenuList();

    List<MenuChildListEntity> getChildByParentId(int content_id, int parent_id);
}
