/*
 * Posts a batch of log entries as one JSON array to a fixed log service URL. The constructor
 * replaces the inherited headers with a domain value and a token computed from that same string by
 * StringUtil.getSha256. It then serialises the list into body with nulls kept, and send hands the
 * stored URL to sendPostRequest.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;

/// <summary>
/// ログ保存API クラス
/// </summary>
public class LogAccessStoreApi extends ApiV2Manager<List<String>> {

    /**
     * TAG
     */
    protected final String TAG = "LogAccessStoreApi";

    /**
     * リクエストURL
     */
    private String requestUrl;

    public LogAccessStoreApi(List<LogEntity> logEntityList) {
        // Empties the inherited header map, dropping anything the superclass constructor put there
        // before this body ran.
        header.clear();

        // Firebaseトークン無効化
        disableFirebaseToken();

        header.put("domain", "client-domain.example");
        header.put("token", StringUtil.getSha256("client-domain.example"));

        requestUrl = "https://logs-service.example/api/v1/log/access/store";

        // An empty list serialises to [] and a null list to the text null.
        body = createGsonBuilder().toJson(logEntityList);

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
        DebugLog.d(TAG, "body:" + body);
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }


    @Override
    protected Gson createGsonBuilder() {
        // serializeNulls writes null LogEntity fields as explicit JSON nulls instead of omitting
        // their keys.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return gson;
    }


}
