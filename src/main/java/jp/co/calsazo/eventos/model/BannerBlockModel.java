/*
 * Holds a banner content block: a ratio string and a list of banner images, each with a pixel size
 * and an optional link. getHeight turns a screen width into the block's display height. It uses
 * the fixed ratio from getRatio when there is one, and otherwise the tallest item scaled to that
 * width.
 */
package jp.co.calsazo.eventos.model;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public class BannerBlockModel extends ContentBlockModel {
    public static class BannerItem {
        public String imageUrl;
        public int width;
        public int height;
        public PageInfo link;

        public BannerItem(String imageUrl, int width, int height, String link, boolean inside, boolean isPortal) {
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;

            // A null link leaves the link field null, and isPortal picks which getUrlInstance
            // factory builds the link target.
            if (link != null) {
                if (isPortal) {
                    this.link = PortalPageInfo.getUrlInstance(inside, link);
                } else{
                    this.link = PageInfo.getUrlInstance(inside, link);
                }
            }
        }
    }

    public BannerBlockModel(String basicRatio) {
        super(Type.Banner);

        this.basic_ratio = basicRatio;
    }

    /**
     * Returns 0 for a zero width. Example: ratio "16:9" with width 360 gives 360 × 0.5625 = 202.5.
     */
    public float getHeight(int screenWidth) {
        if (screenWidth == 0) {
            return 0;
        }

        float height = 0;

        float ratio = getRatio();

        if (ratio != 0) {
            height = screenWidth * ratio;
        } else {
            for (BannerItem item : this.items) {
                if (item.width > 0 && item.height > 0) {
                    // This is integer arithmetic before the float conversion: width 360 with a
                    // 300×100 item gives 360*100/300 = 120, and items missing a positive size are
                    // skipped.
                    float t = screenWidth * item.height / item.width;

                    if (height < t) {
                        height = t;
                    }
                }
            }
        }

        return height;
    }
    /**
     * Parses "w:h" into h/w, so "16:9" gives 0.5625. Any other form, or digits too large for an
     * int, yields 0, which getHeight treats as having no ratio.
     */
    public float getRatio() {
        Pattern pat = Pattern.compile("^(\\d+):(\\d+)$");
        Matcher m = pat.matcher(this.basic_ratio);

        if (m.find()) {
            float x;
            float y;

            try {
                x = Integer.parseInt(Objects.requireNonNull(m.group(1)));
                y = Integer.parseInt(Objects.requireNonNull(m.group(2)));
            } catch (Exception ex) {
                return 0;
            }

            return y / x;

        } else {
            return 0;
        }
    }

    private static final String TAG = "BannerBlockModel";

    public String basic_ratio;
    public List<BannerItem> items;
}
