/*
 * Reads and writes booth data, bridging a contents database (booth records, options, categories,
 * widget settings) and a user database (favorites and view history). Most list queries pass the
 * current time from getNow so the DAO can limit results to booths inside their visibility window.
 * They then go through entityToModel, which flags favorites, can keep only favorites, and can
 * reorder by favorite or history update time. A divisionId of -1 means no division filter
 * throughout. getWidgetContents picks one of these lists from the stored widget filter type, then
 * sorts or shuffles it and trims it to the configured count.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothSearchModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * contentsDb and userDb are not declared here, so they come from BaseWorker's hierarchy; every
 * query below uses one of these two handles.
 */
public class BoothWorker extends BaseWorker {
    /**
     * Tag for DebugLog output when stored JSON fails to parse in getBaseById or getSearchById.
     */
    private static final String TAG = "BoothWorker";

    /**
     * Chooses how the favorites and view-history lists are ordered. KANA keeps the order of the
     * kana-named DAO queries; DATE replaces it with the user's own update_date, newest first.
     */
    public enum ContentsOrder {
        KANA,
        DATE
    }

    /**
     * イベント期間を保存
     * @param entity イベント期間
     */
    public void insertBase(BoothBaseEntity... entity) {
        contentsDb.BoothDao().insertBase(entity);
    }

    /**
     * 出展者データ一覧用JSONを保存
     * @param entity 出展者データ一覧用JSON
     */
    public void insertSearch(BoothSearchEntity... entity) {
        contentsDb.BoothDao().insertSearch(entity);
    }

    /**
     * 出展者データを保存
     * @param entity 出展者データ
     */
    public void insertContents(BoothContentsEntity... entity) {
        contentsDb.BoothDao().insertContents(entity);
    }

    /**
     * Returns null when no row exists for content_id, and also when the stored content is not
     * valid JSON. The parse error is only logged, so callers cannot tell these two cases apart.
     */
    public BoothBaseModel getBaseById(int content_id) {
        BoothBaseEntity entity = contentsDb.BoothDao().getBaseById(content_id);
        if (entity == null) {
            return null;
        }

        BoothBaseModel model = null;
        try {
            model = new BoothBaseModel(new JSONObject(entity.content));
        } catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }

