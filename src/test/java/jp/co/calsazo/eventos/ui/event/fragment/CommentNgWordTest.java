/*
 * Robolectric tests that type text containing NG words into two input screens of the sample event
 * and check that the masked form is what both the screen and Firebase Realtime Database end up
 * holding. Each test opens the event through EventScreens, opens one module page, enters text,
 * taps send and idles until the masked text shows. The helper texts then reads the stored messages
 * back through a one-shot listener and waits for it.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.page.event.CommentaryPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.EventScreens;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

/**
 * The event's NG words ("idiot", "spam" in the sample) are masked with one '*' a character before a
 * live stream comment or a supporters chat message is sent; blank input is never sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CommentNgWordTest {

    @Test
    public void liveStreamCommentIsMaskedBeforeSending() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_LIVE_STREAM, 1055));
        // Gives the live stream page a stream record under the same event 12868 and page 1055 ids
        // that the comment path read at the end uses.
        FirebaseDatabase.getInstance().getReference("stream/12868/1055/live-12868/1").setValue(
                new LiveStreamEntity("Live", "2025-10-01 09:00:00", "2025-10-01 10:00:00", "2025-10-01 12:00:00", "cast-1", 1, 1, 0));
        EditText input = activity.findViewById(R.id.live_stream_comment_edit_text);
        View send = activity.findViewById(R.id.live_stream_comment_send_button);
        assertTrue(TestSupport.idleUntil(input::isShown, 5000));

        input.setText("   ");
        // Whitespace-only input counts as blank, so the send button stays disabled.
        assertFalse("blank input can't be sent", send.isEnabled());
        input.setText("no spam, idiot");
        send.performClick();
        // Each character of a matched word becomes one '*', while spaces and punctuation stay:
        // "spam" (4 letters) gives "****" and "idiot" (5) gives "*****".
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shows(activity, "no ****, *****"), 5000));
        List<String> stored = texts("comment/12868/1055/live-12868/1");
        // Checks both that the masked text was stored and that no stored message still holds the
        // raw word, printing the list on failure.
        assertTrue(stored.toString(), stored.contains("no ****, *****") && stored.stream().noneMatch(t -> t.contains("idiot")));
        assertFalse(TestSupport.shows(activity, "idiot"));
    }

    @Test
    public void supportersChatMessageIsMaskedBeforeSending() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        CommentaryPageInfo chat = new CommentaryPageInfo(CommentaryPageInfo.CommentaryPageType.Chat, 1052);
        chat.commentary_key = "c12868-1";
        chat.channel_id = 1;
        EventScreens.open(activity, chat);
        View screen = EventScreens.fragment(activity, CommentaryChatFragment.class).getView();
        EditText input = screen.findViewById(R.id.edt_input_message);
        input.setText("spamspam!");
        screen.findViewById(R.id.btn_send_message).performClick();
        // Every occurrence is masked, not only the first, so "spamspam!" becomes eight '*'
        // followed by "!".
        assertTrue(TestSupport.idleUntil(() -> EventScreens.shows(screen, "********!"), 5000));
        List<String> stored = texts("654/12868/1052/c12868-1/release-1/chat");
        assertTrue(stored.toString(), stored.contains("********!") && stored.stream().noneMatch(t -> t.contains("spam")));
    }

    /** The "text" of every child stored under the path. */
    static List<String> texts(String path) {
        List<String> out = new ArrayList<>();
        // One-element array so the anonymous listener can set the flag that the wait below polls.
        boolean[] read = new boolean[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A child without a "text" value adds null to the list.
                for (DataSnapshot child : snapshot.getChildren()) out.add(child.child("text").getValue(String.class));
                read[0] = true;
            }

            // Cancellation does nothing, so the flag stays false and the wait below simply runs
            // out.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The result of the wait is ignored: after 3000 ms the list is returned as it stands,
        // possibly empty, and the caller's assertion reports it.
        TestSupport.idleUntil(() -> read[0], 3000);
        return out;
    }
}
