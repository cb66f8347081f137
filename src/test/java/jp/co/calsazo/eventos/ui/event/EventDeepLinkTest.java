package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTicketLockActivity;

/** E4 deep links into the event, E5 the notice for content locked behind tickets. */
@RunWith(RobolectricTestRunner.class)
public class EventDeepLinkTest {

    @Test
    public void aDeepLinkOpensTheBoothItNames() throws Exception {
        EventBrowseScreens.server();
        TestSupport.grantPermissions();
        // the app is not running: the system starts what the manifest routes the link to
        Activity activity = EventBrowseScreens.launch(TestSupport.resolved(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://sample.service.example/uri/booth/654/12868/1010/2"))));
        // the app starts as the portal, which moves to the link's event; its root opens the booth as a modal
        for (String next : new String[] {"PortalSplashActivity", "PortalRootActivity", "EventSplashActivity", "EventRootActivity", "EventModalActivity"}) {
            Intent started = TestSupport.nextScreen(activity, 20000);
            assertTrue(activity.getClass().getSimpleName() + " starts " + next, started != null && started.getComponent().getClassName().endsWith("." + next));
            activity = EventBrowseScreens.launch(started);
        }
        assertTrue(TestSupport.texts(activity).toString(), EventBrowseScreens.waitFor(activity, "Test Trading"));
        assertTrue(TestSupport.shows(activity, "Request info"));
    }

    @Test
    public void aLinkFollowedInThePortalOpensWhenTheEventStarts() throws Exception {
        // the portal keeps a link into this event and moves to it (BaseActivity.changePage)
        String url = "https://sample.service.example/uri/schedule/654/12868/1011/2";
        TrayPreference.putDeepLinkUrl(RuntimeEnvironment.getApplication(), url);
        EventRootActivity root = EventBrowseScreens.openEvent(12868);

        Intent modal = TestSupport.nextScreen(root, 1000);
        assertEquals(EventModalActivity.class.getName(), modal.getComponent().getClassName());
        SchedulePageInfo page = (SchedulePageInfo) modal.getSerializableExtra(BaseActivity.INTENT_KEY_LINK_INFO);
        assertEquals(SchedulePageInfo.SchedulePageType.Detail, page.schedulePageType);
        assertEquals(2, page.scheduleId);
        // the link opens once
        assertEquals("", TrayPreference.getDeepLinkUrl(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void lockedContentShowsTheTicketsThatOpenIt() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);

        // Documents (content 1054) need an admission ticket, which this visitor lacks
        EventBrowseScreens.open(root, new PageInfo(Module.MODULE_ID_DOCUMENT, 1054));
        Intent next = TestSupport.nextScreen(root, 1000);
        assertEquals(EventTicketLockActivity.class.getName(), next.getComponent().getClassName());
        Activity lock = EventBrowseScreens.launch(next);
        assertTrue(TestSupport.shows(lock, "Documents need an admission ticket"));
        assertTrue(TestSupport.shows(lock, "General admission"));

        // tapping the ticket opens its purchase page and closes the notice
        assertTrue(EventBrowseScreens.tap(lock.getWindow().getDecorView(), "General admission"));
        Intent purchase = TestSupport.nextScreen(lock, 1000);
        assertEquals(EventModalActivity.class.getName(), purchase.getComponent().getClassName());
        TicketPageInfo page = (TicketPageInfo) purchase.getSerializableExtra(BaseActivity.INTENT_KEY_LINK_INFO);
        assertEquals(TicketPageInfo.TicketTopType.Purchase, page.ticketTopType);
        assertEquals(1047, page.contentId);
        assertTrue(lock.isFinishing());
    }
}
