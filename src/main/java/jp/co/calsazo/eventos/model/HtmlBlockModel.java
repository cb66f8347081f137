/*
 * Content block of type Html that carries a raw HTML string, given at construction and kept in a
 * public field.
 */
package jp.co.calsazo.eventos.model;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class HtmlBlockModel extends ContentBlockModel {
    public HtmlBlockModel(String html) {
        super(Type.Html);

        this.html = html;
    }

    public String html;

    private static final String TAG = HtmlBlockModel.class.getSimpleName();
}
