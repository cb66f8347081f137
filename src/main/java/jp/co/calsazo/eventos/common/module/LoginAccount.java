/*
 * Holds the login settings for either the portal or an event, selected by isPortal, and the
 * credentials and personal data kept for them. Construction loads one LoginEntity from the
 * matching login table; token and account values go through TrayPreference, passing that entity's
 * auth_division_code. getAccountData stores a listener and fetches personal data: the portal side
 * calls PortalPersonalApi directly, while the event side first uploads favorites and then calls
 * PersonalApi. On success the response is written into the local tables and preferences, an
 * EventBus event is posted, and the listener is told. The same isPortal flag also picks the
 * workers behind the lock, profile and terms checks and behind deletion.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.webkit.WebStorage;

import java.util.Calendar;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.PersonalApi;
import jp.co.calsazo.eventos.api.portal.PortalPersonalApi;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalBoothEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalQuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalBoothWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTermsWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalInvitingEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalTermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;

import org.greenrobot.eventbus.EventBus;

/**
 * ログインアカウント用クラス
 */
public class LoginAccount {
	private static final String TAG = LoginAccount.class.getSimpleName();
	/**
	 * Kept for every TrayPreference read and write and for the EventBus-free helper calls; the
	 * instance is only as long-lived as the caller keeps it.
	 */
	private Context context;
	/**
	 * Login settings read once in the constructor; can be null if the worker finds none, which the
	 * guarded getters turn into empty strings or false.
	 */
	private LoginEntity entity;
	/**
	 * Chooses portal or event workers, APIs and preference flags in every branch below.
	 */
	public boolean isPortal;

	/**
	 * Marker events with no fields, posted on the default EventBus after tokens change and after
	 * each kind of personal data is saved, so subscribers reload.
	 */
	public static class OnUpdateToken {}
	public static class OnUpdatePortalPersonal {}
	public static class OnUpdateEventPersonal {}

	/**
	 * インスタンス取得
	 * @param context
	 * @return
	 */
	public static LoginAccount getInstance(Context context, boolean isPortal) {
		// Each call builds a new instance and re-reads the login table, so callers see current
		// settings but get no shared state, including the listener field.
		return new LoginAccount(context, isPortal);
	}

	private LoginAccount(Context context, boolean isPortal) {
		this.context = context;
		this.isPortal = isPortal;
		// Portal and event settings live in separate tables, so the flag decides which row drives
		// every later auth_division_code lookup.
		if (isPortal) {
			entity = new PortalLoginWorker().get();
		} else {
			entity = new LoginWorker().get();
		}
	}

    /**
     * Stores all four login values in one go; with no login settings loaded nothing is written,
     * because the division code is needed as the preference key argument.
     */
    public void setAccount(final String account, final String accessToken, final String refreshToken, LoginEntity.MethodType type) {
		if (entity == null)
			return;
	    TrayPreference.putLoginAccount(context, account, entity.base.auth_division_code);
	    TrayPreference.putLoginAccessToken(context, accessToken, entity.base.auth_division_code);
		TrayPreference.putLoginRefreshToken(context, refreshToken, entity.base.auth_division_code);
		TrayPreference.putLoginAuthMethod(context, type, entity.base.auth_division_code);
    }

    public void updateAccount(final String account) {
		if (entity == null)
			return;
	    TrayPreference.putLoginAccount(context, account, entity.base.auth_division_code);
    }

    /**
     * Unlike setAccount, posts OnUpdateToken after both tokens are written, so subscribers never
     * see the new access token without its refresh token.
     */
    public void updateToken(final String accessToken, final String refreshToken) {
		if (entity == null)
			return;
	    TrayPreference.putLoginAccessToken(context, accessToken, entity.base.auth_division_code);
		TrayPreference.putLoginRefreshToken(context, refreshToken, entity.base.auth_division_code);

		EventBus.getDefault().post(new OnUpdateToken());
    }

    /**
     * Clears stored credentials, then the personal tables and preferences for the current side,
     * then all WebView web storage via the Android WebStorage singleton.
     */
    public void deleteAccount() {
		if (entity == null)
			return;
		TrayPreference.deleteAccount(context, entity.base.auth_division_code);
		deletePersonalData();
		WebStorage.getInstance().deleteAllData();
    }

    /**
     * Returns an empty string instead of reading preferences when no login settings exist, which
     * isLoggedIn relies on through getRefreshToken.
     */
    public String getAccount() {
		if (entity == null)
			return "";
	    return TrayPreference.getLoginAccount(context, entity.base.auth_division_code);
    }

