/*
 * Stores tweet marquee rows per content id and rebuilds a TweetMarqueeModel from one, decoding its
 * status and data columns from JSON with the gson instance inherited from BaseWorker. It also
 * builds the search feed URL from the stored hash tag via StringUtil.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;
import jp.co.calsazo.eventos.model.event.TweetMarqueeModel;

public class TweetMarqueeWorker extends BaseWorker {
    private static final String TAG = "TweetMarqueeWorker";

    public void insert(TweetMarqueeEntity marquee) {
        contentsDb.TweetMarqueeDao().insert(marquee);
    }

    public TweetMarqueeEntity getEntityById(int content_id) {
        return contentsDb.TweetMarqueeDao().getById(content_id);
    }

    /**
     * Returns null when no row exists for content_id. Otherwise hash_tag is copied as is and
     * status and data are parsed separately, so either can be null when its column is null.
     */
    public TweetMarqueeModel getById(int content_id) {
        TweetMarqueeModel tweetMarqueeModel = new TweetMarqueeModel();
        TweetMarqueeEntity entity = getEntityById(content_id);

        if (entity == null) {
            return null;
        }

        tweetMarqueeModel.contentId = content_id;
        tweetMarqueeModel.hash_tag = entity.hash_tag;

        Type status = new TypeToken<TweetMarqueeModel.Status>(){}.getType();
        Type data = new TypeToken<TweetMarqueeModel.Data>(){}.getType();

        tweetMarqueeModel.status = gson.fromJson(entity.status, status);
        tweetMarqueeModel.data = gson.fromJson(entity.data, data);

        return tweetMarqueeModel;
    }

    public void deleteAll() {
        contentsDb.TweetMarqueeDao().deleteAll();
    }

    public void delete(TweetMarqueeEntity... entity) {
        contentsDb.TweetMarqueeDao().delete(entity);
    }

    /**
     * Returns an empty string when no row exists for content_id, so callers always get a string.
     */
    public String getFeedUrlByContentId(int content_id) {
        TweetMarqueeEntity entity = getEntityById(content_id);

        if (entity != null) {
            return StringUtil.tweetMarqueeSearchUrl(entity.hash_tag);
        }

        return "";
    }
}
