/*
 * Fetches the user's data for the current event with a GET. The Language header comes from the
 * app's current language, and two fixed exclusion headers are added. The reply is held as
 * ApiV2Manager's JSONObjectResponseData rather than a typed model.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 *
 * EventからユーザーData取得するAPI
 *
 */

public class EventUserDataApi extends ApiV2Manager<ApiV2Manager.JSONObjectResponseData> {
    private String requestUrl;
    protected final String TAG="EventUserDataApi";

    public EventUserDataApi() {
        super();
        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();
        String language_code = getLanguageCode();

        header.put("Language",language_code);
        // Both exclusion headers carry fixed values; the HTML one lists two comma-separated names.
        header.put("Excluded-Modules","ticket");
        header.put("Html-Excluded-Modules","booth,place");


        String url_id = URLBuilder.API_EVENT_USERDATA_URL;
        requestUrl = String.format(url_id,fixed_id,content_id);
        DebugLog.d(TAG,"requestUrl:"+requestUrl);

    }


    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        return gson.create();
    }


    public void send() {
        sendGetRequest(requestUrl);
    }
}
