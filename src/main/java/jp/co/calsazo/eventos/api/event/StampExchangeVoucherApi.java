/*
 * Exchanges stamps for a voucher by POSTing {"stamp_id":n} to the current event's stamp-exchange
 * endpoint, with language and log-check-key headers; the reply is parsed into a
 * UserStampSummaryModel.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * スタンプクーポン画面 APIマネージャー
 */
public class StampExchangeVoucherApi extends ApiV2Manager<UserStampSummaryModel> {
	protected final String TAG = "StampExchangeVoucherApi";
	private String requestUrl;
	private int stamp_id;

	public StampExchangeVoucherApi(int contentId, int stamp_id, String logCheckKey) {
		super();
		String language_code = getLanguageCode();
		header.put("Language", language_code);
		header.put("log-check-key", logCheckKey);
		requestUrl = String.format(URLBuilder.API_STAMP_EXCHANGE_URL, "654", getCurrentEventId(), contentId);
		this.stamp_id = stamp_id;
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override protected Gson createGsonBuilder() {
		return new GsonBuilder().create();
	}

	/**
	 * The body and JSON content-type are set at send time rather than in the constructor; if put
	 * throws, the error is printed and the POST is still sent.
	 */
	@Override public void send() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("stamp_id",stamp_id);
			body = jsonObject.toString();
			header.put("content-type", "application/json");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendPostRequest(requestUrl);
	}
}
