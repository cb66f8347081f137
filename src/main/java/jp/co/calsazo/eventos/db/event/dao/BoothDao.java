/*
 * Declares booth storage across five entity kinds: base, search, detail, option and contents. Each
 * kind has a batch insert, and all but option also have a delete-all. Base, search, detail and
 * option are each read as a single entity by content_id. Most contents reads come in pairs, with
 * and without a leading division_id, and all of them except the raw-query read take a long now
 * value.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;

public interface BoothDao {

    void insertBase(BoothBaseEntity... base);

    void insertSearch(BoothSearchEntity... search);

    void insertDetail(BoothDetailEntity... search);

    void insertOption(BoothOptionEntity... entities);

    void insertContents(BoothContentsEntity... contents);

    void deleteAllBase();

    void deleteAllSearch();

    void deleteAllDetail();

    void deleteAllContents();

    BoothBaseEntity getBaseById(int content_id);

    BoothSearchEntity getSearchById(int content_id);

    /**
     * Unlike the other single reads, detail also needs a type string next to content_id.
     */
    BoothDetailEntity getDetailById(int content_id, String type);

    BoothOptionEntity getOptionById(int content_id);

    /**
     * Takes only booth_id and now, while getContentsByBoothId below also takes content_id.
     */
    BoothContentsEntity getByBoothId(int booth_id, long now);

    BoothContentsEntity getContentsByBoothId(int content_id, int booth_id, long now);

    /**
     * Takes an array of booth ids, so the contents of several booths are fetched in one call.
     */
    List<BoothContentsEntity> getContentsByBoothIds(int content_id, int[] booth_ids, long now);

    List<BoothContentsEntity> getContentsByCategoryId(int division_id, int content_id, int category_id, long now);

    List<BoothContentsEntity> getContentsByCategoryId(int content_id, int category_id, long now);

    List<BoothContentsEntity> getContentsByCategoryIds(int division_id, int content_id, int[] category_ids, long now);

    List<BoothContentsEntity> getContentsByCategoryIds(int content_id, int[] category_ids, long now);

    List<BoothContentsEntity> getContentsByKeyword(int division_id, int content_id, String keyword, long now);

    List<BoothContentsEntity> getContentsByKeyword(int content_id, String keyword, long now);

    List<BoothContentsEntity> getContentsByDivisionId(int division_id, int content_id, long now);

    List<BoothContentsEntity> getContents(int content_id, long now);

    List<BoothContentsEntity> getContentsOrderKana(int content_id, long now);

    List<BoothContentsEntity> getContentsByDivisionIdOrderKana(int division_id, int content_id, long now);

    List<BoothContentsEntity> getPickupContents(int content_id, long now);

    List<BoothContentsEntity> getPickupContents(int division_id, int content_id, long now);

    /**
     * Takes a prebuilt SupportSQLiteQuery, so the SQL text and its arguments come from the caller
     * rather than from a fixed statement.
     */
    List<BoothContentsEntity> getContentsByBoothCategoryIds(SupportSQLiteQuery query);
}
