/*
 * Fetches the reward URL for a questionnaire with a GET to either the content-level or the
 * booth-level endpoint, sending the app's language code as a header; the reply is parsed into
 * ResponseData.url.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;

public class QuestionnaireRewardUrlApi extends ApiV2Manager<QuestionnaireRewardUrlApi.ResponseData> {
	protected final String TAG = "QuestionnaireRewardUrlApi";
	private String requestUrl;

	public QuestionnaireRewardUrlApi(int contentId, Integer boothId) {
		header.put("Language", getLanguageCode());
		// A null boothId picks the content-level endpoint; otherwise the booth id is the fourth
		// format argument.
		if(boothId == null) {
			requestUrl = String.format(URLBuilder.API_QUESTIONNAIRE_REWARD_URL, "654", getCurrentEventId(), contentId);
		} else {
			requestUrl = String.format(URLBuilder.API_BOOTH_QUESTIONNAIRE_REWARD_URL, "654", getCurrentEventId(), contentId, boothId);
		}
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}
	@Override
	protected Gson createGsonBuilder() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
		return builder.create();
	}

	@Override
	public void send() {
		sendGetRequest(requestUrl);
	}
	public class ResponseData {
		public String url;
	}
}
