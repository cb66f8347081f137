/*
 * Sends an auth method, account and password to the portal or event authentication URL. The
 * constructor sets the Language header from the portal flag and the log-check-key header, formats
 * the URL, and serialises auth_method plus auth_information with account and password into body;
 * send hands the URL to sendPostRequest. ResponseData, the manager's type argument, carries the
 * access and refresh tokens, token type, expiry and an is_check_passcode flag.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/// <summary>
/// ログインアカウント 認証API クラス
/// </summary>
public class LoginAccountAuthorizationApi extends ApiV2Manager<LoginAccountAuthorizationApi.ResponseData> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountAuthorizationApi";

    /**
     * エラー全般判定
     */
    public static final String ERROR_KEY_GENERAL = "auth_information";

    /**
     * エラーアカウント
     */
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";

    /**
     * エラーパスワード
     */
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";

    /**
     * Ordered from the whole auth_information object to its account and password fields;
     * ImageUploadGettingHeader declares the same three keys.
     */
    public static final String[] ERROR_KEYS =
            new String[]{ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT, ERROR_KEY_PASSWORD};


    /**
     * リクエストURL
     */
    private String requestUrl;


    public LoginAccountAuthorizationApi(boolean portal, String method, String account, String password, String checkKey) {
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());
        header.put("log-check-key", checkKey);

        // For example portal=false keeps the event pattern and formats it with the fixed first
        // argument and getCurrentEventId(); portal=true swaps in the portal pattern and passes the
        // first argument alone.
        String requestFormatUrl = URLBuilder.API_EVENT_ACCOUNT_AUTHENTICATION_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_ACCOUNT_AUTHENTICATION_URL;
        }
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(method, account, password);
        // Gson's default settings drop null fields, so a null password yields an auth_information
        // holding only account.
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
             * パスワード
             */
            public String password;
        }

        /**
         * Creates the nested object first because the next lines write into it; otherwise the
         * assignments would throw NullPointerException.
         */
        public PostData(String method, String account, String password) {
            this.auth_information = new AuthInformation();
            this.auth_method = method;
            this.auth_information.account = account;
            this.auth_information.password = password;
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
        public boolean is_check_passcode;
    }

}
