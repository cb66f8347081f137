/*
 * Builds a LinkModel for one content id from its contents info title and its link rows in
 * contentsDb. The link entities are turned into LinkModel.Contents by a gson JSON round trip, so
 * fields transfer only where their JSON names match.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.LinkEntity;
import jp.co.calsazo.eventos.model.LinkModel;

public class LinkWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = LinkWorker.class.getSimpleName();

    public void insert(LinkEntity... link_contents) {
        contentsDb.LinkDao().insert(link_contents);
    }

    public LinkModel getLinkById(int contentId) {

        // LinkModelに入れるObject
        LinkModel result = new LinkModel(contentId);

        // ContentsInfoからタイトルを取得
        ContentsInfoEntity contentsInfo = contentsDb.ContentsInfoDao().getById(contentId);
        // A missing contents info row leaves the title unset but still returns the model.
        if (contentsInfo != null) {
            result.title = contentsInfo.title;
        }

        // LinkEntityから一覧を取得
        List<LinkEntity> linkContentsItemList = contentsDb.LinkDao().getByContentId(contentId);

        // LinkEntityからContentsをセット
        if (linkContentsItemList != null) {
            // Serializing and reading back as List<LinkModel.Contents> copies the link rows into
            // model objects field by name, keeping the DAO's order.
            String json = gson.toJson(linkContentsItemList);
            Type listType = new TypeToken<List<LinkModel.Contents>>() {
            }.getType();
            List<LinkModel.Contents> items = gson.fromJson(json, listType);
            result.contents = items;
        }

        return result;
    }
}
