/*
 * Opens the live commentary module (content 1052) of the sample event and follows three paths in
 * order: the channel's stream reaching the player, a commentator comment written to the Firebase
 * Realtime Database reaching the comment list, and a supporters chat message that shows both in
 * the chat and in the commentary screen's last-message box. The chat can only be reached from the
 * commentary screen, so the steps depend on the module having been opened first. On failure, most
 * assertions print every visible text.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryChatFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryFragment;

/** E27 live commentary: the channel's audio player and commentator comments, and the supporters chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class EventCommentaryTest {
    /** The sample channel: portal / event / content / commentary key / released channel key. */
    static final String CHANNEL = "654/12868/1052/c12868-1/release-1";

    @Test
    public void commentaryPlaysChannelAndChatReachesIt() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_COMMENTARY, 1052));
        // The viewer count arrives after the screen opens, so the main looper runs for up to 5000
        // ms until it shows; the next line asserts both texts whether or not the wait succeeded.
        TestSupport.idleUntil(() -> TestSupport.shows(activity, "1 viewers"), 5000);
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Live") && TestSupport.shows(activity, "1 viewers"));

        // the channel's stream is set up in the player
        EventScreens.createSurfaces(activity.getWindow().getDecorView());
        // get(0) takes the first PlayerView under the decor view; if the screen had none, this
        // throws IndexOutOfBoundsException rather than failing an assertion.
        PlayerView player = (PlayerView) EventScreens.views(activity.getWindow().getDecorView(), PlayerView.class).get(0);
        // The current media item is the one the screen handed to the player, so its URI shows
        // which stream the channel set up.
        MediaItem item = player.getPlayer().getCurrentMediaItem();
        assertEquals("https://files.example/media/live.m3u8", item.playbackProperties.uri.toString());

        // a commentator's comment reaches the list
        Map<String, Object> comment = new HashMap<>();
        comment.put("finalComment", "What a goal");
        comment.put("commentatorName", "Commentator A");
        // updated_at carries the current time, serialised the way EVDate writes it to JSON.
        comment.put("updated_at", new EVDate().jsonString());
        // push() adds a child under a newly generated key at CHANNEL + "/comment", for example
        // "654/12868/1052/c12868-1/release-1/comment/<key>", so it adds to the comments already
        // there instead of replacing them.
        FirebaseDatabase.getInstance().getReference(CHANNEL + "/comment").push().setValue(comment);
        assertTrue("commentator comment", TestSupport.idleUntil(() -> TestSupport.shows(activity, "What a goal"), 5000));

        // the supporters chat opens from the last-message box; a message sent there reaches the commentary screen
        activity.findViewById(R.id.container_last_message).performClick();
        // The chat fragment is attached asynchronously after the click; the next line would throw
        // NullPointerException if the fragment were still missing.
        TestSupport.idleUntil(() -> EventScreens.fragment(activity, CommentaryChatFragment.class) != null, 3000);
        View chat = EventScreens.fragment(activity, CommentaryChatFragment.class).getView();
        EditText input = chat.findViewById(R.id.edt_input_message);
        input.setText("Go team");
        chat.findViewById(R.id.btn_send_message).performClick();
        assertTrue("own message", TestSupport.idleUntil(() -> EventScreens.shows(chat, "Go team"), 5000));
        // An empty input after sending shows the send path cleared the field once the message went
        // out.
        assertEquals("", input.getText().toString());
        View commentary = EventScreens.fragment(activity, CommentaryFragment.class).getView();
        // The message comes back to the commentary fragment's last-message box, showing that the
        // chat and the commentary screen read from the same channel.
        assertTrue("last message", TestSupport.idleUntil(() -> EventScreens.shows(commentary.findViewById(R.id.container_last_message), "Go team"), 5000));
    }
}
