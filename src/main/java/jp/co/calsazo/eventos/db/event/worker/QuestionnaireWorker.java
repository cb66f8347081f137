/*
 * Links questionnaire definitions in the contents database with the user's answers and finished
 * markers in the user database. getContentByContentId loads a definition and wraps it in a
 * QuestionnaireModel. getWidgetContents and isAnsweredByContentId build on that model by
 * inspecting the base settings of its first contents entry. Booth questionnaires come from
 * BoothWorker instead, and answer reads and deletes switch to booth-scoped DAO queries when a
 * boothId is given.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

/**
 * Class name    : [QuestionnaireWorker]<br>
 * Class content : [アンケートデータ／アンケート回答データ 登録／更新／取得]<br>
 */
public class QuestionnaireWorker extends BaseWorker {
  private static final String TAG = "QuestionnaireWorker";


    // ----------------------------------------
    // ★ 登録
    // ----------------------------------------

  /**
   * アンケートデータ（アンケート）を登録します。
   *
   * @param	entity	登録するアンケート(エンティティより）
   */
  public void insert(QuestionnaireEntity entity) {
    contentsDb.QuestionnaireDao().insert(entity);
  }



  /**
   * アンケート回答データを登録します。
   *
   * @param	entity	登録するアンケート回答
   */
  public void insert(QuestionnaireAnswerEntity entity) {
    // Answers go to the user database, unlike the definitions inserted above, which go to the
    // contents database.
    userDb.QuestionnaireAnswerDao().insert(entity);
  }

  public void insert(QuestionnaireAnswerFinishedEntity entity) {
    userDb.QuestionnaireAnswerFinishedDao().insert(entity);
  }



    // ----------------------------------------
    // ★ 取得
    // ----------------------------------------

    /**
     * idを指定して回答データを取得します。
     *
     * @param content_id アンケートデータのID
     * @param boothId null - アンケートを取得
     *                その他 - ブースのアンケートを取得
     * @return アンケートデータのModel
     */
    public QuestionnaireModel getContentByContentId(int content_id, Integer boothId) {
      // A non-null boothId bypasses the contents database: the model is built from the booth's
      // questionnaire item fetched through BoothWorker.
      if (boothId == null) {
        return getContentByContentId(content_id);
      } else {
        BoothWorker boothWorker = new BoothWorker();
        BoothItemEntity item = boothWorker.getQuestionnaireItemByBoothId(boothId);
        return new QuestionnaireModel(item);
      }
    }


    /**
     * idを指定してアンケートデータを取得します。
     *
     * @param content_id アンケートデータのID
     * @return アンケートデータのModel
     */
    public QuestionnaireModel getContentByContentId(int content_id) {
      QuestionnaireEntity entity = contentsDb.QuestionnaireDao().findByContentId(content_id);
      if (entity == null) {
        return null;
      }

      // DBから取得したアンケートデータ（Entity）⇒ QuestionnaireModel 変換
      // ▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼
      return deserializeContents(entity);
      // ▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲
    }



    /**
     * アンケートデータ(Entity)をアンケートデータ(Model)にDeseliarizeして返す。
     *
     * @param entity 変換するアンケートデータ
     * @return Deseliarize後のアンケートModel
     */
    public QuestionnaireModel deserializeContents(QuestionnaireEntity entity) {
      // A row with null contents is reported as null, the same as a missing row.
      if (entity.contents == null) {
        return null;
      }

      QuestionnaireModel model = new QuestionnaireModel(entity);
      return model;
    }


    /**
     * keyを指定してアンケート回答データを取得します。
     *
     * @param key アンケート回答データのkey
     * @return アンケート回答データEntity
     */
    public QuestionnaireAnswerEntity findByKey(String key) {
      return userDb.QuestionnaireAnswerDao().findByKey(key);
    }



    /**
     * コンテンツIDを指定して、アンケート回答値をすべて取得します。
     *
     * @param content_id コンテンツID
     * @param boothId ブースID
     * @return アンケート回答データEntityリスト
     */
    public List<QuestionnaireAnswerEntity> findByContentId(int content_id, Integer boothId) {
      // A null boothId returns every answer for the content. Otherwise only answers that also
      // belong to that booth are returned.
      if (boothId == null) {
        return userDb.QuestionnaireAnswerDao().findByContentId(content_id);
      } else {
        return userDb.QuestionnaireAnswerDao().findByContentId(content_id, boothId);
      }
    }

    public void deleteByContentId(int content_id, Integer boothId) {
      // Uses the same selection as findByContentId, so a delete removes exactly what that read
      // would return.
      if (boothId == null) {
        userDb.QuestionnaireAnswerDao().deleteByContentId(content_id);
      } else {
        userDb.QuestionnaireAnswerDao().deleteByContentId(content_id, boothId);
      }
    }

    /**
     * The finished marker is what isAnsweredByContentId checks.
     */
    public QuestionnaireAnswerFinishedEntity findFinishedQuestionnaireByContentId(int content_id) {
      return userDb.QuestionnaireAnswerFinishedDao().findByContentId(content_id);
    }

    public void deleteAllFinished() {
      userDb.QuestionnaireAnswerFinishedDao().deleteAll();
    }

    public void insertWidget(QuestionnaireWidgetEntity... entity) {
      contentsDb.QuestionnaireWidgetDao().insert(entity);
    }
    public QuestionnaireWidgetEntity getWidgetByContentId(int content_id) {
      return contentsDb.QuestionnaireWidgetDao().getByContentId(content_id);
    }
    /**
     * Returns null when there is no model, when contents is null or empty, or when the first entry
     * has no base. Only the first entry controls visibility.
     */
    public QuestionnaireModel getWidgetContents(int content_id) {
      QuestionnaireModel model = getContentByContentId(content_id);
      if ( model == null ){
        return null;
      }
      if ( model.contents == null || model.contents.size() == 0 || model.contents.get(0).base == null ) {
        return null;
      }
      // With the period enabled, both JSON date strings are parsed, and the model is withheld
      // while the system date is outside the range. For example, a start date of tomorrow gives
      // null. Without the flag, no date check is made.
      if (model.contents.get(0).base.enable_visible_period) {
        EVDate start_date = EVDate.fromJsonString(model.contents.get(0).base.visible_start_date);
        EVDate end_date = EVDate.fromJsonString(model.contents.get(0).base.visible_end_date);

        if (!DateUtils.isRangeSystemDate(start_date.date(), end_date.date())) {
          return null;
        }
      }
      return model;
    }

  public boolean isAnsweredByContentId(int content_id) {
    // Only once-only questionnaires can report answered; all others give false. A missing base
    // also gives false.
    QuestionnaireModel model = getContentByContentId(content_id);
    // 一度のみ回答可能なアンケートのみ回答済みかを確認する
    if ( model == null
        || model.contents == null
        || model.contents.isEmpty()
        || model.contents.get(0).base == null
        || !model.contents.get(0).base.once ) {
      return false;
    }
    // A finished row for the content means answered, and the stored answers themselves are not
    // consulted. deleteAllFinished clears these rows, after which every questionnaire reads as
    // unanswered.
    QuestionnaireAnswerFinishedEntity e = findFinishedQuestionnaireByContentId(content_id);
    return e != null;
  }
}
