/*
 * Widget block that adds a description, an image URL, and an image width and height to the base
 * widget fields. The sizes are boxed Integers, so they may be null.
 */
package jp.co.calsazo.eventos.model.event;

public class CommonWidgetBlockModel extends WidgetBlockModel {

    public CommonWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, String description, String imageUrl, Integer widgetImageWidth, Integer widgetImageHeight) {
        super(moduleId, contentId, title, iconUrl);

        this.description = description;
        this.imageUrl = imageUrl;
        this.widgetImageWidth = widgetImageWidth;
        this.widgetImageHeight = widgetImageHeight;
    }

    public String description;
    public String imageUrl;
    public Integer widgetImageWidth;
    public Integer widgetImageHeight;


}
