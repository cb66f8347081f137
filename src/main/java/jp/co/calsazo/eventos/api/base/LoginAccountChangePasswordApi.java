/*
 * Posts a new password under a given LoginAccount to the portal or event change-password URL. The
 * constructor sets the login account and Language header, formats the URL, and serialises
 * auth_method with an auth_information holding only password into body; send hands the URL to
 * sendPostRequest. The manager is typed with a list of field-less ResponseData, and ERROR_KEYS
 * covers auth_information and its password field.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/// <summary>
/// ログインアカウント登録・変更API クラス
/// </summary>
public class LoginAccountChangePasswordApi extends ApiV2Manager<List<LoginAccountChangePasswordApi.ResponseData>> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountChangePasswordApi";

    /**
     * エラー全般判定
     */
    public static final String ERROR_KEY_GENERAL = "auth_information";

    /**
     * エラーパスワード
     */
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";

    /**
     * General key first, then the password field key; there is no account key because this request
     * sends no account.
     */
    public static final String[] ERROR_KEYS =
            new String[]{ERROR_KEY_GENERAL, ERROR_KEY_PASSWORD};


    /**
     * リクエストURL
     */
    private String requestUrl;

    public LoginAccountChangePasswordApi(LoginAccount loginAccount, boolean portal, String method, String password) {
        setLoginAccount(loginAccount);
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());

        String requestFormatUrl = URLBuilder.API_EVENT_CHANGE_PASSWORD_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_CHANGE_PASSWORD_URL;
        }
        // Portal form: one format argument. Event form: the same argument plus
        // getCurrentEventId(), so a change to either pattern's placeholder count must be matched
        // here.
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(method, password);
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
             * パスワード
             */
            public String password;
        }

        /**
         * Produces {"auth_method":method,"auth_information":{"password":password}}; under default
         * Gson a null password leaves auth_information as an empty object.
         */
        public PostData(String method, String password) {
            this.auth_information = new AuthInformation();
            this.auth_method = method;
            this.auth_information.password = password;
        }
    }

    public class ResponseData {
    }

}
