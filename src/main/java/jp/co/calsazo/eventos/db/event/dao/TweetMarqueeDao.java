/*
 * Declares tweet marquee storage keyed by content id, with varargs insert and delete, a full
 * clear, and a single read; TweetMarqueeDao_Impl implements it.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;

public interface TweetMarqueeDao {

    void insert(TweetMarqueeEntity... marquee);

    TweetMarqueeEntity getById(int content_id);

    void deleteAll();

    void delete(TweetMarqueeEntity... entity);
}
