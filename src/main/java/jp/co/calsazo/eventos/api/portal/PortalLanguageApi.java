/*
 * POSTs to the portal language endpoint with a caller-given language code. From the JSON reply it
 * saves the portal language and the selectable languages, then reports user id, uuid and content
 * timestamp to the listener. "user_portal.language_code" and "accessible_items" are required.
 * user_id, user_uuid and content_updated_at are optional and fall back to -1 or null. A wrong
 * content type, a JSON error or a transport error starts the inherited intent's service with an
 * error code, then calls onFailed.
 */
package jp.co.calsazo.eventos.api.portal;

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

public class PortalLanguageApi extends ApiManager {
	protected final String TAG			= "PortalLanguageApi";

	private String requestUrl;

	private PortalLanguageApiListener listener;

	/**
	 *	コンストラクタ
	 *
	 */
	public PortalLanguageApi( String languageCode, PortalLanguageApiListener listener ) {

		header.put("Language", languageCode);

		requestUrl = String.format( URLBuilder.API_PORTAL_LANGUAGE_URL, "654" );
		DebugLog.d( TAG, "requestUrl:" + requestUrl );

		this.listener		= listener;
	}

	/**
	 *	送信の開始
	 */
	@Override
	public void send() {
		// This portal request is a POST, and this class sets no body for it.
		sendPostRequest(requestUrl);
	}

	/**
	 *	リクエスト終了
	 */
	@Override
	protected void processRequestFinish(HttpRequest httpRequest, HttpResponse httpResponse) {

		// json以外のcontentTypeの場合はエラー処理
		if(!httpResponse.getContentType().contains("json")) {
			DebugLog.d(TAG, "processRequestError:" + httpRequest);

			// サービス起動
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
			// Intentにパラメータを設定
			intent.putExtra("error_code", 400);
			// サービスの開始
			context.startService(intent);

			if (listener != null) {
				listener.onFailed();
			}
            ApplicationController.getInstance().notifyToBugsnag(
                    new ApiResponseIllegalFormatException(httpResponse.parseTextBody()));
			return;
		}

		JSONObject portalObject			= null;

		// These defaults reach the listener unchanged when the reply omits the matching key, e.g.
		// a reply without "user_id" gives onSuccess(-1, ...).
		int userId 						= -1;
		String userUuid 				= null;

		String languageCode 			= null;
		String contentUpdatedAt 		= null;

		String loginResultJson			= httpResponse.parseTextBody();

		try {
			JSONObject allJsonObject	= new JSONObject( loginResultJson );

			portalObject				= allJsonObject.getJSONObject( "user_portal" );

			languageCode				= portalObject.getString( "language_code" );

			// Read as a string and stored as-is in preferences, not parsed into a list here.
			String portalSelectArrayText 	= allJsonObject.getString("accessible_items");

			// Both settings are written before the optional keys are read. If a later getInt
			// throws, they stay saved even though the listener gets onFailed.
			EVLanguage.setPortalLanguage(ApplicationController.getInstance(), languageCode);

			EVPreference.putPortalSelectableLanguage( ApplicationController.getInstance(), portalSelectArrayText );

			// has() lets the reply omit a key, but a key that is present with the wrong type, such
			// as a non-numeric user_id, still throws and ends in onFailed.
			if( allJsonObject.has("user_id")) {
				userId						= allJsonObject.getInt( "user_id" );
			}
			if( allJsonObject.has("user_uuid") ) {
				userUuid					= allJsonObject.getString("user_uuid");
			}
			if( allJsonObject.has("content_updated_at") ) {
				contentUpdatedAt			= allJsonObject.getString("content_updated_at");
			}
			if( listener != null ) {
				listener.onSuccess( userId, userUuid, contentUpdatedAt );
			}
		} catch( JSONException e ) {
			DebugLog.d(TAG, "processRequestError:" + httpRequest);

			// サービス起動
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
			// Intentにパラメータを設定
			intent.putExtra("error_code", 400);
			// サービスの開始
			context.startService(intent);

			if( listener != null ) {
				listener.onFailed();
			}
		}
	}

	/**
	 *	リクエストエラー
	 */
	@Override
	protected void processRequestError( HttpRequest httpRequest ) {
		DebugLog.d(TAG, "processRequestError:" + httpRequest);

		// サービス起動
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
		// Intentにパラメータを設定
		intent.putExtra("error_code", 404);
		// サービスの開始
		context.startService(intent);

		if( listener != null ) {
			listener.onFailed();
		}
	}
	
	public interface PortalLanguageApiListener {

		void onSuccess( int userId, String userUuid, String contentUpdatedAt );
		void onFailed();
	}
}
