/*
 * Checks whether event content changed since the last stored check. send issues a GET.
 * processRequestFinish and processRequestError handle the outcome and tell the listener about an
 * update (with the new timestamp), no update, or failure. The comparison against the stored value
 * is done by ContentUpdatedAtWorker. The listener may be null, and every callback is guarded for
 * that.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * コンテンツ更新確認APIを取得するAPI
 *
 */

public class EventContentsUpdatedApi extends ApiManager {
    private EventContentsUpdatedApiListener listener;
    private String requestUrl;

    protected final String TAG = "EventContentsUpdatedApi";

    /**
     * The caller supplies the Language header value; unlike the V2 API classes, getLanguageCode is
     * not consulted.
     */
    public EventContentsUpdatedApi(String languageCode, EventContentsUpdatedApiListener listener) {


        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();

        header.put("Language",languageCode);

        String url_id = URLBuilder.API_EVENT_CONTENTS_UPDATED_URL;
        requestUrl = String.format(url_id,fixed_id,content_id);


        this.listener = listener;
    }


    public void send() {
        sendGetRequest(requestUrl);
    }


    // レスポンス受信後の処理
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {

        // APIレスポンスが異常

        String contentType = response.getContentType();


        // A reply without a JSON content type counts as failure. The listener hears onFailed
        // first, then the raw text is reported to Bugsnag as ApiResponseIllegalFormatException.
        if (!contentType.contains("json")) {
            DebugLog.d(TAG, "processRequestError:" + request);
            if (listener != null) {
                listener.onFailed();
            }
            ApplicationController
                    .getInstance()
                    .notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String body = response.parseTextBody();



        try {
            JSONObject json = new JSONObject(body);

            // コンテンツ更新確認時刻取得
            String content_updated_at = json.getString("content_updated_at");

            // isDifference picks between the two success callbacks. Only the changed case passes
            // the received timestamp on; nothing in this class stores it.
            if (new ContentUpdatedAtWorker().isDifference(content_updated_at)) {
                // 前回データと異なる場合は、Listenerにフラグたてて終了
                if (listener != null) {
                    listener.onSuccessWithUpdate(content_updated_at);
                }
            } else {
                // 前回データと同じの場合は、Listenerにフラグたてて終了
                if (listener != null) {
                    listener.onSuccessWithoutUpdate();
                }
            }


        } catch (JSONException e) {
            // A malformed body or a missing content_updated_at key throws JSONException and ends
            // here as onFailed. Unlike the non-JSON case, this path sends no Bugsnag report.
            DebugLog.d(TAG, "processRequestError:" + request);
            if (listener != null) {
                listener.onFailed();
            }

        }

    }


    // リクエストでエラー
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:" + request);

        if (listener != null) {
            listener.onFailed();
        }

    }


    /**
     * Callbacks for the update check. updated_at is the server's content_updated_at string, given
     * only when it differs from the stored value.
     */
    public interface EventContentsUpdatedApiListener {

        void onSuccessWithUpdate(String updated_at);

        void onSuccessWithoutUpdate();

        void onFailed();
    }

}
