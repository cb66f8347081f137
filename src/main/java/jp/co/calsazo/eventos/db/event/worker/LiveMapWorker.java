/*
 * Reads and writes live-map data through two databases inherited from BaseWorker: contentsDb holds
 * the event content (spots, floors, venues, drawer layout, base and widget settings, purposes and
 * guides), and userDb holds per-user floor download records and search history. Most methods are a
 * single DAO call, and many of them also pass the current JST time read at call time. The other
 * methods combine sources. Favorites come from FavoriteWorker and are reordered to match it.
 * Keyword search builds raw SQL with bind arguments. The undownloaded-floor filter compares
 * content floors with userDb download records. The image check looks for local files through
 * EventFileLoader.
 */
package jp.co.calsazo.eventos.db.event.worker;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

public class LiveMapWorker extends BaseWorker {

    // contentsDb
    //------------------------------------------------------------------------
    /**
     * スポット
     * live_map_spot_id でスポット取得
     * @param live_map_spot_id
     * @return
     */
    public LiveMapSpotEntity getSpotById(int content_id, int live_map_spot_id) {
        // The lookup key is the pair of content_id and live_map_spot_id, and both go to the DAO;
        // the Javadoc lists only the spot id.
        return contentsDb.LiveMapDao().getSpotById(content_id, live_map_spot_id);
    }

    /**
     * スポット
     * content_id でスポット取得(+現在時刻で絞り込み)
     * @param content_id
     * @return
     */
    public List<LiveMapSpotEntity> getSpotByContentId(int content_id) {
        // The current JST time is read on every call and passed to the DAO, so the same content_id
        // can return different spots as time passes.
        return contentsDb.LiveMapDao().getSpotByContentId(content_id, DateUtils.getCurrentJst());
    }

    /**
     * おすすめスポット
     * @param content_id
     * @return
     */
    public List<LiveMapSpotEntity> getSpotByRecommendContentId(int content_id) {
        return contentsDb.LiveMapDao().getSpotByRecommendContentId(content_id);
    }

    /**
     * フロアを取得する
     * @param content_id
     * @return
     */
    public List<LiveMapFloorEntity> getFloorByContentId(int content_id) {
        return contentsDb.LiveMapDao().getFloorByContentId(content_id);
    }

    /**
     * フロア
     * @param live_map_venue_id
     * @return
     */
    public List<LiveMapFloorEntity> getFloorByVenueId(int live_map_venue_id) {
        return contentsDb.LiveMapDao().getFloorByVenueId(live_map_venue_id);
    }

    /**
     * デフォルトのフロアを取得する
     * @param live_map_venue_id
     * @return LiveMapFloorEntity
     */
    public LiveMapFloorEntity getDefaultFloorByVenueId(int live_map_venue_id) {
        return contentsDb.LiveMapDao().getDefaultFloorByVenueId(live_map_venue_id);
    }

    /**
     * ベニューリスト
     * @param content_id
     * @return
     */
    public List<LiveMapVenueEntity> getVenueByContentId(int content_id) {
        return contentsDb.LiveMapDao().getVenueByContentId(content_id);
    }

    /**
     * ベニュー
     * @param live_map_venue_id
     * @return
     */
    public LiveMapVenueEntity getVenueById(int live_map_venue_id) {
        return contentsDb.LiveMapDao().getVenueById(live_map_venue_id);
    }

    /**
     * ドロワーレイアウト
     * @param content_id
     * @return
     */
    public List<LiveMapDrawerLayoutEntity> getDrowerLayoutByContentId(int content_id) {
        return contentsDb.LiveMapDao().getDrowerLayoutByContentId(content_id);
    }

    /**
     * LiveMapベース設定取得
     * @param content_id
     * @return
     */
    public LiveMapBaseEntity getBaseByContentId(int content_id) {
        return contentsDb.LiveMapDao().getBaseByContentId(content_id);
    }

