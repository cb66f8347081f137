/*
 * Records that an advertisement was displayed for one content item of the current event by POSTing
 * to a URL built from the content and advertisement IDs. The response is only inspected for
 * logging and error reporting, and callers get no result back. A request error is likewise only
 * logged.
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

public class UserAdvertisementDisplayApi extends ApiManager {
    protected final String TAG = UserAdvertisementDisplayApi.class.getSimpleName();
    private String requestUrl;

    public UserAdvertisementDisplayApi(int contentId, int advertisementId) {
        super();
        this.requestUrl = String.format(URLBuilder.API_USER_ADVERTISEMENT_DISPLAY_URL,
                "654", getCurrentEventId(), contentId, advertisementId);
    }

    @Override
    public void send() {
        this.sendPostRequest(this.requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest httpRequest, HttpResponse httpResponse) {
        DebugLog.d(TAG, "START_ADV_DISPLAY");
        // A reply whose content type contains "json" is parsed for its "message" field. An empty
        // message is treated as success; a missing or non-empty one ends in the JSON ERROR log
        // line.
        if (httpResponse.getContentType().contains("json")) {
            String responseString = httpResponse.parseTextBody();
            try {
                JSONObject responseObject = new JSONObject(responseString);
                String message = responseObject.getString("message");
                if (!message.isEmpty()) {
                    throw new JSONException(message);
                }
            } catch (JSONException e) {
                DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
            }
        } else {
            DebugLog.d(TAG, "NO JSON RESPONSE");
            // Any other content type is reported to Bugsnag with the raw body, whatever the HTTP
            // status.
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(httpResponse.parseTextBody()));
        }
    }

    @Override
    protected void processRequestError(HttpRequest httpRequest) {
        DebugLog.d(TAG, "processRequestError:" + httpRequest);
    }
}
