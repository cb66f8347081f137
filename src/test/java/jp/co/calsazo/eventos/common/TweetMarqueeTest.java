package jp.co.calsazo.eventos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

/**
 * B7: once the event is loaded, EventTimerHandler fetches the digest's tweet marquee feed
 * (content 1033, #sampleexpo, 5 items) and fetches it again every event_content_renew (5 min).
 */
@RunWith(RobolectricTestRunner.class)
public class TweetMarqueeTest {
    private static final int MARQUEE = 1033;

    @Test
    public void theFeedIsFetchedOnEntryAndAgainEveryFiveMinutes() throws Exception {
        TestSupport.grantPermissions();
        EventRootActivity root = EventEntry.open();
        assertTrue("feed stored", TestSupport.idleUntil(() -> stored() != null, 5000));
        JSONObject status = new JSONObject(stored().status);
        assertEquals("only the tag's posts", 2, status.getInt("count"));
        assertFalse(stored().data.contains("othertag"));
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "#sampleexpo Keynote was great"));

        // the stored feed goes; five minutes later the timer has fetched it again
        new TweetMarqueeWorker().deleteAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue("fetched again", TestSupport.idleUntil(() -> stored() != null, 5000));
        assertTrue(stored().data.contains("Keynote was great"));
    }

    /** The marquee row once its feed has been stored (a row without data is only the settings). */
    private static TweetMarqueeEntity stored() {
        TweetMarqueeEntity row = new TweetMarqueeWorker().getEntityById(MARQUEE);
        return row != null && row.data != null && !row.data.isEmpty() ? row : null;
    }
}
