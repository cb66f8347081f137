/*
 * Sends a POST that sets a new password for a login account using a passcode, for the portal or
 * the current event. The constructor picks the URL, sets the Language header and serializes
 * account, password and passcode under a reset object; send() posts it. Unlike the registration
 * and approval calls, this one sets no log-check-key header.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountResetPasswordApprovalApi extends ApiV2Manager<List<LoginAccountResetPasswordApprovalApi.ResponseData>> {
    /**
     * Lists the general and password keys; ERROR_KEY_PASSCODE below is a separate constant and is
     * not part of this array.
     */
    public static final String[] ERROR_KEYS = {
        "reset",
        "reset.password"
    };

    public static final String ERROR_KEY_GENERAL = "reset";
    public static final String ERROR_KEY_PASSWORD = "reset.password";
    public static final String ERROR_KEY_PASSCODE = "reset.passcode";

    /**
     * Declares no fields; the response type is a list of this class.
     */
    public class ResponseData {
    }

    protected final String TAG = "LoginAccountResetPasswordApprovalApi";
    private String requestUrl;

    public LoginAccountResetPasswordApprovalApi(boolean isPortal, String method, String loginAccount, String password, String passcode) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String urlStr = URLBuilder.API_EVENT_PASSWORD_RESET_URL;

        if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_PASSWORD_RESET_URL;
        }

        // The portal format takes only "654"; the event format takes "654" and the current event
        // id.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654");
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId());
        }

        PostData postData = new PostData(method, loginAccount, password, passcode);
        // Nulls are dropped, so a null password or passcode is left out of the reset object rather
        // than sent as null.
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

        public PostData(String method, String loginAccount, String password, String passcode) {
            this.auth_method = method;
            this.reset.account = loginAccount;
            this.reset.password = password;
            this.reset.passcode = passcode;
        }

        public class Reset {
            public String account;
            public String password;
            public String passcode;
        }
    }
}
