/*
 * Submits a scanned stamp code by POSTing {"qrcode":"..."} to the current event's stamp scan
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
 * スタンプコードスキャン画面 APIマネージャー
 */
public class StampScanQRApi extends ApiV2Manager<UserStampSummaryModel> {
	protected final String TAG = "StampScanQRApi";
	private String requestUrl;
	private String qrCode;

	public StampScanQRApi(int contentId, String qrCode, String logCheckKey) {
		super();
		String language_code = getLanguageCode();
		header.put("Language", language_code);
		header.put("log-check-key", logCheckKey);
		requestUrl = String.format(URLBuilder.API_STAMP_SCAN_QR_URL, "654", getCurrentEventId(), contentId);
		this.qrCode = qrCode;
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override protected Gson createGsonBuilder() {
		return new GsonBuilder().create();
	}

	@Override public void send() {
		JSONObject jsonObject = new JSONObject();
		try {
			// With a null qrCode this method sets no body or content-type, yet the POST below is
			// still sent.
			if(qrCode != null) {
				jsonObject.put("qrcode", qrCode);
				body = jsonObject.toString();
				header.put("content-type", "application/json");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendPostRequest(requestUrl);
	}
}
