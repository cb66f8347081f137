/*
 * POSTs, with no body, to the view-coupon-history URL for one coupon of one content item. The
 * reply is parsed into PostApiResponceModel, and Long fields go through DateLongDeserializer.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.model.PostApiResponceModel;

public class PostUserViewCouponHistoryApi extends ApiV2Manager<PostApiResponceModel> {
    protected final String TAG = "PostUserViewCouponHistoryApi";

    private String requestUrl;

    public PostUserViewCouponHistoryApi(int contentId, int couponId) {
        // This class uses the portal language code, while the other classes here use
        // getLanguageCode.
        header.put("Language", getPortalLanguageCode());
        requestUrl = String.format(URLBuilder.API_USER_VIEW_COUPON_HISTORY_URL, "654", getCurrentEventId(), contentId, couponId);
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only wrapper Long fields use this deserializer; primitive long fields parse as usual.
        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());

        Gson gson = gsonBuilder.create();
        return gson;
    }

}
