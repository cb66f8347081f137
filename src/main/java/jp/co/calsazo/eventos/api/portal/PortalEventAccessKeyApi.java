/*
 * Looks up one portal event by an access key the user typed, using a GET request in the portal
 * language. ApiV2Manager deserializes the reply into a PortalEventEntity with the Gson from
 * createGsonBuilder, which reads every Long field through DateLongDeserializer.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.net.Uri;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

public class PortalEventAccessKeyApi extends ApiV2Manager<PortalEventEntity> {
	protected final String TAG			= "PortalEventAccessKeyApi";

	private String requestUrl;
	
	/**
	 *	コンストラクタ
	 *
	 */
	public PortalEventAccessKeyApi( String confirmWord ) {
		header.put("Language", getPortalLanguageCode());
		
		// アクセスキーを指定して取得
		requestUrl = String.format( URLBuilder.API_DIRECT_ACCESS_KEY_URL, "654", Uri.encode( confirmWord ) );
		DebugLog.d( TAG, "requestUrl:" + requestUrl );
	}

	/**
	 *	送信の開始
	 */
	@Override
	public void send() {
		sendGetRequest(requestUrl);
	}
	
	//基底クラスをオーバーライド(日付をDateLongDeserializerで変換)
	@Override
	protected Gson createGsonBuilder(){
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		
		return gsonBuilder.create();
	}
}
