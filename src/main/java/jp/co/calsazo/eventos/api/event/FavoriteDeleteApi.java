/*
 * Removes a favorite by POSTing a JSON body containing detail_id to a URL built from the event and
 * contentId. The URL and content-type header are set by the constructor. The body is built only
 * when send runs, from detailId. The reply is checked for JSON and an empty message. Outcomes are
 * only logged, and non-JSON replies are also reported to Bugsnag. No callback tells the caller
 * whether deletion succeeded.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * お気に入り登録を消すAPI
 *
 */

public class FavoriteDeleteApi extends ApiManager {
    private String requestUrl;
    protected final String TAG="FavoriteDeleteApi";
    private int contentId=-1;
    /**
     * -1 means no detail; the one-argument constructor leaves it at this value.
     */
    private int detailId=-1;
    private String detailTitle=null;





    public FavoriteDeleteApi(int contentId) {

        this.contentId = contentId;


        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();

        header.put("content-type","application/json");



        String url_id = URLBuilder.API_FAVORITE_DELETE_URL;
        requestUrl = String.format(url_id,fixed_id,content_id,contentId);


    }


    public FavoriteDeleteApi(int contentId,int detailId){
        // Delegates first so the URL and header exist, then replaces the -1 default. For example,
        // new FavoriteDeleteApi(5, 12) sends {"detail_id":12} to the URL built for content 5.
        this(contentId);
        this.detailId = detailId;
    }


    public void send() {

        try {
            JSONObject json = new JSONObject();

            // The -1 sentinel is sent as JSON null, giving {"detail_id":null} rather than -1.
            if (detailId == -1) {
                json.put("detail_id", JSONObject.NULL);
            } else {
                json.put("detail_id", detailId);
            }
            body = json.toString();

            sendPostRequest(requestUrl);

        } catch (Exception e) {
            // Any exception from building the body or from sendPostRequest is logged and
            // swallowed, so the caller sees no error.
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());

        }
    }

    // レスポンス受信後の処理
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {

        // APIレスポンスが異常

        String contentType = response.getContentType();


        // A non-JSON reply is only logged and reported to Bugsnag; there is no listener to notify.
        if (!contentType.contains("json")) {
            DebugLog.d(TAG, "NO JSON RESPONSE");
            ApplicationController
                    .getInstance()
                    .notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String body = response.parseTextBody();


        try {
            JSONObject json = new JSONObject(body);


            // The message key must be present, or getString throws. A non-empty message is
            // rethrown as a JSONException so it is logged like a parse error. An empty message is
            // the only outcome treated as success.
            String message = json.getString("message");

            if (!message.isEmpty()) {
                throw new JSONException(message);

            }



        } catch (JSONException e) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());

        }

    }


    // リクエストでエラー
    protected void processRequestError(HttpRequest request) {
        // A failed request is only logged; the caller is not informed.
        DebugLog.d(TAG, "processRequestError:" + request);

    }

}
