/*
 * Builds the web fragment for one staff announcement, looked up by both content ID and detail ID.
 * Its web view URL gets the current language appended as lang and must pass the network URL check.
 * The page is shown under the widget title or regular content title, and the detail ID is passed
 * to the builder along with the page tag.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class StaffAnnouncementDetailMaker {

    public GeneralWebFragment make(int contentId, int detailId, boolean isSourceDigest) {
        StaffAnnouncementWorker worker = new StaffAnnouncementWorker();
        StaffAnnouncementEntity entity = worker.getById(contentId, detailId);
        // Either a missing row or a row without items yields null, so the URL is never read from
        // an absent items object.
        if (entity == null || entity.items == null) {
            return  null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("lang", EVLanguage.getLanguageCode(ApplicationController.getInstance()));
        String url = StringUtil.AddQueryStringToUrl(entity.items.web_view_url, params);
        if (!StringUtil.isNetworkUrl(url)) {
            return null;
        }

        // isSourceDigest selects the widget title over the regular title.
        String title = isSourceDigest ? new ContentsInfoWorker().getWidgetTitleById(contentId) : new ContentsInfoWorker().getTitleById(contentId);
        GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setUrlTitle(title)
                .setUrl(url)
                .setPage(LogEntity.PAGE.STAFF_ANNOUNCEMENT_DETAIL)
                .setDetailId(detailId)
                .build();
        return fragment;
    }
}
