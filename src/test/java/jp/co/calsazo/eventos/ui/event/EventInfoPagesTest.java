package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.DummyFragment;

/**
 * E28-E33, E36: the event's information pages (summary, information, staff announcements, links,
 * SNS, press RSS, numbered ticket, web page, access map, what's new) and the pages they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp", shadows = LoadedUrlsShadow.class)
public class EventInfoPagesTest {

    @Test
    public void summaryInformationAndStaffAnnouncementsShowTheirContent() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        // E28 summary: the event's summary items
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_SUMMARY, 1053));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Sample Expo 2025")
                && TestSupport.shows(activity, "2025/10/01 09:00 - 2025/10/02 17:00")
                && TestSupport.shows(activity, "Chiyoda, Tokyo") && TestSupport.shows(activity, "03-0000-0000"));

        // E29 information: the list, and a notice's text in its detail page
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_INFORMATION, 1038));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Opening hours") && TestSupport.shows(activity, "2025/09/20"));
        assertTrue(EventScreens.clickItem(activity, "Opening hours"));
        TestSupport.idleUntil(() -> false, 1000);
        assertTrue(shadowOf(topWebView(activity)).getLastLoadDataWithBaseURL().data.contains("Doors open at 9."));

        // E30 staff announcements: the list, and an announcement's web page in the user's language
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_STAFF_ANNOUNCEMENT, 1034));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Reception opens at 9"));
        assertTrue(EventScreens.clickItem(activity, "Reception opens at 9"));
        TestSupport.idleUntil(() -> false, 1000);
        assertOpened(activity, "https://portal-site.example/web/staff/1?lang=eng");
    }

    @Test
    public void linksSnsAndPressRssOpenTheirPages() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        // E31 links: an inside link opens in the app, an outside one in the browser
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_LINK, 1014));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Organiser") && TestSupport.shows(activity, "Sponsors"));
        assertTrue(EventScreens.clickItem(activity, "Sponsors"));
        Intent browser = TestSupport.nextStarted(activity, 2000);
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://portal-site.example/web/sponsor", browser.getDataString());
        TestSupport.idleUntil(() -> false, 1000);
        assertTrue(EventScreens.clickItem(activity, "Organiser"));
        TestSupport.idleUntil(() -> false, 1000);
        assertOpened(activity, "https://portal-site.example/web/organizer");
        // a united web link with one entry and a web link open their pages directly
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_UNITED_WEB_LINK, 1039));
        assertOpened(activity, "https://portal-site.example/web/exhibitor-guide");
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_WEB_LINK, 1040));
        assertOpened(activity, "https://portal-site.example/web/expo");

        // E32 SNS: one tab per visible account, each with its page
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_SNS, 1016));
        assertTrue(TestSupport.shows(activity, "X") && TestSupport.shows(activity, "Instagram"));
        assertTrue(TestSupport.texts(activity).toString(), !TestSupport.shows(activity, "Facebook"));
        List<String> sns = new ArrayList<>();
        for (View v : EventScreens.views(activity.getWindow().getDecorView(), WebView.class)) sns.addAll(loadedUrls((WebView) v));
        assertTrue(sns.toString(), sns.contains("https://portal-site.example/web/sns/x") && sns.contains("https://portal-site.example/web/sns/instagram"));

        // E33 press RSS: the feed's items, each opening its article
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_REPORT_RSS, 1018));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.idleUntil(() -> TestSupport.shows(activity, "Keynote speakers announced"), 5000));
        assertTrue(EventScreens.clickItem(activity, "Keynote speakers announced"));
        TestSupport.idleUntil(() -> false, 1000);
        assertOpened(activity, "https://report-host.example/");
    }

    @Test
    public void numberedTicketWebPageAccessMapAndWhatsNewOpen() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        // E36 numbered ticket: its web page
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_NUMBERED_TICKET, 1035));
        assertOpened(activity, "https://portal-site.example/web/numbered-ticket");
        // web page: its HTML under its title
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_WEB_PAGE, 1041));
        assertTrue(TestSupport.shows(activity, "Access"));
        assertTrue(shadowOf(topWebView(activity)).getLastLoadDataWithBaseURL().data.contains("5 minutes from the station"));
        // access map and what's new: the content title over an empty page
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_ACCESS_MAP, 1111));
        assertNotNull(EventScreens.fragment(activity, DummyFragment.class));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Access map"));
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_WHATS_NEW, 1115));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "What's new"));
    }

    /** The web view of the page on top (the last visible one). */
    static WebView topWebView(EventRootActivity activity) {
        List<View> webViews = EventScreens.views(activity.getWindow().getDecorView(), WebView.class);
        assertTrue("no web view", !webViews.isEmpty());
        return (WebView) webViews.get(webViews.size() - 1);
    }

    /** Asserts that the page on top loaded a URL that starts with the given one. */
    static void assertOpened(EventRootActivity activity, String url) {
        List<String> urls = loadedUrls(topWebView(activity));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.startsWith(url)));
    }

    /** The URLs the web view has loaded, oldest first. */
    static List<String> loadedUrls(WebView webView) {
        return LoadedUrlsShadow.of(webView);
    }
}
