/*
 * GETs the match viewer data for one content item in the current event and parses the reply into a
 * list of MatchViewerContentsEntity. The parser routes dates and booleans through custom
 * deserializers.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;

public class MatchViewerDataApi extends ApiV2Manager<List<MatchViewerContentsEntity>> {
    protected final String TAG = "MatchViewerDataApi";

    private String requestUrl;

    public MatchViewerDataApi(int content_id) {
        header.put("Language", getLanguageCode());
        requestUrl = String.format(URLBuilder.API_EVENT_MATCH_VIEWER_DATA_URL, "654", getCurrentEventId(), content_id);
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson applies a registered adapter only to that exact type. Wrapper Long fields use
        // DateLongDeserializer and primitive boolean fields use BooleanDeserializer, while
        // primitive long and wrapper Boolean fields do not.
        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Override
    public void send() {
        // This sends a GET with no body; only the URL and Language header identify the request.
        sendGetRequest(requestUrl);
    }

}
