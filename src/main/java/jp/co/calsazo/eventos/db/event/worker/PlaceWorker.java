/*
 * Stores and reads venue records in the contents database. getPlaceById converts a record into a
 * PlaceModel, while the other getters return the DAO results directly.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.model.event.PlaceModel;

/**
 * Class name    : [PlaceWorker]<br>
 * Class content : [会場データ 登録／取得]<br>
 */
public class PlaceWorker extends BaseWorker {
  @SuppressWarnings("unused")
  private static final String TAG = "PlaceWorker";

    // ----------------------------------------
    // ★ 登録
    // ----------------------------------------

  /**
   * 会場データを登録します。
   *
   * @param	entity	登録する会場データ
   */
  public void insert(PlaceEntity... entity) {
    contentsDb.PlaceDao().insert(entity);
  }


    // ----------------------------------------
    // ★ 取得
    // ----------------------------------------

  /**
   * idを指定して会場データを取得します。
   *
   * @param	place_id	取得する会場データのID
   * @return	会場データのModel
   */
  public PlaceModel getPlaceById(int place_id) {
    // A missing venue gives null rather than an empty model, so callers must check.
    PlaceEntity entity = contentsDb.PlaceDao().getByPlaceId(place_id);
    if (entity == null) {
      return null;
    }

    // PlaceEntity ⇒ PlaceModel へ変換
    // ▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼
    String item_name = null;
    // A record without items still yields a model, with a null item name.
    if (entity.items != null) {
      item_name = entity.items.name;
    }
    return new PlaceModel(entity.place_id, item_name, entity.output_html, entity.schedule_ids);
    // ▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲
  }

  /**
   * idを指定して会場データ（entity）を取得します。
   *
   * @param	place_id	取得する会場データのID
   * @return	会場データのEntity
   */
  public PlaceEntity getPlaceEntityById(int place_id) {
    // Same lookup as getPlaceById, but the raw entity is returned, keeping fields the model does
    // not carry.
    return contentsDb.PlaceDao().getByPlaceId(place_id);
  }

  /**
   * ライブマップフラグがオンの会場データを取得します。
   *
   * @return	会場データのEntityリスト
   */
  public List<PlaceEntity> getPlaceByLivemap() {
    // The live-map filtering is done by the DAO query.
    return contentsDb.PlaceDao().getPlaceByLivemap();
  }

}
