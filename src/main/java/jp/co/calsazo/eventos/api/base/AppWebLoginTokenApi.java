package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/// <summary>
/// Webログイン用トークン取得API クラス
/// </summary>
public class AppWebLoginTokenApi extends ApiV2Manager<AppWebLoginTokenApi.ResponseData> {

    /**
     * TAG
     */
    protected final String TAG = "AppWebLoginTokenApi";

    /**
     * リクエストURL
     */
    private String requestUrl;

    /**
     * The key is issued for the logged-in account, on the side (portal or event) that the account
     * belongs to.
     */
    public AppWebLoginTokenApi(LoginAccount loginAccount) {
        setLoginAccount(loginAccount);
        header.put("Language", loginAccount.isPortal ? getPortalLanguageCode() : getLanguageCode());

        requestUrl = URLBuilder.API_APP_WEB_LOGIN_TOKEN_URL;
        body = "{}";
        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        return new GsonBuilder().create();
    }

    public class ResponseData {
        /**
         * Webログイン用キー
         */
        public String key;
    }
}
