/*
 * Submits an auth method, account and passcode to the portal or event passcode URL. The
 * constructor fills the Language and log-check-key headers, formats the URL, and serialises a
 * PostData of auth_method plus a nested auth_information object into body; send hands the URL to
 * sendPostRequest. ResponseData, the manager's type argument, holds access and refresh tokens,
 * token type, expiry and an is_block flag, and ERROR_KEYS names the one key, approval.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/// <summary>
/// ログインアカウント認証コードAPI クラス
/// </summary>
public class LoginAccountAuthenticationPasscodeApi extends ApiV2Manager<LoginAccountAuthenticationPasscodeApi.ResponseData> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountAuthenticationPasscodeApi";

    /**
     * エラー全般判定
     */
    public static final String ERROR_KEY_GENERAL = "approval";

    public static final String[] ERROR_KEYS =
            new String[]{ERROR_KEY_GENERAL};


    /**
     * リクエストURL
     */
    private String requestUrl;

    public LoginAccountAuthenticationPasscodeApi(boolean portal, String method, String account, String passcode, String checkKey) {
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());
        header.put("log-check-key", checkKey);

        // The event pattern is the default and is replaced by the portal pattern when portal is
        // true, so the same flag decides both the Language header and the URL arguments below.
        String requestFormatUrl = URLBuilder.API_EVENT_ACCOUNT_AUTH_PASSCODE_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_ACCOUNT_AUTH_PASSCODE_URL;
        }
        // The portal pattern gets one argument and the event pattern two, the second being the
        // current event id; a pattern with more placeholders than arguments would make
        // String.format throw MissingFormatArgumentException.
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(method, account, passcode);
        // Default Gson omits null fields, so method "m", account "a" and a null passcode serialise
        // as {"auth_method":"m","auth_information":{"account":"a"}}.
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

            /**
             * パスコード
             */
            public String passcode;
        }

        /**
         * The nested object is created before its fields are set; without it, assigning account
         * would throw NullPointerException.
         */
        public PostData(String method, String account, String passcode) {
            this.auth_information = new AuthInformation();
            this.auth_method = method;
            this.auth_information.account = account;
            this.auth_information.passcode = passcode;
        }
    }

    public class ResponseData {
        /**
         * アクセストークン
         */
        public String access_token;

        /**
         * リフレッシュトークン
         */
        public String refresh_token;

        /**
         * タイプ
         */
        public String token_type;

        /**
         * トークンの有効期限
         */
        public String expires_in;

        /**
         * 有効Fragであるかどうか
         */
        public boolean is_block;
    }

}
