/*
 * POSTs the user's shared and own profile entries, an optional mail-delivery flag and a send-mail
 * flag as JSON to the profile URL for one content item. The request Gson writes only fields marked
 * @Expose and also writes nulls, so every key appears in the body. The reply is parsed with a
 * separate plain Gson into ResponseData, which has no fields.
 */
package jp.co.calsazo.eventos.api.event;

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

public class ProfileApi extends ApiV2Manager<List<ProfileApi.ResponseData>> {
    protected final String TAG = "ProfileApi";

    private String requestUrl;

    public ProfileApi(LoginAccount loginAccount, int contentId, List<PersonalProfileEntity> shareProfiles, List<PersonalProfileEntity> profiles, Boolean is_mail_deliver_enable, Boolean sendMail) {
        setLoginAccount(loginAccount);
        header.put("Language", getLanguageCode());
        requestUrl = String.format(URLBuilder.API_EVENT_PROFILE_URL, "654", getCurrentEventId(), contentId);

        PostData postData = new ProfileApi.PostData();
        // The caller's lists replace the empty defaults, so a null argument is sent as
        // "share_profile": null or "profile": null.
        postData.share_profile = shareProfiles;
        postData.profile = profiles;
        // A null flag sends "info": null. TRUE sends "info": {"is_mail_deliver_enable": true}.
        postData.info = (null == is_mail_deliver_enable) ? null : new ProfileApi.Info(is_mail_deliver_enable);
        // A null sendMail is still sent, as "send_profile_mail": null, because nulls are
        // serialized.
        postData.send_profile_mail = sendMail;

        // @Expose の付いたフィールドのみを null も含めて送信する
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create();
        String json = gson.toJson(postData);
        body = json;
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    public class PostData {
        @Expose
        public List<PersonalProfileEntity> share_profile = new ArrayList<PersonalProfileEntity>();

        @Expose
        public List<PersonalProfileEntity> profile = new ArrayList<PersonalProfileEntity>();

        @Expose
        public Info info;

        @Expose
        public Boolean send_profile_mail;
    }

    public class Info {
        @Expose
        public Boolean is_mail_deliver_enable;

        public Info(Boolean is_mail_deliver_enable) {
            this.is_mail_deliver_enable = is_mail_deliver_enable;
        }
    }

    /**
     * This class has no fields, so nothing from the reply body is kept.
     */
    public class ResponseData {
    }

}
