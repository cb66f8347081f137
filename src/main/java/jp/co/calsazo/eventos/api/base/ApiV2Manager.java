/*
 * Base for v2 API calls, typed by the response class T. A subclass constructor fills header, body
 * and URL, callers chain the set*Listener methods, and send ends in sendGetRequest or
 * sendPostRequest. That path checks connectivity, copies the headers, adds the Firebase token and
 * hands the request to a fresh HttpRequestExecutor. A 2xx body is parsed whole into T, found by
 * reflection on the subclass's type argument, and given to the success listener. Other statuses
 * parse an Error and route it to the matching status listener, falling back to the generic one; an
 * unset listener means the result is dropped.
 */
package jp.co.calsazo.eventos.api.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// API v2 基底クラス
/// 成功時はレスポンス全体をTとして解析し、失敗時はステータス毎のリスナーへ振り分ける
/// </summary>
public abstract class ApiV2Manager<T> {

    private static final String TAG = "ApiV2Manager";

    /**
     * ログイントークンのヘッダ
     */
    public static final String HEADER_AUTHORIZATION = "authorization";

    /**
     * Firebaseトークンのヘッダ
     */
    public static final String HEADER_FIREBASE_TOKEN = "firebase-token";

    /**
     * リクエストヘッダ
     */
    protected Map<String, String> header = new HashMap<>();

    /**
     * リクエストボディ
     */
    protected String body;

    /**
     * Firebaseトークンを付与するか
     */
    private boolean isFirebaseToken = true;

    /**
     * One listener per outcome; a later set call replaces the earlier one, and any of them may
     * stay null.
     */
    private SuccessListener<T> successListener;
    private FailureListener failureListener;
    /**
     * Used for no connectivity and for transport errors; when unset, those go to failureListener.
     */
    private FailureListener offlineListener;
    /**
     * Status-specific listeners; a response with one of these statuses whose listener is unset
     * goes to failureListener.
     */
    private FailureListener failureListener422;
    private FailureListener failureListener462;
    private FailureListener failureListener500;
    private FailureListener failureListener552;

    public interface SuccessListener<T> {
        void onSuccess(T data);
    }

    public interface FailureListener {
        void onFailure(ApiV2Responce.Error error);
    }

    /**
     * レスポンスをJSONObjectのまま受け取る場合の型
     */
    public static class JSONObjectResponseData extends JSONObject {
        public JSONObjectResponseData() {
            super();
        }

        /**
         * processResponse uses this constructor to build T directly from the body text when T is
         * this type, bypassing Gson.
         */
        public JSONObjectResponseData(String json) throws JSONException {
            super(json);
        }
    }

    public abstract void send();

    /**
     * レスポンス解析用Gson
     */
    protected abstract Gson createGsonBuilder();

    /**
     * Each setter returns this so calls chain, e.g. new
     * CustomTokenApi().setSuccessListener(...).setFailureListener(...).send().
     */
    public ApiV2Manager<T> setSuccessListener(SuccessListener<T> listener) {
        this.successListener = listener;
        return this;
    }

