/*
 * Builds a POST request that creates a login account, and picks one of four endpoints by two
 * tests: whether a share profile is given, and whether the target is the portal or an event. The
 * constructor does all the work. It fills the inherited header map and body string and stores the
 * URL, so send() only posts what was prepared. The body is a PostData tree serialized with Gson.
 * The same share-profile test that picks the endpoint also picks which Gson is used, so URL and
 * body layout always match.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

public class LoginAccountRegisterApi extends ApiV2Manager<LoginAccountRegisterApi.ResponseData> {
    /**
     * Field paths the server can report errors under for the auth part of the request; the three
     * constants below name the same strings one at a time.
     */
    public static final String[] ERROR_KEYS = {
        "auth_information",
        "auth_information.account",
        "auth_information.password",
    };
    public static final String ERROR_KEY_GENERAL = "auth_information";
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";

    /**
     * Error keys that match the three profile lists PostData can carry.
     */
    public static final String[] PROFILE_ERROR_KEYS = {
            "share_profile",
            "portal_profile",
            "event_profile",
    };

    public class ResponseData {
        public String token_type;
        public String expires_in;
        public String refresh_token;
        public String access_token;
        public String account;
        public boolean is_block;
    }

    protected final String TAG = "LoginAccountRegisterApi";
    private String requestUrl;

    public LoginAccountRegisterApi(boolean isPortal, boolean isUniqueKeyLoginAccount, String method, String account, String password, String mail, List<PersonalProfileEntity> shareProfile, List<PersonalProfileEntity> eventProfile, Boolean isMailDeliverEnable, String logCheckKey) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String urlStr = URLBuilder.API_EVENT_CREATE_ACCOUNT_URL;

        // Any non-null shareProfile, even an empty list, switches to the fast endpoints and is the
        // only case that sends log-check-key. Inside either branch, portal takes priority over
        // event.
        if (shareProfile != null){
            header.put("log-check-key", logCheckKey);
            urlStr = URLBuilder.API_EVENT_CREATE_ACCOUNT_FAST_URL;
            if (isPortal) {
                urlStr = URLBuilder.API_PORTAL_CREATE_ACCOUNT_FAST_URL;
            }
        }else if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_CREATE_ACCOUNT_URL;
        }

        // Portal URLs take only the fixed "654" argument; event URLs also take the current event
        // id, so the event format strings need two placeholders.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654");
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId());
        }

        Gson gson;

        LoginAccountRegisterApi.PostData postData = new PostData(method, account, password);
        // eventProfile goes to portal_profile for the portal and to profile for an event, and the
        // other list keeps its empty default. For example, an event request with a null
        // eventProfile and a null flag serializes as
        // {"auth_method":..,"auth_information":{..},"share_profile":[..],"portal_profile":[],"profile":null,"info":null}.
        if (shareProfile != null){
            postData.share_profile = shareProfile;
            if (isPortal) {
                postData.portal_profile = eventProfile;
            }else{
                postData.profile = eventProfile;
            }
            // Info is built only when the flag is given. A null flag leaves info null, which the
            // null-keeping profile Gson still writes out as "info": null.
            postData.info = isMailDeliverEnable == null ? null : new Info(isMailDeliverEnable.booleanValue());
            gson = createProfileGsonBuilder();
        }else{
            gson = createGsonBuilder();
        }
        // mail_address is filled only for unique-key accounts. Otherwise it stays null: the plain
        // Gson drops it, but the profile Gson writes it as null.
        if (isUniqueKeyLoginAccount){
            postData.auth_information.mail_address = mail;
        }
        body = gson.toJson(postData);
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    /**
     * Used only on the share-profile path, so that null values set above reach the server as
     * explicit nulls.
     */
    protected Gson createProfileGsonBuilder() {
        // "GsonBuilder().create()" で null フィールドがスキップされるのに対して、serializeNulls() をつけた場合は null フィールドの出力を省略しない
        return new GsonBuilder().serializeNulls().create();
    }

    @Override
    protected Gson createGsonBuilder() {
        return new GsonBuilder().create();
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    public class PostData {
        public String auth_method;
        public PostData.AuthInformation auth_information = new PostData.AuthInformation();
        @Expose
        public List<PersonalProfileEntity> share_profile = new ArrayList<>();
        @Expose
        public List<PersonalProfileEntity> portal_profile = new ArrayList<>();
        @Expose
        public List<PersonalProfileEntity> profile = new ArrayList<>();
        public Info info;

        public PostData(String method, String account, String password) {
            this.auth_method = method;
            this.auth_information.account = account;
            this.auth_information.password = password;
        }

        public class AuthInformation {
            public String account;
            public String password;
            public String mail_address;
        }
    }

    public class Info {
        public Boolean is_mail_deliver_enable;

        public Info(boolean isMailDeliverEnable) {
            this.is_mail_deliver_enable = isMailDeliverEnable;
        }
    }
}
