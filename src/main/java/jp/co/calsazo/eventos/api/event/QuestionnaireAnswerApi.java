/*
 * Sends a participant's questionnaire answers to the server as one JSON POST. The constructor
 * chooses the content-level or booth-level answer endpoint, sets the log-check-key and JSON
 * content-type headers, and serializes the answer entities into the body straight away, so send()
 * only posts the prepared string. createBody maps each stored entity to one of two answer models:
 * a single string value for most answer methods, or a whole list for "check" answers.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

public class QuestionnaireAnswerApi extends ApiV2Manager<QuestionnaireAnswerApi.ResponseData> {
	protected final String TAG = "QuestionnaireAnswerApi";
	private String requestUrl;

	public QuestionnaireAnswerApi(int contentId, Integer boothId, List<QuestionnaireAnswerEntity> entities, String logCheckKey) {
		header.put("log-check-key", logCheckKey);

		// A null boothId selects the content-level endpoint; otherwise the booth id becomes the
		// extra fourth format argument of the booth URL.
		if(boothId == null) {
			requestUrl = String.format(URLBuilder.API_QUESTIONNAIRE_ANSWER_URL, "654", getCurrentEventId(), contentId);
		} else {
			requestUrl = String.format(URLBuilder.API_BOOTH_QUESTIONNAIRE_ANSWER_URL, "654", getCurrentEventId(), contentId, boothId);
		}
		header.put("content-type", "application/json");
		body = createBody(entities);
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override
	public void send() {
		sendPostRequest(requestUrl);
	}

	@Override
	protected Gson createGsonBuilder() {
		return new GsonBuilder().create();
	}

	public class ResponseData {
		String message;
	}

	/**
	 * Writes the wrapper {"answers":[ ... ]} by hand and appends each entity's Gson output,
	 * separated by commas; two entities give {"answers":[{...},{...}]}.
	 */
	private String createBody(List<QuestionnaireAnswerEntity> entityList) {
		StringBuilder body = new StringBuilder();
		body.append("{");
		body.append("\"answers\":[");
		Gson gson = new Gson();
		QuestionnaireModel.AnswerApiModel answersData;
		QuestionnaireModel.AnswerApiCheckModel checkAnswersData;
		Type answerType = new TypeToken<List<String>>() {}.getType();
		for(int listNum = 0; listNum < entityList.size(); listNum ++) {
			QuestionnaireAnswerEntity entity = entityList.get(listNum);
			// entity.answer holds a JSON string array, and answerMethod must be non-null for this
			// comparison.
			if( ! entity.answerMethod.equals("check")) {
				answersData = new QuestionnaireModel.AnswerApiModel();
				List<String> answerList = gson.fromJson(entity.answer, answerType);
				answersData.additional_text = entity.additionalText != null ? entity.additionalText : "";
				answersData.answer_method = entity.answerMethod;
				answersData.questionnaire_key = entity.questionnaire_key;
				// For an answer of ["A","B"] the value is "A"; a null answer, an empty array or a
				// null first element all give "".
				answersData.value = answerList != null && answerList.size() > 0 && answerList.get(0) != null ? answerList.get(0) : "";
				body.append(gson.toJson(answersData));
			} else {
				checkAnswersData = new QuestionnaireModel.AnswerApiCheckModel();
				checkAnswersData.additional_text = entity.additionalText != null ? entity.additionalText : "";
				checkAnswersData.answer_method = entity.answerMethod;
				checkAnswersData.questionnaire_key = entity.questionnaire_key;
				List<String> answerList = gson.fromJson(entity.answer, answerType);
				// An empty list keeps "value":[] in the JSON, whereas Gson by default drops fields
				// that are null.
				checkAnswersData.value = (answerList != null && answerList.size() > 0) ? answerList : new ArrayList<String>() ;
				body.append(gson.toJson(checkAnswersData));
			}
		
			if(listNum == entityList.size() - 1) {
				body.append("]}");
			} else {
				body.append(",");
			}
		}
		// With no entries the loop never runs, so the closing "]}" is written here.
		if(entityList.isEmpty()) {
			body.append("]}");
		}
		return body.toString();

	}
}
