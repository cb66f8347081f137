package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.ConstUtil;

/// <summary>
/// Firebase カスタムトークン取得API クラス
/// </summary>
public class CustomTokenApi extends ApiV2Manager<CustomTokenApi.ResponseModel> {

    /**
     * TAG
     */
    protected final String TAG = "CustomTokenApi";

    /**
     * リクエストURL
     */
    private String requestUrl;

    /**
     * The token is asked for the stored Firebase user id, sent in the eventos-app-id header. Inside
     * an event the event URL is used, otherwise the portal one.
     */
    public CustomTokenApi() {
        disableFirebaseToken();
        header.put(ConstUtil.WEB_VIEW_REQUEST_HEADER_EVENTOS_APPLI_ID_KEY, EVPreference.getFirebaseId(ApplicationController.getInstance()));

        String eventId = getCurrentEventId();
        if ("-1".equals(eventId)) {
            header.put("Language", getPortalLanguageCode());
            requestUrl = String.format(URLBuilder.API_CUSTOM_TOKEN_URL, "654");
        } else {
            header.put("Language", getLanguageCode());
            requestUrl = String.format(URLBuilder.API_CUSTOM_TOKEN_EVENT_URL, "654", eventId);
        }
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        return new GsonBuilder().create();
    }

    public class ResponseModel {
        /**
         * カスタムトークン
         */
        public String custom_token;
    }
}
