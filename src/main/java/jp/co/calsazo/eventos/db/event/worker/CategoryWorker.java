/*
 * Reads and stores category data in the contents database and turns rows into models. The detail
 * and content filters run through the DAO, with the current JST time passed to every time-filtered
 * query. Count methods use a detailId of -1 to pick the DAO overload that ignores the detail. A
 * missing single row gives null. A missing count gives 0. A null count list is returned as null,
 * not as an empty list.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CountEntity;
import jp.co.calsazo.eventos.model.event.CategoryModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;

public class CategoryWorker extends BaseWorker {
    private static final String TAG = CategoryWorker.class.getSimpleName();

    /**
     * 全件取得
     *
     * @return カテゴリリスト
     */
    public List<CategoryEntity> getAll() {
        return contentsDb.CategoryDao().getAll();
    }

    /**
     * カテゴリ情報を登録
     *
     * @param categories カテゴリ情報
     */
    public void insert(CategoryEntity... categories) {
        contentsDb.CategoryDao().insert(categories);
    }

    /**
     * ID組み合わせデータを登録
     *
     * @param ref ID組み合わせ
     */
    public void insertRef(CategoryRefEntity... ref) {
        contentsDb.CategoryDao().insertRef(ref);
    }

    /**
     * カテゴリ情報を取得
     *
     * @param categoryId カテゴリID
     * @return カテゴリ情報
     */
    public CategoryModel getCategoryById(int categoryId) {
        // A missing row yields null. A row whose items is null still yields a model, with its name
        // left null.
        CategoryEntity entity = contentsDb.CategoryDao().getByCategoryId(categoryId);
        if (null == entity) {
            return null;
        }

        String name = null;
        if (null != entity.items) {
            name = entity.items.name;
        }

        return new CategoryModel(
                entity.category_id,
                name
        );
    }

    /**
     * 全件数を取得
     *
     * @param detailId  詳細ID
     * @param contentId コンテンツID
     * @return　全件数
     */
    public int getAllCountByIds(int detailId, int contentId) {

        TagCountModel countEntity;

        // When detailId is -1, the overload that filters by content only is used. Otherwise the
        // detail ID narrows the count as well.
        if (detailId == -1) {
            countEntity = contentsDb.CategoryDao().getAllCountByIds(contentId, getNow());
        } else {
            //タグに何が登録されているか
            countEntity = contentsDb.CategoryDao().getAllCountByIds(detailId, contentId, getNow());
        }

        // A null DAO result reads as 0, so this method returns a number in every case.
        return countEntity == null ? 0 : countEntity.count;
    }

    /**
     * 各カテゴリ件数を取得
     *
     * @param detailId    詳細ID
     * @param contentId   コンテンツID
     * @param category_ids カテゴリIDs
     * @return 件数
     */
    public List<TagCountModel> getCountByIds(int detailId, int contentId, int[] category_ids) {

        List<CountEntity> entity;

        // Uses the same -1 rule as getAllCountByIds to choose between the content-only query and
        // the detail-plus-content query.
        if (detailId == -1) {
            entity = contentsDb.CategoryDao().getCountByIds(contentId, category_ids, getNow());
        } else {
            //タグに何が登録されているか
            entity = contentsDb.CategoryDao().getCountByIds(detailId, contentId, category_ids, getNow());
        }


        // A null DAO result is passed through as null rather than as an empty list, so callers
        // must handle both cases.
        if (entity == null) {
            return null;
        }

        List<TagCountModel> list = new ArrayList<>();

        // Each row becomes one TagCountModel with the row's id, name and count, in DAO order. For
        // example, rows (3, "A", 5) and (7, "B", 0) give two models in that order.
        for (CountEntity countEntity : entity) {
            list.add(new TagCountModel(
                    countEntity.id,
                    countEntity.name,
                    countEntity.count
            ));
        }

        return list;
    }

    /**
     * ライブマップに設定されたカテゴリ情報を取得
     *
     * @param live_map_content_id ライブマップID
     * @return カテゴリ情報
     */
    public List<CategoryEntity> getCategoryByLivemap(int live_map_content_id) {
        return contentsDb.CategoryDao().getCategoryByLiveMap(live_map_content_id, getNow());
    }

    /**
     * Current JST time as a long. The count queries and the live map query all take it, so they
     * share one clock source.
     */
    private long getNow() {
        return DateUtils.getCurrentJst();
    }
}
