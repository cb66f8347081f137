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
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTicketLockActivity;

/** E4 deep links into the event, E5 the notice for content locked behind tickets. */
@RunWith(RobolectricTestRunner.class)
public class EventDeepLinkTest {

    @Test
    public void aDeepLinkOpensTheBoothItNames() throws Exception {
        EventBrowseScreens.openEvent(12868);

        // the system hands the link to the event root (its intent filter)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sample.service.example/uri/booth/654/12868/1010/2"));
        link.setClass(RuntimeEnvironment.getApplication(), EventRootActivity.class);
        Activity linked = EventBrowseScreens.launch(link);
        // the content is reloaded first, then the root opens the booth as a modal
        Intent splash = EventBrowseScreens.nextScreen(linked, 1000);
        assertEquals(EventSplashActivity.class.getName(), splash.getComponent().getClassName());
        Intent root = EventBrowseScreens.nextScreen(EventBrowseScreens.launch(splash), 20000);
        assertEquals(EventRootActivity.class.getName(), root.getComponent().getClassName());
        Intent modal = EventBrowseScreens.nextScreen(EventBrowseScreens.launch(root), 3000);
        assertEquals(EventModalActivity.class.getName(), modal.getComponent().getClassName());

        Activity booth = EventBrowseScreens.launch(modal);
        assertTrue(TestSupport.texts(booth).toString(), EventBrowseScreens.waitFor(booth, "Test Trading"));
        assertTrue(TestSupport.shows(booth, "Request info"));
    }

    @Test
    public void aLinkFollowedInThePortalOpensWhenTheEventStarts() throws Exception {
        // the portal keeps a link into this event and moves to it (BaseActivity.changePage)
        String url = "https://sample.service.example/uri/schedule/654/12868/1011/2";
        TrayPreference.putDeepLinkUrl(RuntimeEnvironment.getApplication(), url);
        EventRootActivity root = EventBrowseScreens.openEvent(12868);

        Intent modal = EventBrowseScreens.nextScreen(root, 1000);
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
        EventBrowseScreens.open(root, new PageInfo(54, 1054));
        Intent next = EventBrowseScreens.nextScreen(root, 1000);
        assertEquals(EventTicketLockActivity.class.getName(), next.getComponent().getClassName());
        Activity lock = EventBrowseScreens.launch(next);
        assertTrue(TestSupport.shows(lock, "Documents need an admission ticket"));
        assertTrue(TestSupport.shows(lock, "General admission"));

        // tapping the ticket opens its purchase page and closes the notice
        assertTrue(EventBrowseScreens.tap(lock.getWindow().getDecorView(), "General admission"));
        Intent purchase = EventBrowseScreens.nextScreen(lock, 1000);
        assertEquals(EventModalActivity.class.getName(), purchase.getComponent().getClassName());
        TicketPageInfo page = (TicketPageInfo) purchase.getSerializableExtra(BaseActivity.INTENT_KEY_LINK_INFO);
        assertEquals(TicketPageInfo.TicketTopType.Purchase, page.ticketTopType);
        assertEquals(1047, page.contentId);
        assertTrue(lock.isFinishing());
    }
}
