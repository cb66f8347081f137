/*
 * Declares the data access contract for live map data. Each live map table has an insert method
 * that takes a varargs array, and the lookups are keyed mostly by content id, venue id, floor id
 * or spot id. The drawer lookups return LiveMapDrawerContentViewEntity rows, and several of them
 * take curretTime alongside the content id. getKeywordContent instead receives a ready-made
 * SupportSQLiteQuery, so its SQL is put together by the caller. Several tables have paired
 * methods, one returning a single entity and one returning a List, such as getVenueById and
 * getVenueByContentId.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

public interface LiveMapDao {

    // ライブマップBase登録
    void insertBase(LiveMapBaseEntity... entity);

    // ライブマップWidget登録
    void insertWidget(LiveMapWidgetEntity... entity);

    // ライブマップFloor登録
    void insertFloor(LiveMapFloorEntity... entity);

    // ライブマップVenue登録
    void insertVenue(LiveMapVenueEntity... entity);

    // ライブマップSpot登録
    void insertSpot(LiveMapSpotEntity... entity);

    // ライブマップPurpose登録
    void insertPurpose(LiveMapPurposeEntity... entity);

    // ライブマップGuide登録
    void insertGuide(LiveMapGuideEntity... entity);

    // ライブマップDrowerLayout登録
    void insertDrowerLayout(LiveMapDrawerLayoutEntity... entity);

    // ライブマップBase取得
    LiveMapBaseEntity getBaseByContentId(int contentId);

    // すべてのライブマップ取得
    List<LiveMapBaseEntity> getAllBase();

    // ライブマップWidget取得
    LiveMapWidgetEntity getWidgetByContentId(int contentId);

    // ライブマップFloor取得
    List<LiveMapFloorEntity> getFloorByContentId(int contentId);

    // ライブマップFloor取得
    LiveMapFloorEntity getDefaultFloorByVenueId(int venueId);

    // ライブマップFloor取得
    List<LiveMapFloorEntity> getFloorByVenueId(int venueId);

    // ライブマップVenue取得
    LiveMapVenueEntity getVenueByFloorId(int floorId);

    // ライブマップVenue取得
    List<LiveMapVenueEntity> getVenueByContentId(int contentId);

    // ライブマップVenue取得
    LiveMapVenueEntity getVenueById(int venueId);

    // ライブマップSpot取得
    List<LiveMapSpotEntity> getSpotByContentId(int contentId, long curretTime);

    // ライブマップSpot取得
    LiveMapSpotEntity getSpotById(int contentId,int spotId);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getContent(int contentId,long curretTime);

    //ドロワーデータ取得共通
    LiveMapDrawerContentViewEntity getSpotContent(int contentId, int spotId,long curretTime);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getKeywordContent(SupportSQLiteQuery sql);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getPlaceContent(int keyword);

    //ドロワーデータ取得共通
    LiveMapDrawerContentViewEntity getLiveMapBoothContent(int contentId, int boothId, long curretTime);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getCategoryContent(int contentId, long curretTime, List<Integer> keyword);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getFavoriteContent(int contentId, long curretTime, List<Integer> boothId, List<Integer> placeId);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getFloorContent(int contentId, int floorId, long curretTime);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getRecommendContent(int contentId, long curretTime);

    //ドロワーデータ取得共通
    List<LiveMapSpotEntity> getSpotByRecommendContentId(int contentId);

    //ドロワーデータ取得共通
    LiveMapDrawerContentViewEntity getLiveMapPlaceContent(int contentId,int floorId);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getAllLiveMapBoothContent(int contentId,long curretTime);

    //ドロワーデータ取得共通
    List<LiveMapDrawerContentViewEntity> getAllLiveMapPlaceContent(int contentId);

    /**
     * Looks up one guide by the guide's own id, as opposed to the per-content list below.
     */
    LiveMapGuideEntity getGuideById(int guideId);

    /**
     * Takes a content id rather than a guide id and returns a List, so one content can yield
     * several guides.
     */
    List<LiveMapGuideEntity> getGuideByContentId(int contentId);

    /**
     * Same split as the guide methods: one purpose by id here, every purpose of a content in
     * getPurposeByContentId.
     */
    LiveMapPurposeEntity getPurposeById(int purposeId);

    List<LiveMapPurposeEntity> getPurposeByContentId(int contentId);

    /**
     * Returns the drawer layout rows of one content as a list; the name keeps the Drower spelling
     * used by insertDrowerLayout.
     */
    List<LiveMapDrawerLayoutEntity> getDrowerLayoutByContentId(int contentId);
}