        return model;
    }

    /**
     * Same null rules as getBaseById, except the model is built through BoothSearchModel.fromJson
     * instead of a constructor.
     */
    public BoothSearchModel getSearchById(int content_id) {
        BoothSearchEntity entity = contentsDb.BoothDao().getSearchById(content_id);
        if (entity == null) {
            return null;
        }

        BoothSearchModel model = null;
        try {
            model = BoothSearchModel.fromJson(new JSONObject(entity.content));
        } catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }

        return model;
    }

    /**
     * 公開日時、公開終了日時内の出展者を取得
     */
    public BoothContentsEntity getByBoothId(int booth_id) {
        // The timestamp goes to the DAO so that, as the Javadoc states, only booths within their
        // publish window are returned.
        long timestamp = getNow();
        return contentsDb.BoothDao().getByBoothId(booth_id, timestamp);
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得
     */
    public List<BoothDetailModel> getContents(int content_id) {
        long timestamp = getNow();
        List<BoothContentsEntity> boothList = contentsDb.BoothDao().getContents(content_id, timestamp);
        // Favorites are loaded once for the whole content_id under the booth module. entityToModel
        // can then flag each booth in memory instead of running one query per booth.
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得（ふりがなの昇順）
     */
    public List<BoothDetailModel> getContentsByDivisionId(int divisionId, int content_id) {
        long timestamp = getNow();
        // -1 selects the query with no division filter; any other value limits the rows to that
        // division.
        List<BoothContentsEntity> boothList = divisionId == -1 ?
                contentsDb.BoothDao().getContentsOrderKana(content_id, timestamp) :
                contentsDb.BoothDao().getContentsByDivisionIdOrderKana(divisionId, content_id, timestamp);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 公開日時、公開終了日時内の出展者があるか取得
     */
    public boolean isContentsByBoothId(int content_id, int booth_id) {
        long timestamp = getNow();
        // Only the existence of a row matters here, so the entity is discarded after the null
        // check.
        BoothContentsEntity boothList = contentsDb.BoothDao().getContentsByBoothId(content_id, booth_id, timestamp);

        return boothList != null;
    }

    /**
     * 指定した出展者データを取得
     */
    public BoothDetailModel getContentsByBoothId(int content_id, int booth_id) {
        long timestamp = getNow();
        BoothContentsEntity boothList = contentsDb.BoothDao().getContentsByBoothId(content_id, booth_id, timestamp);
        // A non-null row marks the booth as a favorite. The entity itself is never read beyond
        // that check.
        FavoriteEntity favorite =
                userDb.FavoriteDao().getById(Module.MODULE_ID_BOOTH, content_id, booth_id);
        boolean isFavorite = favorite != null;
        BoothDetailModel model = new BoothDetailModel(boothList, isFavorite);

        return model;
    }

    public List<BoothDetailModel> getContentsByBoothIds(int content_id, int[] booth_ids) {
        long timestamp = getNow();
        List<BoothContentsEntity> boothList = contentsDb.BoothDao().getContentsByBoothIds(content_id, booth_ids, timestamp);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * Runs the same DAO query as getContentsByBoothIds but returns raw entities, with no favorite
     * flag and no conversion to models.
     */
    public List<BoothContentsEntity> getBoothContentsEntityContentsByBoothIds(int content_id, int[] booth_ids) {
        long timestamp = getNow();
        return contentsDb.BoothDao().getContentsByBoothIds(content_id, booth_ids, timestamp);
    }

    /**
     * 公開日時、公開終了日時内の注目の出展者一覧を取得
     */
    public List<BoothDetailModel> getPickupContents(int divisionId, int content_id) {
        List<BoothDetailModel> modelList = new ArrayList<>();
        long timestamp = getNow();
        List<BoothContentsEntity> boothList = divisionId == -1 ?
                contentsDb.BoothDao().getPickupContents(content_id, timestamp) :
                contentsDb.BoothDao().getPickupContents(divisionId, content_id, timestamp);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得
     */
    public List<BoothDetailModel> getContentsByCategoryId(int divisionId, int content_id, int category_id) {
        List<BoothDetailModel> modelList = new ArrayList<>();
        long timestamp = getNow();
        List<BoothContentsEntity> boothList = divisionId == -1 ?
                contentsDb.BoothDao().getContentsByCategoryId(content_id, category_id, timestamp) :
                contentsDb.BoothDao().getContentsByCategoryId(divisionId, content_id, category_id, timestamp);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得
     */
    public List<BoothDetailModel> getContentsByCategoryIds(int divisionId, int content_id, int[] category_id) {
        List<BoothDetailModel> modelList = new ArrayList<>();
        long timestamp = getNow();
        List<BoothContentsEntity> boothList = divisionId == -1 ?
                contentsDb.BoothDao().getContentsByCategoryIds(content_id, category_id, timestamp) :
                contentsDb.BoothDao().getContentsByCategoryIds(divisionId, content_id, category_id, timestamp);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得
     */
    public List<BoothDetailModel> getContentsByBoothCategoryIds(
            int divisionId,
            int content_id,
            ArrayList<ArrayList<Integer>> categories) {
        // The SQL is built at runtime because the number of category groups varies per call. The
        // favorite lookup afterwards matches the other list methods.
        SimpleSQLiteQuery sqLiteQuery =
                createQueryForGetContentsByBoothCategoryIds(divisionId, content_id, categories);

        List<BoothContentsEntity> boothList = contentsDb.BoothDao().getContentsByBoothCategoryIds(sqLiteQuery);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得するクエリを作成
     */
    private SimpleSQLiteQuery createQueryForGetContentsByBoothCategoryIds(
            int divisionId,
            int content_id,
            ArrayList<ArrayList<Integer>> categories) {
        // Builds a raw SQLite query string by concatenation. Its clauses must stay in the order
        // SELECT, JOINs, WHERE, GROUP BY, ORDER BY.
        StringBuilder query = new StringBuilder("SELECT bc.* FROM booth_contents bc");
        long timestamp = getNow();
        // Adds one LEFT JOIN per category group, aliased cr0, cr1 and so on. Each alias only
        // matches reference rows whose booth_category_id is in that group's comma-joined IDs.
        for (int i = 0; i < categories.size(); i++) {
            String categoryInStr = TextUtils.join(",", categories.get(i));
            query.append(" LEFT JOIN booth_category_ref cr").append(i);
            query.append(" ON cr").append(i).append(".content_id = bc.content_id");
            query.append(" AND cr").append(i).append(".booth_id = bc.booth_id");
            query.append(" AND cr").append(i).append(".booth_category_id IN (").append(categoryInStr).append(")");
        }

        // 登録部署の指定（選択部署）
        if (divisionId != -1) {
            query.append(" LEFT JOIN division_ref dr");
            query.append(" ON dr.content_id = bc.content_id");
            query.append(" AND dr.detail_id = bc.booth_id");
        }

        query.append(" WHERE bc.content_id = " + content_id);
        // 登録部署の指定（選択部署）
        if (divisionId != -1) {
            query.append(" AND dr.division_id = ").append(divisionId);
        }
        // Requiring every cr<i> to be non-null turns the left joins into AND across groups and OR
        // within a group. For [[1,2],[5]], a booth passes only if it has category 1 or 2 and also
        // category 5. An empty outer list adds no category condition.
        for (int i = 0; i < categories.size(); i++) {
            query.append(" AND cr").append(i).append(".booth_id is not null");
        }
        // Both visibility bounds are inclusive of the current timestamp.
        query.append(" AND bc.visible_start_date <= ").append(timestamp);
        query.append(" AND bc.visible_end_date >= ").append(timestamp);
        // A booth matching several IDs in one group produces one joined row per match. Grouping by
        // booth_id collapses these back to one row per booth.
        query.append(" GROUP BY bc.booth_id");
        query.append(" ORDER BY title_kana;");
        return new SimpleSQLiteQuery(query.toString());
    }

    /**
     * 公開日時、公開終了日時内の出展者一覧を取得
     */
    public List<BoothDetailModel> getContentsByKeyword(int divisionId, int content_id, String title) {
        List<BoothDetailModel> modelList = new ArrayList<>();
        long timestamp = getNow();
        List<BoothContentsEntity> boothList = divisionId == -1 ?
                contentsDb.BoothDao().getContentsByKeyword(content_id, title, timestamp) :
                contentsDb.BoothDao().getContentsByKeyword(divisionId, content_id, title, timestamp);
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);

        return entityToModel(boothList, favoriteList);
    }

    /**
     * 閲覧履歴一覧を取得
     * @param divisionId 所属部署ID
     * @param content_id コンテンツID
     * @param order 閲覧履歴の並び順
     * @return 閲覧履歴一覧
     */
    public List<BoothDetailModel> getViewHistoryContentsByDivisionId(int divisionId, int content_id, ContentsOrder order) {
        // Loads the favorites only to flag each returned model; this method does not filter by
        // favorite status.
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);
        List<UpdateTime> updateTimeList = null;
        List<BoothContentsEntity> boothList = null;
        // The view history decides which booths are kept. For DATE it also decides the final
        // order.
        List<ViewHistoryEntity> viewHistoryList = userDb.ViewHistoryDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);
        switch (order) {
            case DATE:
                // For DATE the DAO order does not matter, because entityToModel later rebuilds the
                // list in update-time order.
                boothList = divisionId == -1 ?
                        contentsDb.BoothDao().getContents(content_id, getNow()) :
                        contentsDb.BoothDao().getContentsByDivisionId(divisionId, content_id, getNow());
                // Sorted newest first by UpdateTimeComparator.
                updateTimeList = getViewHistoryUpdateTimeList(viewHistoryList);
                break;
            case KANA:
            default:
                boothList = divisionId == -1 ?
                        contentsDb.BoothDao().getContentsOrderKana(content_id, getNow()) :
                        contentsDb.BoothDao().getContentsByDivisionIdOrderKana(divisionId, content_id, getNow());
                break;
        }
        List<BoothContentsEntity> newList = new ArrayList<BoothContentsEntity>();
        // If either list is null or empty, newList stays empty and an empty list is returned, not
        // null.
        if (boothList != null && boothList.size() > 0
                && (viewHistoryList != null && viewHistoryList.size() > 0)) {
            for (BoothContentsEntity entity : boothList) {
                for (ViewHistoryEntity viewHistoryEntity : viewHistoryList) {
                    // Adds the booth once per matching history row, so a detail_id repeated in the
                    // history would repeat the booth. newList keeps boothList's order.
                    if (viewHistoryEntity.detail_id == entity.booth_id) {
                        newList.add(entity);
                    }
                }
            }
        }
        // isOnlyFavorite is false, so history entries show whether or not they are favorites. For
        // KANA, updateTimeList is null and the kana order from boothList stands.
        return entityToModel(newList, favoriteList, false, updateTimeList);
    }

    /**
     * お気に入り一覧を取得
     * @param divisionId 所属部署ID
     * @param content_id コンテンツID
     * @param order お気に入りの並び順
     * @return お気に入り一覧
     */
    public List<BoothDetailModel> getFavoriteContentsByDivisionId(int divisionId, int content_id, ContentsOrder order) {
        // Serves two roles: flagging models, and, for DATE, supplying the update times that set
        // the order.
        List<FavoriteEntity> favoriteList =
                userDb.FavoriteDao().getByContentId(Module.MODULE_ID_BOOTH, content_id);
        List<UpdateTime> updateTimeList = null;
        List<BoothContentsEntity> boothList = null;
        switch (order) {
            case DATE:
                boothList = divisionId == -1 ?
                        contentsDb.BoothDao().getContents(content_id, getNow()) :
                        contentsDb.BoothDao().getContentsByDivisionId(divisionId, content_id, getNow());
                // Favorites sorted newest first by their update_date.
                updateTimeList = getFavoriteUpdateTimeList(favoriteList);
                break;
            case KANA:
            default:
                boothList = divisionId == -1 ?
                        contentsDb.BoothDao().getContentsOrderKana(content_id, getNow()) :
                        contentsDb.BoothDao().getContentsByDivisionIdOrderKana(divisionId, content_id, getNow());
                break;
        }
        // isOnlyFavorite true drops every booth not in favoriteList. With DATE, the survivors are
        // then rearranged into favorite update-time order.
        return entityToModel(boothList, favoriteList, true, updateTimeList);
    }

    /**
     * Shorthand overload for plain lists: no favorite-only filter and no update-time reordering.
     */
    private List<BoothDetailModel> entityToModel(List<BoothContentsEntity> boothList,
                                                 List<FavoriteEntity> favoriteList) {
        return entityToModel(boothList, favoriteList, false, null);
    }

    /**
     * Entity を Model に変換
     * @param boothList 出展者リスト
     * @param favoriteList お気に入りリスト
     * @param isOnlyFavorite お気に入りのみ
     * @return Model
     */
    private List<BoothDetailModel> entityToModel(List<BoothContentsEntity> boothList,
                                                 List<FavoriteEntity> favoriteList,
                                                 boolean isOnlyFavorite) {
        return entityToModel(boothList, favoriteList, isOnlyFavorite, null);
    }

    private List<BoothDetailModel> entityToModel(List<BoothContentsEntity> boothList,
                                                 List<FavoriteEntity> favoriteList,
                                                 boolean isOnlyFavorite,
                                                 List<UpdateTime> updateTimeList) {
        // A null boothList gives null rather than an empty list, so callers such as
        // getWidgetContents check for null before use.
        if (boothList == null) {
            return null;
        }

        List<BoothDetailModel> list = new ArrayList<>();
        for (BoothContentsEntity entity : boothList) {
            BoothDetailModel contents = entityToModel(entity, favoriteList);
            // The filter runs after conversion, so the favorite flag set by the single-entity
            // overload decides what is dropped.
            if (isOnlyFavorite && !contents.isFavorite) {
                continue;
            }
            list.add(contents);
        }

        // Rebuilds the list in updateTimeList order. Example: models for booths [5,7,9] with
        // update times sorted as [7 (300), 9 (200), 12 (100)] give [7,9]. Booth 5 has no time, so
        // it is dropped; 12 has no model, so it adds nothing.
        if (updateTimeList != null && updateTimeList.size() > 0) {
            List<BoothDetailModel> newList = new ArrayList<BoothDetailModel>();
            for (UpdateTime updateTime : updateTimeList) {
                for (BoothDetailModel model : list) {
                    // A detailId repeated in updateTimeList would add the same model twice.
                    if (updateTime.detailId == model.boothId) {
                        newList.add(model);
                    }
                }
            }
            return newList;
        }
        return list;
    }

    private BoothDetailModel entityToModel(BoothContentsEntity entity,
                                           List<FavoriteEntity> favoriteList) {
        // Linear scan of the favorites for each booth. A match needs the same content_id and a
        // favorite detail_id equal to booth_id.
        if (favoriteList != null && favoriteList.size() > 0) {
            for (FavoriteEntity favoriteEntity : favoriteList) {
                if (entity.content_id == favoriteEntity.content_id
                        && entity.booth_id == favoriteEntity.detail_id) {
                    return new BoothDetailModel(entity, true);
                }
            }
        }
        return new BoothDetailModel(entity, false);
    }

    /**
     * 現在時間を取得
     * @return 現在時間
     */
    private long getNow() {
        // Single clock source for every visibility check in this class. Its value is compared
        // directly with visible_start_date and visible_end_date, so it must use their units.
        return DateUtils.getCurrentJst();
    }

    /**
     * Pairs a booth id with an update_date from either a favorite or a view-history row, so both
     * lists share one comparator and one reordering step in entityToModel.
     */
    private class UpdateTime {
        int detailId;
        int updateTime;

        public UpdateTime(FavoriteEntity entity) {
            detailId = entity.detail_id;
            updateTime = entity.update_date;
        }

        public UpdateTime(ViewHistoryEntity entity) {
            detailId = entity.detail_id;
            updateTime = entity.update_date;
        }
    }

    /**
     * Orders by updateTime descending, newest first. Equal times compare as 0.
     */
    private class UpdateTimeComparator implements Comparator<UpdateTime> {
        @Override
        public int compare(UpdateTime t0, UpdateTime t1) {
            return Integer.compare(t1.updateTime, t0.updateTime);
        }
    }

    private List<UpdateTime> getFavoriteUpdateTimeList(List<FavoriteEntity> favoriteList) {
        List<UpdateTime> list = new ArrayList<UpdateTime>();
        if (favoriteList != null) {
            for (FavoriteEntity entity : favoriteList) {
                list.add(new UpdateTime(entity));
            }
        }
        // Collections.sort is stable, so entries with equal updateTime keep the order the DAO
        // returned them in.
        Collections.sort(list, new UpdateTimeComparator());
        return list;
    }

    private List<UpdateTime> getViewHistoryUpdateTimeList(List<ViewHistoryEntity> viewHistoryList) {
        List<UpdateTime> list = new ArrayList<UpdateTime>();
        if (viewHistoryList != null) {
            for (ViewHistoryEntity entity : viewHistoryList) {
                list.add(new UpdateTime(entity));
            }
        }
        // A null history list yields an empty list. entityToModel then skips reordering, because
        // it only reorders when the list is non-empty.
        Collections.sort(list, new UpdateTimeComparator());
        return list;
    }

    // ブース一覧ウィジェット
    public void insertWidget(BoothWidgetEntity... entity) {
        contentsDb.BoothWidgetDao().insert(entity);
    }

    public BoothWidgetEntity getWidgetByContentId(int content_id) {
        // Returns the widget settings row for this content, or whatever the DAO yields when none
        // exists; getWidgetContents treats null as "show nothing".
        return contentsDb.BoothWidgetDao().getByContentId(content_id);
    }

    // ブース一覧カテゴリ選択
    public void insertWidgetCategory(BoothWidgetCategoryEntity... entity) {
        contentsDb.BoothWidgetCategoryDao().insert(entity);
    }

    public List<BoothWidgetCategoryEntity> getWidgetCategoryByContentId(int content_id) {
        return contentsDb.BoothWidgetCategoryDao().getByContentId(content_id);
    }

    /**
     * 出展者データに関連づけされたカテゴリ名一覧を取得
     */
    public List<String> getCategoryName(int booth_id, int content_id) {
        // Category names come from each entity's items relation. Entries whose items is null are
        // skipped, so the result can be shorter than categoryList.
        List<CategoryEntity> categoryList = contentsDb.CategoryDao().getCategoryById(booth_id, content_id);
        List<String> names = new ArrayList<>();
        for (CategoryEntity entity : categoryList) {
            if (entity.items != null) {
                names.add(entity.items.name);
            }
        }
        return names;
    }

    /**
     * ブース一覧ウィジェット
     */
    public List<BoothDetailModel> getWidgetContents(int content_id) {
        // 登録設定取得
        BoothWidgetEntity widget = getWidgetByContentId(content_id);
        // Every early exit in this method returns an empty list rather than null. This covers a
        // missing setting, an Unknown filter type and a display count of zero or less.
        if (widget == null
                || widget.getFilterType() == BoothWidgetEntity.filterType.Unknown
                || widget.number_of_display <= 0) {
            return new ArrayList<>();
        }

        List<BoothDetailModel> models;

        switch (widget.getFilterType()) {
            case Pickup:        // 注目のブース
                // -1 means no division filter, so the widget draws on booths from all divisions.
                models = getPickupContents(-1, content_id);
                break;
            case Favorite:      // お気に入り
                // DATE makes the widget show the most recently favorited booths first.
                models = getFavoriteContentsByDivisionId(-1,
                        content_id, ContentsOrder.DATE);
                break;
            case History:       // 閲覧履歴
                models = getViewHistoryContentsByDivisionId(-1,
                        content_id, ContentsOrder.DATE);
                break;
            case Category:      // カテゴリ選択
                // getOptionByContentId falls back to a default entity when no row is stored, so
                // argOption holds either the saved option or that default.
                BoothOptionEntity argOption = getOptionByContentId(content_id);
                // When booth categories are in use, this filter type yields an empty list, which
                // the size check below turns into an empty result.
                if (argOption != null && argOption.use_booth_category) {
                    // ブースカテゴリ使用時は表示しない
                    models = new ArrayList<>();
                } else {
                    List<BoothWidgetCategoryEntity> categories = getWidgetCategoryByContentId(content_id);
                    if (categories == null || categories.size() == 0) {
                        return new ArrayList<>();
                    } else {
                        // カテゴリでフィルター
                        int[] cateIds = new int[categories.size()];
                        for (int i = 0; i < categories.size(); i++) {
                            cateIds[i] = categories.get(i).category_id;
                        }
                        models = getContentsByCategoryIds(-1,
                                content_id, cateIds);
                        // ふりがな順
                        Collections.sort(models, new BoothKanaComparator());
                    }
                }
                break;
            case Random:        // ランダム
                models = getContents(content_id);
                if (models != null && models.size() != 0) {
                    // Shuffles in place the list returned by getContents. A null or empty list
                    // returns early, before shuffle is reached.
                    Collections.shuffle(models);
                } else {
                    return new ArrayList<>();
                }
                break;
            case WordSoundOrder:// 文字・50音順
                models = getContents(content_id);
                Collections.sort(models, new BoothTitleComparator());
                break;
            case Kana:          // ふりがな順
                models = getContents(content_id);
                Collections.sort(models, new BoothKanaComparator());
                break;
            case NewArrival:    // 新着順
                models = getContents(content_id);
                Collections.sort(models, new BoothNewArrivalComparator());
                break;
            case UpdateNewArrival: // 最新更新順
                models = getContents(content_id);
                // The false here and true for OldArrival select the two directions that the case
                // comments label as latest-updated and oldest.
                Collections.sort(models, new BoothUpdatedAtComparator(false));
                break;
            case OldArrival:    // 古い順
                models = getContents(content_id);
                Collections.sort(models, new BoothUpdatedAtComparator(true));
                break;
            default:
                return new ArrayList<>();
        }

        if (models == null || models.size() == 0) {
            return new ArrayList<>();
        }

        // 表示数で制限
        return models.subList(0, widget.number_of_display > models.size() ? models.size() : widget.number_of_display);
    }

    public void insertDetail(BoothDetailEntity... entity) {
        contentsDb.BoothDao().insertDetail(entity);
    }

    public BoothDetailEntity getDetailInterestByContentId(int content_id) {
        // Detail rows are keyed by content_id plus the enum constant's name string. Interest and
        // Contact share one table and one DAO method.
        return contentsDb.BoothDao().getDetailById(content_id, BoothDetailEntity.Type.Interest.name());
    }

    public BoothDetailEntity getDetailContactByContentId(int content_id) {
        return contentsDb.BoothDao().getDetailById(content_id, BoothDetailEntity.Type.Contact.name());
    }

    // オプション
    public void insertOption(BoothOptionEntity... entities) {
        contentsDb.BoothDao().insertOption(entities);
    }

    public BoothOptionEntity getOptionByContentId(int content_id) {
        BoothOptionEntity entity;

        // When no option row exists, a new entity carrying only content_id is returned. It is not
        // saved, so other fields keep the entity's defaults.
        entity = contentsDb.BoothDao().getOptionById(content_id);
        if (entity == null) {
            entity = new BoothOptionEntity();
            entity.content_id = content_id;
        }

        return entity;
    }

    // ブースカテゴリ
    public void insertCategory(BoothCategoryEntity... entities) {
        contentsDb.BoothCategoryDao().insert(entities);
    }

    public void insertCategoryRef(BoothCategoryRefEntity... entities) {
        contentsDb.BoothCategoryDao().insertRef(entities);
    }

    private List<BoothCategoryEntity> getRootCategoryByContentId(int content_id) {
        return contentsDb.BoothCategoryDao().getRootByContentId(content_id);
    }

    private List<BoothCategoryEntity> getCategoryByContentIdAndParentId(
            int content_id,
            int parent_booth_category_id) {
        return contentsDb.BoothCategoryDao().getByContentIdAndParentId(
                content_id,
                parent_booth_category_id);
    }

    /**
     * Recursively fills the category tree. For each category it assigns depth, loads its children
     * and links each child back through parent.
     */
    private void setChildCategory(
            int content_id,
            List<BoothCategoryEntity> parentCategories,
            int depth) {
        for (BoothCategoryEntity category : parentCategories) {
            category.depth = depth;
            category.categories = getCategoryByContentIdAndParentId(content_id, category.id);
            for (BoothCategoryEntity child : category.categories) {
                child.parent = category;
            }
            // Recursion stops at depth MAX_DEPTH - 1. Were MAX_DEPTH 3, depths 0, 1 and 2 are
            // assigned. Children of depth-2 nodes are still loaded and linked, but their depth is
            // not set and their own children are not fetched.
            if (depth < BoothCategoryEntity.MAX_DEPTH - 1) {
                setChildCategory(content_id, category.categories, depth + 1);
            }
        }
    }

    /**
     * Loads the root categories, then fills their subtree in place starting at depth 0. The
     * returned list is the tree's top level.
     */
    public List<BoothCategoryEntity> getCategoryByContentId(int content_id) {
        List<BoothCategoryEntity> parentCategories = getRootCategoryByContentId(content_id);
        setChildCategory(content_id, parentCategories, 0);
        return parentCategories;
    }

    public List<String> getBoothCategoryName(int booth_id, int content_id) {
        // Returns titles of the booth categories linked to this booth, skipping null titles and
        // keeping the DAO order.
        List<BoothCategoryEntity> categoryList = contentsDb.BoothCategoryDao().getCategoryById(booth_id, content_id);
        List<String> names = new ArrayList<>();
        for (BoothCategoryEntity entity : categoryList) {
            if (entity.title != null) {
                names.add(entity.title);
            }
        }
        return names;
    }

    public List<BoothItemEntity> getItemByBoothId(int booth_id) {
        return contentsDb.BoothItemDao().getByBoothId(booth_id);
    }

    public BoothItemEntity getQuestionnaireItemByBoothId(int booth_id) {
        return contentsDb.BoothItemDao().getQuestionnaireItemByBoothId(booth_id);
    }

    /**
     * Unlike the other insert methods, this one takes a List rather than varargs and passes it
     * straight to the DAO.
     */
    public void insertItem(List<BoothItemEntity> entities) {
        contentsDb.BoothItemDao().insert(entities);
    }
}
