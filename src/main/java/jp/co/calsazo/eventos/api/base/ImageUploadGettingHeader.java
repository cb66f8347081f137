/*
 * Assembles the request headers for an image upload without sending anything itself. The
 * constructor attaches the login account, a Language code chosen by the portal flag and a JSON
 * content type, and getHeaders hands out that map. send has an empty body and the nested PostData
 * and ResponseData declare no fields, so the header map and the error keys are what the class
 * offers to callers.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/// <summary>
/// 外部画像アップロードヘッダ取得クラス
/// </summary>
public class ImageUploadGettingHeader extends ApiV2Manager<ImageUploadGettingHeader.ResponseData> {

    /**
     * TAG
     */
    protected final String TAG = "ImageUploadGettingHeader";

    /**
     * エラー全般判定
     */
    public static final String ERROR_KEY_GENERAL = "auth_information";

    /**
     * エラーアカウント
     */
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";

    /**
     * エラーパスワード
     */
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";

    /**
     * Groups the three error keys, from the whole auth_information object down to its account and
     * password fields.
     */
    public static final String[] ERROR_KEYS =
            new String[]{ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT, ERROR_KEY_PASSWORD};


    /**
     * リクエストURL
     */
    private String requestUrl;

    /**
     * コンストラクタ
     * @param loginAccount ログインアカウント
     * @param portal 運営用フラグ
     */
    public ImageUploadGettingHeader(LoginAccount loginAccount, boolean portal) {
        setLoginAccount(loginAccount);
        header.put("Language", portal ? getPortalLanguageCode() : getLanguageCode());

        requestUrl = URLBuilder.API_CLIENT_IMAGE_UPLOAD_URL;
        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    public void send() {
    }


    @Override
    protected Gson createGsonBuilder() {
        Gson gson = new GsonBuilder()
                .create();
        return gson;
    }


    public class PostData {

    }

    public class ResponseData {

    }

    /**
     * Returns the inherited header map object itself, not a copy, so a caller that edits it also
     * changes this instance's headers.
     */
    public Map<String, String> getHeaders() {
        return header;
    }

}
