/*
 * Sends a POST recording that the given login account agreed to the terms identified by contentId,
 * for the portal or the current event. The account goes to the base class, the Language and
 * log-check-key headers are set, and contentId is placed in the URL. The body is the empty
 * PostData serialized as {}, and the response carries the agreement time as a Long.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class TermsAgreeApi extends ApiV2Manager<TermsAgreeApi.ResponseData> {
    public class ResponseData {
        public Long agreed_at;
    }

    protected final String TAG = "TermsAgreeApi";
    private String requestUrl;

    public TermsAgreeApi(LoginAccount loginAccount, boolean isPortal, int contentId, String logCheckKey) {
        setLoginAccount(loginAccount);
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());
        header.put("log-check-key", logCheckKey);
        String urlStr = URLBuilder.API_EVENT_TERMS_AGREE_URL;

        if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_TERMS_AGREE_URL;
        }

        // contentId is always the last format argument: after "654" for the portal, and after
        // "654" and the event id for an event.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654", contentId);
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId(), contentId);
        }

        PostData postData = new PostData();
        body = createGsonBuilder().toJson(postData);
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override

    protected Gson createGsonBuilder() {

        // DateLongDeserializer is registered for Long, so it handles Long values such as agreed_at
        // when this Gson reads JSON; serializing the empty PostData is unaffected.
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        return gsonBuilder.create();
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    /**
     * Has no fields, so the request body is always {}.
     */
    public class PostData {
    }
}
