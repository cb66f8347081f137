/*
 * Checks the match viewer module against the event's sample data. One test opens it on a reported
 * network, reads the URL given to its live player, plays a replay in the full-screen player and
 * opens the free-view touch page; the other passes a mailto link to the match page's WebViewClient
 * and checks that it is sent out of the app. Both call onNetwork before opening the page, since
 * that sets the network type the phone reports. playing creates the surfaces of the screen's views
 * before reading the first PlayerView's current media item, and TestSupport.launch builds each
 * next activity from the intent the previous screen started.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventFullscreenPlayerActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTouchViewActivity;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerWebBaseFragment;

/** E26 match viewer: the live stream, a replay played full screen, its free view, and the match pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class EventMatchViewerTest {

    @Test
    public void matchViewerPlaysLiveStreamAndReplay() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        // the phone is on a 4G network
        onNetwork(activity, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE);
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_MATCH_VIEWER, 1051));
        // Waits up to 5 s for the camera name, which shows once the module's data has loaded.
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.idleUntil(() -> TestSupport.shows(activity, "Main camera"), 5000));

        // the live stream plays its 4G line
        assertEquals("https://files.example/media/live.m3u8", playing(activity));

        // the replay list offers the highlights; tapping their video plays them full screen
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "First half highlights"));
        // The first replay video layout in the tree is clicked; performClick returns true only
        // when a click listener ran.
        assertTrue(EventScreens.views(activity.getWindow().getDecorView(), R.id.match_viewer_replay_video_layout).get(0).performClick());
        Intent next = TestSupport.nextStarted(activity, 3000);
        assertNotNull(next);
        assertEquals(EventFullscreenPlayerActivity.class.getName(), next.getComponent().getClassName());
        Activity replay = TestSupport.launch(next);
        assertEquals("https://files.example/media/highlight1.mp4", playing(replay));

        // the replay row offers the free view; tapping its button opens the touch view on the replay's touch URL
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "First half replay"));
        // The screen holds exactly one free-play button and it must be shown before it is tapped.
        List<View> free = EventScreens.views(activity.getWindow().getDecorView(), R.id.match_viewer_free_play_button);
        assertEquals(1, free.size());
        assertTrue(free.get(0).isShown());
        assertTrue(free.get(0).performClick());
        next = TestSupport.nextStarted(activity, 3000);
        assertNotNull(next);
        assertEquals(EventTouchViewActivity.class.getName(), next.getComponent().getClassName());
        Activity touch = TestSupport.launch(next);
        // The touch view's WebView loads its page by URL; only the part up to "id=" is checked,
        // leaving the id's value free.
        String url = shadowOf((WebView) touch.findViewById(R.id.match_viewer_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://files.example/media/touch1.html?match=2&id="));
    }

    @Test
    public void mailLinkOnAMatchPageOpensOutsideTheApp() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        onNetwork(activity, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE);
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_MATCH_VIEWER, 1051));
        assertTrue(TestSupport.idleUntil(() -> EventScreens.fragment(activity, MatchViewerWebBaseFragment.class) != null, 5000));
        WebView page = EventScreens.fragment(activity, MatchViewerWebBaseFragment.class).getView().findViewById(R.id.match_viewer_web_view);

        // the page's mail link is tapped
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:info@example.com"));
        Intent next = TestSupport.nextStarted(activity, 3000);
        assertNotNull(next);
        assertEquals("mailto:info@example.com", next.getDataString());
    }

    /** The network the phone reports (a display-info override type). */
    static void onNetwork(Activity activity, int overrideType) {
        // The shadow lets the test set the display info the app reads from TelephonyManager.
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, overrideType));
    }

    /** The URL the first video player of the screen was opened with, once its surface exists. */
    static String playing(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Surfaces are created before reading the player, as the docs on this helper say it is
        // read once its surface exists.
        EventScreens.createSurfaces(root);
        PlayerView player = (PlayerView) EventScreens.views(root, PlayerView.class).get(0);
        return player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }
}
