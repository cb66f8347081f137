/*
 * Portal counterpart of the terms navigation data: it fixes the portal terms module, takes the
 * content ID from the stored portal terms record when one exists, and records which terms page to
 * show.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;

public class PortalTermsPageInfo extends PortalPageInfo {

    public enum TermsPageType {
        TERMS_OF_USE,    //  利用規約
        PRIVACY_POLICY, //  プライバシーポリシー
        RE_AGREE        // 再同意
    }

    public TermsPageType pageType;

    public PortalTermsPageInfo(TermsPageType pageType) {
        super(PortalModule.MODULE_ID_PORTAL_TERMS);
        TermsEntity termsInfo = (new PortalTermsWorker().get());
        // Without a record, contentId stays -1.
        if (termsInfo != null) {
            contentId = termsInfo.content_id;
        }
        this.pageType = pageType;
    }
}
