/*
 * Cancels a ticket by POSTing its key to the event's ticket-cancel endpoint with language and
 * log-check-key headers; the reply is parsed as a list of ResponseData, which has no fields.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class TicketCancelApi extends ApiV2Manager<List<TicketCancelApi.ResponseData>> {
	protected final String TAG = "TicketCancelApi";
	private String requestUrl;

	public TicketCancelApi(String key, String logCheckKey) {
		header.put("Language", getLanguageCode());
		header.put("log-check-key", logCheckKey);
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_CANCEL_URL, "654", getCurrentEventId());
		PostData data = new PostData();
		data.cancel_form.key = key;
		// Key "abc" gives {"cancel_form":{"key":"abc"}}; Gson leaves out a null key, giving
		// {"cancel_form":{}}.
		body = new GsonBuilder().create().toJson(data);
		header.put("content-type", "application/json");
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override protected Gson createGsonBuilder() {
		return new GsonBuilder().create();
	}

	@Override public void send() {
		sendPostRequest(requestUrl);
	}

	public class ResponseData {
	}

	public class PostData {
		public CancelForm cancel_form = new CancelForm();

		public class CancelForm {
			public String key;
		}
	}
}
