/*
 * Builds an HTML web fragment for a content's web page from the stored HTML and title read by
 * contentId, and logs it as a web page detail page.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * Webページ作成クラス
 */
public class PortalWebPageMaker {
    public GeneralWebFragment make(int contentId) {
        WebPageEntity entity = new PortalWebPageWorker().getByContentId(contentId);
        // Without a stored page for contentId, the method returns null and builds nothing.
        if (entity == null) {
            return null;
        }

        GeneralWebFragmentBuilder builder = new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setHtmlBody(entity.output_html)
                .setContentTitle(entity.title)
                .setPage(LogEntity.PAGE.WEB_PAGE_DETAIL);
        return builder.build();
    }
}
