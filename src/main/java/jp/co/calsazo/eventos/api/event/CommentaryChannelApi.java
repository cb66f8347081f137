/*
 * Fetches the commentary channel list for one document with a GET. The constructor builds the URL
 * from the current event id and documentId and sets the Language header from the app's current
 * language. A default Gson parses the reply into a list of CommentaryChannelModel.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.model.event.CommentaryChannelModel;

/**
 *
 * 解説Channel一覧取得するAPI
 *
 */

public class CommentaryChannelApi extends ApiV2Manager<List<CommentaryChannelModel>> {
    private String requestUrl;
    protected final String TAG="CommentaryChannelApi";

    public CommentaryChannelApi(int documentId) {
        super();
        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();
        String language_code = getLanguageCode();

        header.put("Language",language_code);


        String url_id = URLBuilder.API_COMMENTARY_CHANNEL_URL;
        // Only the fixed id, event id and documentId fill the template; no content id is included.
        requestUrl = String.format(url_id,fixed_id,content_id,documentId);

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
