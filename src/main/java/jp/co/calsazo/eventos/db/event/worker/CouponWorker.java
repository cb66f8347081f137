/*
 * Builds coupon models from coupon rows in the contents database and marks each coupon as used
 * when the user database holds a record for it. The list methods all follow the same steps: load
 * entities, mark used flags through setIsUsed, then convert the entity list to model contents by a
 * Gson JSON round trip. getWidgetContents caps the coupons returned at the widget's display count
 * and marks only those.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.CouponModel;

public class CouponWorker extends BaseWorker {
    private static final String TAG = CouponWorker.class.getSimpleName();

    /**
     * クーポン情報を登録
     *
     * @param coupon クーポン情報
     */
    public void insert(CouponEntity... coupon) {
        contentsDb.CouponDao().insert(coupon);
    }

    /**
     * クーポン情報を全件取得
     *
     * @return クーポン一覧
     */
    public CouponModel getAll() {
        // A model is returned even when the DAO gives null. In that case this method leaves its
        // contents unset.
        CouponModel model = new CouponModel();
        List<CouponEntity> entity = contentsDb.CouponDao().getAll();

        if (entity != null) {

            //使用済みか判定
            entity = setIsUsed(entity);

            //Contentsに変換
            String json = gson.toJson(entity);
            Type listType = new TypeToken<List<LinkModel.Contents>>() {
            }.getType();
            model.contents = gson.fromJson(json, listType);
        }
        return model;
    }

    /**
     * クーポン情報のcontentsを取得
     *
     * @param contentId コンテンツID
     * @return クーポン一覧
     */
    public CouponModel getByContentId(int contentId) {

        CouponModel model = new CouponModel(contentId);
        // The content title is read from the content info table, separately from the coupon rows.
        String title = contentsDb.ContentsInfoDao().getTitleById(contentId);
        model.contentTitle = title;

        // Lists only the coupons the DAO returns for this content at the current JST time string.
        List<CouponEntity> entity = contentsDb.CouponDao().getByContentId(contentId, DateUtils.getCurrentJstString());
        if (entity != null) {

            //使用済みか判定
            entity = setIsUsed(entity);

            //Contentsに変換
            String json = gson.toJson(entity);
            Type listType = new TypeToken<List<CouponModel.Contents>>() {
            }.getType();
            model.contents = gson.fromJson(json, listType);
        }
        return model;
    }

    /**
     * クーポン情報が存在するかの判定
     *
     * @param couponId クーポンID
     * @return true: 存在する
     */
    public boolean isContentById(int couponId) {
        CouponEntity entity = contentsDb.CouponDao().getById(couponId);
        return entity != null;
    }

    /**
     * クーポン詳細を取得
     *
     * @param couponId クーポンID
     * @return クーポン一覧
     */
    public CouponModel getById(int couponId) {

        CouponModel model = new CouponModel();
        CouponEntity entity = contentsDb.CouponDao().getById(couponId);
        if (entity != null) {
            // The coupon's name becomes the model title. The single entity is wrapped in a
            // one-element list so that it goes through the same setIsUsed and JSON conversion path
            // as the list methods.
            model.contentTitle = entity.items.coupon_name;

            List<CouponEntity> couponEntities = new ArrayList<>();
            couponEntities.add(entity);
            couponEntities = setIsUsed(couponEntities);

            //Contentsに変換
            String json = gson.toJson(couponEntities);
            Type listType = new TypeToken<List<CouponModel.Contents>>() {
            }.getType();
            model.contents = gson.fromJson(json, listType);
        }
        return model;
    }

    /**
     * Sets is_used on each coupon when the user database has a record with its coupon_id, making
     * one lookup per coupon. The list is changed in place, and the same list is returned.
     */
    protected List<CouponEntity> setIsUsed(List<CouponEntity> entity) {
        for (int i = 0; i < entity.size(); i++) {
            UserCouponEntity userEntity
                    = userDb.UserCouponDao().getById(entity.get(i).coupon_id);

            entity.get(i).is_used = (userEntity != null);
        }
        return entity;
    }

    public void insertWidget(CouponWidgetEntity... entity) {
        contentsDb.CouponWidgetDao().insert(entity);
    }

    public CouponWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.CouponWidgetDao().getByContentId(content_id);
    }

    public int getCountByContentId(int contentId) {
        return contentsDb.CouponDao().getCountByContentId(contentId);
    }

    public List<CouponEntity> getWidgetContents(int content_id) {

        //表示最大数を確認
        CouponWidgetEntity entityWidget = getWidgetByContentId(content_id);

        // A missing widget setting, or a display count of 0 or less, yields an empty list without
        // querying coupons.
        if (entityWidget == null || entityWidget.number_of_display <= 0) {
            //0枚は表示として扱わない
            return new ArrayList<>();
        }

        //クーポン情報を取得
        List<CouponEntity> entity = contentsDb.CouponDao().getByContentId(content_id, DateUtils.getCurrentJstString());
        if (entity != null && entity.size() != 0) {
            //最大表示数
            int max = entityWidget.number_of_display > entity.size() ? entity.size() : entityWidget.number_of_display;

            //指定数までのみ使用済みか判定
            entity = setIsUsed(entity.subList(0, max));

        } else {
            // No coupons gives an empty list rather than null.
            entity = new ArrayList<>();
        }

        return entity;
    }
}
