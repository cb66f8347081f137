/*
 * Builds the tab list from a single stored tab row whose content is a JSON array. Each element's
 * settings object has its keys copied to the names TabItemModel reads and is deserialized with
 * Gson. The item then takes its module and content ids from the element itself. Only items whose
 * module id is known to Module.Type and that are visible are returned.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TabEntity;
import jp.co.calsazo.eventos.model.event.TabItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabWorker extends BaseWorker {
    private static final String TAG = "TabWorker";

    public void insert(TabEntity tab) {
        contentsDb.TabDao().insert(tab);
    }

    /**
     * Returns null when no tab row is stored; otherwise it returns a list that may be empty.
     */
    public List<TabItemModel> getTab() {
        TabEntity tabEntity = contentsDb.TabDao().getTab();

        if (tabEntity == null) {
            return null;
        }

        List<TabItemModel> tabItems = new ArrayList<>();

        try {
            JSONArray tabItemsJson = new JSONArray(tabEntity.content);

            for (int i = 0; i < tabItemsJson.length(); i++) {
                TabItemModel tabItem = new TabItemModel();
                JSONObject tabItemJson = tabItemsJson.getJSONObject(i);

                // Without settings, the item stays a default TabItemModel and still receives its
                // ids below.
                if (tabItemJson.has("settings")) {
                    JSONObject settings = tabItemJson.getJSONObject("settings");

                    // Copies source keys onto the names the model reads, and the original keys
                    // stay in the object. A present but JSON-null value is skipped, so the model
                    // field keeps its default.
                    if (settings.has("tab_icon_url") && !settings.isNull("tab_icon_url")) {
                        settings.put("normal_icon_url", settings.getString("tab_icon_url"));
                    }

                    if (settings.has("tapped_tab_icon_url") && !settings.isNull("tapped_tab_icon_url")) {
                        settings.put("select_icon_url", settings.getString("tapped_tab_icon_url"));
                    }

                    // title is set in every case, e.g. a missing or null tab_name gives an empty
                    // title.
                    if (settings.has("tab_name") && !settings.isNull("tab_name")) {
                        settings.put("title", settings.getString("tab_name"));
                    } else {
                        settings.put("title", "");
                    }

                    try {
                        Type tabType = new TypeToken<TabItemModel>(){}.getType();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Boolean fields such as is_visible go through BooleanDeserializer. A
                        // failure here is printed and the item keeps the empty model created
                        // above.
                        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                        tabItem = gsonBuilder.create().fromJson(settings.toString(), tabType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // getInt throws on a missing id or content_id. That JSONException ends the whole
                // loop, so tabs already collected are returned and later ones are dropped.
                tabItem.module_id = tabItemJson.getInt("id");
                tabItem.content_id = tabItemJson.getInt("content_id");

                if (jp.co.calsazo.eventos.common.module.Module.Type.getById(tabItem.module_id) != null
                        && tabItem.is_visible) {
                    tabItems.add(tabItem);
                }
            }
        } catch (JSONException e) {
            DebugLog.e(TAG, e.getMessage());
        }

        return tabItems;
    }
}
