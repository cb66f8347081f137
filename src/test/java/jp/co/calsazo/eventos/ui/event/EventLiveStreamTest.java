package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamCommentEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import stubserver.Server;

/** E25 live streaming: the stream's detail, its playback token and player page, and its comments. */
@RunWith(RobolectricTestRunner.class)
// a phone-sized screen, so the comment list below the player has room for rows
@Config(qualifiers = "w400dp-h900dp")
public class EventLiveStreamTest {
    /** Where the streaming service keeps the sample stream: event / content / firebase_key / stream. */
    static final String STREAM = "stream/12868/1055/live-12868/1";
    static final String COMMENTS = "comment/12868/1055/live-12868/1";

    @Test
    public void liveStreamGetsTokenForItsPlayerAndShowsComments() throws Exception {
        Server server = StubServerRule.start();
        EventRootActivity activity = EventScreens.openEvent();
        // the content has one stream, so its detail opens at once
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_LIVE_STREAM, 1055));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Keynote live"));

        // the streaming service marks the stream live
        FirebaseDatabase.getInstance().getReference(STREAM).setValue(
                new LiveStreamEntity("Live", "2025-10-01 09:00:00", "2025-10-01 10:00:00", "2025-10-01 12:00:00", "cast-1", 12, 30, 0));
        WebView player = activity.findViewById(R.id.live_stream_video_web_view);
        assertTrue("player page", TestSupport.idleUntil(() -> shadowOf(player).getLastLoadData() != null, 10000));
        ShadowWebView.LoadData page = shadowOf(player).getLastLoadData();
        String html = new String(Base64.decode(page.data, Base64.DEFAULT), "UTF-8");
        // the player page carries the stream id and the playback token the server issued
        String token = html.replaceAll("(?s).*token=([^\"&]*).*", "$1");
        assertTrue(html, html.contains("live.m3u8?stream=cast-1&token="));
        synchronized (server.store) {
            assertTrue(token, server.store.playbackTokens.containsKey(token));
        }
        assertTrue(TestSupport.shows(activity, "LIVE"));
        assertTrue(TestSupport.shows(activity, "12"));

        // another viewer's comment reaches the list
        FirebaseDatabase.getInstance().getReference(COMMENTS).push().setValue(
                new LiveStreamCommentEntity("99", "Hanako", "", "#FF0000", "2025-10-01 10:05:00.000", "Hello from the hall"));
        assertTrue("other's comment", TestSupport.idleUntil(() -> TestSupport.shows(activity, "Hello from the hall"), 5000));

        // the user's own comment is sent and comes back into the list
        EditText input = activity.findViewById(R.id.live_stream_comment_edit_text);
        input.setText("Great talk");
        activity.findViewById(R.id.live_stream_comment_send_button).performClick();
        assertTrue("own comment", TestSupport.idleUntil(() -> TestSupport.shows(activity, "Great talk"), 5000));
        assertEquals("", input.getText().toString());
    }
}
