/*
 * Posts a transfer code to the event's ticket-transfer receive endpoint for the logged-in account.
 * The constructor sets the headers and URL and serializes the code into the JSON body ahead of
 * time, so send() only posts. The response type is a list of ResponseData, which has no fields, so
 * only the request's outcome matters.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class TicketTransferReceiveApi extends ApiV2Manager<List<TicketTransferReceiveApi.ResponseData>> {
    protected final String TAG = TicketTransferReceiveApi.class.getSimpleName();

    private String requestUrl;
    /**
     * Becomes {"transfer_code":"<code>"} through Gson's default field naming; a null code is
     * omitted under default Gson settings, which yields "{}".
     */
    public class PostData {
        public String transfer_code;
        public PostData(String transfer_code) {
            this.transfer_code = transfer_code;
        }
    }
    public class ResponseData {
    }

    public TicketTransferReceiveApi(LoginAccount loginAccount, String transferCode, String logCheckKey) {
        super();
        setLoginAccount(loginAccount);

        header.put("Language", getLanguageCode());
        header.put("log-check-key", logCheckKey);

        this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_TRANSFER_RECEIVE_URL, "654", getCurrentEventId());
        PostData postData = new PostData(transferCode);
        this.body = createGsonBuilder().toJson(postData);
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl: " + this.requestUrl);
        DebugLog.d(TAG, "body: " + this.body);
        DebugLog.d(TAG, "header: " + this.header.toString());
    }

    @Override
    protected Gson createGsonBuilder() {
        return new GsonBuilder().create();
    }

    @Override
    public void send() {
        this.sendPostRequest(this.requestUrl);
    }
}
