/*
 * Checks that the match viewer's player gets the 5G playlist when the device reports network
 * operator 44050 and an LTE connection with the NR non-standalone display override. The test opens
 * the event root and sets the shadow telephony manager. It then opens page 1051 of the match
 * viewer module and waits for its camera label before reading the player's current media item.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.EventScreens;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

/** The match viewer's live stream takes its 5G line only on the 5G network of the supported carrier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class MatchViewer5GTest {

    @Test
    public void streamPlaysThe5GLineOnTheCarriers5GNetwork() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        telephony.setNetworkOperator("44050");
        // LTE as the radio type with the NR_NSA override is how Android reports non-standalone 5G,
        // so the network type alone would say LTE and the display info decides the line.
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        // The telephony state is set before the page opens, so it is already in place when the
        // viewer starts its stream.
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_MATCH_VIEWER, 1051));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shows(activity, "Main camera"), 5000));

        View root = activity.getWindow().getDecorView();
        // Surfaces are created before the player is read, and the first PlayerView found under the
        // decor view is the one checked.
        EventScreens.createSurfaces(root);
        PlayerView player = (PlayerView) EventScreens.views(root, PlayerView.class).get(0);
        // The URI of the player's current media item must be the 5G playlist and not another line.
        assertEquals("https://files.example/media/live5g.m3u8", player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
