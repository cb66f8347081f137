/*
 * Content block of type Marquee that holds a list of text items; each item can link to a page.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class MarqueeBlockModel extends ContentBlockModel {
    public static class MarqueeItem {
        public String text;
        public boolean is_visible;
        public PageInfo link;
        public boolean is_digest;

        /**
         * A link is built only for a non-null, non-empty url; otherwise link stays null. The
         * item's is_digest is never set here, so it starts false.
         */
        public MarqueeItem(String titleText, String url, boolean is_inside, boolean visible) {
            text = titleText;
            is_visible = visible;
            if (url != null && !url.equals("")) {
                link = PageInfo.getUrlInstance(is_inside, url);
            }
        }
    }

    private static final String TAG = "MarqueeBlockModel";
    public List<MarqueeItem> items;
    public boolean is_digest = false;

    public MarqueeBlockModel() {
        super(Type.Marquee);
    }
}
