/*
 * Widget block with only the shared fields; unlike the other widget blocks, it sets no type of its
 * own.
 */
package jp.co.calsazo.eventos.model.event;

public class ReportRssWidgetBlockModel extends WidgetBlockModel{
    private static final String TAG = "ReportRssWidgetBlockModel";

    public ReportRssWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
