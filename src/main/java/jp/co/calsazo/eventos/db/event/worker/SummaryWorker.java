/*
 * Stores summary detail and widget entities and turns their stored JSON text back into
 * SummaryDetailModel lists through SummaryDetailModel.JsonToListSummary, keyed by content id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryWorker extends BaseWorker {

	private static final String TAG = "SummaryWorker";

	public void insertContents(SummaryDetailEntity... contents) {
		contentsDb.SummaryDetailDao().insertContent(contents);
	}

	public void insertWidget(SummaryWidgetEntity... widget) {
		contentsDb.SummaryWidgetDao().insertWidget(widget);
	}

	/**
	 * Returns null when no row exists or its content column is null. Invalid JSON is printed and a
	 * null object is passed to the converter, so the result then depends on how JsonToListSummary
	 * treats null.
	 */
	public List<SummaryDetailModel> getDetailContents(int contentId) {
		SummaryDetailEntity entity = contentsDb.SummaryDetailDao().getContentByStampId(contentId);
		JSONObject jsonObject = null;
		if(entity == null || entity.content == null) return null;

		try {
			jsonObject = new JSONObject(entity.content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return SummaryDetailModel.JsonToListSummary(contentId,jsonObject);
	}

	/**
	 * Returns null when no row exists. A
	 * parse failure passes a null object on.
	 */
	public List<SummaryDetailModel> getWidgetContent(int contentId) {
		// Unlike getDetailContents, only a missing row is checked here, not a null content column.
		SummaryWidgetEntity entity = contentsDb.SummaryWidgetDao().getWidgetByContentId(contentId);
		JSONObject jsonObject = null;
		if(entity == null) return null;
		try {
			jsonObject = new JSONObject(entity.content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return SummaryDetailModel.JsonToListSummary(contentId,jsonObject);
	}

}
