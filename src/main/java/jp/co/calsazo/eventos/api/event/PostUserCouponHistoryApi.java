/*
 * Records a coupon use by POSTing os "android" and the current time as used_at, with a
 * log-check-key header, for one coupon of one content item. The outcome goes to a listener:
 * onSuccess gets the coupon id and used flag from the reply, and every other path calls onFailed.
 * The listener must be set before send(), because every callback path calls it without a null
 * check.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PostUserCouponHistoryApi extends ApiManager {
    protected final String TAG = "PostUserCouponHistoryApi";

    private String requestUrl;

    /**
     * Receives the request's outcome; onFailed carries no detail about the cause.
     */
    public interface PostUserCouponApiListener {
        void onSuccess(int couponId, boolean couponUsed);

        void onFailed();
    }

    private PostUserCouponApiListener listener = null;

    /**
     * The body is built here, so used_at records when the object was created, not when send()
     * runs.
     */
    public PostUserCouponHistoryApi(int contentId, int couponId, final String logCheckKey) {
        header.put("log-check-key", logCheckKey);
        requestUrl = String.format(URLBuilder.API_USER_COUPON_HISTORY_URL, "654", getCurrentEventId(), contentId, couponId);
        JSONObject params = new JSONObject();
        try {
            params.put("os", "android");
            EVDate now = new EVDate();
            params.put("used_at", now.jsonString());
            body = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        header.put("content-type", "application/json");
    }

    public void setListener(PostUserCouponApiListener listener) {
        this.listener = listener;
    }

    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "NO JSON RESPONSE");
            // onFailed is called before the raw text is reported.
            this.listener.onFailed();
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String responseText = response.parseTextBody();
        try {
            JSONObject response_json = new JSONObject(responseText);
            DebugLog.d(TAG, "JSON Response:" + response_json);

            // A reply without coupon_id fails without an exception. If coupon_id is present but
            // coupon_used is missing, getBoolean throws and the catch calls onFailed. For example,
            // {"coupon_id":12,"coupon_used":true} leads to onSuccess(12, true).
            if (!response_json.has("coupon_id")) {
                this.listener.onFailed();
                return;
            }
            int couponId = response_json.getInt("coupon_id");
            boolean couponUsed = response_json.getBoolean("coupon_used");
            this.listener.onSuccess(couponId, couponUsed);
        } catch (JSONException e) {
            this.listener.onFailed();
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        // A request that fails at the transport level also reaches onFailed.
        this.listener.onFailed();
        DebugLog.d(TAG, "processRequestError:" + request);
    }
}
