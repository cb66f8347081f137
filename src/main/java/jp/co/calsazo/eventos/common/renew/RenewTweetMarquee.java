/*
 * Keeps one cached tweet marquee row per content id in the local database, with all state held in
 * static fields shared by every caller. renew first makes sure a row exists with the content's
 * settings. When online, it then fetches the feed and replaces that row with one holding the
 * response's status and data as strings. A failed request calls renew again with the same content
 * until the shared failure counter reaches its limit.
 */
package jp.co.calsazo.eventos.common.renew;

import android.os.Handler;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.event.TweetMarqueeApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewTweetMarquee {

    static private String TAG = "RenewTweetMarquee";
    static private TweetMarqueeBlockModel blockModel;
    static private List<TweetMarqueeBlockModel.TweetMarqueeItem> tItems;
    static private String hash_tag;
    static private String feed_url;
    static private int retry_count;
    static private DigestModel.Content digest_content;
    private static Handler mHandler;

    public RenewTweetMarquee() {
    }

    /**
     * Inserts a row, without setting status or data, only when none exists for content_id, so an
     * existing cached response stays until a later fetch succeeds.
     */
    private static void createWithout(final int content_id, String hash_tag, String feed_url, int quantity) {
        final TweetMarqueeWorker mTweetMarqueeWorker = new TweetMarqueeWorker();
        TweetMarqueeEntity tme = mTweetMarqueeWorker.getEntityById(content_id);
        if (tme == null) {
            TweetMarqueeEntity tweetMarqueeEntity = new TweetMarqueeEntity();
            tweetMarqueeEntity.content_id = content_id;
            tweetMarqueeEntity.hash_tag = hash_tag;
            tweetMarqueeEntity.feed_url = feed_url;
            tweetMarqueeEntity.quantity = quantity;
            mTweetMarqueeWorker.insert(tweetMarqueeEntity);
        }
    }

    @UiThread
    public static void renew(DigestModel.Content content) {
        DebugLog.d(TAG, "renew");
        digest_content = content;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, as the annotation requires.
        mHandler = new Handler();
        final int content_id = content.content_id;
        final String hash_tag = content.settings.hash_tag;
        // The limit is appended to the settings URL on each call: a feed_url F with quantity 20
        // becomes F&limit=20, and this extended URL is what gets stored; retries rebuild it from
        // content, so it is never appended twice.
        final String feed_url = content.settings.feed_url + "&limit=" + content.settings.quantity;
        final int quantity = content.settings.quantity;
        createWithout(content_id, hash_tag, feed_url, quantity);

        // Offline calls stop after the placeholder step, leaving any cached data unchanged.
        if (!NetUtils.isConnected(ApplicationController.getInstance())) {
            return;
        }

        TweetMarqueeApi tweetMarqueeApi = new TweetMarqueeApi(feed_url, new TweetMarqueeApi.TweetMarqueeApiListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    blockModel = new TweetMarqueeBlockModel();
                    tItems = new ArrayList<>();
                    final TweetMarqueeWorker mTweetMarqueeWorker = new TweetMarqueeWorker();
                    // The cached row is replaced by a separate delete followed by an insert.
                    TweetMarqueeEntity tme = mTweetMarqueeWorker.getEntityById(content_id);
                    if (tme != null) {
                        mTweetMarqueeWorker.delete(tme);
                    }

                    DebugLog.d(TAG, "onSuccess");
                    TweetMarqueeEntity tweetMarqueeEntity = new TweetMarqueeEntity();
                    tweetMarqueeEntity.feed_url = feed_url;
                    tweetMarqueeEntity.hash_tag = hash_tag;
                    tweetMarqueeEntity.content_id = content_id;
                    tweetMarqueeEntity.quantity = quantity;
                    // Missing keys are stored as empty strings rather than null, e.g. a response
                    // with only "status" gets data "".
                    tweetMarqueeEntity.status = response.has("status") ? response.get("status").toString() : "";
                    tweetMarqueeEntity.data = response.has("data") ? response.get("data").toString() : "";
                    mTweetMarqueeWorker.insert(tweetMarqueeEntity);
                } catch (JSONException e) {
                    DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
                }
            }

            @Override
            public void onFailed() {
                // retry_count is static and only ever incremented in this class, so the limit of
                // 10 failures covers all renew calls together. Each retry reuses the content whose
                // request failed.
                retry_count++;
                if (retry_count < 10) {
                    RenewTweetMarquee.renew(content);
                }
            }
        });
        tweetMarqueeApi.send();
    }

}
