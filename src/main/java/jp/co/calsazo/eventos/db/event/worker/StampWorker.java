/*
 * Reads and writes stamp-rally data. The insert and get methods hand entities straight to DAOs on
 * the contents database inherited from BaseWorker, while the user's per-content stamp summary
 * lives in the separate user database. The updateUserSummary overloads all funnel into the
 * six-argument form, which loads the existing summary, fills in the creation or update time,
 * applies point, voucher and exchanged-stamp changes, and writes the row back. Prize-content
 * queries pass the current JST time string to the DAO along with the content id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

public class StampWorker extends BaseWorker {
	private static final String TAG = "StampWorker";

	public void insertBase(StampBaseEntity... base) {
		contentsDb.StampBaseDao().insertBase(base);
	}

	public void insertContents(StampContentsEntity... contents) {
		contentsDb.StampContentDao().insertContent(contents);
	}

	public void insertWidget(StampWidgetEntity... widget) {
		contentsDb.StampWidgetDao().insertWidget(widget);
	}

	public void insertPrizeDetail(StampPrizeDetailEntity... prize) {
		contentsDb.StampPrizeDetailDao().insertPrizeDetail(prize);
	}

	public void insertList(StampListEntity... list) {
		contentsDb.StampListDao().insertStampList(list);
	}

	/**
	 * Leaves exchanged stamps untouched: a null list and a stamp id of -1 are the "no change"
	 * values of the full overload.
	 */
	public void updateUserSummary(int contentId, int current_stamp_point,
	                              int total_stamp_point, int voucher_quantity) {
		updateUserSummary(contentId, current_stamp_point, total_stamp_point, voucher_quantity, null, -1);
	}

	/**
	 * Appends one exchanged stamp id without replacing the stored list.
	 */
	public void updateUserSummary(int contentId, int current_stamp_point,
	                              int total_stamp_point, int voucher_quantity, int stamp_id) {

		updateUserSummary(contentId, current_stamp_point, total_stamp_point, voucher_quantity, null, stamp_id);
	}

	/**
	 * Replaces the exchanged stamp list; -1 means no single id is appended.
	 */
	public void updateUserSummary(int contentId, int current_stamp_point,
	                              int total_stamp_point, int voucher_quantity, ArrayList<Integer> exchanged_stamp_ids) {
		updateUserSummary(contentId, current_stamp_point, total_stamp_point, voucher_quantity, exchanged_stamp_ids, -1);
	}

	public void updateUserSummary(int contentId, int current_stamp_point,
	                              int total_stamp_point, int voucher_quantity, ArrayList<Integer> exchanged_stamp_ids, int stamp_id) {
		// An existing row gets only updated_at refreshed, and a new row gets content_id and
		// created_at, so created_at is never overwritten.
		UserStampSummaryEntity userSummary = getUserSummary(contentId);
		if (userSummary != null) {
			userSummary.updated_at = getCurrentTime();
		} else {
			userSummary = new UserStampSummaryEntity();
			userSummary.content_id = contentId;
			userSummary.created_at = getCurrentTime();
		}
		// Both point totals are written together or not at all. A negative value in either one,
		// e.g. current 5 and total -1, keeps both stored values.
		if (current_stamp_point >= 0 && total_stamp_point >= 0) {
			userSummary.total_stamp_point_quantity = total_stamp_point;
			userSummary.current_stamp_point_quantity = current_stamp_point;
		}
		// The voucher count is overwritten on every call, with no negative check.
		userSummary.voucher_quantity = voucher_quantity;
		if(exchanged_stamp_ids != null)
			userSummary.exchanged_stamp_ids = exchanged_stamp_ids;

		// This runs after the list replacement, so a call that passes both a list and an id stores
		// the new list plus that id.
		if(stamp_id >= 0)
			userSummary.exchanged_stamp_ids.add(stamp_id);

		// Used for both new and existing summaries.
		userDb.StampUserDao().insertStamp(userSummary);
	}

	public List<StampContentsEntity> getPrizeContents(int contentId) {
		return contentsDb.StampContentDao().getAllStampByContentId(contentId, DateUtils.getCurrentJstString());
	}

	public List<StampContentsEntity> getPrizeContents(int contentId, int limit) {
		return contentsDb.StampContentDao().getAllStampByContentId(contentId, limit, DateUtils.getCurrentJstString());
	}

	public StampContentsEntity getStampContents(int contentId, int stampId) {
		return contentsDb.StampContentDao().getContentByStampId(contentId, stampId);
	}

	public StampBaseEntity getBaseModel(int contentId) {
		return contentsDb.StampBaseDao().getBaseById(contentId);
	}

	public StampWidgetEntity getWidgetContent(int contentId) {
		return contentsDb.StampWidgetDao().getWidgetByContentId(contentId);
	}

	public StampListEntity getStampList(int contentId) {
		return contentsDb.StampListDao().getStampList(contentId);
	}

	public UserStampSummaryEntity getUserSummary(int contentId) {
		return userDb.StampUserDao().getStampSummaryOfUser(contentId);
	}

	public StampPrizeDetailEntity getStampPrizeDetail(int contentId) {
		return contentsDb.StampPrizeDetailDao().getPrizeDetail(contentId);
	}

	/**
	 * Formats the current moment in the JVM default time zone as yyyy/MM/dd HH:mm:ss with a
	 * 24-hour clock, using a new formatter on each call.
	 */
	private String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		return sdf.format(date);
	}
}
