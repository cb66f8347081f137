/*
 * Posts a booth "interested" notice as JSON. It is built like the booth inquiry but carries only
 * name and mail address. The constructor prepares the URL, headers and serialized body, and send
 * issues the POST. The reply is typed as a list of field-less ResponseData objects.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 *
 * ブースへの興味ありを送信するAPI
 *
 */

public class BoothInterestApi extends ApiV2Manager<List<BoothInterestApi.ResponseData>> {
    private String requestUrl;
    protected final String TAG="BoothInterestApi";

    /**
     * Field names become the JSON keys, for example {"name":...,"mail_address":...}.
     */
    public class PostData {
        public String name;
        public String mail_address;
    }

    public class ResponseData {

    }

    public BoothInterestApi(int contentId,int documentId, String name, String mail_address, String logkey) {
        super();
        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();
        header.put("Language",getLanguageCode());
        header.put("log-check-key",logkey);
        String url_id = URLBuilder.API_BOOTH_INTEREST_URL;
        // Arguments go in the order fixed id, event id, contentId, documentId, matching the URL
        // template's placeholders.
        requestUrl = String.format(url_id,fixed_id,content_id,contentId,documentId);

        PostData pd = new PostData();
        pd.name = name;
        pd.mail_address = mail_address;

        Gson gson = new GsonBuilder().create();
        // No parameter is named body here, so this assigns the inherited request-body field
        // directly.
        body = gson.toJson(pd);


        header.put("content-type","application/json");

        DebugLog.d(TAG,"requestUrl:"+requestUrl);

    }


    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        return gson.create();
    }


    public void send() {
        sendPostRequest(requestUrl);
    }

}
