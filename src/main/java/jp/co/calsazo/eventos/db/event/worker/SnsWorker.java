/*
 * Loads SNS page settings for a content id from the contents database and turns them into models.
 * getByContentId copies the row and parses its JSON contents with Gson. getWidgetContents builds
 * on that result to list which networks the widget shows. The insert methods store rows and widget
 * settings as given.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.SnsEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;
import jp.co.calsazo.eventos.model.event.SnsModel;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;

public class SnsWorker extends BaseWorker {
    private static final String TAG = SnsWorker.class.getSimpleName();

    public void insert(SnsEntity entity) {
        contentsDb.SnsDao().insert(entity);
    }

    /**
     * Returns null when no row exists; model.contents is null when the stored string is null.
     */
    public SnsModel getByContentId(int content_id) {
        SnsEntity entity = contentsDb.SnsDao().getByContentId(content_id);
        if (entity == null) return null;

        final SnsModel model = new SnsModel();
        model.contentId = entity.content_id;
        model.title = entity.title;
        model.contents = deserializeContents(entity.contents);
        return model;
    }

    private List<SnsModel.Contents> deserializeContents(String str) {
        if (str == null) return null;
        // The TypeToken keeps the generic element type, so Gson builds SnsModel.Contents objects
        // rather than generic maps.
        Type type = new TypeToken<List<SnsModel.Contents>>() {}.getType();
        return gson.fromJson(str, type);
    }

    public void insertWidget(SnsWidgetEntity ...entity) {
        contentsDb.SnsWidgetDao().insert(entity);
    }

    public SnsWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.SnsWidgetDao().getByContentId(content_id);
    }

    /**
     * Only the first Contents entry's items are consulted. Visible networks are listed in the
     * fixed order Twitter, Facebook, Instagram, so the result holds zero to three entries. Missing
     * data yields an empty list, never null.
     */
    public List<SnsPageInfo> getWidgetContents(int content_id) {
        List<SnsPageInfo> result = new ArrayList<>();

        SnsModel model = getByContentId(content_id);
        if (model == null || model.contents == null || model.contents.size() == 0) return result;

        SnsModel.Item item = model.contents.get(0).items;
        if (item == null) return result;

        if (item.twitter_is_visibled) result.add(new SnsPageInfo(content_id, SnsPageInfo.SnsType.Twitter));
        if (item.facebook_is_visibled) result.add(new SnsPageInfo(content_id, SnsPageInfo.SnsType.Facebook));
        if (item.instagram_is_visibled) result.add(new SnsPageInfo(content_id, SnsPageInfo.SnsType.Instagram));
        return result;
    }
}