    /**
     * ウィジェット設定
     * @param content_id
     * @return
     */
    public LiveMapWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.LiveMapDao().getWidgetByContentId(content_id);
    }

    /**
     * 目的地リスト
     * @param content_id
     * @return
     */
    public List<LiveMapPurposeEntity> getPurposeByContentId(int content_id) {
        return contentsDb.LiveMapDao().getPurposeByContentId(content_id);
    }

    /**
     * 目的地
     * @param purpose_id
     * @return
     */
    public LiveMapPurposeEntity getPurposeById(int purpose_id) {
        return contentsDb.LiveMapDao().getPurposeById(purpose_id);
    }

    /**
     *  会場ガイド
     * @param venue_guide_id
     * @return
     */
    public LiveMapGuideEntity getGuideById(int venue_guide_id) {
        return contentsDb.LiveMapDao().getGuideById(venue_guide_id);
    }

    /**
     * 会場ガイドリスト
     * @param content_id
     * @return
     */
    public List<LiveMapGuideEntity> getGuideByContentId(int content_id) {
        return contentsDb.LiveMapDao().getGuideByContentId(content_id);
    }

    // Insert
    //------------------------------------------------------------------------

    /**
     * スポット insert
     * @param entity
     */
    public void insertSpot(LiveMapSpotEntity... entity) {
        // The varargs array goes to the DAO unchanged, so one call can insert one spot or many;
        // the other insert methods in this section follow the same pattern.
        contentsDb.LiveMapDao().insertSpot(entity);
    }

    /**
     * フロア insert
     * @param entity
     */
    public void insertFloor(LiveMapFloorEntity... entity) {
        contentsDb.LiveMapDao().insertFloor(entity);
    }

    /**
     * ベニュー insert
     * @param entity
     */
    public void insertVenue(LiveMapVenueEntity... entity) {
        contentsDb.LiveMapDao().insertVenue(entity);
    }

    /**
     * ドロワーレイアウト insert
     * @param entity
     */
    public void insertDrowerLayout(LiveMapDrawerLayoutEntity... entity) {
        contentsDb.LiveMapDao().insertDrowerLayout(entity);
    }

    /**
     * LiveMapベース設定 insert
     * @param entity
     */
    public void insertBase(LiveMapBaseEntity... entity) {
        contentsDb.LiveMapDao().insertBase(entity);
    }

    /**
     * ウィジェット設定 insert
     * @param entity
     */
    public void insertWidget(LiveMapWidgetEntity... entity) {
        contentsDb.LiveMapDao().insertWidget(entity);
    }

    /**
     * 目的地リスト insert
     * @param entity
     */
    public void insertPurpose(LiveMapPurposeEntity... entity) {
        contentsDb.LiveMapDao().insertPurpose(entity);
    }

    /**
     * 会場ガイドリスト insert
     * @param entity
     */
    public void insertGuide(LiveMapGuideEntity... entity) {
        contentsDb.LiveMapDao().insertGuide(entity);
    }

    // userDb
    //------------------------------------------------------------------------

    /**
     * フロアダウンロード insert
     * @param entity
     */
    public void insertFloorDownload(LiveMapFloorDownloadEntity... entity) {
        // Download records go to userDb, not contentsDb, so they are stored apart from the content
        // tables that getFloorByNonDownloadContentId compares them with.
        userDb.LiveMapFloorDownloadDao().insert(entity);
    }

    /**
     * 検索履歴 insert
     * @param content_id
     * @param text
     */
    public void insertSearchHistory(int content_id, String text) {
        // Builds the history row here so that callers supply only the content and the text.
        LiveMapSearchHistoryEntity entity = new LiveMapSearchHistoryEntity();
        entity.content_id = content_id;
        entity.text = text;
        // updated_at is always stamped with the current JST time at insert, never taken from the
        // caller.
        entity.updated_at = DateUtils.getCurrentJst();
        userDb.LiveMapSearchHistoryDao().insert(entity);
    }

    /**
     * 検索履歴削除
     * @param content_id
     */
    public void deleteSearchHistory(int content_id) {
        userDb.LiveMapSearchHistoryDao().deleteSearchHistory(content_id);
    }

    /**
     * 検索履歴 insert
     * @param entity
     */
    public void insertSearchHistory(LiveMapSearchHistoryEntity... entity) {
        // Unlike the (content_id, text) overload, this one stores the entities as given, so the
        // caller must set updated_at itself.
        userDb.LiveMapSearchHistoryDao().insert(entity);
    }

    /**
     * フロアダウンロード
     * @return
     */
    public List<LiveMapFloorDownloadEntity> getFloorDownload() {
        return userDb.LiveMapFloorDownloadDao().getAll();
    }

    /**
     * 検索履歴
     * @return
     */
    public List<LiveMapSearchHistoryEntity> getSearchHistoryByContentId(int content_id) {
        return userDb.LiveMapSearchHistoryDao().getContentId(content_id);
    }

    // コンテンツDB-表示用
    //------------------------------------------------------------------------

    /**
     * おすすめコンテンツ取得(ミニドロワー)
     * @param content_id
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getRecommendContent(int content_id) {
        // Passes the current JST time along with content_id, just as the spot-by-content query
        // does.
        return contentsDb.LiveMapDao().getRecommendContent(content_id, DateUtils.getCurrentJst());
    }

    /**
     * 会場コンテンツ取得
     * @param content_id
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getPlaceContent(int content_id) {
        return contentsDb.LiveMapDao().getPlaceContent(content_id);
    }

    /**
     * カテゴリー別コンテンツ取得(スポット選択)
     * @param live_map_category_id
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getCategoryContent(int content_id, int live_map_category_id) {
        // Wraps the single id in a one-element list and delegates to the list overload, so the
        // empty-list placeholder rule lives in one place.
        List<Integer> ids = new ArrayList<>();
        ids.add(live_map_category_id);
        return getCategoryContent(content_id, ids);
    }

    /**
     * スポット別コンテンツ取得
     * @param content_id
     * @param live_map_spot_id
     * @return
     */
    public LiveMapDrawerContentViewEntity getSpotContent(int content_id, int live_map_spot_id) {
        return contentsDb.LiveMapDao().getSpotContent(content_id, live_map_spot_id, DateUtils.getCurrentJst());
    }

    /**
     * カテゴリー別コンテンツ取得(フロア別)(簡易ドロワー)
     * @param content_id
     * @param live_map_floor_id
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getFloorContent(int content_id, int live_map_floor_id) {
        return contentsDb.LiveMapDao().getFloorContent(content_id, live_map_floor_id, DateUtils.getCurrentJst());
    }

    /**
     * カテゴリー別コンテンツ取得(簡易ドロワー)
     * @param booth_id
     * @return List<LiveMapDrawerContentViewEntity>
     */
    public List<LiveMapDrawerContentViewEntity> getAllLiveMapBoothContent(int booth_id) {
        return contentsDb.LiveMapDao().getAllLiveMapBoothContent(booth_id, DateUtils.getCurrentJst());
    }

    /**
     * カテゴリー別コンテンツ取得(簡易ドロワー)
     * @param place_id
     * @return List<LiveMapDrawerContentViewEntity>
     */
    public List<LiveMapDrawerContentViewEntity> getAllLiveMapPlaceContent(int place_id) {
        return contentsDb.LiveMapDao().getAllLiveMapPlaceContent(place_id);
    }

    /**
     * カテゴリー別コンテンツ取得(簡易ドロワー)
     * @param content_id
     * @param live_map_category_ids
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getCategoryContent(int content_id, List<Integer> live_map_category_ids) {
        // A null or empty argument is replaced by a fresh list, so the caller's list is never
        // modified and the DAO always receives at least one id.
        if (live_map_category_ids == null || live_map_category_ids.size() == 0) {
            live_map_category_ids = new ArrayList<>();
            // 一致するものがないものをidとして取得
            live_map_category_ids.add(-1);
        }

        return contentsDb.LiveMapDao().getCategoryContent(content_id, DateUtils.getCurrentJst(), live_map_category_ids);
    }

    /**
     * カテゴリー別コンテンツ取得(コンテンツドロワー)(お気に入り)
     * @param content_id
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getFavoriteContent(int content_id) {
        // LiveMapお気に入り種別取得
        int modules[] = {
                Module.MODULE_ID_BOOTH,     // ブース
                Module.MODULE_ID_PLACE     // 会場ガイド
        };
        // Only favorites of the booth and place modules are requested, and their order here sets
        // the final order of the result.
        List<FavoriteEntity> favoriteEntities = new FavoriteWorker().getByModuleIds(modules);
        // With no favorites the method returns a new empty list without querying contentsDb.
        if (favoriteEntities.size() == 0) {
            // データがない場合抜ける
            return new ArrayList<>();
        }
        // ID取得
        List<Integer> booth_ids = new ArrayList<>();
        List<Integer> place_ids = new ArrayList<>();
        // Sorts detail ids by module, so booth ids and place ids can be passed to the DAO as
        // separate lists; any other module id is ignored.
        for (FavoriteEntity entity : favoriteEntities) {
            switch (entity.module_id) {
                case Module.MODULE_ID_BOOTH:
                    // ブース
                    booth_ids.add(entity.detail_id);
                    break;
                case Module.MODULE_ID_PLACE:
                    // 会場ガイド
                    place_ids.add(entity.detail_id);
                    break;
            }
        }
        // フォロー中がない場合
        if (booth_ids.size() == 0) {
            booth_ids = new ArrayList<>();
            booth_ids.add(-1);
        }

        // フォロー中がない場合
        if (place_ids.size() == 0) {
            place_ids = new ArrayList<>();
            place_ids.add(-1);
        }

        // The result comes back in the DAO's order, not the favorites' order; the loop below
        // reorders it.
        List<LiveMapDrawerContentViewEntity> liveMapDrawerContentViewEntities = contentsDb.LiveMapDao().getFavoriteContent(content_id, DateUtils.getCurrentJst(), booth_ids, place_ids);
        if (liveMapDrawerContentViewEntities.size() == 0) {
            return new ArrayList<>();
        }
        // お気に入りの取得順番
        List<LiveMapDrawerContentViewEntity> drawerEntities = new ArrayList<>();
        // Rebuilds the list in favorite order. For each favorite, the first row whose type and
        // connection_id match is moved from the query result into drawerEntities. For example,
        // favorites [booth 5, place 3] with query rows [place 3, booth 5] give [booth 5, place 3].
        // Each row can be claimed by only one favorite, because it is removed once taken.
        for (FavoriteEntity entity : favoriteEntities) {
            boolean loop = false;
            for (int i = 0; i < liveMapDrawerContentViewEntities.size(); i++) {
                switch (entity.module_id) {
                    case Module.MODULE_ID_BOOTH:
                        // ブース
                        if (liveMapDrawerContentViewEntities.get(i).getType() == LiveMapSpotEntity.Type.Booth &&
                                entity.detail_id == liveMapDrawerContentViewEntities.get(i).connection_id) {
                            // 該当削除&取得
                            drawerEntities.add(liveMapDrawerContentViewEntities.remove(i));
                            loop = true;
                        }
                        break;
                    case Module.MODULE_ID_PLACE:
                        // 会場ガイド
                        if (liveMapDrawerContentViewEntities.get(i).getType() == LiveMapSpotEntity.Type.Place &&
                                entity.detail_id == liveMapDrawerContentViewEntities.get(i).connection_id) {
                            // 該当削除&取得
                            drawerEntities.add(liveMapDrawerContentViewEntities.remove(i));
                            loop = true;
                        }
                        break;
                }
                // Stops scanning after a removal: remove(i) shifts the later rows left, so going
                // on would skip the row now at i, and the current favorite must take only one row.
                if (loop) {
                    break;
                }
            }
        }
        // Favorites with no matching row add nothing, and rows that no favorite claimed are left
        // out.
        return drawerEntities;
    }

    /**
     * カテゴリー別コンテンツ取得(コンテンツドロワー)(すべて)
     * @param content_id
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getContent(int content_id) {
        return contentsDb.LiveMapDao().getContent(content_id, DateUtils.getCurrentJst());
    }

    /**
     * カテゴリー別コンテンツ取得(コンテンツドロワー)(キーワード)
     * @param content_id
     * @param keyword
     * @return
     */
    public List<LiveMapDrawerContentViewEntity> getKeywordContent(int content_id, String keyword) {
        // The time is read once, so the booth branch of the query compares both of its visibility
        // dates against the same instant.
        long now = DateUtils.getCurrentJst();

        // キーワードを変換 -> 空白で配列に変換
        String keywords[] = StringUtil.changeKeyword(keyword).replaceAll("[ \u3000]+", " ").split(" ");

        StringBuilder like = new StringBuilder();
        List<Object> likeArgs = new ArrayList<>();
        String search = "AND live_map_spot.keyword LIKE ? ";
        // Each word adds one more AND LIKE clause, so a row must contain every word in its keyword
        // column; an empty word array adds no clause at all.
        for (String word : keywords) {
            // キーワードはバインド引数で渡す
            like.append(search);
            // Words go in as bind arguments wrapped in %, never into the SQL text.
            likeArgs.add("%" + word + "%");
        }
        // ブース・会場ガイドの両方で同じ条件を使用
        List<Object> bindArgs = new ArrayList<>(likeArgs);
        // The LIKE fragment appears in both branches of the UNION, so the arguments are listed
        // twice in the order the placeholders appear; words [a, b] give ["%a%", "%b%", "%a%",
        // "%b%"].
        bindArgs.addAll(likeArgs);

        // content_id and now are written into the SQL as decimal text, while :like is swapped for
        // the built clauses with a literal replace. Only the booth branch filters on
        // visible_start_date and visible_end_date. The combined rows are sorted by
        // live_map_spot_id.
        SimpleSQLiteQuery sLLiteQuery = new SimpleSQLiteQuery(("SELECT * FROM ( " +
                "SELECT live_map_spot.live_map_spot_id , " +
                " live_map_spot.content_id , " +
                "live_map_spot.name , " +
                "live_map_spot.type , " +
                "live_map_spot.connection_id, " +
                "live_map_spot.keyword, " +
                "booth_contents.content_id as connection_content_id, " +
                "booth_contents.image_url as image " +
                "FROM live_map_spot " +
                "INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id " +
                "WHERE live_map_spot.content_id = :contentId " +
                "AND live_map_spot.type = 'Booth' " +
                "AND booth_contents.visible_start_date <=:now " +
                "AND booth_contents.visible_end_date >=:now " +
                ":like " +
                "UNION ALL " +
                // 会場ガイド
                "SELECT  live_map_spot.live_map_spot_id , " +
                " live_map_spot.content_id , " +
                "live_map_spot.name , " +
                "live_map_spot.type , " +
                "live_map_spot.connection_id, " +
                "live_map_spot.keyword, " +
                "place.content_id as connection_content_id, " +
                "NULL as image " +
                "FROM live_map_spot " +
                "INNER JOIN place  ON live_map_spot.connection_id = place.place_id " +
                "WHERE live_map_spot.content_id = :contentId " +
                "AND live_map_spot.type = 'Place' " +
                ":like " +
                ") ORDER BY live_map_spot_id ")
                .replaceAll(":contentId", Integer.toString(content_id))
                .replaceAll(":now", Long.toString(now))
                .replace(":like", like.toString()), bindArgs.toArray());
        // The query is built at run time, so the DAO receives it as a SimpleSQLiteQuery and does
        // not use a fixed annotated query.
        List<LiveMapDrawerContentViewEntity> liveMapDrawerContentViewEntities = contentsDb.LiveMapDao().getKeywordContent(sLLiteQuery);
        return liveMapDrawerContentViewEntities;

    }

    /**
     * 未ダウンロードフロアのみの絞り込み
     * @param content_id
     * @return
     */
    public List<LiveMapFloorEntity> getFloorByNonDownloadContentId(int content_id) {
        // 該当するIDを全部取得
        List<LiveMapFloorEntity> entityFloor = getFloorByContentId(content_id);

        // ダウンロート済みを出力
        List<LiveMapFloorDownloadEntity> downLoads = getFloorDownload();

        // Both lists are read before this check. A null or empty floor list is returned as it is,
        // so the caller can get null back.
        if (entityFloor == null || entityFloor.size() == 0) {
            // フロアがない場合
            return entityFloor;
        }
        List<LiveMapFloorEntity> download = new ArrayList<>();

        for (LiveMapFloorEntity floor : entityFloor) {
            // A floor with a null or empty image_updated_at is never returned, whatever its
            // download state.
            if (floor.image_updated_at == null ) {
                continue;
            }
            if (floor.image_updated_at.isEmpty()) {
                continue;
            }

            // A floor counts as downloaded only if a record matches both its id and its
            // image_updated_at. For example, floor 7 whose stored timestamp differs from its
            // download record is returned again, because its image has changed since the download.
            boolean is = false;
            for (LiveMapFloorDownloadEntity floorDownload : downLoads) {
                if (floor.live_map_floor_id == floorDownload.live_map_floor_id &&
                        floor.image_updated_at.equals(floorDownload.image_updated_at)) {
                    // ダウンロード済み
                    is = true;
                }
            }

            if (!is) {
                // 未ダウンロード
                download.add(floor);
            }
        }
        // Holds only floors that have an image timestamp and no matching download record, in
        // getFloorByContentId order.
        return download;
    }

    /**
     * デフォルトフロアの位置を取得する
     * @param floors
     * @param entity
     */
    public Integer getDefaultPosition(List<LiveMapFloorEntity> floors, LiveMapFloorEntity entity) {
        // A null entity means there is no default floor, and the method returns null without
        // scanning.
        if (entity == null) {
            return null;
        }

        // Returns the index of the first floor with the same id; floor ids [3, 5, 8] and an entity
        // with id 5 give 1. No match returns null.
        for (int i=0; i<floors.size(); i++) {
            if (floors.get(i).live_map_floor_id == entity.live_map_floor_id) {
                return i;
            }
        }
        return null;
    }

    /**
     * LiveMap fileダウンロード済み確認
     * 済みの場合true
     * @param content_id
     * @return
     */
    public boolean isLiveMapImageDownload(int content_id) {
        // Checks venue, purpose and guide images in that order and returns false at the first
        // missing file. Entries without an image or file name are not counted. An exception during
        // the check ends it with false, the same as when a file is missing.
        EventFileLoader loader = new EventFileLoader();
        // One File variable is reused for every check in the three loops.
        File file;
        try {
            // ベニュー
            for (LiveMapVenueEntity venue : getVenueByContentId(content_id)) {
                if (venue.image == null) {
                    continue;
                }
                if (venue.image.file == null) {
                    continue;
                }
                file = loader.targetFile(venue.image.file);
                if (!file.exists()) {
                    return false;
                }
            }
            // 目的地
            for (LiveMapPurposeEntity purpose : getPurposeByContentId(content_id)) {
                if (purpose.image == null) {
                    continue;
                }
                if (purpose.image.file == null) {
                    continue;
                }
                file = loader.targetFile(purpose.image.file);
                if (!file.exists()) {
                    return false;
                }
            }
            // 会場ガイド
            for (LiveMapGuideEntity guide : getGuideByContentId(content_id)) {
                if (guide.image == null) {
                    continue;
                }
                if (guide.image.file == null) {
                    continue;
                }
                file = loader.targetFile(guide.image.file);
                if (!file.exists()) {
                    return false;
                }
            }
            // Reached only when every venue, purpose and guide with an image file exists locally;
            // content with none of these entries also returns true.
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * フロアの事前ダウンロードを実行するかチェック。
     * @param content_id
     * @return
     */
    public boolean isAdvanceDownload(int content_id) {
        return false;
    }

    /**
     * ベニューID取得
     * @param floor_id
     * @return
     */
    public LiveMapVenueEntity getVenueByFloorId(int floor_id) {
        return contentsDb.LiveMapDao().getVenueByFloorId(floor_id);
    }

    /**
     * AR表示モードかチェックする
     * @param content_id
     * @return boolean
     */
    public boolean checkShowARMode(int content_id) {
        LiveMapBaseEntity baseEntity = getBaseByContentId(content_id);
        // A missing base row counts as not AR mode; only initial_display_mode 2 returns true.
        return baseEntity != null && baseEntity.initial_display_mode == 2;
    }

    /**
     * コンテンツ取得(コンテンツドロワー)(ブース)
     * @param content_id
     * @param booth_id
     * @return LiveMapDrawerContentViewEntity
     */
    public LiveMapDrawerContentViewEntity getLiveMapBoothContent(int content_id, int booth_id) {
        // The current JST time goes to the DAO with the booth id, while the place variant below
        // passes no time.
        return contentsDb.LiveMapDao().getLiveMapBoothContent(content_id, booth_id, DateUtils.getCurrentJst());
    }

    /**
     * コンテンツ取得(コンテンツドロワー)(会場ガイド)
     * @param content_id
     * @param place_id
     * @return LiveMapDrawerContentViewEntity
     */
    public LiveMapDrawerContentViewEntity getLiveMapPlaceContent(int content_id, int place_id) {
        return contentsDb.LiveMapDao().getLiveMapPlaceContent(content_id, place_id);
    }
}
