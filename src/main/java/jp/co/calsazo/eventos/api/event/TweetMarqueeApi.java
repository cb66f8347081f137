/*
 * Fetches JSON from a feed URL supplied by the caller and hands the parsed object to a listener.
 * send() issues the GET, and the base class then calls processRequestFinish or
 * processRequestError. The outcome is reported through onSuccess or onFailed.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONObject;

public class TweetMarqueeApi extends ApiManager {
    protected final String TAG = "TweetMarqueeApi";
    private String requestUrl;
    private TweetMarqueeApiListener listener;

    public interface TweetMarqueeApiListener {
        void onSuccess(JSONObject responseObject);
        void onFailed();
    }

    public TweetMarqueeApi(String feed_url, TweetMarqueeApiListener listener) {
        this.requestUrl = feed_url;
        this.listener = listener;
    }

    @Override
    public void send() {
        this.sendGetRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest httpRequest, HttpResponse httpResponse) {
        // Responses that are not successful stop here, before the content type is checked or the
        // body parsed.
        if (!httpResponse.isSuccess()) {
            if (this.listener != null) {
                this.listener.onFailed();
            }
            return;
        }
        // A text/html content type is accepted as well, but its body must still parse as a JSON
        // object; a body that fails to parse leads to onFailed.
        if (
            httpResponse.getContentType().contains("json") ||
            httpResponse.getContentType().contains("text/html")
        ) {
            if (this.listener != null) {
                // The catch also covers the listener's own onSuccess, so if onSuccess throws,
                // onFailed runs after it.
                try {
                    String responseString = httpResponse.parseTextBody();
                    JSONObject responseObject = new JSONObject(responseString);
                    this.listener.onSuccess(responseObject);

                } catch (Exception e) {
                    this.listener.onFailed();
                }
            }
        } else {
            DebugLog.d(TAG, "processRequestError:" + httpRequest);
            if (this.listener != null){
                this.listener.onFailed();
            }
            // Any other content type is reported to Bugsnag with the raw body attached.
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(httpResponse.parseTextBody()));
        }
    }

    @Override
    protected void processRequestError(HttpRequest httpRequest) {
        DebugLog.d(TAG, "processRequestError:" + httpRequest);
        listener.onFailed();
    }
}
