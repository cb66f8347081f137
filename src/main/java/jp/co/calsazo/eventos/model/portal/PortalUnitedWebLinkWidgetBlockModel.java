/*
 * Portal widget block holding UnitedWebLinkItem entries, each an image URL with a link URL; the
 * constructor only forwards its arguments, so items stays null until assigned.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

public class PortalUnitedWebLinkWidgetBlockModel extends PortalWidgetBlockModel {
    public List<UnitedWebLinkItem> items;
    public PortalUnitedWebLinkWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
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
