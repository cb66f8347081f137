/*
 * Logs a document view by POSTing to a URL built from the current event, content id and document
 * id. No request body is set in this class, and the response type is Object, so no particular
 * fields are read back.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 *
 * CATALOGの閲覧ログを送信するAPI
 *
 */

public class DocumentDownloadLogApi extends ApiV2Manager<Object> {
    private String requestUrl;
    protected final String TAG="DocumentDownloadLogApi";

    public DocumentDownloadLogApi(int contentId, int documentId) {
        super();
        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();

        String language_code = getLanguageCode();

        header.put("Language",language_code);


        String url_id = URLBuilder.API_DOCUMENT_LOG_URL;
        requestUrl = String.format(url_id,fixed_id,content_id,contentId,documentId);
        DebugLog.d(TAG,"requestUrl:"+requestUrl);

    }


    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        return gson.create();
    }


    public void send() {
        // The content-type header is added at send time, not in the constructor, so it is present
        // only after send runs.
        header.put("content-type","application/json");
        sendPostRequest(requestUrl);
    }

}
