/*
 * Fetches the portal event list and passes the body to the listener as raw JSON text, without
 * parsing it. A non-JSON content type starts the service held in the inherited intent with
 * error_code 400. A transport error does the same with 404. In both cases the listener then gets
 * onFailed. intent and context are inherited from ApiManager.
 */
package jp.co.calsazo.eventos.api.portal;

import android.content.Intent;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

public class PortalEventsApi extends ApiManager {
	protected final String TAG			= "PortalEventsApi";

	private String requestUrl;

	private PortalEventsApiListener listener;

	/**
	 *	コンストラクタ
	 *
	 */
	public PortalEventsApi( PortalEventsApiListener listener ) {

		header.put("Language", getPortalLanguageCode());

		requestUrl = String.format( URLBuilder.API_PORTAL_EVENTS_URL, "654" );
		DebugLog.d( TAG, "requestUrl:" + requestUrl );

		this.listener		= listener;
	}

	/**
	 *	送信の開始
	 */
	@Override
	public void send() {
		sendGetRequest(requestUrl);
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

			if( listener != null ) {
				listener.onFailed();
			}

            ApplicationController.getInstance().notifyToBugsnag(
                    new ApiResponseIllegalFormatException(httpResponse.parseTextBody()));

			return;
		}

		// Any response whose content type contains "json" reaches onSuccess as text, whether or
		// not the body is well-formed.
		if( listener != null ) {
			listener.onSuccess(httpResponse.parseTextBody());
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
	
	public interface PortalEventsApiListener {

		void onSuccess(String jsonString);
		void onFailed();
	}
}
