/*
 * Exercises event 12868's session screens: listing sessions by day, keyword search, the favorite
 * heart on a list row and on a session detail, and the favorites module that groups kept items per
 * module. Each test opens the event afresh. It then checks the screen text and the two places a
 * favorite is kept: the stub server's favorites for a content id, and the local FavoriteWorker
 * table, keyed by module, content id and detail id. Server checks poll with a time limit because
 * the update reaches the server only after the click returns.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

/** E11 session list, search and favorites, E12 session detail, E13 the favorites module. */
@RunWith(RobolectricTestRunner.class)
public class EventScheduleTest {

    @Test
    public void sessionsAreListedByDaySearchedAndFavorited() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        // The Program tab is found by its label in the root's static tab bar; Pick-up and Keynote
        // show on its first view, before All is chosen.
        assertTrue(EventBrowseScreens.tap(EventRootActivity.tabbarView, "Program"));
        assertTrue(EventBrowseScreens.waitFor(root, "Pick-up"));
        assertTrue(EventBrowseScreens.screenTexts(root).contains("Keynote"));

        // "All" lists every session under its day, with time and stage
        assertTrue(EventBrowseScreens.tap(root.findViewById(R.id.layout_fragment_container), "All"));
        assertTrue(EventBrowseScreens.waitFor(root, "Product demo"));
        List<String> all = EventBrowseScreens.screenTexts(root);
        // Day headers, times, stages and titles all show in the one list, so each label is checked
        // by exact match against the screen texts.
        for (String text : new String[]{"10/1 Wed", "10/2 Thu", "10:00", "Hall A", "Keynote", "13:00", "Hall B"}) {
            assertTrue(text + " in " + all, all.contains(text));
        }

        // the heart keeps the session on the device and on the server
        View heart = EventBrowseScreens.inRowOf(root.getWindow().getDecorView(), "Product demo", R.id.favorite_check);
        heart.performClick();
        // The selected state is checked right after the click, while the server and database are
        // polled afterwards.
        assertTrue(heart.isSelected());
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1011).contains(2), 5000));
        assertNotNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_SCHEDULE, 1011, 2));

        // a keyword search narrows the list to the matching session
        root.findViewById(R.id.search_btn).performClick();
        // Lets 300 ms pass so the search field opened by the button is on screen before text is
        // typed.
        TestSupport.idleUntil(() -> false, 300);
        EditText field = root.findViewById(R.id.search_text);
        field.setText("demo");
        // The keyword is submitted with a key-down Enter on the field rather than with a button.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Keynote leaving the list is the sign the filter has run; Product demo must then still be
        // listed.
        assertTrue(TestSupport.idleUntil(() -> !EventBrowseScreens.screenTexts(root).contains("Keynote"), 3000));
        assertTrue(EventBrowseScreens.screenTexts(root).toString(), EventBrowseScreens.screenTexts(root).contains("Product demo"));
    }

    @Test
    public void sessionDetailShowsItsPageAndKeepsItAsAFavorite() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        // The detail is opened from a model with only contentId 1011 and scheduleId 1 set, the
        // same ids the favorite checks below use.
        ScheduleDetailModel session = new ScheduleDetailModel();
        session.contentId = 1011;
        session.scheduleId = 1;
        EventBrowseScreens.open(root, new SchedulePageInfo(session));
        assertTrue(EventBrowseScreens.waitFor(root, "Keynote"));
        // the session's own page is shown in the web view
        WebView page = root.findViewById(R.id.detail_webview);
        // Robolectric's shadow keeps the last loadDataWithBaseURL call, so the session's HTML body
        // is checked without rendering it.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Details of Keynote."));

        View heart = root.findViewById(R.id.favorite_check);
        heart.performClick();
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1011).contains(1), 5000));
        assertNotNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_SCHEDULE, 1011, 1));
        // a session favorite is not a booth favorite
        assertNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, 1011, 1));

        // A second click on the same heart removes the favorite from both the server and the
        // device.
        heart.performClick();
        assertTrue(TestSupport.idleUntil(() -> !EventBrowseScreens.serverFavorites(1011).contains(1), 5000));
        assertNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_SCHEDULE, 1011, 1));
    }

    @Test
    public void favoritesModuleListsTheFavoritesOfEachModule() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        // the visitor keeps booth 2 as a favorite (as its heart does)
        new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH, 1010, 2, "Test Trading", true).run();
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1010).contains(2), 5000));

        EventBrowseScreens.open(root, new PageInfo(Module.MODULE_ID_FAVORITE, 1013));
        assertTrue(EventBrowseScreens.waitFor(root, "Favorites"));
        // The booth favorites open by tapping the favorite_btn inside the row labelled Exhibitors.
        assertTrue(EventBrowseScreens.tapInRow(root.findViewById(R.id.layout_fragment_container), "Exhibitors", R.id.favorite_btn));
        assertTrue(EventBrowseScreens.waitFor(root, "Test Trading"));
        List<String> booths = EventBrowseScreens.screenTexts(root);
        // Only the kept booth is listed; the other sample booth is absent.
        assertFalse(booths.toString(), booths.contains("Sample Works"));

        // no session is kept: the sessions page says so
        root.onBackPressed();
        assertTrue(EventBrowseScreens.waitFor(root, "Program"));
        assertTrue(EventBrowseScreens.tapInRow(root.findViewById(R.id.layout_fragment_container), "Program", R.id.favorite_btn));
        assertTrue(EventBrowseScreens.screenTexts(root).toString(), EventBrowseScreens.waitFor(root, "No Favorites found."));
        // indexOf returning -1 confirms no session title is listed alongside the empty message.
        assertEquals(-1, EventBrowseScreens.screenTexts(root).indexOf("Keynote"));
    }
}
