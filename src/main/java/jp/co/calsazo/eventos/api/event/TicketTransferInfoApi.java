/*
 * Fetches the details of a ticket transfer by its transfer code with a GET and maps the JSON into
 * ResponseData: the ticket being transferred and the account that offered it. The constructor
 * builds the whole URL, query string included, so send() only issues the GET. createGsonBuilder
 * supplies the custom deserializers used when the reply is parsed into these nested classes.
 */
package jp.co.calsazo.eventos.api.event;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateIntDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class TicketTransferInfoApi extends ApiV2Manager<TicketTransferInfoApi.ResponseData> {
    protected final String TAG = TicketTransferInfoApi.class.getSimpleName();

    private String requestUrl;

    public class ResponseData {
        public TicketInfo ticket_info;
        public class TicketInfo {
            public int purchased_ticket_id;
            public String event_name;
            public int content_id;
            public String ticket_name;
            public String classification_name;
            public String available_started_at;
            public int checkin_period_days;
            public String checkin_period_start;
            public String checkin_period_end;
            /**
             * Joins the two check-in bounds, each formatted as yyyy/MM/dd HH:mm, around " ~ ". The
             * separator is added if either bound is present: both give "<start> ~ <end>", only a
             * start gives "<start> ~ ", only an end gives " ~ <end>", and neither gives "".
             */
            public String getCheckInPeriodString() {
                String start_str = StringUtil.nullOrEmpty(this.checkin_period_start) ? "" : EVDate.fromJsonString(this.checkin_period_start).queryDateTimeString("yyyy/MM/dd HH:mm");
                if (!StringUtil.nullOrEmpty(this.checkin_period_start) || !StringUtil.nullOrEmpty(this.checkin_period_end)) {
                    start_str = start_str + " ~ ";
                }
                start_str = start_str + (StringUtil.nullOrEmpty(this.checkin_period_end) ? "" : EVDate.fromJsonString(this.checkin_period_end).queryDateTimeString("yyyy/MM/dd HH:mm"));
                return start_str;
            }

        }
        public TransferInfo transferor_info;
        public class TransferInfo {
            public boolean is_deleted;
            public String login_id;
            public String user_name;
        }
    }

    public TicketTransferInfoApi(LoginAccount loginAccount, String transferCode) {
        super();
        setLoginAccount(loginAccount);

        header.put("Language", getLanguageCode());

        this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_TRANSFER_INFO_URL, "654", getCurrentEventId());
        // Uri.encode percent-escapes the code so that characters such as spaces or '&' cannot
        // break the query string; "a b" is sent as transfer_code=a%20b.
        this.requestUrl = this.requestUrl + "?transfer_code=" + Uri.encode(transferCode);

        DebugLog.d(TAG, "requestUrl: " + this.requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson chooses these adapters by field type. The primitive int fields
        // (purchased_ticket_id, content_id, checkin_period_days) go through DateIntDeserializer,
        // and is_deleted goes through BooleanDeserializer.
        gsonBuilder.registerTypeAdapter(Long.class,new DateLongDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, new BooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Integer.TYPE, new DateIntDeserializer());
        return gsonBuilder.create();
    }

    @Override
    public void send() {
        this.sendGetRequest(this.requestUrl);
    }
}
