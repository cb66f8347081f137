/*
 * Fetches the user's event language setup with a POST. On a usable JSON reply it applies the
 * selected language and saves the selectable-language list. It then passes user id, user uuid and
 * content update time to the listener. Every failure path first starts a service with the
 * inherited intent, flagged NEW_TASK and CLEAR_TASK and given an error_code extra, then calls
 * onFailed. The code is 400 for a non-JSON or unparsable reply and 404 for a request error.
 */
package jp.co.calsazo.eventos.api.event;

import android.content.Intent;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 言語を取得するAPI
 *
 */

public class EventLanguageApi extends ApiManager {
    private EventLanguageApiListener listener;
    private String requestUrl;

    protected final String TAG = "EventLanguageApi";

    public EventLanguageApi(String languageCode, EventLanguageApiListener listener) {


        // 固定値
        String fixed_id = "654";
        String content_id = getCurrentEventId();

        // The caller-supplied languageCode is the header value, since the app's stored language
        // may not be set until this reply arrives.
        header.put("Language", languageCode);


        String url_id = URLBuilder.API_EVENT_LANGUAGE_URL;
        requestUrl = String.format(url_id,fixed_id,content_id);

        DebugLog.d(TAG,"requestUrl:"+requestUrl);


        this.listener = listener;
    }


    public void send() {
        sendPostRequest(requestUrl);
    }


    // レスポンス受信後の処理
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {

        // APIレスポンスが異常

        String contentType = response.getContentType();


        // Order here: start the error service with code 400, notify the listener, then send the
        // raw body to Bugsnag.
        if (!contentType.contains("json")) {
            DebugLog.d(TAG, "processRequestError:" + request);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error_code", 400);
            context.startService(intent);
            if (listener != null) {
                listener.onFailed();
            }
            ApplicationController
                    .getInstance()
                    .notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String body = response.parseTextBody();



        try {
            JSONObject json = new JSONObject(body);

            //言語コード(ja,en)取り出す
            JSONObject user_event = json.getJSONObject("user_event");
            // Both user_event and its language_code are required. If either is missing, a
            // JSONException leads to the 400 failure path, and nothing has been saved yet.
            String selected_language = user_event.getString("language_code");

            //言語リストを取り出して保存する
            String selectable_language = json.getString("accessible_items");

            // The language is applied and the selectable list saved before the optional fields are
            // read. If a later getInt fails, these stay stored even though the listener receives
            // onFailed.
            EVLanguage.setLanguage(ApplicationController.getInstance(),selected_language);

            // accessible_items is read with getString, so its value is stored as a string.
            EVPreference.putSelectableLanguage(ApplicationController.getInstance(),selectable_language);


            // 次へ繋げるデータ取得
            int user_id = -1;
            // Missing keys fall back to defaults. user_id becomes -1, and user_uuid and
            // content_updated_at become null. For example, a reply without user_id produces
            // onSuccess(-1, uuid, time), so listeners must handle these values.
            if(json.has("user_id")){
                user_id = json.getInt("user_id");
            }
            String user_uuid = null;
            if(json.has("user_uuid")){
                user_uuid = json.getString("user_uuid");
            }
            String content_updated_at = null;
            if(json.has("content_updated_at")){
                content_updated_at = json.getString("content_updated_at");
            }


            if (listener != null) {
                listener.onSuccess(user_id,user_uuid,content_updated_at);
            }


        } catch (JSONException e) {
            DebugLog.d(TAG, "processRequestError:" + request);
            // Same 400 handling as the non-JSON case, but without the Bugsnag report.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error_code", 400);
            context.startService(intent);
            if (listener != null) {
                listener.onFailed();
            }

        }

    }


    // リクエストでエラー
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:" + request);
        // Transport errors use error code 404, which keeps them distinct from the 400 used for bad
        // replies.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("error_code", 404);
        context.startService(intent);

        if (listener != null) {
            listener.onFailed();
        }

    }


    public interface EventLanguageApiListener {

        /**
         * user_id is -1 and the strings are null when the reply omitted them.
         */
        void onSuccess(int user_id, String user_uuid, String content_updated_at);

        void onFailed();
    }

}
