/*
 * Portal widget block that adds a description, an image URL and an image width and height to the
 * values passed to PortalWidgetBlockModel; the boxed Integer sizes may be null.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalCommonWidgetBlockModel extends PortalWidgetBlockModel {
    public String description;
    public String imageUrl;
    public Integer widgetImageWidth;
    public Integer widgetImageHeight;

    public PortalCommonWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, String description, String imageUrl, Integer widgetImageWidth, Integer widgetImageHeight) {
        super(moduleId, contentId, title, iconUrl);

        this.description = description;
        this.imageUrl = imageUrl;
        this.widgetImageWidth = widgetImageWidth;
        this.widgetImageHeight = widgetImageHeight;
    }
}
