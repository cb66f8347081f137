/*
 * Uploads one local image file as a multipart request and reports the parsed result to listeners
 * on the main thread. The caller passes the portal flag and file path, attaches listeners with the
 * chained setters, then calls send(). send() gathers the login-account headers and the Firebase
 * token, adds them to each request through an OkHttp interceptor on a Retrofit service, and
 * enqueues the upload. On success the body is parsed with Gson into an ImageObject; otherwise it
 * is parsed into an ApiV2Responce.Error. At most one listener is called for each send().
 */
package jp.co.calsazo.eventos.api.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/// <summary>
/// 画像アップロードAPI クラス
/// multipart: "image" = 画像のMIMEタイプ, "file" = 画像ファイル
/// </summary>
public class ImageUploadApi {

    protected final String TAG = "ImageUploadApi";

    private static final String BASE_URL = "https://portal.example";

    /**
     * Selects which login account, portal or event, supplies the request headers.
     */
    private final boolean isPortal;
    private final String filePath;
    private SuccessListener successListener;
    private FailureListener failureListener;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread the
     * Retrofit callback arrives on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SuccessListener {
        void onSuccess(ImageObject data);
    }

    public interface FailureListener {
        void onFailure(ApiV2Responce.Error error);
    }

    public ImageUploadApi(boolean isPortal, String filePath) {
        this.isPortal = isPortal;
        this.filePath = filePath;
    }

    /**
     * Listeners are read only when the result is delivered, so one set after send() but before the
     * response still receives it; returns this for chaining.
     */
    public ImageUploadApi setSuccessListener(SuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public ImageUploadApi setFailureListener(FailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public void send() {
        LoginAccount loginAccount = LoginAccount.getInstance(ApplicationController.getInstance(), isPortal);
        // The interceptor below captures this map, so every change made to it before the request
        // is sent reaches the request.
        final Map<String, String> headers = new ImageUploadGettingHeader(loginAccount, isPortal).getHeaders();
        // The multipart body sets its own content type.
        headers.remove("content-type");
        String token = EVPreference.getFirebaseToken(ApplicationController.getInstance());
        // An absent or empty token adds no header.
        if (token != null && !token.isEmpty()) {
            headers.put(ApiV2Manager.HEADER_FIREBASE_TOKEN, token);
        }

        // A new client and Retrofit service are built on every send(). The interceptor copies each
        // non-null header onto the outgoing request, replacing any value already set under that
        // name.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> h : headers.entrySet()) {
                            if (h.getValue() != null) {
                                builder.header(h.getKey(), h.getValue());
                            }
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        ImageUploadApiService service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .build()
                .create(ImageUploadApiService.class);

        File file = new File(filePath);
        // The MIME type comes from the file name alone. It is sent both as a text/plain part and
        // as the content type of the file part.
        String mime = FileUtils.getMimeType(file.getName());
        MediaType mediaType = MediaType.parse(mime);
        RequestBody imageType = RequestBody.create(MediaType.parse("text/plain"), mime);
        // The file part is named "file" and carries the file's own name; OkHttp reads the file
        // when the body is written, not here.
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(mediaType, file));

        service.uploadImage(imageType, image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ImageObject data = null;
                ApiV2Responce.Error error = null;
                try {
                    // A successful status with a body is parsed as ImageObject, and any other
                    // status with an error body is parsed as ApiV2Responce.Error. A parse
                    // exception is only logged and leaves both values null.
                    if (response.isSuccessful() && response.body() != null) {
                        data = new Gson().fromJson(response.body().string(), ImageObject.class);
                    } else if (response.errorBody() != null) {
                        error = new Gson().fromJson(response.errorBody().string(), ApiV2Responce.Error.class);
                    }
                } catch (Exception e) {
                    DebugLog.d(TAG, "parse error:" + e.getMessage());
                }
                final ImageObject result = data;
                // Every path without a result ends with a non-null error. For example, an error
                // status with no body, or a body that fails to parse, delivers a
                // default-constructed Error.
                final ApiV2Responce.Error resultError = error != null ? error : new ApiV2Responce.Error();
                handler.post(() -> {
                    // A null result goes to the failure listener, including a successful response
                    // whose body parsed to null.
                    if (result != null) {
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    } else if (failureListener != null) {
                        failureListener.onFailure(resultError);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DebugLog.d(TAG, "onFailure:" + t.getMessage());
                // Transport failures such as no connection or a timeout become an Error whose
                // message is the throwable's message.
                final ApiV2Responce.Error error = new ApiV2Responce.Error();
                error.message = t.getMessage();
                handler.post(() -> {
                    if (failureListener != null) {
                        failureListener.onFailure(error);
                    }
                });
            }
        });
    }
}
