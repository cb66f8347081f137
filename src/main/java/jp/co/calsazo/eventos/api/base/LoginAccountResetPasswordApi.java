/*
 * Sends a POST that asks for a password-reset passcode for one login account, against the portal
 * or the current event. The constructor builds the URL, the Language header and a body of the form
 * {"auth_method":..,"reset":{"account":..}}, and send() posts it. The default Gson leaves null
 * fields out.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountResetPasswordApi extends ApiV2Manager<LoginAccountResetPasswordApi.ResponseData> {
    /**
     * Error field paths for this request; the two constants below name the same strings.
     */
    public static final String[] ERROR_KEYS = {
        "reset",
        "reset.account"
    };

    public static final String ERROR_KEY_GENERAL = "reset";
    public static final String ERROR_KEY_ACCOUNT = "reset.account";

    /**
     * Response fields for the account and an expiry value, both held as strings.
     */
    public class ResponseData {
        public String expires_in;
        public String account;
    }

    protected final String TAG = "LoginAccountResetPasswordApi";
    private String requestUrl;

    public LoginAccountResetPasswordApi(boolean isPortal, String method, String loginAccount) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String urlStr = URLBuilder.API_EVENT_PASSWORD_RESET_PASSCODE_URL;

        if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_PASSWORD_RESET_PASSCODE_URL;
        }

        // The fixed "654" alone is used for the portal; "654" plus the current event id is used
        // for an event.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654");
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId());
        }

        PostData postData = new PostData(method, loginAccount);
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

    public class PostData {
        public String auth_method;
        public Reset reset = new Reset();

        public PostData(String method, String loginAccount) {
            this.auth_method = method;
            this.reset.account = loginAccount;
        }

        public class Reset {
            public String account;
        }
    }
}
