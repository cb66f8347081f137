/*
 * Robolectric tests of how FavoriteWorker queues favorite changes made while offline and sends
 * them on the next sync or upload. Each test logs in, clears the booths it uses from the account's
 * server-side favorites, and passes that same removal to EventVisit.undo. Offline is simulated by
 * setting the shadow ConnectivityManager's active network to null, and the saved network is put
 * back before sending. Local rows are read through FavoriteWorker, and the server's view is read
 * with favorites(), which reads EventVisit.serverState.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;
import jp.co.calsazo.eventos.ui.event.EventVisit;
import stubserver.Store;

/** Favorites sync: a change made offline waits in the queue and reaches the account on the next sync. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteWorkerTest {

    @After
    public void restoreAccounts() throws Exception {
        // Runs after every test, failing ones included, and calls EventVisit.restoreAccounts.
        EventVisit.restoreAccounts();
    }

    @Test
    public void aFavoriteTappedOfflineIsSentOnTheNextSyncAndKept() throws Exception {
        EventVisit.open();
        assertTrue(EventVisit.loginUser());
        Store.User user = EventVisit.account("user@example.com");
        int booth = 1;
        // Removes the booth first, so the later containsKey check proves the queued send added it.
        unfavorite(user, booth);
        EventVisit.undo(() -> unfavorite(user, booth));

        // offline, the user taps the heart of a booth: kept on the device and queued
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be restored once the offline part is done.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The handler is run directly on the test thread with favorite set to true.
        new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH, 1010, booth, "Sample Works", true).run();
        // The wait's result is not asserted; the next line requires exactly one queued request.
        TestSupport.idleUntil(() -> !new FavoriteWorker().getAllRequest().isEmpty(), 3000);
        assertEquals(1, new FavoriteWorker().getAllRequest().size());
        assertNotNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, 1010, booth));
        // While offline the favorite exists on the device only, not on the server.
        assertFalse(favorites(user).containsKey(booth));

        // back online, the next sync (opening the booths) sends the queue before fetching the account's list
        shadowOf(cm).setActiveNetworkInfo(online);
        // syncFavorite is expected to send the queue first; the wait below needs both the queue
        // emptied and the server holding the booth.
        new FavoriteWorker().syncFavorite();
        TestSupport.idleUntil(() -> new FavoriteWorker().getAllRequest().isEmpty() && favorites(user).containsKey(booth), 5000);
        // A condition that is never true simply idles for the whole limit, letting leftover
        // background work finish before the final assertions.
        TestSupport.idleUntil(() -> false, 1000);
        assertTrue(favorites(user).containsKey(booth));
        assertTrue(new FavoriteWorker().getAllRequest().isEmpty());
        // The local favorite row survives the sync.
        assertNotNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, 1010, booth));
    }

    @Test
    public void aFavoriteQueuedWhileTheQueueIsSentStaysQueued() throws Exception {
        EventVisit.open();
        assertTrue(EventVisit.loginUser());
        Store.User user = EventVisit.account("user@example.com");
        unfavorite(user, 1);
        unfavorite(user, 2);
        EventVisit.undo(() -> unfavorite(user, 1));
        EventVisit.undo(() -> unfavorite(user, 2));
        boolean[] sent = {false, false};
        // An upload first sends anything already queued, so the later queue size counts only this
        // test's taps.
        new FavoriteWorker().uploadFavorite(() -> sent[0] = true);
        assertTrue(TestSupport.idleUntil(() -> sent[0], 5000));

        // offline, the user taps the hearts of two booths; the second tap's failure is queued
        // while the first one is being sent
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH, 1010, 1, "Sample Works", true).run();
        TestSupport.idleUntil(() -> !new FavoriteWorker().getAllRequest().isEmpty(), 3000);
        new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH, 1010, 2, "Sample Works", true).run();
        // The network is restored only after both taps, so both requests are queued while offline.
        shadowOf(cm).setActiveNetworkInfo(online);
        new FavoriteWorker().uploadFavorite(() -> sent[1] = true);
        assertTrue(TestSupport.idleUntil(() -> sent[1], 5000));

        assertTrue(favorites(user).containsKey(1));
        List<FavoriteRequestEntity> queue = new FavoriteWorker().getAllRequest();
        // The upload sends booth 1's request; booth 2's request is the single entry still queued.
        assertEquals(1, queue.size());
        assertEquals(2, queue.get(0).detail_id);
    }

    static Map<Integer, Long> favorites(Store.User user) {
        Store.Ev ev = EventVisit.serverState(user);
        // Returns an empty map when there is no server state or no entry for content 1010, so
        // containsKey reads false instead of failing.
        return ev == null ? new java.util.HashMap<>() : ev.favorites.getOrDefault(1010, new java.util.HashMap<>());
    }

    /** Takes the booth off the account's favorites (another test may have left it there). */
    static void unfavorite(Store.User user, int booth) {
        Store.Ev ev = EventVisit.serverState(user);
        // Removes the booth only when the state and the 1010 map exist, so there is no null access
        // when the account has no favorites.
        if (ev != null && ev.favorites.containsKey(1010)) ev.favorites.get(1010).remove(booth);
    }
}
