/*
 * Checks the portal's main screens against the stub server: the toolbar tabs, the digest's widget
 * order, an empty digest, inside and outside links, the web page's profile bridge and the language
 * restart. Tests open screens from a root built by PortalTests, tap visible texts, and follow
 * started activities with next and nextStarted. loads polls the window's last web view for HTML or
 * a URL that holds a text. In one test PageUrlShadow replaces Robolectric's web view shadow so
 * that getUrl keeps the page URL while javascript: URLs are loaded.
 */
package jp.co.calsazo.eventos.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * Portal screens: root and tabs (P4), digest (P5), menu (P6), news (P13), links and web pages
 * (P14), language setting (P15).
 */
@RunWith(RobolectricTestRunner.class)
public class PortalScreensTest {

    @Before
    public void setUp() throws Exception {
        PortalTests.server();
    }

    @After
    public void tearDown() throws Exception {
        PortalTests.restore();
    }

    /** Whether the activity's web view comes to load HTML or a URL containing the text. */
    private static boolean loads(Activity activity, String text) {
        // Polls for up to 10 s and returns false if the text never shows up.
        return TestSupport.idleUntil(() -> {
            List<WebView> webViews = PortalTests.views(activity.getWindow().getDecorView(), WebView.class);
            // No web view yet means keep waiting rather than fail.
            if (webViews.isEmpty()) return false;
            // The last web view found under the decor view is the one checked.
            ShadowWebView web = shadowOf(webViews.get(webViews.size() - 1));
            // the page's own scripts are loaded as javascript: URLs after it; the page comes first
            return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text)
                    || web.getLastLoadedUrl() != null && web.getLastLoadedUrl().contains(text);
        }, 10000);
    }

    @Test
    public void toolbarTabOpensTheMenuWhoseNewsRowOpensTheNews() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // the first tab (Home) is the root; Events, My page and Menu are toolbar icons
        List<ActionMenuItemView> tabs = PortalTests.views(root.get().findViewById(R.id.toolbar), ActionMenuItemView.class);
        // There are three toolbar icons, and index 2 is Menu.
        assertEquals(3, tabs.size());
        tabs.get(2).performClick();
        ActivityController<? extends Activity> menu = PortalTests.next(root, "PortalModalActivity");
        assertTrue(PortalTests.waitText(menu.get(), "Event search"));
        assertTrue(TestSupport.shows(menu.get(), "Invitations"));
        assertTrue(TestSupport.shows(menu.get(), "Language"));

        // the News row opens the news list in the modal, and a news item its text
        assertTrue(PortalTests.tap(menu.get(), "News"));
        assertTrue(PortalTests.waitText(menu.get(), "Sample Portal is open"));
        assertTrue(TestSupport.shows(menu.get(), "About Sample Expo 2025"));
        assertTrue(PortalTests.tap(menu.get(), "Sample Portal is open"));
        assertTrue(loads(menu.get(), "The portal is now open."));
    }

    @Test
    public void digestShowsItsWidgetsAndOpensWhatTheyLinkTo() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        List<String> texts = TestSupport.texts(root.get());
        // widgets in the digest's order: pick-up, news, direct access, links, web page, my page
        String[] order = {"Pick-up events", "Sample Expo 2025", "News", "Sample Portal is open", "Join an event",
                "Enter access key", "Links", "Official site", "Guide", "My page", "Please log in"};
        int at = -1;
        for (String t : order) {
            // Each text is looked up only after the previous match, so the texts must appear in
            // this order with any others between; if "Pick-up events" is at index 0, at becomes 0
            // and the next search starts at index 1, and at always ends as the absolute index of
            // the text just found.
            int i = texts.subList(at + 1, texts.size()).indexOf(t);
            assertTrue(t + " in " + texts, i >= 0);
            at += i + 1;
        }
        // a news item opens its page in a modal
        assertTrue(PortalTests.tap(root.get(), "About Sample Expo 2025"));
        ActivityController<? extends Activity> news = PortalTests.next(root, "PortalModalActivity");
        assertTrue(loads(news.get(), "Entries are open."));
    }

    @Test
    public void digestSentWithoutWidgetsOpensEmpty() throws Exception {
        // a home digest with no widgets set up yet comes without its contents
        JsonObject home = new JsonObject();
        // replace swaps the portal_digest entry of USERDATA for a list that holds only a home
        // digest with content id 103, and returns the old value, which the finally block puts
        // back.
        home.addProperty("portal_content_id", 103);
        JsonArray digests = new JsonArray();
        digests.add(home);
        JsonElement sent = PortalTests.store().replace(PortalTests.USERDATA, "portal_digest", digests);
        try {
            PortalTests.sync();
            // After a sync of the stripped digest, the root is built directly and must stay open,
            // show no widget text and still have three toolbar icons.
            ActivityController<PortalRootActivity> root = Robolectric.buildActivity(PortalRootActivity.class).setup();
            PortalTests.idle(1000);
            assertFalse(root.get().isFinishing());
            assertFalse(TestSupport.shows(root.get(), "Sample Expo 2025"));
            assertEquals(3, PortalTests.views(root.get().findViewById(R.id.toolbar), ActionMenuItemView.class).size());
        } finally {
            PortalTests.store().replace(PortalTests.USERDATA, "portal_digest", sent);
        }
    }

    @Test
    public void linksOpenInsideOrOutsideAsSetAndWebPageShowsItsHtml() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> links = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK, 109));
        assertTrue(PortalTests.waitText(links.get(), "FAQ"));
        // an inside link opens in the app's web view, and the click is logged with its URL
        assertTrue(PortalTests.tap(links.get(), "FAQ"));
        // An inside link shows GeneralWebFragment in the same activity, and the stub server must
        // have logged its URL.
        assertTrue(TestSupport.idleUntil(() -> ((BaseActivity) links.get()).getCurrentActiveFragment() instanceof GeneralWebFragment, 5000));
        assertTrue(PortalTests.serverLogged("https://portal-site.example/web/faq"));
        // Back leaves the web fragment so that the links list can be tapped again.
        links.get().onBackPressed();
        PortalTests.idle(500);
        // an outside link asks first, then opens the browser
        assertTrue(PortalTests.tap(links.get(), "Contact"));
        assertTrue(PortalTests.waitDialog("Opens in the browser"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button is clicked, the started intent is ACTION_VIEW; its URL is
        // matched by prefix, so added query text still passes.
        Intent browser = TestSupport.nextStarted(links.get(), 10000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://portal-site.example/web/contact"));

        // the single web link is an outside one: the browser opens at once
        root.get().pageChange(new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_WEB_LINK, 110), null, 102);
        Intent site = TestSupport.nextStarted(root.get(), 10000);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.getDataString(), site.getDataString().startsWith("https://portal-site.example/web/about"));

        ActivityController<? extends Activity> page = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_WEB_PAGE, 112));
        assertTrue(loads(page.get(), "Pick an event to join."));
    }

    /** Robolectric's web view, but as a real one its page URL stays while scripts are run on the page. */
    @Implements(WebView.class)
    public static class PageUrlShadow extends ShadowWebView {
        /**
         * The last URL loaded that is not a javascript: URL; null until the first page load.
         */
        private String page;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            // javascript: URLs still reach the superclass, so getLastLoadedUrl shows the script,
            // but they do not replace page.
            if (!url.startsWith("javascript:")) page = url;
            super.loadUrl(url, additionalHttpHeaders);
        }

        @Implementation
        @Override
        protected String getUrl() {
            // Reports the page instead of the last script, which the app reads to decide which
            // site it is on.
            return page;
        }
    }

    @Test
    @Config(shadows = PageUrlShadow.class)
    public void webPageGetsTheProfileOnlyOnTheAppsOwnSite() throws Exception {
        PortalTests.root();
        // The ask URL uses the app's scheme, and its key is the SHA-256 of the share key string
        // computed with the app's StringUtil.
        String ask = "eventos-application://get_profile?key=" + StringUtil.getSha256("PROFILE_SHARE_KEY_PLACEHOLDER");
        String[] answers = new String[2];
        String[] pages = {"https://portal-site.example/web/faq", "https://other-site.example/page"};
        // The same request is made from the app's own site and from another site, and answers
        // keeps the reply for each one.
        for (int i = 0; i < pages.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortalModalActivity.class)
                    .putExtra(BaseActivity.INTENT_KEY_ROOT_IS_URL, true).putExtra(BaseActivity.INTENT_KEY_ROOT_URL, pages[i]);
            Activity modal = Robolectric.buildActivity(PortalModalActivity.class, intent).setup().get();
            assertTrue(TestSupport.idleUntil(() -> ((BaseActivity) modal).getCurrentActiveFragment() instanceof GeneralWebFragment, 5000));
            List<WebView> webViews = PortalTests.views(modal.getWindow().getDecorView(), WebView.class);
            WebView web = webViews.get(webViews.size() - 1);
            // The web fragment and a page URL must both be in place before the request, because
            // the reply depends on the page's site.
            assertTrue(TestSupport.idleUntil(() -> web.getUrl() != null, 5000));
            // the page asks through the bridge, with the app's key
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(ask) : null);
            // A dynamic proxy builds a WebResourceRequest whose getUrl returns the ask URI and
            // whose other methods return null; the client must take over the request, and its
            // reply is the last loaded javascript: URL.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request));
            answers[i] = shadowOf(web).getLastLoadedUrl();
        }
        // the app's own site gets the user's profile; another site gets none
        assertTrue(answers[0], answers[0].startsWith("javascript:setProfile('[{"));
        // The app's own site gets a non-empty JSON array, and the other site gets the empty array.
        assertEquals("javascript:setProfile('[]');", answers[1]);
    }

    @Test
    public void languageSettingRestartsThePortalInTheChosenLanguage() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> setting = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_LANGUAGE_SETTING, 106));
        assertTrue(PortalTests.waitText(setting.get(), "Japanese"));
        // Japanese is chosen, Set is pressed, and the dialog naming Japanese is then confirmed.
        assertTrue(PortalTests.tap(setting.get(), "Japanese"));
        assertTrue(PortalTests.tap(setting.get(), "Set"));
        assertTrue(PortalTests.waitDialog("Japanese"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PortalTests.idle(300);
        // The setting modal has finished after the confirmation.
        assertTrue(setting.get().isFinishing());
        // the modal's result brings the root back to the splash, which syncs the Japanese contents
        shadowOf(root.get()).receiveResult(setting.get().getIntent(), shadowOf(setting.get()).getResultCode(),
                shadowOf(setting.get()).getResultIntent());
        // With the result passed back, the root goes through the splash to a new root.
        ActivityController<? extends Activity> splash = PortalTests.next(root, "PortalSplashActivity");
        ActivityController<? extends Activity> japanese = PortalTests.next(splash, "PortalRootActivity");
        // Japanese titles on the new root show that the contents were synced in the chosen
        // language.
        assertTrue(PortalTests.waitText(japanese.get(), "サンプルポータル公開"));
        assertTrue(TestSupport.shows(japanese.get(), "ピックアップ"));
    }
}
