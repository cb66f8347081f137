/*
 * Builds portal menus from stored menu rows, each carrying a JSON content string. Top-level rows
 * go through ContentBlock parsers, while child rows of a group are parsed here with org.json. Rows
 * are filtered out when their module should not show. The language-setting module is hidden when
 * fewer than two portal languages are available. HTML modules never go into the tab menu, and
 * child rows need a positive is_visible setting. The worker also finds, from the menu, the chat
 * data source and the language-setting content id.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;
import jp.co.calsazo.eventos.model.portal.PortalMenuGroupBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalMenuModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalMenuWorker extends BaseWorker {

    private final static String TAG = "PortalMenuWorker";

    public void insertList(PortalMenuListEntity... entity) {
        portalDb.PortalMenuDao().insertList(entity);
    }

    public void insertChildList(PortalMenuChildListEntity... entity) {
        portalDb.PortalMenuDao().insertChildList(entity);
    }

    /**
     * Scans the menu rows under chatContentId and returns the chat data source of the first row
     * whose module id is 14. The source is looked up by that row's portal_content_id. It returns
     * null when no rows exist or none matches.
     */
    public ChatDataSourceEntity getChatDataSourceInMenu(int chatContentId) {
        List<PortalMenuListEntity> menuListEntities = portalDb.PortalMenuDao().getMenuById(chatContentId);
        if(menuListEntities != null && menuListEntities.size() > 0) {
            for(PortalMenuListEntity entity : menuListEntities) {
                ContentBlock.MenuListJsonModel menuListJsonModel = ContentBlock.getMenuListJsonModel(entity.content);
                // 14: chat module
                if(menuListJsonModel != null && menuListJsonModel.id == 14) {
                    PortalChatWorker chatWorker = new PortalChatWorker();
                    ChatDataSourceEntity dataSourceEntity = chatWorker.getDataSourceByContentId(menuListJsonModel.portal_content_id);
                    return dataSourceEntity;
                }
            }
        }
        return null;
    }
    /**
     * Returns the portal_content_id of the first visible language-setting row (module id 6) across
     * the whole menu. It returns -1 when there is none.
     */
    public int getSettingLanguageContentId() {
        List<PortalMenuListEntity> menuListEntities = portalDb.PortalMenuDao().getMenu();
        if(menuListEntities != null && menuListEntities.size() > 0) {
            for(PortalMenuListEntity entity : menuListEntities) {
                ContentBlock.MenuListJsonModel menuListJsonModel = ContentBlock.getMenuListJsonModel(entity.content);
                // 6: language setting module
                if(menuListJsonModel != null && menuListJsonModel.id == 6 && menuListJsonModel.settings.is_visible) {
                    return menuListJsonModel.portal_content_id;
                }
            }
        }
        return -1;
    }
    /**
     * Returns a model in every case. contentsList is only assigned when rows exist, so with no
     * rows it keeps whatever default PortalMenuModel gives it.
     */
    public PortalMenuModel getMenu(int tabBarContentId) {
        PortalMenuModel menuModel = new PortalMenuModel();

        List<PortalMenuListEntity> menuListEntities = portalDb.PortalMenuDao().getMenuById(tabBarContentId);
        List<ContentBlockModel> contentsList = new ArrayList<>();
        if(menuListEntities != null && menuListEntities.size() > 0) {

            for(PortalMenuListEntity entity : menuListEntities) {
                ContentBlockModel model = ContentBlock.getPortalModelMenu(entity);
                // Rows the parser cannot turn into a model are skipped rather than failing the
                // whole menu.
                if (model == null) {
                    continue;
                }

                // language setting is hidden when fewer than two languages are available
                if(model.moduleId == PortalModule.MODULE_ID_PORTAL_LANGUAGE_SETTING) {
                    if (EVLanguage.getPortalAvailableLanguage().size() < 2) {
                        continue;
                    }
                }
                // HTML module rows are always left out of this menu.
                if(model.moduleId == PortalModule.MODULE_ID_PORTAL_HTML) {
                    continue;
                }

                contentsList.add(model);
            }
            menuModel.contentsList = contentsList;
        }
        return menuModel;
    }

    /**
     * Builds one group block from the child rows of groupContentId under tabBarContentId. It
     * returns null when there are no child rows or when no row survives the filters, so callers
     * can leave the block out entirely.
     */
    public PortalMenuGroupBlockModel getPortalMenuGroupBlock(int tabBarContentId, int groupContentId, String title) {
        List<PortalMenuChildListEntity> childListEntities = portalDb.PortalMenuDao().getChildByParentId(tabBarContentId, groupContentId);
        if(childListEntities == null || childListEntities.size() == 0) {
            return null;
        }

        List<PortalMenuGroupBlockModel.ChildRow> rows = new ArrayList<>();

        for(PortalMenuChildListEntity entity : childListEntities) {
            try {
                JSONObject rowElement = new JSONObject(entity.content);
                int moduleId = rowElement.getInt("id");
                // The language check runs before the other fields are read, so a hidden language
                // row is skipped even if its remaining JSON is incomplete.
                if(moduleId == PortalModule.MODULE_ID_PORTAL_LANGUAGE_SETTING) {
                    if (EVLanguage.getPortalAvailableLanguage().size() < 2) {
                        continue;
                    }
                }

                int contentId = rowElement.getInt("content_id");
                JSONObject settings = rowElement.getJSONObject("settings");
                String rowTitle = settings.getString("title");
                String iconUrl = settings.getString("menu_icon_url");
                // A row is kept only when settings has is_visible and its value is above 0; a
                // missing key hides the row.
                if(settings.has("is_visible") && settings.getInt("is_visible") > 0) {
                    PortalMenuGroupBlockModel.ChildRow child = new PortalMenuGroupBlockModel.ChildRow();
                    child.module_id = moduleId;
                    child.content_id = contentId;
                    child.title = rowTitle;
                    child.iconUrl = iconUrl;
                    rows.add(child);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(rows.size() == 0) {
            return null;
        }

        PortalMenuGroupBlockModel model = new PortalMenuGroupBlockModel(title);
        model.rows = rows;
        return model;
    }
}
