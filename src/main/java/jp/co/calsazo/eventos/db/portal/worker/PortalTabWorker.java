/*
 * Turns the stored portal tab record into a list of tab models for display. The record's content
 * is a JSON array of modules. For each module, the settings object's keys are renamed to the names
 * the model reads and Gson maps it with a custom boolean reader, then the module and content ids
 * are taken from the outer object. Only modules with a known PortalModule type and is_visible set
 * are kept.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*******************************************************************
 *  説明：ポータルタブ
 * ******************************************************************/


public class PortalTabWorker extends BaseWorker {
    private final static String TAG = "PortalTabWorker";
    public void insert(PortalTabEntity items){
        portalDb
                .PortalTabDao()
                .insert(items);
    }

    public List<PortalTabItemModel> getTab(){
        PortalTabEntity entity = portalDb
                .PortalTabDao()
                .getTab();
        // No stored record gives null, which callers can tell apart from an empty list of tabs.
        if(entity != null){
            JSONArray content;
            List<PortalTabItemModel> list = new ArrayList<>();
            try {
                Gson gson;
                content = new JSONArray(entity.content);
                for(int i = 0; i < content.length(); i++){
                    PortalTabItemModel item;
                    item = new PortalTabItemModel();
                    JSONObject json_object = content.getJSONObject(i);
                    // JSONの要素が存在し、正しい値が取得できる場合のみマッピング処理を行う
                    if(json_object.has("settings")){
                        JSONObject settings = json_object.getJSONObject("settings");
                        // Keys are copied only when present and non-null, so Gson fills the
                        // model's icon fields under normal_icon_url and select_icon_url.
                        if (settings.has("tab_icon_url") && !settings.isNull("tab_icon_url")) {
                            settings.put("normal_icon_url", settings.getString("tab_icon_url"));
                        }
                        if (settings.has("tapped_tab_icon_url") && !settings.isNull("tapped_tab_icon_url")) {
                            settings.put("select_icon_url", settings.getString("tapped_tab_icon_url"));
                        }
                        // title is always set: the value of tab_name when present, otherwise an
                        // empty string.
                        if(settings.has("tab_name") && ! settings.isNull("tab_name")){
                            settings.put("title", settings.getString("tab_name"));
                        }else{
                            settings.put("title", "");
                        }
                        // 帰ってくるJSONの中身が優れていない時に対応する
                        try {
                            Type type = new TypeToken<PortalTabItemModel>(){}.getType();
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            // Fields of type boolean are read by BooleanDeserializer instead of
                            // Gson's default handling.
                            gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                            gson = gsonBuilder.create();
                            item = gson.fromJson(settings.toString(), type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // getInt throws JSONException when id or portal_content_id is missing or not a
                    // number. That ends the whole loop, and the method returns only the tabs added
                    // so far.
                    item.module_id = json_object.getInt("id");
                    item.content_id = json_object.getInt("portal_content_id");
                    // プラグインが存在しない場合、追加しない. プラグインが非表示の場合、追加しない
                    if(PortalModule.Type.getById(item.module_id) != null && item.is_visible) list.add(item);
                }
            } catch (JSONException e) {
                DebugLog.e(TAG, e.getMessage());
            }
            return list;
        }

        return null;
    }
}
