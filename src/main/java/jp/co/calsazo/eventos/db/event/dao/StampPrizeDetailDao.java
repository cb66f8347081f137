/*
 * Declares stamp prize detail storage: a varargs insert, a full clear, and one detail per content
 * id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;

public interface StampPrizeDetailDao {

    void insertPrizeDetail(StampPrizeDetailEntity... prizeDetail);

    void deleteAll();

    StampPrizeDetailEntity getPrizeDetail(int content_id);
}
