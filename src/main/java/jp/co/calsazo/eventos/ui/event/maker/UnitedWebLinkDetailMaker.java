/*
 * Opens one link from a united web link group. It loads the group's base record by content ID and
 * the link by its own ID, checks that the link's URL is a network URL, logs a click, and then
 * builds a web fragment. The share flag comes from the group, while the back button, CSS override
 * and detail ID come from the link.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class UnitedWebLinkDetailMaker {

    public GeneralWebFragment make(int contentId, int webLinkId) {
        GeneralWebFragment fragment;
        GeneralWebFragmentBuilder builder;

        UnitedWebLinkWorker worker;
        
        UnitedWebLinkBaseEntity parentEntity;
        
        UnitedWebLinkEntity entity;
        
        worker = new UnitedWebLinkWorker();
        parentEntity = worker.getBaseByContentId(contentId);
        entity = worker.getById(webLinkId);

		// A missing base entity, entity or items, or a null or empty URL, returns null before
		// anything is logged.
		if (parentEntity == null
		|| entity == null
		|| entity.items == null
		|| entity.items.url == null
		|| entity.items.url.isEmpty()) {
			return  null;
		}

		// The click is logged only after the null checks and this URL check all pass, so a
		// rejected link leaves no log entry.
		if (!StringUtil.isNetworkUrl(entity.items.url)) {
			return null;
		}

        // ログ出力 ＝ クリック
		LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK
									,LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK
									,entity.items.url
									,contentId
									,entity.united_web_link_id));

        // Both the log entry and the detail ID use the stored united_web_link_id rather than the
        // webLinkId argument.
        builder = new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setUrl(entity.items.url)
                .setIsShare(parentEntity.base.share_enable)
                .setHistoryButtonEnable(entity.items.browser_back_button_enable)
                .setDetailId(entity.united_web_link_id)

                // CSS上書き設定
                .setCssOverWrite(entity.items.css_over_write, entity.items.css_flag);

        fragment = builder.build();
        return fragment;
    }
}
