/*
 * Declares batch insert, delete-all, two list reads by content_id, and single lookups by
 * commentary_id or commentary_key.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;

public interface CommentaryContentDao {

    void insertContent(CommentaryContentEntity... content);

    void deleteAll();

    /**
     * Only this list read takes a currentTime string; the Full variant takes content_id alone.
     */
    List<CommentaryContentEntity> getListCommentaryContent(int content_id, String currentTime);

    List<CommentaryContentEntity> getListCommentaryContentFull(int content_id);

    CommentaryContentEntity getContentById(int commentary_id);

    CommentaryContentEntity getContentByCommentaryKey(String commentary_key);
}
