/*
 * Opens the web link configured for a content ID. It loads the base record and the link list by
 * content ID, uses only the first entry in the list, and logs a click with its URL. It then builds
 * a web fragment with the base record's share flag and the link's back button and CSS override
 * settings.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class WebLinkDetailMaker {
    
    public GeneralWebFragment make(int contentId) {
        GeneralWebFragment fragment = null;
        GeneralWebFragmentBuilder builder = null;
        
        WebLinkWorker worker;
        
        WebLinkBaseEntity parentEntity;
        
        List<WebLinkEntity> list;
        
        worker = new WebLinkWorker();
        parentEntity = worker.getBaseByContentId(contentId);
        list = worker.getByContentId(contentId);
        
        // A null or empty list, or a missing base record, skips the block and returns the initial
        // null; entries after the first are never read.
        if (list != null
        && list.size() > 0
        && parentEntity != null
        ) {
			WebLinkEntity entity = list.get(0);
			// A URL that fails the network check returns null before the click is logged.
			if (!StringUtil.isNetworkUrl(entity.items.url)) {
				return null;
			}
            // ログ出力 ＝ クリック
        	LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.WEB_LINK_CLICK, entity.items.url, contentId));

            builder = new GeneralWebFragmentBuilder()
            .setContentId(contentId)
            .setUrl(entity.items.url)
            .setIsShare(parentEntity.share_enable)
            .setHistoryButtonEnable(entity.items.browser_back_button_enable)
            
            // CSS上書き設定
            .setCssOverWrite(entity.items.css_over_write, entity.items.css_flag);

            fragment = builder.build();
        }
        
        return fragment;
    }
}
