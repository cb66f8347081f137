/*
 * GETs the logged-in user's personal data for the current event and parses it into ResponseData. A
 * module code can narrow the request to one module. The account is set first, then the Language
 * header and URL are built, and send() issues the request. ResponseData follows the reply's JSON:
 * profile, ticket and favorite are grouped per content id, and the other sections are flat lists
 * of database entities.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateIntDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalBoothEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalQuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

public class PersonalApi extends ApiV2Manager<PersonalApi.ResponseData> {
    protected final String TAG = "PortalPersonalApi";

    private String requestUrl;

    public PersonalApi(LoginAccount account, String moduleCode) {
        setLoginAccount(account);
        header.put("Language", getLanguageCode());
        requestUrl = String.format(URLBuilder.API_EVENT_PERSONAL_URL, "654", getCurrentEventId());
        // A null moduleCode keeps the base URL. A code such as "X" appends "/modules/X" exactly as
        // given.
        if (moduleCode != null) {
            requestUrl += "/modules/" + moduleCode;
        }
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    public PersonalApi(LoginAccount account) {
        this(account, null);
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only wrapper Long fields go through DateLongDeserializer, because primitive long is a
        // separate type to Gson.
        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        // Every primitive int in the reply goes through DateIntDeserializer, including user_id and
        // each content_id.
        gsonBuilder.registerTypeAdapter(int.class, new DateIntDeserializer());

        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }

    /**
     * Field names equal the reply's JSON keys, because this Gson has no naming policy.
     */
    public class ResponseData {
        public int user_id;
        public String user_uuid;
        public AccountInfo account_info;
        public Info info;
        public List<Profile> profile = new ArrayList<Profile>();
        public List<Ticket> ticket = new ArrayList<Ticket>();
        public List<UserStampSummaryEntity> stamp = new ArrayList<UserStampSummaryEntity>();
        public List<UserCouponEntity> coupon = new ArrayList<UserCouponEntity>();
        public List<PersonalQuestionnaireEntity> questionnaire = new ArrayList<PersonalQuestionnaireEntity>();
        public List<PersonalTermsEntity> terms = new ArrayList<PersonalTermsEntity>();
        public List<Favorite> favorite = new ArrayList<Favorite>();
        public List<PersonalBoothEntity> booth = new ArrayList<PersonalBoothEntity>();

        /**
         * Holds one content's shared and own profile entries, keyed by content_id.
         */
        public class Profile {
            public List<PersonalProfileEntity> share_profile = new ArrayList<PersonalProfileEntity>();
            public List<PersonalProfileEntity> profile = new ArrayList<PersonalProfileEntity>();
            public int content_id;
        }

        /**
         * Holds one content's ticket data, split by state: purchased, unprocessed and unpaid, plus
         * the ticket definitions and the discount codes used.
         */
        public class Ticket {
            public List<PersonalTicketEntity> purchased_tickets = new ArrayList<PersonalTicketEntity>();
            public List<PersonalUnprocessedTicketEntity> unprocessed_tickets = new ArrayList<PersonalUnprocessedTicketEntity>();
            public List<TicketEntity> ticket_contents = new ArrayList<TicketEntity>();
            public List<PersonalUsedTicketDiscountCodeEntity> used_ticket_discount_codes = new ArrayList<PersonalUsedTicketDiscountCodeEntity>();
            public List<PersonalUnpaidTicketEntity> unpaid_tickets = new ArrayList<PersonalUnpaidTicketEntity>();
            public int content_id;
        }

        public class Info {
            public String login_type;
            public String qr_code;
            /**
             * This primitive boolean is parsed through BooleanDeserializer.
             */
            public boolean is_mail_deliver_enable;
        }

        public class Favorite {
            public int content_id;
            public List<FavoriteEntity> list = new ArrayList<FavoriteEntity>();
        }

        /**
         * fast_ar_code has no initializer, unlike the other lists.
         */
        public class AccountInfo {
            public String status;
            public String auth_method;
            public String account;
            public List<String> fast_ar_code;
        }
    }
}
