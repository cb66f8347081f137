/*
 * Saves content info rows (id, title and widget title) in portalDb and reads them back by content
 * id. Results come either as a ContentsInfoModel or as single title strings.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;

public class PortalContentsInfoWorker extends BaseWorker {

    private static final String TAG = PortalContentsInfoWorker.class.getSimpleName();

    /**
     * 新規にコンテンツのID、タイトル、ウィジェットタイトルを保存する
     *
     * @param contentsInfo 保存するContentsInfoEntity
     */
    public void insert(ContentsInfoEntity... contentsInfo) {
        // All given entities are passed to the DAO in one call.
        portalDb.ContentsInfoDao().insert(contentsInfo);
    }

    /**
     * コンテンツIDからコンテンツのIDと、タイトルのセットを取得する<br>
     *
     * @param contentId コンテンツのID
     * @return 取得出来たらセット。出来なかったらnullを返す
     */
    @Nullable
    public ContentsInfoModel getById(int contentId) {
        ContentsInfoEntity entity = portalDb.ContentsInfoDao().getById(contentId);
        // 取得出来なかったらnull
        if (entity != null) {
            // Copies the three stored fields into a new model.
            return new ContentsInfoModel(entity.content_id, entity.title, entity.widget_title);
        } else {
            return null;
        }
    }

    /**
     * コンテンツIDからコンテンツのタイトルを取得する。<br>
     *
     * @param contentId コンテンツのID
     * @return 取得できたらタイトル、できなかったら空文字列
     */
    public String getTitleById(int contentId) {
        // Does its own DAO lookup. A missing row and a stored null title both give "".
        ContentsInfoEntity entity = portalDb.ContentsInfoDao().getById(contentId);
        // 取得出来なかったら空文字列を返す
        return entity != null && entity.title != null
                ? entity.title
                : "";
    }

    /**
     * コンテンツIDからコンテンツのウィジェットタイトルを取得する<br>
     *
     * @param contentId コンテンツのID
     * @return 取得できたらタイトル、できなかったら空文字列
     */
    public String getWidgetTitleById(int contentId) {
        // Same fallback as getTitleById, but for widget_title: a missing row or a null
        // widget_title returns "".
        ContentsInfoEntity entity = portalDb.ContentsInfoDao().getById(contentId);
        // 取得出来なかったら空文字列を返す
        return entity != null && entity.widget_title != null
                ? entity.widget_title
                : "";
    }
}
