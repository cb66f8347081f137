/*
 * Content block for a scrolling tweet strip: it registers the TweetMarquee type and holds the
 * items plus background and text colours. Each TweetMarqueeItem pairs its text with a link built
 * by PageInfo.getUrlInstance.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class TweetMarqueeBlockModel extends ContentBlockModel {

    private static final String TAG = "TweetMarqueeBlockModel";

    public List<TweetMarqueeItem> items;
    public String bgColor;
    public String textColor;

    public TweetMarqueeBlockModel() {
        super(ContentBlockModel.Type.TweetMarquee);
    }

    public static class TweetMarqueeItem {
        public String text;
        public PageInfo link;

        public TweetMarqueeItem(String string, String url, boolean is_internal) {
            this.text = string;
            // A null url leaves link null, so the item carries text only.
            if (url != null) {
                this.link = PageInfo.getUrlInstance(is_internal, url);
            }
        }
    }

}
