/*
 * Navigation data for the terms screens: the constructor reads the stored terms record to get the
 * content ID, then records which terms page to show.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;

public class TermsPageInfo extends PageInfo {

    public enum TermsPageType {
        TERMS_OF_USE,    //  利用規約
        PRIVACY_POLICY, //  プライバシーポリシー
        RE_AGREE        // 再同意
    }

    public TermsPageType pageType;

    public TermsPageInfo(TermsPageType pageType) {
        super(Module.MODULE_ID_TERMS);
        TermsEntity termsInfo = (new TermsWorker().get());
        // With no record, contentId keeps whatever PageInfo set.
        if (termsInfo != null) {
            contentId = termsInfo.content_id;
        }
        this.pageType = pageType;
    }
}
