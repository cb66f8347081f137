/*
 * Declares the queries on the questionnaire_answer table that the Room library turns into a
 * working implementation. Each row has a questionnaire_key, belongs to a contentId and may carry a
 * boothId. The boothId setting decides which of the paired overloads applies: one matches rows
 * without a booth, the other a given booth.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;

/**
 * 回答済みアンケートのAPI
 */
@Dao
public interface QuestionnaireAnswerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuestionnaireAnswerEntity... questionnaire);

    @Delete
    void delete(QuestionnaireAnswerEntity item);

    @Query("DELETE FROM questionnaire_answer")
    void deleteAll();

    /**
     * Matches only rows whose boothId is NULL. The two-argument overload below needs an exact
     * booth match, so it never removes these rows.
     */
    @Query("DELETE FROM questionnaire_answer WHERE contentId = :contentId AND boothId is null")
    void deleteByContentId(int contentId);

    @Query("DELETE FROM questionnaire_answer WHERE contentId = :contentId AND boothId = :boothId")
    void deleteByContentId(int contentId, int boothId);

    /**
     * The return type is a single entity, so only the first row read comes back, and null comes
     * back when the table is empty.
     */
    @Query("SELECT * FROM questionnaire_answer")
    QuestionnaireAnswerEntity getAll();

    @Query("SELECT * FROM questionnaire_answer WHERE contentId = :contentId AND boothId is null")
    List<QuestionnaireAnswerEntity> findByContentId(int contentId);

    @Query("SELECT * FROM questionnaire_answer WHERE contentId = :contentId AND boothId = :boothId")
    List<QuestionnaireAnswerEntity> findByContentId(int contentId, int boothId);

    @Query("SELECT * FROM questionnaire_answer WHERE " +
            " questionnaire_key = :key")                      //必ず１件ヒットするはず
    QuestionnaireAnswerEntity findByKey(String key);
}
