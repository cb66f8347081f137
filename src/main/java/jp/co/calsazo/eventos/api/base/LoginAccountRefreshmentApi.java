/*
 * Posts a refresh token to the portal or event refreshment URL. The constructor sets the Language
 * header, formats the URL and serialises {"refresh_token": token} into body, and send hands the
 * URL to sendPostRequest. No log-check-key header or login account is attached. ResponseData holds
 * access and refresh tokens, token type and expires_in.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/// <summary>
/// ログインアカウント認証リフレッシュAPI クラス
/// </summary>
public class LoginAccountRefreshmentApi extends ApiV2Manager<LoginAccountRefreshmentApi.ResponseData> {

    /**
     * TAG
     */
    protected final String TAG = "LoginAccountRefreshmentApi";

    /**
     * リクエストURL
     */
    private String requestUrl;

    public LoginAccountRefreshmentApi(boolean portal, String refreshToken) {
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());

        // portal=true replaces the event pattern and then only the fixed first argument is
        // supplied; the event pattern also gets getCurrentEventId().
        String requestFormatUrl = URLBuilder.API_EVENT_ACCOUNT_REFRESHMENT_URL;
        if (portal) {
            requestFormatUrl = URLBuilder.API_PORTAL_ACCOUNT_REFRESHMENT_URL;
        }
        if(portal) {
            requestUrl = String.format(requestFormatUrl, "654");
        }
        else {
            requestUrl = String.format(requestFormatUrl, "654", getCurrentEventId());
        }
        PostData postData = new PostData(refreshToken);
        // With default Gson a null refresh token serialises as {}, because null fields are
        // omitted.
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
         * リフレッシュトークン
         */
        public String refresh_token;

        /**
         * コンストラクタ
         */
        public PostData(String refreshToken) {
            this.refresh_token = refreshToken;
        }
    }

    /**
     * expires_in is declared as a String, so any expiry value is held as text rather than as a
     * number.
     */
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
    }

}
