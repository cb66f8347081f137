/*
 * Summary widget block: passes the module, content, title and icon values to WidgetBlockModel,
 * then forces its type to Summary.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class SummaryWidgetBlockModel extends WidgetBlockModel{
    public SummaryWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
        this.type = ContentBlockModel.Type.Summary;
    }
}
