/*
 * POSTs, with no body, to the playback-request URL for one content item in the current event. The
 * reply is parsed with plain Gson into ResponseData, which holds the returned token.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LiveStreamPlaybackRequestApi extends ApiV2Manager<LiveStreamPlaybackRequestApi.ResponseData> {
    protected final String TAG = "LiveStreamPlaybackRequestApi";

    private String requestUrl;

    public LiveStreamPlaybackRequestApi(int contentId) {
        // The Language header comes from getLanguageCode.
        header.put("Language", getLanguageCode());
        requestUrl = String.format(URLBuilder.API_LIVE_STREAM_PLAYBACK_REQUEST_URL, "654", getCurrentEventId(), contentId);
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    public class ResponseData {
        /**
         * Plain Gson matches this field to the JSON key of the same name.
         */
        public String live_stream_playback_request_token;
    }
}
