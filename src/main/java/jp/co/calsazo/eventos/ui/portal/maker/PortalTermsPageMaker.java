/*
 * Builds the fragment for either the terms of use or the privacy policy from one stored terms
 * record. make picks the fields for the requested page type. It then builds a URL-based fragment
 * when that type is Url and an HTML-based one otherwise, and both hide the close button.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * 利用規約画面作成クラス
 */
public class PortalTermsPageMaker {

    public GeneralWebFragment make(int contentId, PortalTermsPageInfo.TermsPageType pageType) {
        // These defaults apply when the record is missing or the page type matches no case: type
        // UNKNOWN, page NULL and empty strings. They lead to the HTML branch with an empty body
        // and title.
        String title_terms = "";
        String url_terms = "";
        String output_html_terms = "";
        TermsEntity.Type type = TermsEntity.Type.UNKNOWN;
        LogEntity.PAGE page = LogEntity.PAGE.NULL;

        // 利用規約データ取得
        TermsEntity termsEntity = new PortalTermsWorker().get();
        if (termsEntity != null) {
            // Each case copies the title, HTML, URL and log page of its own document, so one
            // record serves both pages.
            switch (pageType) {
                case TERMS_OF_USE:
                    type = termsEntity.getTypeTerms();
                    title_terms = termsEntity.base.title_terms;
                    output_html_terms = termsEntity.base.output_html_terms;
                    url_terms = termsEntity.base.url_terms;
                    page = LogEntity.PAGE.TERMS_TERMS;
                    break;
                case PRIVACY_POLICY:
                    type = termsEntity.getTypePrivacy();
                    title_terms = termsEntity.base.title_privacy;
                    output_html_terms = termsEntity.base.output_html_privacy;
                    url_terms = termsEntity.base.url_privacy;
                    page = LogEntity.PAGE.TERMS_PRIVACY_POLICY;
                    break;
                default:
                    break;
            }
        }

        // A Url type loads url_terms directly and passes no title or HTML.
        if(type == TermsEntity.Type.Url) {
            GeneralWebFragmentBuilder builder = new GeneralWebFragmentBuilder()
                    .setContentId(contentId)
                    .setUrl(url_terms)
                    .setCloseButtonVisiblity(false)
                    .setPage(page);
            return builder.build();
        }
        // HTML: 通常処理
        else {
            GeneralWebFragmentBuilder builder = new GeneralWebFragmentBuilder()
                    .setContentId(contentId)
                    .setHtmlBody(output_html_terms)
                    .setContentTitle(title_terms)
                    .setCloseButtonVisiblity(false)
                    .setPage(page);
            return builder.build();
        }
    }
}
