/*
 * Declares batch insert, delete-all and a single read by content_id for commentary base data.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;

public interface CommentaryBaseDao {

    void insertBase(CommentaryBaseEntity... base);

    void deleteAll();

    CommentaryBaseEntity getCommentaryBase(int content_id);
}
