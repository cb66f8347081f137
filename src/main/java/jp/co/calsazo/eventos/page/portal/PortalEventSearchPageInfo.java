package jp.co.calsazo.eventos.page.portal;

public class PortalEventSearchPageInfo extends PortalPageInfo {
    /**
     * Starts empty rather than null; the three-argument constructor stores whatever it is given.
     */
    public String searchKeyWord = "";

    public PortalEventSearchPageInfo() {
        super(17);
    }

    public PortalEventSearchPageInfo(int moduleId, int contentId, String searchKeyWord) {
        super(moduleId, contentId);
        this.searchKeyWord = searchKeyWord;
    }
}
