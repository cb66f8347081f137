/*
 * Sends a POST that unsubscribes the given login account, for the portal or the current event. The
 * account is handed to the base class first, then the Language and log-check-key headers are set
 * and the URL is chosen. The body is the empty PostData serialized as {}, and send() posts it.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class LoginAccountUnsubscribeApi extends ApiV2Manager<List<LoginAccountUnsubscribeApi.ResponseData>> {
    /**
     * Declares no fields; the response is typed as a list of it.
     */
    public class ResponseData {
    }

    protected final String TAG = "LoginAccountUnsubscribeApi";
    private String requestUrl;

    public LoginAccountUnsubscribeApi(LoginAccount loginAccount, boolean isPortal, String logCheckKey) {
        setLoginAccount(loginAccount);
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());
        header.put("log-check-key", logCheckKey);
        String urlStr = URLBuilder.API_EVENT_ACCOUNT_UNSUBSCRIBE_URL;

        if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_ACCOUNT_UNSUBSCRIBE_URL;
        }

        // The portal format takes only "654"; the event format also takes the current event id.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654");
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId());
        }

        PostData postData = new PostData();
        body = createGsonBuilder().toJson(postData);
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        return new GsonBuilder().create();
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    /**
     * Has no fields, so Gson always turns it into {}.
     */
    public class PostData {
    }
}
