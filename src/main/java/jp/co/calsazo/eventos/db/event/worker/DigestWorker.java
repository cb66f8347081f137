/*
 * Turns stored digest rows into display models. getDigest parses the stored content as a JSON
 * array and converts each element through Gson and ContentBlock into content blocks, inserting a
 * margin block after any block that asks for one. getById instead parses the same content as a
 * list of DigestModel.Content into a fresh model. The block list and the model are fields of the
 * worker, so getDigest and updateDigest append to one shared list and return the same model
 * instance on every call.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.DigestEntity;
import jp.co.calsazo.eventos.model.event.DigestMarginBlockModel;
import jp.co.calsazo.eventos.model.event.DigestModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigestWorker extends BaseWorker {

    private static final String TAG = DigestWorker.class.getSimpleName();

    /**
     * Filled by getDigest and updateDigest and not cleared anywhere here, so blocks from earlier
     * calls on this worker stay in it.
     */
    private List<ContentBlockModel> blocks = new ArrayList<>();
    private DigestModel model = new DigestModel();

    /**
     * ダイジェスト情報を登録
     *
     * @param digest ダイジェスト情報
     */
    public void insert(DigestEntity... digest) {
        DebugLog.d(TAG, "contentsDB: this insert -" + contentsDb);
        DebugLog.d(TAG, "contentsDB: insert -" + contentsDb);
        contentsDb.DigestDao().insert(digest);
    }

    public DigestModel getDigest(int contentID) {
        DigestEntity digest = contentsDb.DigestDao().getById(contentID);
        // With no stored digest, the shared model is returned carrying whatever blocks the worker
        // already holds.
        if (digest == null) {
            model.contentsList = blocks;
            return model;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(digest.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonArray == null) {
            return model;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject rootObj = jsonArray.getJSONObject(i);
                Type contentsListBody = new TypeToken<ContentBlock.DigestJsonModel>() {
                }.getType();
                // Each element is round-tripped through its JSON string into a DigestJsonModel,
                // and ContentBlock then builds the block. A null block is skipped.
                ContentBlock.DigestJsonModel digestJsonModel = gson.fromJson(rootObj.toString(), contentsListBody);
                ContentBlockModel contentBlockModel = ContentBlock.getModelDigest(digestJsonModel);
                if (contentBlockModel != null) {
                    blocks.add(contentBlockModel);
                    if (contentBlockModel.isAddDigestMarginView) {
                        //ここでmarginを挟み込む
                        blocks.add(new DigestMarginBlockModel());
                    }
                }
            } catch (JSONException e) {
                // A malformed element is logged and skipped, and the remaining elements are still
                // converted.
                e.printStackTrace();
            }
        }

        model.contentsList = blocks;

        return model;
    }

    /**
     * ダイジェストを取得
     *
     * @param contentId コンテンツID
     * @return ダイジェスト情報
     */
    public DigestModel getById(int contentId) {
        DigestEntity entity = contentsDb.DigestDao().getById(contentId);
        if (entity == null) {
            return null;
        }

        // Unlike getDigest, this builds a fresh model and never touches the shared block list.
        DigestModel model = new DigestModel();
        model.contentId = entity.content_id;
        model.content = deserializeContents(entity.content);
        return model;
    }

    public DigestModel updateDigest(ContentBlockModel block) {
        // The block is appended to the shared list, so it also shows up in later getDigest results
        // from this worker.
        model.contentsList = blocks;
        model.contentsList.add(block);
        return model;
    }

    private List<DigestModel.Content> deserializeContents(String content) {

        // Null content yields null contents rather than an empty list.
        if (content == null) {
            return null;
        }

        Type listType = new TypeToken<List<DigestModel.Content>>() {
        }.getType();
        return gson.fromJson(content, listType);
    }
}