    public ApiV2Manager<T> setFailureListener(FailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public ApiV2Manager<T> setOfflineListener(FailureListener listener) {
        this.offlineListener = listener;
        return this;
    }

    public ApiV2Manager<T> setFailureListener422(FailureListener listener) {
        this.failureListener422 = listener;
        return this;
    }

    public ApiV2Manager<T> setFailureListener462(FailureListener listener) {
        this.failureListener462 = listener;
        return this;
    }

    public ApiV2Manager<T> setFailureListener500(FailureListener listener) {
        this.failureListener500 = listener;
        return this;
    }

    public ApiV2Manager<T> setFailureListener552(FailureListener listener) {
        this.failureListener552 = listener;
        return this;
    }

    /**
     * ログインアカウントのアクセストークンをヘッダに設定する
     */
    protected void setLoginAccount(LoginAccount loginAccount) {
        // A null account or a blank access token leaves any existing authorization header
        // untouched.
        if (loginAccount == null) {
            return;
        }
        String accessToken = loginAccount.getAccessToken();
        if (accessToken != null && !accessToken.isEmpty()) {
            header.put(HEADER_AUTHORIZATION, "Bearer " + accessToken);
        }
    }

    /**
     * Firebaseトークンを付与しない
     */
    protected void disableFirebaseToken() {
        // Only clears the flag; sendRequest reads it for each request, so it must be called before
        // send.
        isFirebaseToken = false;
    }

    protected String getLanguageCode() {
        return EVLanguage.getLanguageCode(ApplicationController.getInstance());
    }

    protected String getPortalLanguageCode() {
        return EVLanguage.getPortalLanguageCode(ApplicationController.getInstance());
    }

    /**
     * String.valueOf of the stored id; CustomTokenApi compares the result with "-1" to choose the
     * portal URL.
     */
    protected String getCurrentEventId() {
        return String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
    }

    protected void sendGetRequest(String url) {
        sendRequest(url, HttpRequest.METHOD_GET);
    }

    protected void sendPostRequest(String url) {
        sendRequest(url, HttpRequest.METHOD_POST);
    }

    private void sendRequest(String url, int method) {
        // With no connection nothing is sent; onOffline is posted to the main looper with a null
        // cause instead of being called inside send.
        if (!NetUtils.isConnected(ApplicationController.getInstance())) {
            new Handler(Looper.getMainLooper()).post(() -> onOffline(null));
            return;
        }
        // A copy per request keeps the Firebase token out of header, so the token is read fresh on
        // each send and disableFirebaseToken takes effect on the next one.
        Map<String, String> requestHeader = new HashMap<>(header);
        if (isFirebaseToken) {
            String token = EVPreference.getFirebaseToken(ApplicationController.getInstance());
            if (token != null && !token.isEmpty()) {
                requestHeader.put(HEADER_FIREBASE_TOKEN, token);
            }
        }
        HttpRequest request = new HttpRequest(url, method, requestHeader, body);
        HttpRequestExecutor executor = new HttpRequestExecutor();
        executor.setHttpRequestListener(new HttpRequestExecutor.HttpRequestExecutorListener() {
            @Override
            public void onRequestFinish(HttpRequest request, HttpResponse response) {
                processResponse(request, response);
            }

            @Override
            public void onRequestError(HttpRequest request, Throwable t) {
                DebugLog.d(TAG, "onRequestError:" + request);
                // Transport errors take the same route as no connectivity, but carry the
                // throwable's message.
                onOffline(t);
            }
        });
        executor.executeRequest(request);
    }

    private void onOffline(Throwable t) {
        ApiV2Responce.Error error = new ApiV2Responce.Error();
        error.message = t != null ? t.getMessage() : null;
        // offlineListener wins; if it is unset, failureListener is used; if both are unset,
        // nothing is reported.
        FailureListener listener = offlineListener != null ? offlineListener : failureListener;
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @SuppressWarnings("unchecked")
    private void processResponse(HttpRequest request, HttpResponse response) {
        // Read once before branching, since both the success and the failure path parse the same
        // text.
        String text = response.parseTextBody();
        if (response.isSuccess()) {
            T data;
            try {
                Type type = getResponseType();
                // Identity comparison works because getResponseType returns the Class object
                // itself when T is a plain class.
                if (type == JSONObjectResponseData.class) {
                    data = (T) new JSONObjectResponseData(text);
                } else {
                    data = createGsonBuilder().fromJson(text, type);
                }
            } catch (Exception e) {
                // A 2xx body that cannot become T is reported only to failureListener, never to
                // offlineListener or a status listener, with the exception message.
                DebugLog.d(TAG, "parse error:" + request + " " + e.getMessage());
                ApiV2Responce.Error error = new ApiV2Responce.Error();
                error.message = e.getMessage();
                if (failureListener != null) {
                    failureListener.onFailure(error);
                }
                return;
            }
            if (successListener != null) {
                successListener.onSuccess(data);
            }
            return;
        }

        ApiV2Responce.Error error = null;
        try {
            // Uses a plain Gson rather than createGsonBuilder; an empty body yields null and
            // malformed JSON throws, and both become a blank Error below, so listeners never
            // receive null.
            error = new Gson().fromJson(text, ApiV2Responce.Error.class);
        } catch (Exception e) {
            DebugLog.d(TAG, "error parse:" + e.getMessage());
        }
        if (error == null) {
            error = new ApiV2Responce.Error();
        }
        FailureListener listener = null;
        // For example a 422 with failureListener422 unset, or a 404, which has no case, falls
        // through to failureListener.
        switch (response.getHttpStatus()) {
            case 422:
                listener = failureListener422;
                break;
            case 462:
                listener = failureListener462;
                break;
            case 500:
                listener = failureListener500;
                break;
            case 552:
                listener = failureListener552;
                break;
        }
        if (listener == null) {
            listener = failureListener;
        }
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    /**
     * サブクラスの型引数Tを取得する
     */
    private Type getResponseType() {
        // Climbs from the runtime class to the class that directly extends ApiV2Manager, so a
        // subclass of a subclass still finds the type argument given at that level.
        Class<?> clazz = getClass();
        while (clazz.getSuperclass() != ApiV2Manager.class) {
            clazz = clazz.getSuperclass();
        }
        Type superType = clazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            // For AppWebLoginTokenApi this is AppWebLoginTokenApi.ResponseData; a subclass
            // declared without a type argument gets Object.class instead.
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
