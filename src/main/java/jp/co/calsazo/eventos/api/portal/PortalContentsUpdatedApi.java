/*
 * Asks the server for the portal's latest content timestamp and tells a listener whether it
 * differs from the stored one. The constructor sets the Language header and builds the GET URL,
 * and send() issues it. The base class then calls processRequestFinish with the response or
 * processRequestError on a transport failure. A response counts only if its content type contains
 * "json" and its body has a "content_updated_at" string. That string is compared through
 * PortalContentUpdatedAtWorker to pick one of three listener callbacks.
 */
package jp.co.calsazo.eventos.api.portal;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalContentsUpdatedApi extends ApiManager {
	protected final String TAG			= "PortalContentsUpdatedApi";

	private String requestUrl;

	/**
	 * May be null: every callback site checks it, so a null listener silently discards the
	 * outcome.
	 */
	private PortalContentsUpdatedApiListener listener;

	/**
	 *	コンストラクタ
	 *
	 */
	public PortalContentsUpdatedApi( String languageCode, PortalContentsUpdatedApiListener listener ) {
		// Unlike most portal requests in this package, the language comes from the caller instead
		// of getPortalLanguageCode().
		header.put("Language", languageCode);

		requestUrl = String.format( URLBuilder.API_PORTAL_CONTENTS_UPDATED_URL, "654" );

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
			if(listener != null){
				listener.onFailed();
			}
            // The listener is told of the failure first; the raw non-JSON body is then wrapped in
            // ApiResponseIllegalFormatException and reported through ApplicationController.
            ApplicationController.getInstance().notifyToBugsnag(
                    new ApiResponseIllegalFormatException(httpResponse.parseTextBody()));
			return;
		}

		String loginResultJson = httpResponse.parseTextBody();

		try {
			JSONObject allJsonObject	= new JSONObject( loginResultJson );
			// getString throws JSONException if the key is missing or the body is not a JSON
			// object, which sends control to the catch block and onFailed.
			String contentUpdatedAt		= allJsonObject.getString( "content_updated_at" );

			PortalContentUpdatedAtWorker portalContentUpdatedWorker = new PortalContentUpdatedAtWorker();

			// This class does not save the new timestamp itself; it only passes it on to
			// onSuccessWithUpdate.
			boolean isDifference		= portalContentUpdatedWorker.isDifference( contentUpdatedAt );

			if( listener != null ) {
				if( isDifference ) {
					listener.onSuccessWithUpdate( contentUpdatedAt );
				} else {
					listener.onSuccessWithoutUpdate();
				}
			}
		} catch( JSONException e ) {
			DebugLog.d(TAG, "processRequestError:" + httpRequest);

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

		if( listener != null ) {
			listener.onFailed();
		}
	}

	/**
	 * Per request, at most one of these methods is called, and only when a listener was given.
	 */
	public interface PortalContentsUpdatedApiListener {
		public void onSuccessWithUpdate( String apiLatestUpdateDateTime );
		public void onSuccessWithoutUpdate();
		public void onFailed();
	}
}
