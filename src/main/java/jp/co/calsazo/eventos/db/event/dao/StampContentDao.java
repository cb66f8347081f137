/*
 * Declares stamp content storage. The two list lookups by content id both take a now string, and
 * one of them also takes an int limit. A single item is read by content id and stamp id together.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;

public interface StampContentDao {

    void insertContent(StampContentsEntity... base);

    void delete(StampContentsEntity entity);

    void deleteAllWidget();

    List<StampContentsEntity> getAllStampByContentId(int content_id, int limit, String now);

    List<StampContentsEntity> getAllStampByContentId(int content_id, String now);

    StampContentsEntity getContentByStampId(int content_id, int stamp_id);
}
