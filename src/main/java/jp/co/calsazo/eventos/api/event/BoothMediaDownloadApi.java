/*
 * Requests booth media information with a GET. The URL carries the current event, content id,
 * document id and checksum. The reply is parsed into ResponseData, whose url field holds the
 * returned address.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;

/**
 *
 * ブースメディアを取得するAPI
 *
 */

public class BoothMediaDownloadApi extends ApiV2Manager<BoothMediaDownloadApi.ResponseData> {
    private String requestUrl;
    protected final String TAG="BoothMediaDownloadApi";


    public class ResponseData {
        public String url;
    }


    /**
     * documentId is a boxed Integer, so null is accepted here and passed unchanged into
     * String.format along with the other ids and the checksum.
     */
    public BoothMediaDownloadApi(int contentId,Integer documentId, String checksum) {
        super();

        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();

        header.put("Language",getLanguageCode());

        String url_id = URLBuilder.API_BOOTH_MEDIA_DOWNLOAD_URL;
        requestUrl = String.format(url_id,fixed_id,content_id,contentId,documentId,checksum);

        DebugLog.d(TAG,"requestUrl:"+requestUrl);

    }


    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        // Long and primitive boolean values in the response go through the project's
        // DateLongDeserializer and BooleanDeserializer instead of Gson's default handling.
        gson.registerTypeAdapter(Long.class, new DateLongDeserializer());
        gson.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return gson.create();
    }


    public void send() {
        sendGetRequest(requestUrl);
    }

}
