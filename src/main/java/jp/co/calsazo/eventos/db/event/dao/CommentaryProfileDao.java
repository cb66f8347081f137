/*
 * Declares batch insert of profile entities and a list read by content_id and commentary_id;
 * CommentaryProfileDao_Impl implements it.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;

public interface CommentaryProfileDao {

    void insertProfile(CommentaryProfileEntity... profile);

    List<CommentaryProfileEntity> getCommentaryProfiles(int content_id, int commentary_id);
}
