/*
 * Fetches portal user data with a GET request in the portal language. ApiV2Manager returns the
 * reply as a JSONObjectResponseData, parsed with a default Gson. No login account is set here,
 * unlike the personal and profile requests.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class PortalUserDataApi extends ApiV2Manager<ApiV2Manager.JSONObjectResponseData> {
	protected final String TAG			= "PortalUserDataApi";

	private String requestUrl;
	
	/**
	 *	コンストラクタ
	 *
	 */
	public PortalUserDataApi() {
		// Portalは言語を指定して取得
		header.put("Language", getPortalLanguageCode());
		
		requestUrl = String.format( URLBuilder.API_PORTAL_USERDATA_URL, "654");
		DebugLog.d( TAG, "requestUrl:" + requestUrl );
	}

	/**
	 *	送信の開始
	 */
	@Override
	public void send() {
		sendGetRequest(requestUrl);
	}
	
	//基底クラスをオーバーライド
	@Override
	protected Gson createGsonBuilder(){
		return new GsonBuilder().create();
	}

}