    public String getAccessToken() {
		if (entity == null)
			return "";
	    return TrayPreference.getLoginAccessToken(context, entity.base.auth_division_code);
    }

    public String getRefreshToken() {
        if (entity == null)
            return "";
	    return TrayPreference.getLoginRefreshToken(context, entity.base.auth_division_code);
    }

	/**
	 * ログイン有効フラグ取得
	 * @return
	 */
	public boolean isLoginEnabled() {
		if (entity != null) {
			return entity.base.is_enabled;
		} else {
			return false;
		}
	}

	/**
	 * ログインしているか
	 */
	public boolean isLoggedIn() {
		// Login state comes only from the stored refresh token; with no settings loaded
		// getRefreshToken gives an empty string, so this returns false.
		return !getRefreshToken().isEmpty();
	}

	/**
	 * eventosでログするしているか
	 */
	public boolean isEventosLoggedIn() {
		// Reads entity without the null check the getters use, so this and the next two methods
		// need login settings to have been loaded.
		return TrayPreference.getLoginAuthMethod(context, entity.base.auth_division_code) == LoginEntity.MethodType.Eventos;
	}

	/**
	 * JIDでログするしているか
	 */
	public boolean isJidLoggedIn() {
		return TrayPreference.getLoginAuthMethod(context, entity.base.auth_division_code) == LoginEntity.MethodType.Jid;
	}

	/**
	 * 認証メソッド
	 */
    public LoginEntity.MethodType getLoginAuthMethod() {
        return TrayPreference.getLoginAuthMethod(context, entity.base.auth_division_code);
    }

	/**
	 * 起動時にログイン画面を表示するフラグ取得
	 * @return true: 起動時にログイン画面, false: TOPに戻る
	 */
	public boolean isRequiredAtStartup() {
		// Startup login is demanded only when login is enabled, the settings require it, and no
		// refresh token is stored; an already logged-in user goes straight on.
		return (isLoginEnabled() && entity.base.is_required_at_startup && !isLoggedIn());
	}

    /**
     * 起動時スキップ設定
     * @return スキップ可か
     */
    public boolean isEnabledSkipAtStartup() {
        return entity.base.is_enabled_skip_at_startup;
    }

	/**
	 * ログイン必須フラグ(コンテントID)
	 */
	public boolean isLockContent(int contentId) {
		// Trace: login disabled gives false; the settings' own content id gives false; a mypage
		// module gives true; any other id is decided by entity.isLockContentId. Login state is not
		// checked here, unlike isLockContentKey.
		if (isLoginEnabled() == false) {
			return false;
		}
        if (entity.content_id == contentId) {
            return false;
        }
		if (isMypageContent(contentId)) {
			return true;
		}
		return entity.isLockContentId(contentId);
	}

	// マイページ表示CAST
	public boolean isMypageContent(int contentId) {
		// Mypage modules are looked up in the portal or event content module table to match the
		// active side.
		if (isPortal) {
			return new PortalContentModulesWorker().isMypageModule(contentId);
		} else {
			return new ContentModulesWorker().isMypageModule(contentId);
		}
	}

	/**
	 * ログイン必須フラグ(コンテンツキー)
	 */
	public boolean isLockContentKey(int contentId, String contentKey) {
		if (isLoginEnabled() == false) {
			return false;
		}
		// A logged-in user is never blocked by key-level locks, so the entity's key table is
		// consulted only for logged-out users with login enabled.
		if (isLoggedIn()) {
			return false;
		}
		return entity.isLockContentKey(contentId, contentKey);
	}

