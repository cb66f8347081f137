/*
 * Serializes a list of GPS log entities with Gson and POSTs them as JSON to the GPS log URL. The
 * API key and client id headers are read from TrayPreference. The constructor builds the whole
 * request, and send() only posts.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.GpsLogEntity;

public class GpsLogApi extends ApiV2Manager<List<GpsLogApi.ResponseData>> {
    protected final String TAG = "GpsLogApi";

    private String requestUrl;

    public GpsLogApi(List<GpsLogEntity> logs) {
        // The default headers are cleared first, so only the four headers set below are sent.
        header.clear();
        disableFirebaseToken();
        header.put("Accept", "application/json");
        header.put("X-API-Key", TrayPreference.getGpsApiKey(ApplicationController.getInstance()));
        header.put("X-Client-Id", String.valueOf(TrayPreference.getClientId(ApplicationController.getInstance())));
        header.put("content-type", "application/json");
        requestUrl = URLBuilder.API_GPS_LOG_URL;

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // Gson writes an empty list as "[]", which is the exact string send() checks for.
        String json = gson.toJson(logs);

        body = json;

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    public void send() {
        //Sendする値がある場合のみリクエストを飛ばす
        if (!body.equals("[]")) {
            sendPostRequest(requestUrl);
        }
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        Gson gson = gsonBuilder.create();
        return gson;
    }

    /**
     * This class has no fields, so nothing from the reply body is kept.
     */
    public class ResponseData {

    }
}
