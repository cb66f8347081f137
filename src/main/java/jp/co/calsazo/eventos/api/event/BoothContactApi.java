/*
 * Sends a booth inquiry as a JSON POST. The constructor builds the URL from the current event id
 * plus the content and document ids, serializes name, mail address and message body into the
 * request body, and sets the Language, log-check-key and content-type headers. send then posts it.
 * The response is typed as a list of ResponseData objects, which declare no fields.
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
 * ブースへの問い合わせを送信するAPI
 *
 */

public class BoothContactApi extends ApiV2Manager<List<BoothContactApi.ResponseData>> {
    private String requestUrl;
    protected final String TAG="BoothContactApi";

    /**
     * Gson uses these public field names as the JSON keys, so renaming a field changes the payload
     * the server receives.
     */
    public class PostData {
        public String name;
        public String mail_address;
        public String body;
    }

    public class ResponseData {

    }

    public BoothContactApi(int contentId,int documentId, String name, String mail_address, String body, String logkey) {
        super();
        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();
        header.put("Language",getLanguageCode());
        header.put("log-check-key",logkey);
        String url_id = URLBuilder.API_BOOTH_CONTACT_URL;
        // Arguments go in the order fixed id, event id, contentId, documentId to match the URL
        // template.
        requestUrl = String.format(url_id,fixed_id,content_id,contentId,documentId);

        PostData pd = new PostData();
        pd.name = name;
        pd.mail_address = mail_address;
        pd.body = body;

        Gson gson = new GsonBuilder().create();
        // this.body is required because the constructor parameter named body hides the inherited
        // request-body field. Without it the JSON would be assigned to the parameter and never
        // sent.
        this.body = gson.toJson(pd);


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
