/*
 * Posts an auth method and passcode under a given LoginAccount to the portal or event passcode
 * URL. Unlike the other requests here, PostData is flat, with passcode beside auth_method rather
 * than inside auth_information. The manager's type argument is a list of ResponseData, which
 * declares no fields, and ERROR_KEYS holds only passcode.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/// <summary>
/// ログインアカウント変更認証パスコード承認API クラス
/// </summary>
public class LoginAccountChangeAccountApprovalApi extends ApiV2Manager<List<LoginAccountChangeAccountApprovalApi.ResponseData>> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountChangeAccountApprovalApi";

    /**
     * エラー全般判定
     */
    public static final String ERROR_KEY_GENERAL = "passcode";

    public static final String[] ERROR_KEYS =
            new String[]{ERROR_KEY_GENERAL};


    /**
     * リクエストURL
     */
    private String requestUrl;

    public LoginAccountChangeAccountApprovalApi(LoginAccount loginAccount, boolean portal, String method, String passcode) {
        setLoginAccount(loginAccount);
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());

        // The event pattern is the default; portal=true switches to the portal pattern, which is
        // then formatted with one argument instead of two.
        String requestFormatUrl = URLBuilder.API_EVENT_ACCOUNT_PASSCODE_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_ACCOUNT_PASSCODE_URL;
        }
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(method, passcode);
        // With default Gson a null passcode drops that key, so method "m" and passcode null
        // serialise as {"auth_method":"m"}.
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
         * パスコード
         */
        public String passcode;

        /**
         * Both fields are plain assignments; no nested object is created because this PostData has
         * no auth_information.
         */
        public PostData(String method, String passcode) {
            this.auth_method = method;
            this.passcode = passcode;
        }
    }

    public class ResponseData {
    }

}
