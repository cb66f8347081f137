/*
 * Base for v1 API calls. The constructor captures the application context, an Intent for
 * DialogTimerIntentService and an authorization header carrying the Firebase token. A subclass's
 * send sets up body and headers, then calls sendGetRequest or sendPostRequest. Each request gets a
 * fresh HttpRequestExecutor whose listener forwards the response or the error to the subclass's
 * abstract handlers.
 */
package jp.co.calsazo.eventos.api.base;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.error.DialogTimerIntentService;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

/**
 *
 * API v1 基底クラス
 * 受信した全てのレスポンスはprocessRequestFinishへ、通信エラーはprocessRequestErrorへ渡す(メインスレッド)
 *
 */

public abstract class ApiManager {
    private static final String TAG = "ApiManager";

    /**
     * リクエストヘッダ (Firebaseトークンを authorization に設定済み)
     */
    protected Map<String, String> header = new HashMap<>();

    /**
     * リクエストボディ
     */
    protected String body;

    /**
     * エラーダイアログ用サービスのIntent
     */
    protected Intent intent;

    protected Context context;

    public ApiManager() {
        context = ApplicationController.getInstance();
        intent = new Intent(context, DialogTimerIntentService.class);

        // Unlike ApiV2Manager, the Firebase token here is the Bearer authorization value, and it
        // is read once at construction; with no token there is no authorization header.
        String token = EVPreference.getFirebaseToken(context);
        if (token != null && !token.isEmpty()) {
            header.put("authorization", "Bearer " + token);
        }
    }

    public abstract void send();

    // レスポンス受信後の処理
    protected abstract void processRequestFinish(HttpRequest request, HttpResponse response);

    // リクエストでエラー
    protected abstract void processRequestError(HttpRequest request);

    protected void sendGetRequest(String url) {
        sendRequest(url, HttpRequest.METHOD_GET);
    }

    protected void sendPostRequest(String url) {
        sendRequest(url, HttpRequest.METHOD_POST);
    }

    /**
     * header and body are taken as they are at this call, so a subclass must set body before
     * sending; the same header map is passed, not a copy.
     */
    private void sendRequest(String url, int method) {
        HttpRequestExecutor executor = new HttpRequestExecutor();
        executor.setHttpRequestListener(new HttpRequestExecutor.HttpRequestExecutorListener() {
            @Override
            public void onRequestFinish(HttpRequest request, HttpResponse response) {
                processRequestFinish(request, response);
            }

            @Override
            public void onRequestError(HttpRequest request, Throwable t) {
                // Only the throwable is logged; the subclass receives just the request and cannot
                // see the cause.
                DebugLog.d(TAG, "onRequestError:" + t);
                processRequestError(request);
            }
        });
        // URLが無い場合(ReportRssApi)は通信エラーとして扱う
        executor.executeRequest(new HttpRequest(url, method, header, body));
    }

    /**
     * String.valueOf of the stored id; CustomTokenApi treats "-1" from the same lookup as no
     * current event.
     */
    protected String getCurrentEventId() {
        return String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
    }

    protected String getPortalLanguageCode() {
        return EVLanguage.getPortalLanguageCode(ApplicationController.getInstance());
    }
}
