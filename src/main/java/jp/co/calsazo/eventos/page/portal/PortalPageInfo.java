/*
 * Base navigation data for portal pages, describing a target as module content, a web URL or an
 * event. Constructors set targetType and copy the module ID, key, content ID or URL into this
 * class's own fields as well as passing them to PageInfo. getUrlInstance first tries
 * fromDeepLinkUrl, which calls isDeepLinkUrl to match the host against the stored service domain;
 * a matching deep link becomes an Event target, and any other URL becomes a Web target.
 */
package jp.co.calsazo.eventos.page.portal;

import android.net.Uri;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class PortalPageInfo extends PageInfo {

    private static final String TAG = PortalPageInfo.class.getSimpleName();

    public enum TargetType {
        Unknown,
        Web,
        Contents,
        Event
    }
    public enum UrlOpenType {
        Unknown,
        GeneralWeb,
        Browser
    }
    /**
     * Marks an unset value in eventId, moduleId and contentId.
     */
    public static final int INT_UNDEFINE = -1;

    public TargetType targetType = TargetType.Unknown;
    public UrlOpenType urlOpenType = UrlOpenType.Unknown;
    public String url = null;
    public int eventId = INT_UNDEFINE;
    public int moduleId = INT_UNDEFINE;
    /**
     * Hides the contentId inherited from PageInfo, so subclasses that assign contentId write this
     * field; PageInfo's copy is set only through the super call in the (moduleType, contentId)
     * form.
     */
    public int contentId = INT_UNDEFINE;
    public String key = null;
    public String deepLinkUrl = null;

    public boolean isShare = false;

    public boolean isSourceDigest = false;

    /**
     * Leaves targetType Unknown; fromDeepLinkUrl starts from this and sets the event fields
     * itself.
     */
    public PortalPageInfo() {
        super();
    }

    public PortalPageInfo(int moduleType) {
        super(moduleType);
        this.targetType = TargetType.Contents;
        this.moduleId = moduleType;
    }

    public PortalPageInfo(int moduleType, String key) {
        super(moduleType, key);
        this.targetType = TargetType.Contents;
        this.moduleId = moduleType;
        this.key = key;
    }

    public PortalPageInfo(int moduleType, int contentId) {
        super(moduleType, contentId);
        this.targetType = TargetType.Contents;
        this.moduleId = moduleType;
        this.contentId = contentId;
    }

    public PortalPageInfo(boolean isInnerUrl, String url) {
        super(isInnerUrl, url);
        this.targetType = TargetType.Web;
        // Inner URLs get the general web open type, all others the browser type.
        this.urlOpenType = isInnerUrl ? UrlOpenType.GeneralWeb : UrlOpenType.Browser;
        this.url = url;
    }

    public static PortalPageInfo getUrlInstance(boolean isInnerUrl, String url) {
        PortalPageInfo mDeepLinkPageInfo = PortalPageInfo.fromDeepLinkUrl(url);
        return mDeepLinkPageInfo != null ? mDeepLinkPageInfo : new PortalPageInfo(isInnerUrl, url);
    }

    /**
     * A URL matches only if its host equals the stored service domain, its path starts with /uri/,
     * and its scheme is one of the accepted app schemes or https. Null input returns false, and so
     * does any exception during the check, for example a URL with no host, where host.equals
     * throws.
     */
    public static boolean isDeepLinkUrl(String url) {
        if (url == null) return false;
        try {
            String serviceDomain = TrayPreference.getServiceDomain(ApplicationController.getInstance());
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();
            String scheme = uri.getScheme();
            if (!host.equals(serviceDomain) || !path.startsWith("/uri/")) return false;
            if (scheme.equals("sampleevent-654") || scheme.startsWith("sampleevent-654-12868") || scheme.equals("https")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Example: path /uri/a/b/123/c becomes a/b/123/c, splits into four segments, and the third,
     * 123, is the event ID. Path /uri/a/b/123/ gives only three segments because split drops
     * trailing empty strings, so null is returned. A non-numeric third segment throws
     * NumberFormatException, which is caught and also gives null.
     */
    public static PortalPageInfo fromDeepLinkUrl(String url) {
        if (url == null || !isDeepLinkUrl(url)) return null;
        try {
            String path = Uri.parse(url).getPath();
            // replace strips every /uri/ occurrence in the path, not only the leading one.
            String[] paths = path.replace("/uri/", "").split("/");
            if (paths.length <= 3) return null;
            int eventId = Integer.parseInt(paths[2]);
            PortalPageInfo info = new PortalPageInfo();
            info.targetType = TargetType.Event;
            info.eventId = eventId;
            info.deepLinkUrl = url;
            return info;
        }catch (Exception e) {
        }
        return null;
    }

}
