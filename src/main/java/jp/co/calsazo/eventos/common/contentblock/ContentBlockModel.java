/*
 * Holds the data for one content block. Its type chooses the view class that
 * ContentBlockView.createView builds, and the public fields are read by that view and by the list
 * fragment's default tap handler.
 */
package jp.co.calsazo.eventos.common.contentblock;

public abstract class ContentBlockModel {
    /**
     * WebLink, Information, PortalInformation, PortalBanner, PortalMarquee, PortalEventSearch and
     * PortalHtml have no case in createView, so they are shown as an EmptyContentBlockView.
     */
    public enum Type {
        Menu,
        MenuGroup,
        Marquee,
        Banner,
        TweetMarquee,

        Widget,
        DigestMargin,
        WebLink,

        Information,
        Booth,
        Schedule,
        Coupon,
        Sns,
        Questionnaire,
        LiveMap,
        Stamp,
        Summary,
        Ticket,
        MatchViewer,
        Document,
        LiveStream,
        Html,

        Mypage,

        PortalWidget,
        PortalMenu,
        PortalMenuGroup,
        PortalInformation,
        PortalBanner,
        PortalMarquee,
        PortalDigestMargin,

        PortalEventSearch,
        PortalEventBrowsingHistory,
        PortalPickUpEvent,
        PortalConditionalEvent,
        PortalInvitingEvent,

        PortalHtml,
    }

    public String iconUrl;
    public String title;
    public String date;
    public Type type;
    public int moduleId;
    public int contentId;

    public boolean isInner;
    public boolean isShare;
    /**
     * When true and url is non-empty, a tap opens url with isInner and isShare instead of moduleId
     * and contentId.
     */
    public boolean isUrl = false;
    public String url = "";

    public boolean isAddDigestMarginView = false;

    /**
     * With this constructor, moduleId and contentId stay 0.
     */
    public ContentBlockModel(Type type) {
        this.type = type;
    }

    public ContentBlockModel(Type type, int moduleId, int contentId) {
        this.type = type;
        this.moduleId = moduleId;
        this.contentId = contentId;
    }

}
