/*
 * Sends a POST that adds a favorite for one content item in the current event, then checks the
 * server's JSON reply. The constructors chain: the one-argument form sets the JSON content-type
 * header and builds the URL, and the longer forms add a detail id and then a detail title. send()
 * looks up the content title, builds a JSON body in which every missing value is written as JSON
 * null, and posts it. The reply is only logged or reported, so no result reaches the caller.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteStoreApi extends ApiManager {
    protected final String TAG = "FavoriteStoreApi";

    /**
     * -1 means no content id was given, and send() then skips the title lookup.
     */
    private int contentId = -1;
    /**
     * -1 means no detail id was given, and send() then sends "detail_id": null.
     */
    private int detailId = -1;
    private String detailTitle = null;

    private String requestUrl;

    public FavoriteStoreApi(int content_id) {
        header.put("content-type", "application/json");

        contentId = content_id;
        // The arguments fill the URL constant's placeholders in this order: the fixed "654", the
        // current event id, then content_id.
        requestUrl = String.format(URLBuilder.API_FAVORITE_APPEND_URL, "654", getCurrentEventId(), content_id);
    }

    public FavoriteStoreApi(int content_id, int detail_id) {
        this(content_id);
        detailId = detail_id;
    }

    public FavoriteStoreApi(int content_id, int detail_id, String detail_title) {
        this(content_id, detail_id);
        detailTitle = detail_title;
    }

    @Override
    public void send() {
        try {
            JSONObject postJson = new JSONObject();

            String title = null;
            // If contentId is -1, or if the lookup finds no title, title stays null and is sent as
            // JSON null.
            if (contentId != -1) {
                ContentsInfoWorker worker = new ContentsInfoWorker();
                title = worker.getTitleById(contentId);
            }
            if (title == null) {
                // jsonのnullを送信する
                postJson.put("content_title", JSONObject.NULL);
            } else {
                postJson.put("content_title", title);
            }

            // For example, new FavoriteStoreApi(5) sends "detail_id": null, while new
            // FavoriteStoreApi(5, 7) sends "detail_id": 7.
            if (detailId == -1) {
                // jsonのnullを送信する
                postJson.put("detail_id", JSONObject.NULL);
            } else {
                postJson.put("detail_id", detailId);
            }

            if (detailTitle == null) {
                // jsonのnullを送信する
                postJson.put("detail_title", JSONObject.NULL);
            } else {
                postJson.put("detail_title", detailTitle);
            }

            String userAgent = UserAgentUtil.get();
            postJson.put("user_agent", userAgent);

            // body is assigned before sendPostRequest so that the request carries this JSON.
            body = postJson.toString();
            sendPostRequest(requestUrl);
        } catch (Exception e) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
        }
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        // A reply that is not JSON is handed to the application controller's error reporter with
        // its raw text, and processing stops.
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "NO JSON RESPONSE");
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String responseText = response.parseTextBody();
        try {
            JSONObject response_json = new JSONObject(responseText);

            // getString throws if "message" is missing. A non-empty message is rethrown, so both
            // cases end in the same debug log, and an empty message means success.
            String errorMessage = response_json.getString("message");
            if (!errorMessage.isEmpty()) {
                throw new JSONException(errorMessage);
            }

        } catch (JSONException e) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:" + request);
    }
}
