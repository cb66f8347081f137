/*
 * Fetches one portal event for a scanned QR code value with a GET request in the portal language.
 * ApiV2Manager parses the reply into a PortalEventEntity using the Gson from createGsonBuilder,
 * whose registered adapter reads Long fields through DateLongDeserializer.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

public class PortalEventAccessQrCodeApi extends ApiV2Manager<PortalEventEntity> {
	protected final String TAG			= "PortalEventAccessQrCodeApi";

	private String requestUrl;
	
	/**
	 *	コンストラクタ
	 *
	 */
	public PortalEventAccessQrCodeApi( String confirmWord ) {
		header.put("Language", getPortalLanguageCode());
		
		// パラメータをURLエンコード
		try{
			// URLEncoder applies form encoding, so a space becomes "+" instead of the "%20" that
			// Uri.encode gives for access keys. If encoding throws, the unencoded value goes into
			// the URL as it is.
			confirmWord = URLEncoder.encode(confirmWord, "UTF-8");
		} catch (Exception e ) {
			// 「UTF-8」はサポートされているエンコードのため、実際に例外が発生することはない
		}
		requestUrl = String.format( URLBuilder.API_DIRECT_ACCESS_QRCODE_URL, "654", confirmWord );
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
