/*
 * Builds an HTML web fragment from a content's stored web page, using the page's HTML body and
 * title and tagging it with the web page detail log page; a missing page record yields null.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class WebPageMaker {

    public GeneralWebFragment make(int contentId) {
        WebPageEntity webPageEntity = new WebPageWorker().getByContentId(contentId);
        if (webPageEntity == null) {
            return null;
        }
        // The title comes from the web page row itself, so there is no title lookup on the content
        // record.
        return new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setHtmlBody(webPageEntity.output_html)
                .setContentTitle(webPageEntity.title)
                .setPage(LogEntity.PAGE.WEB_PAGE_DETAIL)
                .build();
    }
}
