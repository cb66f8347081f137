/*
 * Fetches the logged-in user's portal personal data with a GET request, tied to the given
 * LoginAccount and sent in the portal language. ApiV2Manager maps the reply into ResponseData
 * using the Gson from createGsonBuilder, where any Long field goes through DateLongDeserializer.
 * ResponseData's field names match the JSON keys one for one, so renaming a field breaks its
 * mapping.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

public class PortalPersonalApi extends ApiV2Manager<PortalPersonalApi.ResponseData> {
	protected final String TAG			= "PortalPersonalApi";
	
	private String requestUrl;
	
	/**
	 *	コンストラクタ
	 *
	 */
	public PortalPersonalApi( LoginAccount loginAccount ) {
		// ログインしているPortalアカウントを指定して取得
		setLoginAccount( loginAccount );
		// Portalは言語を指定して取得
		header.put("Language", getPortalLanguageCode());

		requestUrl = String.format( URLBuilder.API_PORTAL_PERSONAL_URL, "654" );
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

	/**
	 * Nested groups mirror the reply: each per-content group carries its own portal_content_id
	 * alongside the entries it lists.
	 */
	public class ResponseData {
		// DateLongDeserializer側で変換するために日付項目のみLong型
		public class Terms {
			public int portal_content_id;
			/**
			 * Must stay the boxed Long: the adapter is registered for Long.class, and a primitive
			 * long field would not go through DateLongDeserializer.
			 */
			public Long agreed_at;
		}
		public class Info {
			public boolean is_mail_deliver_enable;
			public String login_type;
			public String qr_code;
		}
		
		public class Profile {
			public int portal_content_id;
			public List<PersonalProfileEntity> share_profile = new ArrayList<PersonalProfileEntity>();
			public List<PersonalProfileEntity> portal_profile = new ArrayList<PersonalProfileEntity>();
		}
		public class InvitingEvent {
			public int portal_content_id;
			
			public List<PortalPersonalInvitingEventEntity> portal_inviting_event_contents = new ArrayList<PortalPersonalInvitingEventEntity>(); 
		}
		
		// 参加条件付きイベントページ一覧リスト型
		public class ConditionalEvent {
			public int portal_content_id;
			
			public List<PortalPersonalConditionalEventEntity> portal_conditional_event_contents = new ArrayList<PortalPersonalConditionalEventEntity>(); 
		}
		
		/**
		 * A reply without "user_id" leaves this at 0, and user_uuid at null.
		 */
		public int user_id;
		public String user_uuid;
		
		public List<Profile> portal_profile = new ArrayList<Profile>();
		public List<InvitingEvent> portal_inviting_event = new ArrayList<InvitingEvent>();
		public List<ConditionalEvent> portal_conditional_event = new ArrayList<ConditionalEvent>();
		public List<Terms> portal_terms = new ArrayList<Terms>();
		/**
		 * A single object in the reply, unlike the list-valued fields above.
		 */
		public Info info;
	}
}
