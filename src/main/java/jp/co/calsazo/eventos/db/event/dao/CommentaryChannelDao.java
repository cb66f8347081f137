/*
 * Declares channel storage: batch insert, delete-all, a join-flag update by id, and reads by
 * commentary id, by channel id or by join flag.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;

public interface CommentaryChannelDao {

    void insertChannel(CommentaryChannelContentEntity... channel);

    void updateJoinChannel(int id, boolean isJoin);

    void deleteAll();

    /**
     * The time is passed as a String, unlike the long now values the booth reads take.
     */
    List<CommentaryChannelContentEntity> getChannel(int commentary_id, String currentTime);

    CommentaryChannelContentEntity getChannelDetail(int id);

    List<CommentaryChannelContentEntity> getChannelJoin(boolean isJoin);
}
