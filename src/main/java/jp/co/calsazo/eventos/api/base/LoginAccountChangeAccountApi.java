/*
 * Posts an auth method and account value under a given LoginAccount to the portal or event
 * change-account URL. The constructor passes the LoginAccount to setLoginAccount, sets the
 * Language header, formats the URL and serialises auth_method with a nested account into body;
 * send hands the URL to sendPostRequest. ResponseData holds only expires_in, and ERROR_KEYS covers
 * auth_information and its account field.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/// <summary>
/// ログインアカウント変更認証API クラス
/// </summary>
public class LoginAccountChangeAccountApi extends ApiV2Manager<LoginAccountChangeAccountApi.ResponseData> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountChangePasswordApi";

    /**
     * エラー全般判定
     */
    public static final String ERROR_KEY_GENERAL = "auth_information";

    /**
     * エラーアカウント
     */
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";

    public static final String[] ERROR_KEYS =
            new String[]{ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT};


    /**
     * リクエストURL
     */
    private String requestUrl;

    public LoginAccountChangeAccountApi(LoginAccount loginAccount, boolean portal, String method, String account) {
        // Unlike the authorization and passcode requests, no log-check-key header is set here; the
        // LoginAccount is handed to setLoginAccount before any header entry is added.
        setLoginAccount(loginAccount);
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());

        // portal=true replaces the event pattern; only the event form gets getCurrentEventId() as
        // a second argument, so each pattern needs exactly as many placeholders as it receives
        // arguments, or String.format throws.
        String requestFormatUrl = URLBuilder.API_EVENT_CHANGE_ACCOUNT_PASSCODE_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_CHANGE_ACCOUNT_PASSCODE_URL;
        }
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(method, account);
        body = createGsonBuilder().toJson(postData);

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        Gson gson = new GsonBuilder()
                .create();
        return gson;
    }


    public class PostData {
        /**
         * 認証
         */
        public String auth_method;

        /**
         * アカウント情報
         */
        public AuthInformation auth_information;

        /**
         * 認証情報
         */
        // 必要に応じて宣言
        public class AuthInformation {
            /**
             * アカウント
             */
            public String account;
        }

        /**
         * Builds {"auth_method":method,"auth_information":{"account":account}}; the inner object
         * exists before account is written to it.
         */
        public PostData(String method, String account) {
            this.auth_information = new AuthInformation();
            this.auth_method = method;
            this.auth_information.account = account;
        }
    }

    public class ResponseData {
        /**
         * トークンの有効期限
         */
        public String expires_in;
    }

}
