/*
 * Declares the Room queries for schedule data spread over four tables: schedule,
 * schedule_contents, schedule_search and schedule_booth_ref. Each table has a replacing insert, a
 * delete-all and a lookup. Room binds each method's parameters to the matching :name placeholders.
 * The contents queries mostly filter by eventCategoryId plus a date compared against publishFrom
 * or publishTo, and order by publishFrom. The count queries return TagCountModel values.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

@Dao
public interface ScheduleDao {

    /**
     * Conflicting rows are replaced, so re-inserting a schedule overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBase(ScheduleBaseEntity... scheduleBase);

    @Query("DELETE FROM schedule")
    void deleteAllBase();

    /**
     * Single-row lookup; returns null when no schedule has this id.
     */
    @Query("SELECT * FROM schedule WHERE id = :id")
    ScheduleBaseEntity getBaseById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContents(ScheduleContentsEntity... scheduleContents);

    @Query("DELETE FROM schedule_contents")
    void deleteAllContents();

    /**
     * Selects contents whose publish window contains toDate, half-open: with publishFrom 100 and
     * publishTo 200, toDate 100 matches and 200 does not.
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND :toDate >= publishFrom AND :toDate < publishTo ORDER BY publishFrom")
    List<ScheduleContentsEntity> getPickupContents(int eventCategoryId, long toDate);

    /**
     * Same window as above, further limited to one content category and to rows with a map
     * position other than (0,0).
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId " +
            "AND (mapX!=0 OR mapY!=0) AND contentCategoryId = :contentCategoryId AND :toDate >= publishFrom AND :toDate < publishTo ORDER BY publishFrom")
    List<ScheduleContentsEntity> getPickupContents(int eventCategoryId, int contentCategoryId, long toDate);

    /**
     * Only rows whose publishTo is earlier than currentDate are returned.
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND divisionId=:divisionId AND :currentDate > publishTo ORDER BY publishFrom")
    List<ScheduleContentsEntity> getContentsByDivisionId(int eventCategoryId, int divisionId, long currentDate);

    /**
     * Each array element becomes its own bound placeholder in IN; ties on publishFrom are broken
     * by scheduleId.
     */
    @Query("SELECT * FROM schedule_contents WHERE scheduleId IN(:scheduleIds) AND :currentDate > publishTo ORDER BY publishFrom, scheduleId ")
    List<ScheduleContentsEntity> getContentsByScheduleIds(Integer[] scheduleIds, long currentDate);

    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId = :eventCategoryId AND scheduleId IN(:scheduleIds) AND :currentDate > publishTo ORDER BY publishFrom")
    List<ScheduleContentsEntity> getContentsByScheduleIds(int eventCategoryId, int[] scheduleIds, long currentDate);

    /**
     * Returns a single entity; if several rows match, only the first is used, and null when none
     * do.
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId = :eventCategoryId AND scheduleId = :scheduleId AND :currentDate > publishTo ")
    ScheduleContentsEntity getContentsByScheduleId(int eventCategoryId, int scheduleId, long currentDate);

    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND :currentDate > publishTo ORDER BY publishFrom, scheduleId")
    List<ScheduleContentsEntity> getContentsByContentId(int eventCategoryId, long currentDate);

    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND (:fromDate >= publishFrom AND :toDate < publishFrom) ORDER BY publishFrom;")
    List<ScheduleContentsEntity> getContentsByDay(int eventCategoryId, long fromDate, long toDate);

    /**
     * A tagId of -1 turns the category test off: tagId 5 keeps only category 5, while -1 keeps
     * every category.
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND (:tagId = -1 OR contentCategoryId = :tagId) " +
            "AND (:fromDate >= publishFrom AND :toDate < publishFrom) ORDER BY publishFrom;")
    List<ScheduleContentsEntity> getContentsByDay(int eventCategoryId, int tagId, long fromDate, long toDate);

    /**
     * keyword is a substring of title or of scheduleId as text, so keyword 12 matches scheduleId
     * 312. An empty keyword matches every row with a non-null title. Percent or underscore in
     * keyword act as wildcards.
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId " +
            "AND (:tagId = -1 OR contentCategoryId = :tagId) AND(title LIKE '%' || :keyword || '%' OR CAST(scheduleId as TEXT) LIKE '%' || :keyword || '%') AND :currentDate > publishTo " +
            "ORDER BY publishFrom, scheduleId")
    List<ScheduleContentsEntity> getContentsByKeyword(int eventCategoryId, int tagId, String keyword, long currentDate);

    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND(title LIKE '%' || :keyword || '%' OR CAST(scheduleId as TEXT) LIKE '%' || :keyword || '%') AND :currentDate > publishTo ORDER BY publishFrom, scheduleId")
    List<ScheduleContentsEntity> getContentsByKeyword(int eventCategoryId, String keyword, long currentDate);

    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND contentCategoryId IN(:contentCategoryIds) AND :currentDate > publishTo ORDER BY publishFrom")
    List<ScheduleContentsEntity> getContentsByCategoryIds(int eventCategoryId, int[] contentCategoryIds, long currentDate);

    /**
     * Rows must have category tagId and tagId must also appear in contentCategoryIds; otherwise
     * nothing matches.
     */
    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND contentCategoryId = :tagId AND contentCategoryId IN(:contentCategoryIds) AND :currentDate > publishTo ORDER BY publishFrom")
    List<ScheduleContentsEntity> getContentsByCategoryIds(int eventCategoryId, int tagId, int[] contentCategoryIds, long currentDate);

    /**
     * Counts rows whose contentCategoryId is non-null; the ORDER BY has no effect on a single
     * aggregate row.
     */
    @Query("SELECT COUNT(contentCategoryId) FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND :currentDate > publishTo ORDER BY publishFrom")
    TagCountModel getAllCountContents(int eventCategoryId, long currentDate);

    /**
     * When tag is not 1 the WHERE clause is false for every row and the count is 0.
     */
    @Query("SELECT COUNT(contentCategoryId) FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND :tag = 1 AND :currentDate > publishTo ORDER BY publishFrom")
    TagCountModel getAllCountContents(int eventCategoryId, int tag, long currentDate);

    /**
     * Only contents with a map position other than (0,0) and a placeId listed in placeIds.
     */
    @Query("SELECT * FROM schedule_contents WHERE :currentDate > publishTo AND eventCategoryId=:eventCategoryId AND (mapX!=0 OR mapY!=0) AND placeId IN(:placeIds)")
    List<ScheduleContentsEntity> getContentsByPlaceId( int eventCategoryId, int[] placeIds, long currentDate);

    @Query("SELECT * FROM schedule_contents WHERE eventCategoryId=:eventCategoryId AND contentCategoryId = :tagId " +
            "AND placeId IN(:placeIds) AND :currentDate > publishTo")
    List<ScheduleContentsEntity> getContentsByPlaceId(int eventCategoryId, int tagId, int[] placeIds, long currentDate);

    /**
     * Returns one TagCountModel per placeId that has matching rows; places with no matching rows
     * are absent from the list.
     */
    @Query("SELECT placeId, COUNT(placeId) AS count FROM schedule_contents WHERE :currentDate > publishTo AND eventCategoryId=:eventCategoryId AND (mapX!=0 OR mapY!=0) AND placeId IN(:placeIds) GROUP BY placeId")
    List<TagCountModel> getCountContentsByPlaceId(int eventCategoryId, int[] placeIds, long currentDate);

    /**
     * The category filter is a single tagId, so the list holds at most one entry, for that
     * category.
     */
    @Query("SELECT contentCategoryId, COUNT(contentCategoryId) AS count FROM schedule_contents WHERE eventCategoryId=:eventCategoryId " +
            "AND contentCategoryId = :tagId AND placeId IN(:placeIds) AND :currentDate > publishTo GROUP BY contentCategoryId")
    List<TagCountModel> getCountContentsByPlaceId(int eventCategoryId, int tagId, int[] placeIds, long currentDate);


    /**
     * Replaces conflicting search rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearch(ScheduleSearchEntity... scheduleSearch);

    @Query("DELETE FROM schedule_search")
    void deleteAllSearch();

    /**
     * Looked up by placeId; null when no search row exists for that place.
     */
    @Query("SELECT * FROM schedule_search WHERE placeId = :placeId")
    ScheduleSearchEntity getSearchById(int placeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRef(ScheduleBoothRefEntity... scheduleBoothRef);

    @Query("DELETE FROM schedule_booth_ref")
    void deleteAllRef();

    /**
     * Returns every booth reference for the schedule, or an empty list.
     */
    @Query("SELECT * FROM schedule_booth_ref WHERE scheduleId = :scheduleId")
    List<ScheduleBoothRefEntity> getRef(int scheduleId);
}
