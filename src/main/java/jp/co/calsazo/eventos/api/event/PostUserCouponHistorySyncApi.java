/*
 * POSTs a JSON object built by the caller to the coupon-history sync URL for the current event.
 * The optional listener's onSuccess runs only when the reply is JSON whose message is exactly
 * "success". There is no failure callback: a non-JSON reply, any other message, a parse error or a
 * request error is only logged or reported.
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

public class PostUserCouponHistorySyncApi extends ApiManager {
    protected final String TAG = "PostUserCouponHistorySyncApi";

    private String requestUrl;

    public interface SyncCouponApiListener {
        void onSuccess();
    }

    private SyncCouponApiListener listener = null;

    public PostUserCouponHistorySyncApi(JSONObject json) {
        requestUrl = String.format(URLBuilder.API_USER_COUPON_HISTORY_SYNC_URL, "654", getCurrentEventId());
        // toString takes a snapshot of json now, so later changes to that object are not sent.
        body = json.toString();
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "Request:" + requestUrl);
        DebugLog.d(TAG, "Body:" + body);
    }

    /**
     * The listener is optional, because the success path checks it for null.
     */
    public void setListener(SyncCouponApiListener listener) {
        this.listener = listener;
    }

    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "NO JSON RESPONSE");
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String responseText = response.parseTextBody();
        try {
            JSONObject response_json = new JSONObject(responseText);
            // has() guards getString, which would throw on a missing key. For example,
            // {"message":"success"} calls onSuccess, while {"message":"ok"} is only logged.
            if (response_json.has("message") && response_json.getString("message").equals("success")) {
                // 正常に終了
                if (this.listener != null) {
                    this.listener.onSuccess();
                }
            }
            // The reply is logged whether or not it signalled success.
            DebugLog.d(TAG, "JSON Response:" + response_json);
        } catch (JSONException e) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:" + request);
    }
}
