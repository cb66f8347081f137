/*
 * Holds a content id with its title and widget title, all set once through the constructor.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * コンテンツ情報
 */
public class ContentsInfoModel {
    public int contentId;
    public String title;
    public String widgetTitle;

    public ContentsInfoModel(int contentId, String title, String widgetTitle) {
        this.contentId = contentId;
        this.title = title;
        this.widgetTitle = widgetTitle;
    }
}
