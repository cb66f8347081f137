/*
 * Portal navigation data for a web page that also records its detail ID, URL, title and log page,
 * all set once by the single constructor.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;

public class PortalEVWebPageInfo extends PortalPageInfo {
    public int detailId;
    /**
     * Declares its own url, so the url field in PortalPageInfo stays null for this type.
     */
    public String url;
    public String title;
    public LogEntity.PAGE page;

    public PortalEVWebPageInfo(int moduleId, int contentId, int detailId, String url, String title, LogEntity.PAGE page) {
        super(moduleId, contentId);
        this.detailId = detailId;
        this.url = url;
        this.title = title;
        this.page = page;
    }
}
