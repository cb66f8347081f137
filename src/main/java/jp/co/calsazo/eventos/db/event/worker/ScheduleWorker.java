/*
 * Reads and writes schedule data: base, search, contents, booth-reference and widget rows in the
 * contents database, plus favorite and view-history rows in the user database. Most list queries
 * follow one path. They pick a DAO overload by whether division_id is -1 and pass the current time
 * from getNow. They load the user's favorites for the same content id, then convert each row
 * through entityToModel. That conversion marks favorites, looks up a place name in a lazily built
 * cache, and can filter and reorder rows by favorite or history update time. getWidgetContents
 * reuses these queries and trims their result to the widget's display count.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.eventos.common.comparator.ScheduleDefaultComparator;
import jp.co.calsazo.eventos.common.comparator.ScheduleStartAtComparator;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleSearchModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleWorker extends BaseWorker {
    private static final String TAG = ScheduleWorker.class.getSimpleName();

    /**
     * Place id to place name cache, filled on first use by getPlaceList and then reused for the
     * life of this worker instance.
     */
    private SparseArray<String> placeList;

    /**
     * The insert methods pass their varargs straight to the matching DAO; no conversion happens in
     * this class.
     */
    public void insertBase(ScheduleBaseEntity... schedule_base) {
        contentsDb.ScheduleDao().insertBase(schedule_base);
    }

    public void insertSearch(ScheduleSearchEntity... schedule_search) {
        contentsDb.ScheduleDao().insertSearch(schedule_search);
    }

    public void insertContents(ScheduleContentsEntity... schedule_contents) {
        contentsDb.ScheduleDao().insertContents(schedule_contents);
    }

    public void insertRef(ScheduleBoothRefEntity... ref_entities){
        contentsDb.ScheduleDao().insertRef(ref_entities);
    }

    /**
     * Parses the stored content JSON string into a model. Returns null both when no row exists and
     * when parsing fails, since the exception is only logged, so callers cannot tell the two cases
     * apart.
     */
    public ScheduleBaseModel getBaseById(int content_id) {
        ScheduleBaseEntity entity = contentsDb.ScheduleDao().getBaseById(content_id);
        if (entity == null) return null;

        ScheduleBaseModel model = null;
        try {
            model = new ScheduleBaseModel(new JSONObject(entity.content));
        }
        catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }

        return model;
    }

    /**
     * Same flow as getBaseById, but the model is built through ScheduleSearchModel.fromJson.
     */
    public ScheduleSearchModel getSearchById(int content_id) {
        ScheduleSearchEntity entity = contentsDb.ScheduleDao().getSearchById(content_id);
        if (entity == null) return null;

        ScheduleSearchModel model = null;
        try {
            model = ScheduleSearchModel.fromJson(new JSONObject(entity.content));
        }
        catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }

        return model;
    }

    /**
     * The favorite flag comes from the user database, keyed by the schedule module id, the content
     * id and the schedule id; any matching favorite row makes it true.
     */
    public ScheduleDetailModel getContentsByScheduleId(int content_id, int schedule_id) {
        final ScheduleContentsEntity entity = contentsDb.ScheduleDao().getContentsByScheduleId(content_id, schedule_id, getNow());
        final FavoriteEntity favoriteEntity = userDb.FavoriteDao().getById(Module.MODULE_ID_SCHEDULE, content_id, schedule_id);
        ScheduleDetailModel model = new ScheduleDetailModel(entity, favoriteEntity != null);
        return model;
    }

    /**
     * Existence check that uses the same query and time argument as getContentsByScheduleId.
     */
    public boolean isContentsByScheduleId(int content_id, int schedule_id) {
        final ScheduleContentsEntity entity = contentsDb.ScheduleDao().getContentsByScheduleId(content_id, schedule_id, getNow());
        return entity != null;
    }

    /**
     * Favorites are loaded once for the whole content id and matched row by row in entityToModel.
     */
    public List<ScheduleDetailModel> getContentsByScheduleIds(int content_id, int[] ids) {
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getContentsByScheduleIds(content_id, ids, getNow());
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        return entityToModel(entities, favoriteEntity);
    }
    /**
     * Returns the raw entities, with no favorite flag or place-name conversion.
     */
    public List<ScheduleContentsEntity> getScheduleContentsEntityContentsByScheduleIds(int content_id, int[] ids) {
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getContentsByScheduleIds(content_id, ids, getNow());
        return  entities;
    }

    /**
     * Raw entities for the given schedule ids; no content id is passed to the query and no model
     * conversion is done.
     */
    public List<ScheduleContentsEntity> getContentsByScheduleIds(Integer[] ids) {
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getContentsByScheduleIds(ids, getNow());
        return  entities;
    }

    /**
     * Single-place convenience that wraps the id in a one-element array.
     */
    public List<ScheduleDetailModel> getContentsByPlaceId(int division_id, int content_id, int place_id) {
        return getContentsByPlaceId(division_id, content_id, new int[]{place_id});
    }

    /**
     * A division_id of -1 selects the DAO overload that takes no division id; any other value is
     * passed on as an extra argument. The same choice repeats in the query methods below.
     */
    public List<ScheduleDetailModel> getContentsByPlaceId(int division_id, int content_id, int[] place_ids) {
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByPlaceId(content_id, place_ids, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getContentsByPlaceId(division_id, content_id, place_ids, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        return entityToModel(entity, favoriteEntity);
    }
    /**
     * Returns the DAO's counts as they are, with no favorite lookup.
     */
    public List<TagCountModel> getCountContentsByPlaceId(int division_id, int content_id, int[] place_ids) {
        List<TagCountModel> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getCountContentsByPlaceId(content_id, place_ids, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getCountContentsByPlaceId(division_id, content_id, place_ids, getNow());
        }

        return  entity;
    }
    public TagCountModel getAllCountContents(int division_id,int contentId){
        TagCountModel entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getAllCountContents(contentId,getNow());
        }else {
            entity = contentsDb.ScheduleDao().getAllCountContents(division_id, contentId,getNow());
        }
        return entity;
    }

    /**
     * The date is reduced by DateUtils.getFirstTime before the query, and only that long value
     * reaches the DAO.
     */
    public List<ScheduleDetailModel> getContentsByDay(int division_id, int content_id, Date day) {
        long startAt = DateUtils.getFirstTime(day);
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByDay(content_id, startAt, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getContentsByDay(division_id, content_id, startAt, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        return entityToModel(entity, favoriteEntity);
    }

    public List<ScheduleDetailModel> getContentsByKeyword(int division_id, int content_id, String text) {
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByKeyword(content_id, text, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getContentsByKeyword(division_id, content_id, text, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        return entityToModel(entity, favoriteEntity);
    }

    public List<ScheduleDetailModel> getPickupContents(int division_id, int content_id) {
        List<ScheduleContentsEntity> entity = new ArrayList<>();
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getPickupContents(content_id, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getPickupContents(division_id, content_id, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        return entityToModel(entity, favoriteEntity);
    }

    public List<ScheduleDetailModel> getContents(int division_id, int content_id) {
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByContentId(content_id, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getContentsByDivisionId(division_id, content_id, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        return entityToModel(entity, favoriteEntity);
    }

    /**
     * Loads all contents for the content id (or division) and keeps only rows whose schedule_id
     * appears in the view history. It then passes the history, sorted newest first, to
     * entityToModel as the order. A schedule in the history but absent from the contents query is
     * not returned.
     */
    public List<ScheduleDetailModel> getViewHistoryContentsByDivisionId(int division_id, int content_id) {
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByContentId(content_id, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getContentsByDivisionId(division_id, content_id, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);

        List<ViewHistoryEntity> viewHistoryEntities = userDb.ViewHistoryDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);
        List<UpdateTime> viewHistory = getViewHistoryUpdateTimeList(viewHistoryEntities);

        List<ScheduleContentsEntity> returnEntity = new ArrayList<>();
        // If either list is null or empty, returnEntity stays empty and the method returns an
        // empty list.
        if (entity != null && entity.size() > 0 && viewHistoryEntities != null && viewHistoryEntities.size() > 0) {
            for (ScheduleContentsEntity scheduleContentsEntity : entity) {
                for (ViewHistoryEntity historyEntity : viewHistoryEntities) {
                    int scheduleId = historyEntity.detail_id;
                    if (scheduleId == scheduleContentsEntity.schedule_id) {
                        returnEntity.add(scheduleContentsEntity);
                    }
                }
            }
        }

        return entityToModel(returnEntity, favoriteEntity, false, viewHistory);
    }

    /**
     * Passes isIncludeFavoriteOnly as true so non-favorite rows are dropped, then orders the
     * remaining rows by favorite update time, newest first.
     */
    public List<ScheduleDetailModel> getFavoriteContentsByDivisionId(int division_id, int content_id) {
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByContentId(content_id, getNow());
        }
        else {
            entity = contentsDb.ScheduleDao().getContentsByDivisionId(division_id, content_id, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, content_id);

        List<UpdateTime> favorite = getFavoriteUpdateTimeList(favoriteEntity);
        return entityToModel(entity, favoriteEntity, true, favorite);
    }

    private List<ScheduleDetailModel> entityToModel(List<ScheduleContentsEntity> entity, List<FavoriteEntity> favoriteEntity) {
        return entityToModel(entity, favoriteEntity, false, null);
    }

    private List<ScheduleDetailModel> entityToModel(List<ScheduleContentsEntity> entity, List<FavoriteEntity> favoriteEntity, boolean isIncludeFavoriteOnly) {
        return entityToModel(entity, favoriteEntity, isIncludeFavoriteOnly, null);
    }

    /**
     * Converts each row and optionally drops non-favorites. When order is non-empty, it rebuilds
     * the list in order's sequence. Returns null only when entity is null.
     */
    private List<ScheduleDetailModel> entityToModel(List<ScheduleContentsEntity> entity, List<FavoriteEntity> favoriteEntity, boolean isIncludeFavoriteOnly, List<UpdateTime> order) {
        if (entity == null) return null;

        List<ScheduleDetailModel> models = new ArrayList<>();
        for (ScheduleContentsEntity e : entity) {
            final ScheduleDetailModel m = entityToModel(e, favoriteEntity);

            if (isIncludeFavoriteOnly && !m.isFavorite) continue;

            models.add(m);
        }

        // Walks order and, for each entry, appends every model whose scheduleId equals its
        // detailId. Models with no entry in order are left out, and a detailId listed twice yields
        // its model twice. Example: order detailIds [7, 3] and models [3, 5, 7] give [7, 3].
        if (order != null && order.size() > 0) {
            List<ScheduleDetailModel> schedule = new ArrayList<>();
            for (UpdateTime o : order) {
                for (ScheduleDetailModel model : models) {
                    if (o.detailId == model.scheduleId) {
                        schedule.add(model);
                    }
                }
            }

            return schedule;
        } else {
            return models;
        }
    }

    /**
     * Place name is null when place_id is -1 or when the cache has no such key, because
     * SparseArray.get returns null then. A row counts as a favorite only when some favorite
     * matches both content_id and schedule_id against detail_id; the first match ends the scan.
     */
    private ScheduleDetailModel entityToModel(ScheduleContentsEntity entity, List<FavoriteEntity> favoriteEntity) {
        String placeName = null;
        if (entity.place_id != -1) {
            placeName = getPlaceList().get(entity.place_id);
        }
        if (favoriteEntity != null && favoriteEntity.size() > 0) {
            for (FavoriteEntity f : favoriteEntity) {
                if (entity.content_id == f.content_id && entity.schedule_id == f.detail_id) {
                    return new ScheduleDetailModel(entity, placeName, true);
                }
            }
        }
        return new ScheduleDetailModel(entity, placeName, false);
    }

    /**
     * Turns favorites into UpdateTime entries sorted newest first. A null input gives an empty
     * list, which entityToModel treats as no ordering.
     */
    private List<UpdateTime> getFavoriteUpdateTimeList(List<FavoriteEntity> favoriteEntity) {
        List<UpdateTime> time = new ArrayList<>();
        if (favoriteEntity != null) {
            for (FavoriteEntity e : favoriteEntity) {
                time.add(new UpdateTime(e));
            }
        }

        Collections.sort(time, new UpdateTimeComparator());
        return time;
    }

    /**
     * Same as getFavoriteUpdateTimeList, for view-history rows.
     */
    private List<UpdateTime> getViewHistoryUpdateTimeList(List<ViewHistoryEntity> viewHistoryEntity) {
        List<UpdateTime> time = new ArrayList<>();
        if (viewHistoryEntity != null) {
            for (ViewHistoryEntity e : viewHistoryEntity) {
                time.add(new UpdateTime(e));
            }
        }

        Collections.sort(time, new UpdateTimeComparator());
        return time;
    }

    /**
     * Pairs a schedule id (detail_id) with its update_date, so favorites and history share one
     * comparator and one ordering pass.
     */
    private class UpdateTime {
        public UpdateTime(FavoriteEntity entity) {
            detailId = entity.detail_id;
            updateTime = entity.update_date;
        }

        public UpdateTime(ViewHistoryEntity entity) {
            detailId = entity.detail_id;
            updateTime = entity.update_date;
        }

        int detailId;
        int updateTime;
    }

    // Newest update first
    private class UpdateTimeComparator implements Comparator<UpdateTime> {
        /**
         * Larger updateTime sorts ahead. Equal times return 0, and because Collections.sort is
         * stable, such entries keep their input order.
         */
        @Override
        public int compare(UpdateTime o1, UpdateTime o2) {
            if (o1.updateTime > o2.updateTime) {
                return -1;
            }
            if (o1.updateTime < o2.updateTime) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Current time from DateUtils.getCurrentJst, passed to the contents queries as their time
     * argument.
     */
    private long getNow() {
        return DateUtils.getCurrentJst();
    }

    /**
     * Built on the first call from all PlaceEntity rows. A place without items or without a name
     * maps to the empty string, so a present key never yields null.
     */
    private SparseArray<String> getPlaceList() {
        if (placeList == null) {
            placeList = new SparseArray<>();
            for (PlaceEntity e : contentsDb.PlaceDao().getAll()) {
                placeList.put(e.place_id, (e.items != null && e.items.name != null) ? e.items.name : "");
            }
        }
        return placeList;
    }

    /**
     * Category variant of the same division-or-minus-one pattern, followed by the usual favorite
     * conversion.
     */
    public List<ScheduleDetailModel> getContentsByCategoryIds(int division_id, int contentId, int[] catIds) {
        List<ScheduleDetailModel> returnList = new ArrayList<>();
        List<ScheduleContentsEntity> entity;
        if (division_id == -1) {
            entity = contentsDb.ScheduleDao().getContentsByCategoryIds(contentId, catIds, getNow());
        } else {
            entity = contentsDb.ScheduleDao().getContentsByCategoryIds(division_id, contentId, catIds, getNow());
        }
        List<FavoriteEntity> favoriteEntity = userDb.FavoriteDao().getByContentId(Module.MODULE_ID_SCHEDULE, contentId);
        return entityToModel(entity, favoriteEntity);
    }

    public List<ScheduleBoothRefEntity> getBoothRef(int scheduleId){
        return contentsDb.ScheduleDao().getRef(scheduleId);
    }

    public void insertWidget(ScheduleWidgetEntity... schedule_widget) {
        contentsDb.ScheduleWidgetDao().insert(schedule_widget);
    }

    public ScheduleWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.ScheduleWidgetDao().getByContentId(content_id);
    }

    public void insertWidgetCategory(ScheduleWidgetCategoryEntity... widgetCategory) {
        contentsDb.ScheduleWidgetCategoryDao().insert(widgetCategory);
    }

    public List<ScheduleWidgetCategoryEntity> getWidgetCategoryByContentId(int content_id) {
        return contentsDb.ScheduleWidgetCategoryDao().getByContentId(content_id);
    }

    /**
     * Collects category names for the schedule and skips rows whose items is null; a name itself
     * can still be null.
     */
    public List<String> getCategoryName(int scheduleId, int contentId) {
        List<CategoryEntity> entities = contentsDb.CategoryDao().getCategoryById(scheduleId, contentId);
        List<String> names = new ArrayList<>();

        for (CategoryEntity c : entities) {
            if (c.items != null) names.add(c.items.name);
        }
        return names;
    }

    /**
     * Returns an empty list when there is no widget row, the filter type is Unknown, or
     * number_of_display is not positive. Otherwise it picks a query by filter type, always with
     * division -1, and cuts the result to number_of_display.
     */
    public List<ScheduleDetailModel> getWidgetContents(int content_id) {
        ScheduleWidgetEntity entity = getWidgetByContentId(content_id);
        if (entity == null || entity.getFilterType() == ScheduleWidgetEntity.filterType.Unknown || entity.number_of_display <= 0)
            return new ArrayList<>();


        List<ScheduleDetailModel> contents;
        switch (entity.getFilterType()) {
            default: return new ArrayList<>();

            // NewArrival sorts all contents of the content id with ScheduleStartAtComparator.
            case NewArrival:
                contents = getContents(-1, content_id);
                Collections.sort(contents, new ScheduleStartAtComparator());
                break;

            case Pickup:
                contents = getPickupContents(-1, content_id);
                break;

            // History already arrives ordered by view time, so no further sort is applied.
            case History:
                contents = getViewHistoryContentsByDivisionId(-1, content_id);
                break;

            case Favorite:
                contents = getFavoriteContentsByDivisionId(-1, content_id);
                Collections.sort(contents, new ScheduleDefaultComparator());
                break;

            // Random shuffles all contents in place, so repeated calls can show a different
            // selection.
            case Random:
                contents = getContents(-1, content_id);
                if (contents == null || contents.size() == 0) return new ArrayList<>();
                Collections.shuffle(contents);
                break;

            // Category copies the widget's configured category ids into an array for
            // getContentsByCategoryIds; no configured categories means an empty result.
            case Category:
                List<ScheduleWidgetCategoryEntity> cat = getWidgetCategoryByContentId(content_id);
                if (cat == null || cat.size() == 0) return new ArrayList<>();
                int[] catId = new int[cat.size()];
                for (int i = 0; i < cat.size(); i++) {
                    catId[i] = cat.get(i).category_id;
                }
                contents = getContentsByCategoryIds(-1, content_id, catId);
                Collections.sort(contents, new ScheduleDefaultComparator());
                break;
        }

        if (contents == null || contents.size() == 0) return new ArrayList<>();
        // Cut size is the smaller of number_of_display and the list size; for example, 5 with 3
        // items gives 3. subList returns a view backed by contents, not a copy.
        final int indexToCut = entity.number_of_display > contents.size() ? contents.size() : entity.number_of_display;
        return contents.subList(0, indexToCut);
    }
}
