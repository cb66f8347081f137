/*
 * Sends a POST that confirms a new login account with a passcode, for the portal or the current
 * event. The constructor sets the Language and log-check-key headers and picks the portal or event
 * approval URL. It then serializes the account, passcode and mail address into the body under an
 * approval object, and send() posts to the stored URL.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountRegisterApprovalApi extends ApiV2Manager<LoginAccountRegisterApprovalApi.ResponseData> {
    /**
     * Lists only the general key; the other constants below name further fields the server may
     * report errors under.
     */
    public static final String[] ERROR_KEYS = {
        "approval",
    };

    public static final String ERROR_KEY_GENERAL = "approval";
    public static final String ERROR_KEY_PURCHASED_TICKET_ID = "purchased_ticket_id";
    public static final String ERROR_KEY_CANCEL_FORM = "cancel_form";
    public static final String ERROR_KEY_CHECKIN_FORM = "checkin_form";
    public static final String ERROR_KEY_TRANSFER_CODE = "transfer_code";

    /**
     * Token fields and the is_block flag returned when approval succeeds.
     */
    public class ResponseData {
        public String token_type;
        public String expires_in;
        public String refresh_token;
        public String access_token;
        public boolean is_block;
    }

    protected final String TAG = "LoginAccountRegisterApprovalApi";
    private String requestUrl;

    public LoginAccountRegisterApprovalApi(boolean isPortal, String method, String loginAccount, String passcode, String mail, String logCheckKey) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());
        header.put("log-check-key", logCheckKey);

        String urlStr = URLBuilder.API_EVENT_ACCOUNT_APPROVAL_URL;

        if (isPortal) {
            urlStr = URLBuilder.API_PORTAL_ACCOUNT_APPROVAL_URL;
        }

        // Portal URLs take only the fixed "654" argument; event URLs also need the current event
        // id as a second argument.
        if (isPortal) {
            requestUrl = String.format(urlStr, "654");
        } else {
            requestUrl = String.format(urlStr, "654", getCurrentEventId());
        }

        PostData postData = new PostData(method, loginAccount, passcode, mail);
        // The plain Gson skips nulls, so a null mail gives
        // {"auth_method":..,"approval":{"account":..,"passcode":..}} with no mail_address key.
        body = createGsonBuilder().toJson(postData);
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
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
        public Approval approval = new Approval();

        public PostData(String method, String loginAccount, String passcode, String mail) {
            this.auth_method = method;
            this.approval.account = loginAccount;
            this.approval.passcode = passcode;
            this.approval.mail_address = mail;
        }

        public class Approval {
            public String account;
            public String passcode;
            public String mail_address;
        }
    }
}