    /**
     * プロファイル登録必須か
     * @return フラグ
     */
    public boolean isProfileRequired() {
		List<ProfileShareEntity> profileShare;
		List<PersonalProfileEntity> personalProfiles;
		// Uses getAll for shared items here, while isNotSetProfile uses getAllForDisplay.
		if (isPortal) {
			profileShare = new PortalProfileShareWorker().getAll();
			personalProfiles = new PortalPersonalProfileWorker().getAll();
		} else {
			profileShare = new ProfileShareWorker().getAll();
			personalProfiles = new PersonalProfileWorker().getAll();
		}
		// For each shared item, the first personal profile with the same entry_form_key is paired
		// with it (or null if none); the first item whose checkRequired fails makes the result
		// true. An empty shared list gives false.
		for (ProfileShareEntity shareItem : profileShare) {
			PersonalProfileEntity profile = null;
			for (PersonalProfileEntity personalProfile : personalProfiles) {
				if (shareItem.entry_form_key.equals(personalProfile.entry_form_key)) {
					profile = personalProfile;
					break;
				}
			}
			if (!shareItem.checkRequired(profile)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * プロファイル登録がされていないか
	 * @return フラグ
	 */
	public boolean isNotSetProfile() {
		// プロファイル設定されているか
		List<ProfileShareEntity> profileShare;
		List<PersonalProfileEntity> personalProfiles;
		if (isPortal) {
			profileShare = new PortalProfileShareWorker().getAllForDisplay();
			personalProfiles = new PortalPersonalProfileWorker().getAll();
		} else {
			profileShare = new ProfileShareWorker().getAllForDisplay();
			personalProfiles = new PersonalProfileWorker().getAll();
		}
		// Example: with three display items and only one personal profile that is a mail address,
		// any display item that is not a mail address returns true; with two or more personal
		// profiles this falls through to false.
		if (profileShare.size() == 0) {
			return false;	// 設定項目なし
		}
		if (personalProfiles.size() == 0) {
			return true;	// 一切のプロファイル未設定
		}
		if (personalProfiles.size() == 1 && personalProfiles.get(0).isMailAddress()) {
			// 共有プロファイル全て未設定が前提
			for (ProfileShareEntity item : profileShare) {
				if (!item.isMailAddress()) {
					return true;	// 共有プロフィール設定されていない
				}
			}
		}
		return false;
	}

	/**
	 * アカウントデータがあるか
	 * ログインしていない場合はtrue
	 * @return
	 */
	public boolean hasAccountData() {
		// Logged-out users report true so callers do not try to fetch data that needs a login;
		// otherwise the per-side acquired flag set after a successful save decides.
		if (isLoggedIn() == false) {
			return true;
		}
		if (isPortal) {
			return TrayPreference.getPortalLoginPersonalAcquired(context);
		} else {
			return TrayPreference.getLoginPersonalAcquired(context);
		}
	}

	/**
	 * アカウントデータを取得する
	 */
	GetAccountDataListener listener;
	/**
	 * The listener is a single field, so a second call before the first reply arrives replaces it
	 * and both replies report to the newer listener.
	 */
	public void getAccountData(GetAccountDataListener listener) {
		this.listener = listener;
		getPersonalData();
	}

	/**
	 * アカウントデータ取得リスナー
	 */
	public interface GetAccountDataListener {
		void onSuccess();
		void onFailure();
		void reLogin();
	}

	/**
	 * ログアウト時にアカウントデータ削除
	 */
	public boolean deleteAccountDataIfLogout() {
		// Returns true only when it actually deleted data: logged out and the acquired flag for
		// this side still set from an earlier fetch.
		if (isLoggedIn()) {
			return false;
		}
		if (isPortal) {
			if (TrayPreference.getPortalLoginPersonalAcquired(context)) {
				deletePersonalData();
				return true;
			}
		} else {
			if (TrayPreference.getLoginPersonalAcquired(context)) {
				deletePersonalData();
				return true;
			}
		}
		return false;
	}

	/**
	 * APIからアカウントデータを取得
	 */
	private void getPersonalData() {
		if (isPortal) {
			getPortalPersonalData();
		} else {
			// On the event side favorites are uploaded first, and the personal fetch starts only
			// in the completion callback, so the response already reflects the uploaded favorites.
			new FavoriteWorker().uploadFavorite(new FavoriteWorker.CompleteListener() {
				@Override
				public void onComplete() {
					getEventPersonalData();
				}
			});
		}
	}

	/**
	 * アカウントデータを削除
	 */
	private void deletePersonalData() {
		// Both branches end by clearing the acquired flag, which stops deleteAccountDataIfLogout
		// from deleting again.
		if (isPortal) {
			deletePortalPersonal();
		} else {
			deleteEventPersonal();
		}
	}

	//------------------------------------------------------------
	// portal
	//------------------------------------------------------------
	/**
	 * パーソナルデータ取得
	 */
	private void getPortalPersonalData() {
		// Three outcomes reach the listener: save then onSuccess, reLogin from the handler
		// registered with setFailureListener552, and onFailure from the general failure handler.
		// Each is skipped when no listener is set.
		new PortalPersonalApi(this).
			setSuccessListener(new ApiV2Manager.SuccessListener<PortalPersonalApi.ResponseData>() {
				@Override
				public void onSuccess(PortalPersonalApi.ResponseData responseData) {
					savePortalPersonal(responseData);
					if (listener != null) {
						listener.onSuccess();
					}
				}
			}).setFailureListener552(new ApiV2Manager.FailureListener() {
				@Override
				public void onFailure(ApiV2Responce.Error error) {
					if (listener != null) {
						listener.reLogin();
					}
				}
			}).setFailureListener(new ApiV2Manager.FailureListener() {
				@Override
				public void onFailure(ApiV2Responce.Error error) {
					if (listener != null) {
						listener.onFailure();
					}
				}
			}).send();
	}

	/**
	 * パーソナルデータ保存
	 */
	private void savePortalPersonal(PortalPersonalApi.ResponseData responseData) {
		// user_id is always written; every other section is saved only when present, so a missing
		// section leaves its earlier local data in place.
		savePortalUserId(responseData.user_id);

		if (responseData.user_uuid != null) {
			savePortalUserUuid(responseData.user_uuid);
		}
		if (responseData.portal_profile != null) {
			savePortalProfile(responseData.portal_profile);
		}
		if (responseData.portal_inviting_event != null) {
			savePortalInvitingEvent(responseData.portal_inviting_event);
		}
		if (responseData.portal_conditional_event != null) {
			savePortalConditionalEvent(responseData.portal_conditional_event);
		}
		if (responseData.info != null) {
			TrayPreference.putIsMailDeliverEnable(context, responseData.info.is_mail_deliver_enable);
			TrayPreference.putUserQrCode(context, responseData.info.qr_code);
			TrayPreference.putLoginType(context, responseData.info.login_type);
		}
		if (responseData.portal_terms != null) {
			savePortalTerms(responseData.portal_terms);
		}

		// The acquired flag is set only if a refresh token is still stored when the reply is
		// saved, so a logout during the request does not mark data as present.
		if (isLoggedIn()) {
			TrayPreference.putPortalLoginPersonalAcquired(context, true);
		}

		// Posted after all writes, so subscribers read the saved tables and preferences.
		EventBus.getDefault().post(new OnUpdatePortalPersonal());
	}

	/**
	 * Reads the same TrayPreference user id and UUID as the event-side methods, so portal and
	 * event saves and deletes overwrite one value.
	 */
	public int getPortalUserId() {
		return TrayPreference.getUserId(context);
	}

	public String getPortalUserUuid() {
		return TrayPreference.getUserUuid(context);
	}

	public void savePortalUserId(int userId) {
		TrayPreference.putUserId(context, userId);
	}

	public void savePortalUserUuid(String userUuid) {
		TrayPreference.putUserUuid(context, userUuid);
	}

	/**
	 * プロファイル保存
	 * @param portalProfile
	 */
	private void savePortalProfile(List<PortalPersonalApi.ResponseData.Profile> portalProfile) {
		// The table is emptied first, so the result is exactly the reply; each entry is stamped
		// with its portal_content_id, and is_share separates shared items from portal-only ones.
		PortalPersonalProfileWorker worker = new PortalPersonalProfileWorker();
		worker.deleteAll();
		for (PortalPersonalApi.ResponseData.Profile profile : portalProfile) {
			int portal_content_id = profile.portal_content_id;
			for (PersonalProfileEntity item : profile.share_profile) {
				item.content_id = portal_content_id;
				item.is_share = true;
			}
			for (PersonalProfileEntity item : profile.portal_profile) {
				item.content_id = portal_content_id;
				item.is_share = false;
			}
			worker.insert(profile.share_profile.toArray(new PersonalProfileEntity[]{}));
			worker.insert(profile.portal_profile.toArray(new PersonalProfileEntity[]{}));
		}
	}

	/**
	 * 招待イベント保存
	 */
	private void savePortalInvitingEvent(List<PortalPersonalApi.ResponseData.InvitingEvent> invitingEvents) {
		// Replaces all inviting events; the grouping portal_content_id is copied onto every child
		// row because the rows are stored flat.
		PortalPersonalInvitingEventWorker worker = new PortalPersonalInvitingEventWorker();
		worker.deleteAll();
		for (PortalPersonalApi.ResponseData.InvitingEvent invitingEvent : invitingEvents) {
			int portal_content_id = invitingEvent.portal_content_id;
			for (PortalPersonalInvitingEventEntity item : invitingEvent.portal_inviting_event_contents) {
				item.content_id = portal_content_id;
			}
			worker.insert(invitingEvent.portal_inviting_event_contents.toArray(new PortalPersonalInvitingEventEntity[]{}));
		}
	}

	/**
	 * 条件付き招待イベント保存
	 */
	private void savePortalConditionalEvent(List<PortalPersonalApi.ResponseData.ConditionalEvent> conditionalEvents) {
		// Same replace-and-stamp pattern as inviting events, applied to conditional event
		// contents.
		PortalPersonalConditionalEventWorker worker = new PortalPersonalConditionalEventWorker();
		worker.deleteAll();
		for (PortalPersonalApi.ResponseData.ConditionalEvent invitingEvent : conditionalEvents) {
			int portal_content_id = invitingEvent.portal_content_id;
			for (PortalPersonalConditionalEventEntity item : invitingEvent.portal_conditional_event_contents) {
				item.content_id = portal_content_id;
			}
			worker.insert(invitingEvent.portal_conditional_event_contents.toArray(new PortalPersonalConditionalEventEntity[]{}));
		}
	}

	/**
	 * 利用規約保存
	 */
	private void savePortalTerms(List<PortalPersonalApi.ResponseData.Terms> terms) {
		// Stores one agreement row per portal content with its agreed_at, which isShowTerms later
		// compares to the terms reset time.
		PortalPersonalTermsWorker worker = new PortalPersonalTermsWorker();
		worker.deleteAll();
		for (PortalPersonalApi.ResponseData.Terms term : terms) {
			PersonalTermsEntity entity = new PersonalTermsEntity();
			entity.content_id = term.portal_content_id;
			entity.agreed_at = term.agreed_at;
			worker.insert(entity);
		}
	}

	/**
	 * アカウントデータ削除
	 */
	private void deletePortalPersonal() {
		// Drops the portal user database, resets user id and UUID, restores mail delivery to its
		// default of enabled and clears the acquired flag.
		EventosDatabase.deletePortalUserDatabaseObject();
		deletePortalUserId();
		deletePortalUserUuid();
		TrayPreference.putIsMailDeliverEnable(context, true);    // 初期値に戻す
		TrayPreference.putPortalLoginPersonalAcquired(context, false);
	}

	/**
	 * ユーザID削除
	 */
	private void deletePortalUserId() {
		// -1 is the value written when no portal user is stored.
		TrayPreference.putUserId(context, -1);
	}

	/**
	 * ユーザUUID削除
	 */
	private void deletePortalUserUuid() {
		TrayPreference.putUserUuid(context, "");
	}

	//------------------------------------------------------------
	// event
	//------------------------------------------------------------
	/**
	 * パーソナルデータ取得
	 */
	private void getEventPersonalData() {
		// The API is given a new event-side instance from getInstance instead of this, so it
		// always uses event credentials.
		new PersonalApi(getInstance(context, false/*event*/)).
			setSuccessListener(new ApiV2Manager.SuccessListener<PersonalApi.ResponseData>() {
			@Override
			public void onSuccess(PersonalApi.ResponseData responseData) {
				// パーソナルデータ保存
				saveEventPersonal(responseData);
				// レスポンスコールバック
				if (listener != null) {
					listener.onSuccess();
				}
			}
		}).setFailureListener552(new ApiV2Manager.FailureListener() {
			@Override
			public void onFailure(ApiV2Responce.Error error) {
				if (listener != null) {
					listener.reLogin();
				}
			}
		}).setFailureListener(new ApiV2Manager.FailureListener() {
			@Override
			public void onFailure(ApiV2Responce.Error error) {
				if (listener != null) {
					listener.onFailure();
				}
			}
		}).send();
	}

	/**
	 * パーソナルデータ保存
	 */
	private void saveEventPersonal(PersonalApi.ResponseData responseData) {
		// Same pattern as the portal save: user_id always, other sections only when present.
		// Stamps, coupons and favorites are merged or inserted, not cleared first.
		saveEventUserId(responseData.user_id);

		if (responseData.user_uuid != null) {
			saveEventUserUuid(responseData.user_uuid);
		}
		if (responseData.profile != null) {
			// プロフィール保存
			saveEventProfile(responseData.profile);
		}
		if (responseData.ticket != null) {
			// チケット保存
			saveEventTicket(responseData.ticket);
		}
		if (responseData.stamp != null) {
			// スタンプ保存
			saveEventStamp(responseData.stamp);
		}
		if (responseData.coupon != null) {
			// クーポン保存
			saveCouponOfUser(responseData.coupon);
		}
		if (responseData.questionnaire != null) {
			// アンケート回答済み保存
			saveEventQuestionnaire(responseData.questionnaire);
		}
		if (responseData.info != null) {
			TrayPreference.putIsMailDeliverEnable(context, responseData.info.is_mail_deliver_enable);
			TrayPreference.putUserQrCode(context, responseData.info.qr_code);
			TrayPreference.putLoginType(context, responseData.info.login_type);
		}
		// Account details from the reply are stored through separate preference keys from the
		// login credentials written by setAccount.
		if (responseData.account_info != null) {
			TrayPreference.putAccount(context, responseData.account_info.account);
			TrayPreference.putAuthMethod(context, responseData.account_info.auth_method);
			TrayPreference.putStatus(context, responseData.account_info.status);
			TrayPreference.putUserArCode(context, responseData.account_info.fast_ar_code);
		}
		if (responseData.terms != null) {
			// 規約保存
			saveEventTerms(responseData.terms);
		}
		if (responseData.favorite != null) {
			// お気に入り
			FavoriteWorker favoriteWorker = new FavoriteWorker();
			favoriteWorker.saveFavorite(responseData.favorite);
		}
		if (responseData.booth != null) {
			saveEventBooth(responseData.booth);
		}

		// As on the portal side, the acquired flag is set only while still logged in.
		if (isLoggedIn()) {
			TrayPreference.putLoginPersonalAcquired(context, true);
		}

		EventBus.getDefault().post(new OnUpdateEventPersonal());
	}

	public int getEventUserId() {
		return TrayPreference.getUserId(context);
	}

	public String getEventUserUuid() {
		return TrayPreference.getUserUuid(context);
	}

	public void saveEventUserId(int userId) {
		TrayPreference.putUserId(context, userId);
	}

	public void saveEventUserUuid(String userUuid) {
		TrayPreference.putUserUuid(context, userUuid);
	}

	/**
	 * スタンプサマリー保存
	 */
	private void saveEventStamp(List<UserStampSummaryEntity> stamp) {
		StampWorker worker = new StampWorker();
		// No deleteAll here: each summary updates the stored figures for its content id.
		for (UserStampSummaryEntity item : stamp) {
			worker.updateUserSummary(item.content_id, item.current_stamp_point_quantity,
					item.total_stamp_point_quantity, item.voucher_quantity, item.exchanged_stamp_ids);
		}
	}

	/**
	 * プロフィール保存
	 * @param profile
	 */
	private void saveEventProfile(List<PersonalApi.ResponseData.Profile> profile) {
		// Clears all profiles, then inserts shared and event-only entries with their content id
		// and is_share flag.
		PersonalProfileWorker worker = new PersonalProfileWorker();
		worker.deleteAll();
		for (PersonalApi.ResponseData.Profile item : profile) {
			int content_id = item.content_id;
			for (PersonalProfileEntity entity : item.share_profile) {
				entity.content_id = content_id;
				entity.is_share = true;
			}
			for (PersonalProfileEntity entity : item.profile) {
				entity.content_id = content_id;
				entity.is_share = false;
			}
			worker.insert(item.share_profile.toArray(new PersonalProfileEntity[]{}));
			worker.insert(item.profile.toArray(new PersonalProfileEntity[]{}));
		}
	}

	/**
	 * チケット保存
	 * @param ticket
	 */
	private void saveEventTicket(List<PersonalApi.ResponseData.Ticket> ticket) {
		PersonalTicketWorker worker = new PersonalTicketWorker();
		TicketWorker ticketWorker = new TicketWorker();
		// Check-in periods are rewritten before insertion, so the stored rows already hold the
		// dates resolved from ticket contents and slots.
		worker.deleteAll();
		for (PersonalApi.ResponseData.Ticket item : ticket) {
			// チェックイン期間整理
			updateTicketCheckInPeriod(item);
			int content_id = item.content_id;
			if (item.purchased_tickets != null) {
				for (PersonalTicketEntity entity : item.purchased_tickets) {
					entity.content_id = content_id;
					worker.insert(entity);
				}
				worker.insert(item.purchased_tickets.toArray(new PersonalTicketEntity[] {}));
			}
			if (item.unprocessed_tickets != null) {
				for (PersonalUnprocessedTicketEntity entity : item.unprocessed_tickets) {
					entity.content_id = content_id;
					worker.insert(entity);
				}
				worker.insert(item.unprocessed_tickets.toArray(new PersonalUnprocessedTicketEntity[]{}));
			}
			if (item.ticket_contents != null) {
				for (TicketEntity entity : item.ticket_contents) {
					entity.content_id = content_id;
					// 表示期間がないのであれば、常時表示
					if (!entity.visible_period) {
						entity.visible_start_date = 0L;
						entity.visible_end_date = Long.MAX_VALUE;
					}
					ticketWorker.insert(entity);
				}
			}
			if (item.used_ticket_discount_codes != null) {
				worker.insert(item.used_ticket_discount_codes.toArray(new PersonalUsedTicketDiscountCodeEntity[]{}));
			}
			if (item.unpaid_tickets != null) {
				worker.insert(item.unpaid_tickets.toArray(new PersonalUnpaidTicketEntity[]{}));
			}
		}
	}

    /**
     * クーポン Entity のリストを保存する
     * @param coupon クーポン Entity のリスト
     */
	private void saveCouponOfUser(List<UserCouponEntity> coupon) {
        // Inserted coupons are marked as synced with the server; existing rows are not removed
        // first.
        UserCouponWorker worker = new UserCouponWorker();
        for (UserCouponEntity entity : coupon) {
            entity.is_sync_with_server = true;
            worker.insert(entity);
        }
    }

	/**
	 * アンケートの回答データを保存する（回答済みのみ
	 * @param questionnaires QuestionnaireEntity のリスト
	 */
	private void saveEventQuestionnaire(List<PersonalQuestionnaireEntity> questionnaires) {
		QuestionnaireWorker worker = new QuestionnaireWorker();
		// Only the finished markers are cleared, then one marker per answered questionnaire
		// content id is added.
		worker.deleteAllFinished();
		for (PersonalQuestionnaireEntity questionnaire : questionnaires) {
			QuestionnaireAnswerFinishedEntity f = new QuestionnaireAnswerFinishedEntity();
			f.contentId = questionnaire.content_id;
			worker.insert(f);
		}
	}

	/**
	 * 規約保存
	 * @param terms
	 */
	private void saveEventTerms(List<PersonalTermsEntity> terms) {
		// Terms and booths are replaced wholesale: delete all, then insert the reply's list as one
		// array.
		PersonalTermsWorker worker = new PersonalTermsWorker();
		worker.deleteAll();
		worker.insert(terms.toArray(new PersonalTermsEntity[]{}));
	}

	private void saveEventBooth(List<PersonalBoothEntity> boothEntityList) {
		PersonalBoothWorker worker = new PersonalBoothWorker();
		worker.deleteAll();
		worker.insert(boothEntityList.toArray(new PersonalBoothEntity[] {}));
	}

	/**
	 * アカウントデータ削除
	 */
	private void deleteEventPersonal() {
		// Mirrors deletePortalPersonal for the event user database and the shared preference
		// values.
		EventosDatabase.deleteUserDatabaseObject();
		deleteEventUserId();
		deleteEventUserUuid();
		TrayPreference.putIsMailDeliverEnable(context, true);    // 初期値に戻す
		TrayPreference.putLoginPersonalAcquired(context, false);
	}

	/**
	 * ユーザID削除
	 */
	private void deleteEventUserId() {
		// Writes the same -1 user id marker as the portal side, into the same preference.
		TrayPreference.putUserId(context, -1);
	}

	/**
	 * ユーザUUID削除
	 */
	private void deleteEventUserUuid() {
		TrayPreference.putUserUuid(context, "");
	}

	/**
	 * チケットチェックイン可能期間整理
	 * @param ticket
	 */
	private void updateTicketCheckInPeriod(PersonalApi.ResponseData.Ticket ticket) {
		// Purchased tickets take their check-in window from the matching ticket content: lottery
		// tickets from the slot they won, others from the ticket itself, including the days count
		// and dynamic flag.
		if (ticket.purchased_tickets != null) {
			for (PersonalTicketEntity entity : ticket.purchased_tickets) {
				// success_ticket_slot_id 抽選当選スロット
				TicketEntity ticketEntity = getTicketById(ticket.ticket_contents, entity.ticket_id);
				if (ticketEntity != null) {
					if (ticketEntity.getTicketType() == TicketEntity.TicketType.LOTTERY) {
						// 抽選の場合、スロットの日付
						TicketEntity.Slot slot = getSlotById(ticketEntity, entity.success_ticket_slot_id);
						if (slot != null) {
							// エントリーのタイムスロットのチェックイン期間に上書き
							entity.checkin_period_start = slot.checkin_period_start;
							entity.checkin_period_end = slot.checkin_period_end;
						}
					} else {
						// チケットのチェックイン期間に上書き
						entity.checkin_period_start = ticketEntity.checkin_period_start;
						entity.checkin_period_end = ticketEntity.checkin_period_end;
						entity.checkin_period_days = ticketEntity.checkin_period_days;
						entity.dynamic_checkin_period = ticketEntity.dynamic_checkin_period;
					}
				}
				// Dynamic windows are rebuilt from available_started_at after EVDate.clearTime:
				// with checkin_period_days 3, the end is that start moved forward three calendar
				// days. This also runs when no matching ticket content was found, using the
				// entity's own fields.
				if (entity.dynamic_checkin_period) {
					// チェックイン可能期間を上書き
					EVDate date = new EVDate(entity.available_started_at);
					date.clearTime();
					entity.checkin_period_start = date.getTime();

					date.add(Calendar.DAY_OF_MONTH, entity.checkin_period_days);
					entity.checkin_period_end = date.getTime();
				}
			}
		}
		if (ticket.unprocessed_tickets != null) {
			for (PersonalUnprocessedTicketEntity entity : ticket.unprocessed_tickets) {
				// ticket_slot_id タイムスロットID
				TicketEntity ticketEntity = getTicketById(ticket.ticket_contents, entity.ticket_id);
				// Unprocessed tickets with no matching content, and details whose slot id is not
				// found, keep the dates sent by the server.
				if (ticketEntity == null) {
					continue;
				}
				for (PersonalUnprocessedTicketEntity.Detail detail : entity.details) {
					TicketEntity.Slot slot = getSlotById(ticketEntity, detail.ticket_slot_id);
					if (slot == null) {
						continue;
					}
					// スロットからチェックイン期間に上書き
					detail.checkin_period_start = slot.checkin_period_start;
					detail.checkin_period_end = slot.checkin_period_end;
				}
			}
		}
        // Unpaid tickets copy the ticket-level window and flags only; no dynamic recalculation is
        // done for them.
        if (ticket.unpaid_tickets != null) {
            for (PersonalUnpaidTicketEntity entity : ticket.unpaid_tickets) {
                TicketEntity ticketEntity = getTicketById(ticket.ticket_contents, entity.ticket_id);
                if (ticketEntity == null) {
                    continue;
                }
                entity.checkin_period_start = ticketEntity.checkin_period_start;
                entity.checkin_period_end = ticketEntity.checkin_period_end;
                entity.checkin_period_days = ticketEntity.checkin_period_days;
                entity.dynamic_checkin_period = ticketEntity.dynamic_checkin_period;
            }
        }
	}

	/**
	 * チケットをリストからIDで取得する
	 * @param ticket
	 * @param ticketId
	 * @return
	 */
	private TicketEntity getTicketById(List<TicketEntity> ticket, int ticketId) {
		// Linear search for the first match; a null list or no match gives null, which callers
		// treat as "keep server values".
		if (ticket == null) {
			return null;
		}
		for (TicketEntity item : ticket) {
			if (item.ticket_id == ticketId) {
				return item;
			}
		}
		return null;
	}

	/**
	 * スロットをチケットからIDで取得する
	 * @param ticketEntity
	 * @param ticketSlotId
	 * @return
	 */
	private TicketEntity.Slot getSlotById(TicketEntity ticketEntity, int ticketSlotId) {
		// Null when the ticket or its slot list is missing, or no slot has the id, so lottery
		// tickets without a won slot keep their dates.
		if (ticketEntity == null || ticketEntity.slots == null) {
			return null;
		}
		for (TicketEntity.Slot slot : ticketEntity.slots) {
			if (slot.ticket_slot_id == ticketSlotId) {
				return slot;
			}
		}
		return null;
	}

	public boolean isShowTerms() {
		// Terms are never shown to logged-out users or when neither terms nor privacy switches are
		// on.
		if (!isLoggedIn()) {
			return false;
		}
		TermsEntity termsEntity;
		PersonalTermsEntity personalTermsEntity;
		if (isPortal) {
			termsEntity = new PortalTermsWorker().get();
			personalTermsEntity = new PortalPersonalTermsWorker().get();
		} else {
			termsEntity = new TermsWorker().get();
			personalTermsEntity = new PersonalTermsWorker().get();
		}
		if (termsEntity == null || (termsEntity.base.switch_terms == false && termsEntity.base.switch_privacy == false)) {
			return false;
		}
		if (personalTermsEntity != null && personalTermsEntity.agreed_at != null) {
			// Example: agreed_at 200 with reset_at 100 hides the terms; agreed_at 100 with
			// reset_at 200, or equal values, shows them again. With no reset time, any agreement
			// hides them.
			if (termsEntity.base.reset_at == null || personalTermsEntity.agreed_at > termsEntity.base.reset_at) {
				return false;
			}
		}
		return true;
	}

	/**
	 * EventBus event that carries a transfer code string to subscribers; the code is fixed at
	 * construction.
	 */
	public static class OnTransferCode {
		private String mTransferCode;

		public OnTransferCode(String code) {
			mTransferCode = code;
		}

		public String getTransferCode() { return mTransferCode; }
	}
}
