/*
 * Builds FavoriteContentsModel objects from favorite content rows in contentsDb, either for all
 * rows, for one content id or for one row id. Each method copies entities into
 * FavoriteContentsModel.Contents by serializing the entity list to JSON with gson and reading it
 * back as a list of Contents, so fields carry over only where their JSON names match. When the DAO
 * returns null the model keeps its default contents.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;
import jp.co.calsazo.eventos.model.event.FavoriteContentsModel;

public class FavoriteContentsWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = FavoriteContentsWorker.class.getSimpleName();

    public void insert(FavoriteContentsEntity... favorite_contents) {
        contentsDb.FavoriteContentsDao().insert(favorite_contents);
    }

    public FavoriteContentsModel getAll() {
        FavoriteContentsModel result = new FavoriteContentsModel();

        List<FavoriteContentsEntity> entityList = contentsDb.FavoriteContentsDao().getAll();
        if (entityList != null) {
            // The JSON round trip converts between the entity and model types field by name; a
            // model field with no matching entity field keeps gson's default for its type.
            String json = gson.toJson(entityList);
            Type listType = new TypeToken<List<FavoriteContentsModel.Contents>>() {
            }.getType();
            List<FavoriteContentsModel.Contents> items = gson.fromJson(json, listType);
            result.contents = items;
        }

        return result;
    }

    public FavoriteContentsModel getByContentId(int contentId) {
        FavoriteContentsModel result = new FavoriteContentsModel(contentId);

        // The title is looked up even when the content has no favorite rows.
        result.contentTitle = contentsDb.ContentsInfoDao().getTitleById(contentId);

        List<FavoriteContentsEntity> entityList = contentsDb.FavoriteContentsDao().getByContentId(contentId);
        if (entityList != null) {
            String json = gson.toJson(entityList);
            Type listType = new TypeToken<List<FavoriteContentsModel.Contents>>() {
            }.getType();
            List<FavoriteContentsModel.Contents> items = gson.fromJson(json, listType);
            result.contents = items;
        }

        return result;
    }

    /**
     * When no row has this id the model is returned with neither a title nor contents set.
     */
    public FavoriteContentsModel getById(int favoriteContentId) {
        FavoriteContentsModel result = new FavoriteContentsModel();
        FavoriteContentsEntity entity = contentsDb.FavoriteContentsDao().getById(favoriteContentId);

        if (entity != null) {
            result.contentTitle = contentsDb.ContentsInfoDao().getTitleById(entity.content_id);

            // Wraps the single entity in a list so the same list conversion as the other methods
            // can be used.
            List<FavoriteContentsEntity> entityList = new ArrayList<>();
            entityList.add(entity);

            String json = gson.toJson(entityList);
            Type listType = new TypeToken<List<FavoriteContentsModel.Contents>>() {
            }.getType();
            List<FavoriteContentsModel.Contents> items = gson.fromJson(json, listType);
            result.contents = items;
        }

        return result;
    }
}
