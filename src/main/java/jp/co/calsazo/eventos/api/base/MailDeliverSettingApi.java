/*
 * Sends a POST that turns mail delivery on or off, for the portal or the current event. The
 * constructor builds the URL and a body holding only is_mail_deliver_enable, and send() posts it.
 * No login account or log-check-key header is set here.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class MailDeliverSettingApi extends ApiV2Manager<List<MailDeliverSettingApi.ResponseData>> {
    public class ResponseData {
    }

    protected final String TAG = "MailDeliverSettingApi";
    private String requestUrl;

    public MailDeliverSettingApi(boolean isPortal, Boolean isMailDeliverEnable) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String urlStr = URLBuilder.API_EVENT_PERSONAL_MAIL_DELIVER_SETTING_URL;

        if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_PERSONAL_MAIL_DELIVER_SETTING_URL;
        }

        // The portal format takes only "654"; the event format also takes the current event id.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654");
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId());
        }

        PostData postData = new PostData(isMailDeliverEnable);
        body = createGsonBuilder().toJson(postData);
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        // Nulls are kept, so a null flag is sent as {"is_mail_deliver_enable":null} instead of the
        // {} the default builder would give; true gives {"is_mail_deliver_enable":true}.
        return new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    public class PostData {
        /**
         * Boxed, so the constructor's null passes straight into the body.
         */
        public Boolean is_mail_deliver_enable;

        public PostData(Boolean isMailDeliverEnable) {
            this.is_mail_deliver_enable = isMailDeliverEnable;
        }
    }
}
