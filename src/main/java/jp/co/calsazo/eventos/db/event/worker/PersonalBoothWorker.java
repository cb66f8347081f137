/*
 * Keeps per-user booth state in userDb, where each PersonalBoothEntity, keyed by content id,
 * collects the booth ids whose questionnaire has been answered.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.PersonalBoothEntity;

public class PersonalBoothWorker extends BaseWorker {

    public PersonalBoothWorker() {
    }

    public void insert(PersonalBoothEntity... entity) {
        userDb.PersonalBoothDao().insert(entity);
    }

    public PersonalBoothEntity getByContentId(int contentId) {
        return userDb.PersonalBoothDao().getByContentId(contentId);
    }

    public void deleteAll() {
        userDb.PersonalBoothDao().deleteAll();
    }

    public void setAnsweredQuestionnaire(int contentId, int answered_questionnaire_booth_id) {
        // Reads the entity for contentId or creates one carrying only that id, appends the booth
        // id to its answered list and writes the whole entity back through insert.
        PersonalBoothEntity entity = getByContentId(contentId);
        if(entity == null) {
            entity = new PersonalBoothEntity();
            entity.content_id = contentId;
        }
        entity.answered_questionnaire_booth_ids.add(answered_questionnaire_booth_id);
        insert(entity);
    }

    public boolean isAnsweredQuestionnaire(int contentId, int booth_id) {
        PersonalBoothEntity entity = getByContentId(contentId);
        // No stored entity means nothing was answered for that content, so the answer is false.
        if(entity == null) {
            return false;
        }
        return entity.answered_questionnaire_booth_ids.contains(booth_id);
    }
}
