/*
 * Sends the user's edited profile lists and an optional mail-delivery flag for one portal content
 * as a JSON POST. The constructor serializes PostData into the inherited body, keeping only
 * @Expose fields and including nulls. It also sets the JSON content type, and send() then posts.
 * The reply is parsed as a list of ResponseData, which has no fields.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

public class PortalProfileApi extends ApiV2Manager<List<PortalProfileApi.ResponseData>> {
	protected final String TAG			= "PortalProfileApi";
	
	private String requestUrl;
	
	/**
	 *	コンストラクタ
	 *
	 */
	public PortalProfileApi( LoginAccount loginAccount, int enablePortalContentId, List<PersonalProfileEntity> shareProfileList, List<PersonalProfileEntity> portalProfileList, Boolean is_mail_deliver_enable ) {
		// ログインしているPortalアカウントを指定して取得
		setLoginAccount( loginAccount );
		// Portalは言語を指定して取得
		header.put("Language", getPortalLanguageCode());

		// enablePortalContentId is the second format argument and is written into the URL, not the
		// body.
		requestUrl = String.format( URLBuilder.API_PORTAL_PROFILE_URL, "654", enablePortalContentId );
		
		PostData postData 		= new PostData();
		postData.share_profile 	= shareProfileList;
		postData.portal_profile = portalProfileList;

		// A null flag leaves info null, and serializeNulls then sends "info": null instead of
		// dropping the key; null lists are sent as null in the same way.
		postData.info 			= is_mail_deliver_enable == null ? null : new Info(is_mail_deliver_enable);

		// APIに送信するときは@Exposeを指定したキーのみ対象
		// nullも含めて送信
		body = new GsonBuilder()
			.excludeFieldsWithoutExposeAnnotation()
			.serializeNulls().create().toJson(postData);
		
		header.put("content-type", "application/json");

		DebugLog.d( TAG, "requestUrl:" + requestUrl );
	}

	//基底クラスをオーバーライド
	@Override
	protected Gson createGsonBuilder(){
		// A default Gson with no Long adapter registered, unlike the date-converting requests.
		return new GsonBuilder().create();
	}

	/**
	 *	送信の開始
	 */
	@Override
	public void send() {
		sendPostRequest(requestUrl);
	}
	
	public class PostData {
		@Expose
		public List<PersonalProfileEntity> share_profile = new ArrayList<PersonalProfileEntity>();		// 共有プロフィール
		@Expose
		public List<PersonalProfileEntity> portal_profile = new ArrayList<PersonalProfileEntity>();		// プロフィールページ
		
		@Expose
		public Info info;
	}
	
	public class Info {
		@Expose
		public Boolean is_mail_deliver_enable;

		public Info(Boolean is_mail_deliver_enable){
			this.is_mail_deliver_enable = is_mail_deliver_enable;
		}
	}
	
	public class ResponseData {
	}
}
