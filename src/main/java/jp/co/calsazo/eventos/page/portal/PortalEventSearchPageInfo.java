/*
 * Portal navigation data for event search; the keyword starts empty rather than null, and the
 * three-argument form takes module and content IDs from the caller instead of the fixed search
 * module.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

public class PortalEventSearchPageInfo extends PortalPageInfo {
    public String searchKeyWord = "";

    public PortalEventSearchPageInfo() {
        super(PortalModule.MODULE_ID_PORTAL_EVENT_SEARCH);
    }

    public PortalEventSearchPageInfo(int moduleId, int contentId, String searchKeyWord) {
        super(moduleId, contentId);
        this.searchKeyWord = searchKeyWord;
    }
}
