/*
 * Keeps the user's used coupons in the user database and builds the request that syncs them with
 * the server. useCoupon records each coupon id once. getRequestSync groups the stored coupon ids
 * by content id into one JSON body. updateSyncCoupon has the DAO mark the rows as synced.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CouponRequestEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCouponWorker extends BaseWorker {

    private static final String TAG = "UserCouponWorker";

    public UserCouponWorker() {
    }

    public void insert(UserCouponEntity... user_coupon) {
        userDb.UserCouponDao().insert(user_coupon);
    }

    public List<UserCouponEntity> getAll() {
        return userDb.UserCouponDao().getAll();
    }

    public UserCouponEntity getById(int couponId) {
        return userDb.UserCouponDao().getById(couponId);
    }

    /**
     * Inserts only when no row exists for couponId. A repeat use keeps the first used_at,
     * content_id and sync flag. used_at is the current time from EVDate.jsonString().
     */
    public void useCoupon(int couponId, int contentId, boolean isSyncDone) {
        UserCouponEntity couponEntity = getById(couponId);
        if (couponEntity == null) {
            couponEntity = new UserCouponEntity();
            couponEntity.coupon_id = couponId;
            couponEntity.content_id = contentId;
            couponEntity.used_at = new EVDate().jsonString();
            couponEntity.is_sync_with_server = isSyncDone;

            userDb.UserCouponDao().insert(couponEntity);
        }
    }

    public List<Integer> getListContentIds() {
        return userDb.UserCouponDao().getListContentIds();
    }

    public List<CouponRequestEntity.Coupon> getListCouponIds(int contentId) {
        return userDb.UserCouponDao().getListCouponIds(contentId);
    }

    public void updateSyncCoupon() {
        userDb.UserCouponDao().updateSyncDone();
    }

    /**
     * Produces {"os":"android","coupons":[...]} with one CouponRequestEntity for each content id
     * whose coupon list is non-empty. Returns null when no content has coupons or when a
     * JSONException occurs.
     */
    public JSONObject getRequestSync() {
        List<Integer> contentIds = getListContentIds();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("os", "android");
            List<CouponRequestEntity> couponRequestEntities = new ArrayList<>();
            for (int contentId : contentIds) {
                List<CouponRequestEntity.Coupon> couponList = getListCouponIds(contentId);
                if (!couponList.isEmpty()) {
                    CouponRequestEntity entity = new CouponRequestEntity(contentId, couponList);
                    couponRequestEntities.add(entity);
                }
            }

            if (couponRequestEntities.isEmpty()) {
                return null;
            }

            // Gson turns the list into JSON text, which is parsed again as an org.json JSONArray
            // so it can be nested in the JSONObject.
            JSONArray arrObject = new JSONArray(new Gson().toJson(couponRequestEntities));
            jsonObject.putOpt("coupons", arrObject);

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteAll() {
        userDb.UserCouponDao().deleteAll();
    }
}
