/*
 * Posts an auth method and account to the portal or event resend-passcode URL. The constructor
 * sets the Language and log-check-key headers, picks and formats the URL pattern, and serialises
 * auth_method with a nested account into body; send hands the URL to sendPostRequest. The manager
 * is typed with List<Object>, and ERROR_KEYS holds only approval.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/// <summary>
/// ログインアカウント認証再送信API クラス
/// </summary>
public class LoginAccountAuthenticationResendPasscodeApi extends ApiV2Manager<List<Object>> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountAuthenticationResendPasscodeApi";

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

    public LoginAccountAuthenticationResendPasscodeApi(boolean portal, String method, String account, String checkKey) {
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());
        header.put("log-check-key", checkKey);

        // Portal replaces the event pattern; the event form also receives getCurrentEventId() as
        // its second format argument.
        String requestFormatUrl = URLBuilder.API_EVENT_ACCOUNT_AUTH_RESEND_PASSCODE_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_ACCOUNT_AUTH_RESEND_PASSCODE_URL;
        }
        if (portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        } else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(method, account);
        // Only auth_method and auth_information.account are serialised; default Gson leaves a null
        // account out, giving an empty auth_information object.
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

        public PostData(String method, String account) {
            // AuthInformation is an inner class, so it is created from this PostData instance
            // before account is assigned to it.
            this.auth_information = new AuthInformation();
            this.auth_method = method;
            this.auth_information.account = account;
        }
    }

}
