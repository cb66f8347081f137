package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;
import jp.co.calsazo.eventos.ui.event.EventBrowseScreens;
import stubserver.Store;

/**
 * Favorites sync (run before every booth and session page): what the device kept or failed to
 * send goes up first, then the server's list replaces the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteWorkerTest {

    @Before
    public void loadEvent() throws Exception {
        EventBrowseScreens.loadEvent(12868);
    }

    @Test
    public void firstSyncSendsTheFavoritesKeptOnTheDevice() {
        // favorites kept before the app synced them (an update from an older version)
        new FavoriteWorker().insert(8, 1010, 1);
        new FavoriteWorker().insert(9, 1011, 2);

        new FavoriteWorker().syncFavorite();
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1010).contains(1)
                && EventBrowseScreens.serverFavorites(1011).contains(2), 5000));
        assertTrue(TestSupport.idleUntil(() -> new FavoriteWorker().getAllRequest().isEmpty(), 3000));
        // the server's list comes back with each favorite under its module
        assertTrue(TestSupport.idleUntil(() -> new FavoriteWorker().getAll().size() == 2, 3000));
        assertNotNull(new FavoriteWorker().getByDetailId(8, 1010, 1));
        assertNotNull(new FavoriteWorker().getByDetailId(9, 1011, 2));
    }

    @Test
    public void aFavoriteThatFailedToSendGoesUpAndTheServerListWins() {
        // the first sync is done (nothing was kept yet)
        new FavoriteWorker().syncFavorite();
        TestSupport.idleUntil(() -> false, 500);

        // booth 1 was kept on another device of the same user
        Store store = EventBrowseScreens.server().store;
        synchronized (store) {
            Store.User user = store.users.get(store.devices.get(FirebaseAuth.getInstance().getCurrentUser().getUid()));
            user.ev.computeIfAbsent("12868", k -> new Store.Ev()).favorites.computeIfAbsent(1010, k -> new LinkedHashMap<>()).put(1, 0L);
        }
        // booth 2 was kept here while the server could not be reached: kept and queued
        new FavoriteWorker().insert(8, 1010, 2);
        FavoriteRequestEntity queued = new FavoriteRequestEntity();
        queued.content_id = 1010;
        queued.detail_id = 2;
        queued.favorite = true;
        new FavoriteWorker().insertRequest(queued);
        // and a session favorite the server never heard of
        new FavoriteWorker().insert(9, 1011, 1);

        new FavoriteWorker().syncFavorite();
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1010).contains(2), 5000));
        assertTrue(TestSupport.idleUntil(() -> new FavoriteWorker().getAllRequest().isEmpty(), 3000));
        // the device now holds the server's list
        assertTrue(TestSupport.idleUntil(() -> new FavoriteWorker().getByDetailId(9, 1011, 1) == null, 3000));
        HashSet<Integer> booths = new HashSet<>();
        for (FavoriteEntity favorite : new FavoriteWorker().getByContentId(8, 1010)) booths.add(favorite.detail_id);
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), booths);
    }
}
