/*
 * Declares inserting booth items and looking them up by booth id, including a single questionnaire
 * item.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

public interface BoothItemDao {

    void insert(List<BoothItemEntity> boothItemTexts);

    List<BoothItemEntity> getByBoothId(final int booth_id);

    BoothItemEntity getQuestionnaireItemByBoothId(final int booth_id);

}
