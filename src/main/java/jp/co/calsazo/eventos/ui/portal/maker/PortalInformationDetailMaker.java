/*
 * Builds the web fragment for one notice detail. The notice is read by detailId and the header
 * title by contentId, and both go into a GeneralWebFragmentBuilder that is logged as an
 * information detail page.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * お知らせ画面作成クラス
 */
public class PortalInformationDetailMaker {

    public GeneralWebFragment make(int contentId, int detailId, boolean isSourceDigest) {
        // お知らせ詳細データ取得
        PortalInformationWorker informationWorker = new PortalInformationWorker();
        InformationEntity informationEntity = informationWorker.getById(detailId);
        if (informationEntity == null) {
            // No notice for detailId means no fragment, and callers receive null.
            return null;
        }

        // A null HTML body is replaced with an empty string, so the builder always gets text.
        informationEntity.output_html = informationEntity.output_html != null ? informationEntity.output_html : "";

        // isSourceDigest picks the widget title over the normal content title.
        String contentTitle = isSourceDigest ? new PortalContentsInfoWorker().getWidgetTitleById(contentId) :
                new PortalContentsInfoWorker().getTitleById(contentId);
        GeneralWebFragmentBuilder builder = new GeneralWebFragmentBuilder()
                .setContentId(contentId)
                .setHtmlBody(informationEntity.output_html)
                .setContentTitle(contentTitle)
                .setDetailId(detailId)
                .setPage(LogEntity.PAGE.INFORMATION_DETAIL);
        return builder.build();
    }
}
