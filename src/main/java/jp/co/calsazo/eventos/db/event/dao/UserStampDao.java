/*
 * Declares stamp summary storage: insert one or more summaries, and fetch the summary for a
 * content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

public interface UserStampDao {

    void insertStamp(UserStampSummaryEntity... summary);

    UserStampSummaryEntity getStampSummaryOfUser(int content_id);
}
