/*
 * Builds menu data from menu rows in contentsDb, whose content field holds JSON that ContentBlock
 * helpers or org.json parse into models. getMenu turns the rows for one content id into a filtered
 * MenuModel, getChatDataSourceInMenu and getSettingLanguageContentId search rows for one menu
 * entry id, and getMenuGroupBlock turns child rows under a parent into a MenuGroupBlockModel.
 * Not-found cases return null or -1 rather than throwing.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;
import jp.co.calsazo.eventos.model.event.MenuGroupBlockModel;
import jp.co.calsazo.eventos.model.event.MenuModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuWorker extends BaseWorker {

    private static final String TAG = "MenuWorker";

    public MenuWorker() {

    }

    public void insertList(MenuListEntity... menu) {
        contentsDb.MenuDao().insertList(menu);
    }

    public void insertChildList(MenuChildListEntity... menuChild) {
        contentsDb.MenuDao().insertChildList(menuChild);
    }

    /**
     * Walks the menu rows for content_id in order and, at the first entry whose parsed id is 43,
     * returns the data source ChatWorker finds for that entry's own content_id; rows that do not
     * parse are skipped and no match gives null.
     */
    public ChatDataSourceEntity getChatDataSourceInMenu(int content_id) {
        List<MenuListEntity> listMenu = null;

        listMenu = contentsDb.MenuDao().getMenuById(content_id);

        if (listMenu != null && listMenu.size() > 0) {
            for (MenuListEntity entity : listMenu) {
                ContentBlock.MenuListJsonModel jsonModel = ContentBlock.getMenuListJsonModel(entity.content);
                if (jsonModel != null) {
                    if (jsonModel.id == 43) { //チャット
                        return new ChatWorker().getDataSourceByContentId(jsonModel.content_id);
                    }
                }
            }
        }
        return null;
    }

    public MenuModel getMenu(int content_id) {

        MenuModel menuModel = new MenuModel();

        List<MenuListEntity> listMenu = null;

        listMenu = contentsDb.MenuDao().getMenuById(content_id);

        List<ContentBlockModel> listContentBlockModel = new ArrayList<>();

        // When there are no rows contentsList is never assigned, so the model keeps whatever
        // MenuModel sets by default.
        if(listMenu != null && listMenu.size() > 0) {

            for (MenuListEntity entity : listMenu) {
                ContentBlockModel contentBlockModel = ContentBlock.getModelMenu(entity);

                if (contentBlockModel == null) {
                    continue;
                }

                /** 言語設定(モジュール20)は対応言語が2未満の場合は不要 */
                if (contentBlockModel.moduleId == Module.MODULE_ID_LANGUAGE_SETTING) {

                    // The language setting entry is dropped while EVLanguage reports fewer than
                    // two available languages, e.g. a single language gives size 1 and the entry
                    // is skipped.
                    if (EVLanguage.getAvailableLanguage().size() < 2) {
                        continue;
                    }
                }

                /** モジュール59はメニューに表示しない */
                if (contentBlockModel.moduleId == Module.MODULE_ID_HTML) {
                    continue;
                }

                listContentBlockModel.add(contentBlockModel);

            }
            menuModel.contentsList = listContentBlockModel;
        }

        return menuModel;
    }

    /**
     * Unlike the other lookups this reads the whole menu list rather than one content id's rows,
     * returning the content_id of the first entry with id 20 whose settings mark it visible; an
     * invisible match is passed over and the search goes on, ending in -1.
     */
    public int getSettingLanguageContentId() {

        List<MenuListEntity> listMenu = null;

        listMenu = contentsDb.MenuDao().getMenuList();

        if (listMenu != null && listMenu.size() > 0) {
            for (MenuListEntity entity : listMenu) {
                ContentBlock.MenuListJsonModel jsonModel =
                        ContentBlock.getMenuListJsonModel(entity.content);
                if (jsonModel != null) {
                    if (jsonModel.id == 20) { //言語設定
                        if (jsonModel.settings.is_visible) {
                            return jsonModel.content_id;
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Returns null both when there are no child rows and when every child is filtered out, so
     * callers get either a model with at least one row or null.
     */
    public MenuGroupBlockModel getMenuGroupBlock(int content_id, int parent_id, String button_title) {

        List<MenuChildListEntity> childListEntityList = contentsDb.MenuDao()
                .getChildByParentId(content_id, parent_id);
        if (childListEntityList == null || childListEntityList.size() == 0) {
            return null;
        }

        List<MenuGroupBlockModel.ChildRow> rows = new ArrayList<>();
        for (MenuChildListEntity child : childListEntityList) {
            // Each child is parsed on its own: a missing id, content_id, settings, title or
            // menu_icon_url key throws JSONException, which is printed and skips only that child.
            try {
                JSONObject obj = new JSONObject(child.content);
                int id = obj.getInt("id");

                /* 多言語対応化対応 */
                if (id == 20 && EVLanguage.getAvailableLanguage().size() < 2) {
                    continue;
                }

                int content_id_ = obj.getInt("content_id");
                JSONObject settings = obj.getJSONObject("settings");
                String title = settings.getString("title");
                String icon_url = settings.getString("menu_icon_url");
                // A child becomes a row only when settings holds is_visible with a value above 0;
                // a missing key hides it just as 0 does.
                if (settings.has("is_visible") && settings.getInt("is_visible") > 0) {
                    MenuGroupBlockModel.ChildRow row = new MenuGroupBlockModel.ChildRow();
                    row.module_id = id;
                    row.content_id = content_id_;
                    row.title = title;
                    row.iconUrl = icon_url;
                    rows.add(row);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (rows.size() == 0) {
            return null;
        }

        MenuGroupBlockModel model = new MenuGroupBlockModel(button_title);
        model.rows = rows;
        return model;
    }
}
