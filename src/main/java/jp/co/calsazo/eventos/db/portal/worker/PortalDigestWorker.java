package jp.co.calsazo.eventos.db.portal.worker;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;
import jp.co.calsazo.eventos.model.event.DigestMarginBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalDigestModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * blocks and model are fields; getDigest starts new instances, and updateDigest builds on the
 * instances from the last getDigest call.
 */
public class PortalDigestWorker extends BaseWorker {

    private static final String TAG = PortalDigestWorker.class.getSimpleName();

    private List<ContentBlockModel> blocks = new ArrayList<>();
    private PortalDigestModel model = new PortalDigestModel();

    /**
     * 新規にダイジェストのID、タイトルを保存する
     *
     * @param digest 保存するPortalDigestEntity
     */
    public void insert(PortalDigestEntity... digest) {
        // 保存先のDBをログに出力する
        DebugLog.d(TAG, "contentsDB: this insert -" + portalDb);
        DebugLog.d(TAG, "contentsDB: insert -" + portalDb);
        portalDb.PortalDigestDao().insert(digest);
    }

    /**
     * ダイジェストのJSONをIDから取得する<br>
     *
     * @param contentId ダイジェストのID
     * @return 取得できたModel。取得できなかったら空のModel
     */
    public PortalDigestModel getDigest(int contentId) {
        blocks = new ArrayList<>();
        model = new PortalDigestModel();
        model.contentsList = blocks;
        PortalDigestEntity digestEntity = portalDb.PortalDigestDao().getById(contentId);
        if (digestEntity == null) {
            return model;
        }
        JSONArray array = null;
        try {
            // A JSONException leaves array null, and the model is then returned empty.
            array = new JSONArray(digestEntity.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSONArrayにパースできなかった場合、空のModelを返す
        if (array == null) {
            return model;
        }

        // Each element is parsed on its own; a failing element is logged and skipped, and later
        // elements are still processed.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                //Gsonを使ってJSONをPOJOに変換
                Type type = new TypeToken<ContentBlock.DigestJsonModel>() {
                }.getType();
                // The org.json object is turned back into a string so that Gson can map it onto
                // DigestJsonModel.
                ContentBlock.DigestJsonModel digestJsonModel = gson.fromJson(jsonObject.toString(), type);

                // JSONの中身からさらにカラムを振り分ける
                ContentBlockModel block = ContentBlock.getPortalModelDigest(digestJsonModel);

                // getPortalModelDigest may return null; such elements add nothing to the list.
                if (block != null) {
                    blocks.add(block);

                    // Needs to add a margin between digest-cells
                    if (block.isAddDigestMarginView) {
                        // The margin block goes directly after the cell that requested it, so list
                        // order matters.
                        blocks.add(new DigestMarginBlockModel());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The model holds the blocks field itself, not a copy.
        model.contentsList = blocks;
        return model;
    }

    /**
     * IDからダイジェストのデータを取得する<br>
     * データがなかったらnullを返す
     *
     * @param contentId ダイジェストのID
     * @return 取得出来たDB保存用データか、取得できなかった場合null
     */
    @Nullable
    public PortalDigestModel getById(int contentId) {
        PortalDigestEntity digestEntity = portalDb.PortalDigestDao().getById(contentId);
        // 取得できなかったらnull
        if (digestEntity == null) {
            return null;
        }
        // JSONを分解してリストにして格納
        PortalDigestModel model = new PortalDigestModel();
        model.contentId = digestEntity.content_id;
        model.content = deserializeContents(digestEntity.content);
        return model;
    }

    public PortalDigestModel updateDigest(ContentBlockModel contentBlockModel) {
        model.contentsList = blocks;
        // Appends to blocks itself, so the added block is still there for later updateDigest
        // calls until the next getDigest call.
        model.contentsList.add(contentBlockModel);
        return model;
    }

    /**
     * JSONのString型を分解して[PortalDigestModel.Content]の形式で取得する
     *
     * @param contentsString JSONのString
     * @return 要素のリスト
     */
    private List<PortalDigestModel.Content> deserializeContents(String contentsString) {
        if (contentsString == null) {
            // Null content gives a null list, not an empty one.
            return null;
        }
        //Gsonを使ってJSONをPOJOに変換
        Type type = new TypeToken<List<PortalDigestModel.Content>>() {
        }.getType();
        return gson.fromJson(contentsString, type);
    }
}
