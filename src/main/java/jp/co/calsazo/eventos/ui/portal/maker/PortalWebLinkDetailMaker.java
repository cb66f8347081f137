/*
 * Builds the web fragment for a single-link content. Only the first entity returned for contentId
 * is used, and its URL must pass StringUtil.isNetworkUrl. A click is then logged, and the fragment
 * gets the URL, the header's share flag and the CSS override.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * Web連携詳細作成クラス
 */
public class PortalWebLinkDetailMaker {

    public GeneralWebFragment make(int contentId) {
        PortalWebLinkWorker worker = new PortalWebLinkWorker();
        WebLinkBaseEntity base = worker.getBaseByContentId(contentId);

        // Web連携詳細データ取得
        List<WebLinkEntity> list = worker.getByContentId(contentId);
        // An empty list or a missing header gives null. When there are several rows, all but the
        // first are ignored.
        if (list == null || list.size() <= 0 || base == null) {
            return null;
        }
        final WebLinkEntity entity = list.get(0);

        if (!StringUtil.isNetworkUrl(entity.items.url)) {
            return null;
        }

        // Web連携詳細クリックログ追加
        LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK,
                LogEntity.CLICK_ITEM.WEB_LINK_CLICK, entity.items.url, contentId));

        String css = entity.items.css_over_write;

        GeneralWebFragmentBuilder builder = new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setUrl(entity.items.url)
                .setIsShare(base.share_enable)
                .setCssOverWrite(css, entity.items.css_flag);
        return builder.build();
    }
}
