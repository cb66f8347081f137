/*
 * Stores map-link rows and base settings, and reads them back as a MapLinkModel. The contents
 * reads turn entities into model objects by a Gson round trip: the list is serialized to JSON and
 * parsed as a list of the model's Contents type, so fields carry over by JSON name. getBase parses
 * the JSON text in the base entity's content column for the keys "division" and "division_ids".
 * The getByContentId methods start from getBase, so their model carries these settings. getAll
 * starts from an empty model.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.MapLinkModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLinkWorker extends BaseWorker {

    private static final String TAG = "MapLinkWorker";

    /**
     * マップリンク登録
     * @param entity
     */
    public void insert(MapLinkContentsEntity... entity) {
        contentsDb.MapLinkDao().insert(entity);
    }

    /**
     * ベースデータ登録
     */
    public void insertBase(MapLinkBaseEntity... entities) {
        contentsDb.MapLinkDao().insertBase(entities);
    }

    /**
     * マップリンク全出力.
     * @return
     */
    public MapLinkModel getAll() {
        // getAll uses the no-argument constructor and never calls getBase, so its model has no
        // content id or base settings from the database.
        MapLinkModel model = new MapLinkModel();
        List<MapLinkContentsEntity> entities = contentsDb.MapLinkDao().getAll();

        // A null entity list leaves model.contents at the model's default; the round trip below
        // runs only when rows exist.
        if (entities != null) {
            String contentsJson = gson.toJson(entities);
            Type contentsListType = new TypeToken<List<LinkModel.Contents>>(){}.getType();
            model.contents = gson.fromJson(contentsJson, contentsListType);
        }
        return model;
    }

    /**
     * マップリンク出力.DivisionId指定.
     * @return
     */
    public MapLinkModel getByContentIdAndDivisionId(int content_id, int division_id) {
        // Base settings are read first, then the division-filtered rows are attached as contents.
        MapLinkModel model = getBase(content_id);
        List<MapLinkContentsEntity> entities = contentsDb.MapLinkDao().getByContentIdAndDivisionId(content_id, division_id);

        if (entities != null) {
            String contentsJson = gson.toJson(entities);
            Type contentsListType = new TypeToken<List<MapLinkModel.Contents>>(){}.getType();
            model.contents = gson.fromJson(contentsJson, contentsListType);
        }
        return model;
    }

    /**
     * マップリンク全出力.ContentId指定
     * @return
     */
    public MapLinkModel getByContentId(int content_id) {
        // Same flow as the division variant, but every row for the content is attached.
        MapLinkModel model = getBase(content_id);
        List<MapLinkContentsEntity> entities = contentsDb.MapLinkDao().getByContentId(content_id);

        if (entities != null) {
            String contentsJson = gson.toJson(entities);
            Type contentsListType = new TypeToken<List<MapLinkModel.Contents>>(){}.getType();
            model.contents = gson.fromJson(contentsJson, contentsListType);
        }
        return model;
    }

    /**
     * ベース設定出力.
     * @return
     */
    public MapLinkModel getBase(int content_id) {
        MapLinkModel model = new MapLinkModel(content_id);
        MapLinkBaseEntity entity = contentsDb.MapLinkDao().getBase(content_id);
        if (entity != null) {
            try {
                // For example, content {"division":true,"division_ids":[2,4]} sets division to
                // true and division_ids to [2, 4].
                JSONObject contentObject = new JSONObject(entity.content);
                if (contentObject.has("division")) {
                    model.base.division = contentObject.getBoolean("division");
                }
                if (contentObject.has("division_ids")) {
                    JSONArray array = contentObject.optJSONArray("division_ids");
                    // An empty division_ids array leaves model.base.division_ids at the model's
                    // default instead of setting a zero-length array.
                    if (array.length() > 0) {
                        model.base.division_ids = new int[array.length()];
                        for (int i=0;i<array.length();i++) {
                            model.base.division_ids[i] = array.getInt(i);
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse error is logged and the model is still returned, with whatever fields
                // were set before the error.
                DebugLog.d(TAG, e.getMessage());
            }
        }
        return model;
    }
}
