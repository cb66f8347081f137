/*
 * Reads staff announcements from the contents database and wraps them in a StaffAnnouncementModel.
 * Both list getters copy entities into model contents by serializing them to JSON with Gson and
 * parsing the result as a list of StaffAnnouncementModel.Contents. Fields therefore carry over by
 * matching JSON names. getByContentId also fills in the content title from the contents info
 * table.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;

public class StaffAnnouncementWorker extends BaseWorker {
    private static final String TAG = StaffAnnouncementWorker.class.getSimpleName();

    public void insert(StaffAnnouncementEntity... staff_announcement) {
        contentsDb.StaffAnnouncementDao().insert(staff_announcement);
    }

    /**
     * Covers announcements of every content id. When the DAO returns null, contents keeps whatever
     * value the model constructor gave it.
     */
    public StaffAnnouncementModel getAll() {
        StaffAnnouncementModel model = new StaffAnnouncementModel();
        List<StaffAnnouncementEntity> entity = contentsDb.StaffAnnouncementDao().getAll();

        if (entity != null) {
            String str = gson.toJson(entity);
            Type type = new TypeToken<List<StaffAnnouncementModel.Contents>>() {}.getType();
            model.contents = gson.fromJson(str, type);
        }
        return model;
    }

    public StaffAnnouncementModel getByContentId(int contentId) {
        StaffAnnouncementModel model = new StaffAnnouncementModel(contentId);

        // The title is looked up separately from the announcement rows, so it is set even when no
        // announcements exist.
        model.contentTitle = contentsDb.ContentsInfoDao().getTitleById(contentId);

        List<StaffAnnouncementEntity> entity = contentsDb.StaffAnnouncementDao().getByContentId(contentId);
        if (entity != null) {
            String str = gson.toJson(entity);
            Type type = new TypeToken<List<StaffAnnouncementModel.Contents>>() {}.getType();
            model.contents = gson.fromJson(str, type);
        }
        return model;
    }

    /**
     * Returns the raw entity, without the JSON conversion used by the list getters.
     */
    public StaffAnnouncementEntity getById(int contentId, int staffAnnouncementId) {
        return contentsDb.StaffAnnouncementDao().getByDetailId(contentId, staffAnnouncementId);
    }
}
