/*
 * Reads and stores division rows and their reference rows in the contents database. The single and
 * batch lookups turn entities into DivisionModel objects, and getDetailIds flattens the reference
 * rows for a division and content into an array of detail IDs.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;
import jp.co.calsazo.eventos.model.event.DivisionModel;

public class DivisionWorker extends BaseWorker {
    private static final String TAG = DivisionWorker.class.getSimpleName();

    /**
     * デバイジョン区分情報を登録
     *
     * @param divisions デバイジョン区分情報
     */
    public void insert(DivisionEntity... divisions) {
        contentsDb.DivisionDao().insert(divisions);
    }

    /**
     * ID組み合わせデータを登録
     *
     * @param ref IDリスト
     */
    public void insertRef(DivisionRefEntity... ref) {
        contentsDb.DivisionDao().insertRef(ref);
    }

    /**
     * デバイジョン区分情報を取得
     *
     * @param divisionId デバイジョンID
     * @return デバイジョン区分情報
     */
    public DivisionModel getDivisionById(int divisionId) {

        DivisionEntity entity = contentsDb.DivisionDao().getByDivisionId(divisionId);
        // A missing row yields null. A row whose items is null still yields a model, with its name
        // left null.
        if (null == entity) {
            return null;
        }

        String name = null;
        if (null != entity.items) {
            name = entity.items.name;
        }

        return new DivisionModel(
                entity.division_id,
                name
        );
    }

    /**
     * 複数のデバイジョン区分情報を取得
     *
     * @param divisionIds デバイジョンIDs
     * @return デバイジョン区分情報
     */
    public List<DivisionModel> getDivisionByIds(int[] divisionIds) {
        // A null or empty ID array returns null without querying.
        if (null == divisionIds || divisionIds.length == 0) {
            return null;
        }

        List<DivisionEntity> entitys = contentsDb.DivisionDao().getByDivisionIds(divisionIds);
        if (null == entitys) {
            return null;
        }

        List<DivisionModel> list = new ArrayList<>();

        for (int i = 0; i < entitys.size(); i++) {
            DivisionEntity entity = entitys.get(i);

            // Here a missing items or name becomes an empty string, whereas getDivisionById leaves
            // the name null.
            list.add(new DivisionModel(
                    entity.division_id,
                    entity.items != null && entity.items.name != null ? entity.items.name : ""
            ));
        }

        return list;
    }

    /**
     * Collects the detail_id of each reference row for the division and content, in DAO order. No
     * rows give an empty array.
     */
    public int[] getDetailIds(int divisionId, int content_id) {
        List<DivisionRefEntity> list = contentsDb.DivisionDao().getRef(divisionId, content_id);

        int[] ids = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i).detail_id;
        }

        return ids;
    }
}
