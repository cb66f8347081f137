/*
 * Widget block holding UnitedWebLinkItem entries, each pairing an image URL with a link URL; the
 * constructor only forwards its arguments, so items stays null until assigned.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class UnitedWebLinkWidgetBlockModel extends WidgetBlockModel {
    public List<UnitedWebLinkItem> items;
    public UnitedWebLinkWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }


    public static class UnitedWebLinkItem {
        public String image_url;
        public String url;
        public UnitedWebLinkItem(String image_url, String url) {
            this.image_url = image_url;
            this.url = url;
        }
    }
}
