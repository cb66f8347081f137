package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import stubserver.Server;
import tokyo.eventos.livemap.activity.EMMapActivity;
import tokyo.eventos.livemap.constant.EMConstants;

/** E34 venue map (map links opening the venue map) and E35 live map (drawer, search, booth). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class EventMapTest {

    @Test
    public void venueMapOpensAtTheLinkWithBoothFavorites() throws Exception {
        Server server = StubServerRule.start();
        EventRootActivity activity = EventScreens.openEvent();
        EventScreens.open(activity, new PageInfo(36, 1036));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Hall A"));

        // the link opens the venue map at its position, with the event's booths
        assertTrue(TestSupport.clickText(activity, "Hall A"));
        Intent venue = TestSupport.nextStarted(activity, 5000);
        assertNotNull(venue);
        assertEquals(EMMapActivity.class.getName(), venue.getComponent().getClassName());
        Activity map = TestSupport.launch(venue);
        assertTrue(TestSupport.texts(map).toString(), TestSupport.shows(map, "35.6812, 139.7671  zoom 17.0"));
        // the map gets the event's booths (the venue map shows booth pages, not their HTML)
        assertEquals("1010", EMConstants.BOOTHS.get("1").get("contentId"));
        assertEquals("false", EMConstants.BOOTHS.get("1").get("favorite"));
        assertTrue(EMConstants.BOOTHS.containsKey("2"));

        // a booth favourited on the map is stored and sent to the server
        int before = favoriteAppends(server, 1010);
        Button favorite = (Button) EventScreens.views(map.getWindow().getDecorView(), Button.class).get(0);
        favorite.performClick();
        assertEquals("\u2605", favorite.getText().toString());
        assertNotNull(new FavoriteWorker().getByDetailId(8, 1010, 1));
        assertEquals("true", EMConstants.BOOTHS.get("1").get("favorite"));
        assertTrue("favorite sent", TestSupport.idleUntil(() -> favoriteAppends(server, 1010) == before + 1, 5000));
    }

    @Test
    public void liveMapListsPlacesAndFindsBoothBySearch() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        // the live map opens as a modal screen
        EventScreens.open(activity, new PageInfo(46, 1046));
        Intent modal = TestSupport.nextStarted(activity, 3000);
        assertNotNull(modal);
        assertEquals(EventModalActivity.class.getName(), modal.getComponent().getClassName());
        Activity map = TestSupport.launch(modal);
        TestSupport.idleUntil(() -> TestSupport.shows(map, "Hall A"), 5000);
        // the drawer lists the venue's places
        assertTrue(TestSupport.texts(map).toString(), TestSupport.shows(map, "Stages") && TestSupport.shows(map, "Hall A"));

        // searching by keyword offers the booth; choosing it shows the booth in the drawer
        EditText search = map.findViewById(R.id.live_map_search_edit_text);
        search.requestFocus();
        search.setText("sample");
        TestSupport.idleUntil(() -> TestSupport.shows(map, "Sample Works"), 3000);
        assertTrue(TestSupport.clickText(map, "Sample Works"));
        TestSupport.idleUntil(() -> TestSupport.shows(map, "Technology"), 3000);
        assertTrue(TestSupport.texts(map).toString(), TestSupport.shows(map, "Exhibitors") && TestSupport.shows(map, "Sample Works")
                && TestSupport.shows(map, "Technology") && TestSupport.shows(map, "Details"));
    }

    static int favoriteAppends(Server server, int contentId) {
        int n = 0;
        synchronized (server.store) {
            for (JsonObject log : server.store.activityLogs) {
                if (log.get("kind").getAsString().equals("favorite_append")
                        && log.getAsJsonObject("data").get("content_id").getAsInt() == contentId) n++;
            }
        }
        return n;
    }
}
