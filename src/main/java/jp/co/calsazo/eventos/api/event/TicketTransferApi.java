/*
 * Starts a ticket transfer for the given login account by POSTing the purchased ticket id to the
 * event's transfer endpoint, with language and log-check-key headers. The reply carries a transfer
 * code, status and URL, all as strings. The Gson configured in createGsonBuilder both writes the
 * request body and parses the reply.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateIntDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class TicketTransferApi extends ApiV2Manager<TicketTransferApi.ResponseData> {
	protected final String TAG = "TicketTransferApi";
	private String requestUrl;

	public TicketTransferApi(LoginAccount loginAccount, int purchasedTicketId, String logCheckKey) {
		setLoginAccount(loginAccount);
		header.put("Language", getLanguageCode());
		header.put("log-check-key", logCheckKey);
		requestUrl = String.format(URLBuilder.API_EVENT_TICKET_TRANSFER_URL, "654", getCurrentEventId());
		PostData data = new PostData(purchasedTicketId);
		// The registered adapters are deserializers, so they do not change how the body is
		// written; id 42 gives {"purchased_ticket_id":42}.
		body = createGsonBuilder().toJson(data);
		header.put("content-type", "application/json");
		DebugLog.d(TAG, "requestUrl: " + requestUrl);
		DebugLog.d(TAG, "body: " + body);
	}

	@Override protected Gson createGsonBuilder() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
		// Any int field in a parsed reply goes through DateIntDeserializer; ResponseData currently
		// has only strings.
		builder.registerTypeAdapter(int.class, new DateIntDeserializer());
		return builder.create();
	}

	@Override public void send() {
		sendPostRequest(requestUrl);
	}

	public class ResponseData {
		public String transfer_code;
		public String transfer_status;
		public String transfer_url;
	}

	 public class PostData {
	 	public PostData(int purchasedTicketId) {
			 this.purchased_ticket_id = purchasedTicketId;
		 }

		 public int purchased_ticket_id;
	 }
}
