/*
 * Checks a ticket in by POSTing its key to the event's ticket check-in endpoint with language and
 * log-check-key headers; the reply is parsed as a list of ResponseData, which has no fields.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class TicketCheckinApi extends ApiV2Manager<List<TicketCheckinApi.ResponseData>> {
	protected final String TAG = "TicketCheckinApi";
	private String requestUrl;

	public TicketCheckinApi(String key, String logCheckKey) {
		header.put("Language", getLanguageCode());
		header.put("log-check-key", logCheckKey);
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_CHECKIN_URL, "654", getCurrentEventId());
		PostData data = new PostData();
		data.checkin_form.key = key;
		// Key "abc" gives {"checkin_form":{"key":"abc"}}; Gson leaves out a null key, giving
		// {"checkin_form":{}}.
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
		public CheckinForm checkin_form = new CheckinForm();

		public class CheckinForm {
			public String key;
		}
	}
}
