/*
 * Builds the in-app web fragment for one entry of a web-link list, reading the list header by
 * contentId and the entry by detailId. The entry's URL must pass StringUtil.isNetworkUrl. Only
 * then is a click logged and the fragment built with the sharing, detail id and CSS override
 * settings.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * Web連携詳細作成クラス
 */
public class PortalUnitedWebLinkDetailMaker {

    public GeneralWebFragment make(int contentId, int detailId) {
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        UnitedWebLinkBaseEntity base = worker.getBaseByContentId(contentId);

        // Web連携詳細データ取得
        UnitedWebLinkEntity entity = worker.getById(detailId);
        // Any missing piece, or an empty URL, yields null. base is needed later for the share
        // flag.
        if (base == null || entity == null || entity.items == null || entity.items.url == null || entity.items.url.isEmpty()) {
            return null;
        }

        if (!StringUtil.isNetworkUrl(entity.items.url)) {
            return null;
        }

        // Web連携詳細クリックログ追加
        LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK,
                LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, entity.items.url, contentId, entity.united_web_link_id));

        String css = entity.items.css_over_write;

        GeneralWebFragmentBuilder builder = new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setUrl(entity.items.url)
                .setIsShare(base.base.share_enable)
                .setDetailId(entity.united_web_link_id)
                .setCssOverWrite(css, entity.items.css_flag);
        return builder.build();
    }
}
