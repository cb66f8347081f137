/*
 * Posts an access token to the portal or event account-connection URL. The constructor sets the
 * Language, is-register and log-check-key headers, then serialises a PostData holding only
 * access_token into body; send hands the URL to sendPostRequest. ResponseData declares no fields,
 * and ERROR_KEYS covers auth_information and its account field.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/// <summary>
/// ログインアカウント認証API クラス
/// </summary>
public class LoginAccountConnectionApi extends ApiV2Manager<List<LoginAccountConnectionApi.ResponseData>> {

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

    public LoginAccountConnectionApi(String accessToken, boolean portal, boolean isRegister, String checkKey) {
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());
        // The boolean travels as text: true becomes "1" and false becomes "0".
        header.put("is-register", isRegister ? "1" : "0");
        header.put("log-check-key", checkKey);

        // portal=true switches to the portal pattern formatted with one argument; otherwise the
        // event pattern also takes getCurrentEventId().
        String requestFormatUrl = URLBuilder.API_EVENT_ACCOUNT_CONNECTION_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_ACCOUNT_CONNECTION_URL;
        }
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(accessToken);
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


    /**
     * Gson reads fields by reflection, so access_token is serialised even though it is not public;
     * a null token gives {}.
     */
    public class PostData {

        /**
         * アクセストークン
         */
        String access_token;

        public PostData(String access_token) {
                this.access_token = access_token;
        }
    }

    public class ResponseData {
    }

}
