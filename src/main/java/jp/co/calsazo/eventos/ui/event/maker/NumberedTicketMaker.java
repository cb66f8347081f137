/*
 * Builds the web fragment for a content's numbered ticket page. It loads the ticket's URL, appends
 * the app's current language code as the lang query parameter, and shows the page under the
 * content's widget title or regular title. Null is returned when no ticket row exists or when the
 * resulting URL fails the network URL check.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class NumberedTicketMaker {

    public GeneralWebFragment make(int contentId, boolean isSourceDigest) {

        NumberedTicketWorker worker = new NumberedTicketWorker();
        NumberedTicketEntity entity = worker.getByContentId(contentId);
        if (entity != null) {

            // The language code is read from the application instance each time a fragment is
            // made, so the page follows whatever language the app is using at that moment.
            Map<String, String> params = new HashMap<>();
            params.put("lang", EVLanguage.getLanguageCode(ApplicationController.getInstance()));
            String url = StringUtil.AddQueryStringToUrl(entity.url, params);
            // The check runs on the URL after the query string has been added, so the appended
            // parameter is part of what is validated.
            if (!StringUtil.isNetworkUrl(url)) {
                return null;
            }

            String title = isSourceDigest ? new ContentsInfoWorker().getWidgetTitleById(contentId) : new ContentsInfoWorker().getTitleById(contentId);
            GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
                    .setContentId(contentId)
                    .setUrlTitle(title)
                    .setUrl(url)
                    .setPage(LogEntity.PAGE.NUMBERED_TICKET)
                    .build();
            return fragment;
        }
        return null;
    }
}
