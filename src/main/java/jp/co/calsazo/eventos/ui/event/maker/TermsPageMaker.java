/*
 * Builds a web fragment with a close button for either the terms of use or the privacy policy,
 * both read from the single terms record. The requested page type picks which title, HTML, URL and
 * log page are read. The record's type for that page then decides the output: Url loads the stored
 * URL, and any other type renders the stored HTML with its title.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * 利用規約のWebページ出力
 *
 */
public class TermsPageMaker {

    public GeneralWebFragment make(int contentId, TermsPageInfo.TermsPageType pageType) {

        // The empty strings, UNKNOWN type and NULL page stay in place when no record is found or
        // the page type matches neither case, so the code goes down the HTML branch with an empty
        // body and title.
        String titleStr = "";
        String urlStr = "";
        String htmlStr = "";

        TermsEntity.Type type = TermsEntity.Type.UNKNOWN;

        LogEntity.PAGE page = LogEntity.PAGE.NULL;

        // DBから取得
        TermsEntity entity = new TermsWorker().get();
        if (entity != null) {
            switch (pageType) {
                case TERMS_OF_USE:
                    // 利用規約タイプと利用規約エントリを取得
                    type = entity.getTypeTerms();
                    titleStr = entity.base.title_terms;
                    htmlStr = entity.base.output_html_terms;
                    urlStr = entity.base.url_terms;

                    page = LogEntity.PAGE.TERMS_TERMS;
                    break;

                case PRIVACY_POLICY:
                    // プライバシーポリシーのタイプとプライバシーのエントリを取得
                    type = entity.getTypePrivacy();
                    titleStr = entity.base.title_privacy;
                    htmlStr = entity.base.output_html_privacy;
                    urlStr = entity.base.url_privacy;

                    page = LogEntity.PAGE.TERMS_PRIVACY_POLICY;
                    break;
            }
        }

        // Only the Url type loads a URL, and that branch sets no title. UNKNOWN and every other
        // type fall through to HTML rendering.
        if (type == TermsEntity.Type.Url) {
            GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
            .setContentId(contentId)
            .setUrl(urlStr)
            .setCloseButtonVisiblity(true)
            .setPage(page)
            .build();

            return fragment;

        } else {
            GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
            .setContentId(contentId)
            .setHtmlBody(htmlStr)
            .setContentTitle(titleStr)
            .setCloseButtonVisiblity(true)
            .setPage(page)
            .build();

            return fragment;
        }

    }
}
