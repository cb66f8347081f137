/*
 * Drives the event's map screens in Robolectric against the stub server: a map link opening the
 * venue map with booth favourites, a map-link tap followed by a screen rotation that must start
 * nothing, and the live map modal with its drawer, floor buttons and keyword search. The live-map
 * test swaps the event user data's "live_map" entry for a two-floor copy and keeps the original in
 * liveMap, which tearDown writes back. Two helpers read state the screens don't show as text:
 * shownMarkers reads the latitudes of the visible map markers by reflection, and favoriteAppends
 * counts the favourite logs the server received for one content id.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.MapLinkDivisionFragment;
import stubserver.Server;
import tokyo.eventos.livemap.activity.EMMapActivity;
import tokyo.eventos.livemap.constant.EMConstants;

/** E34 venue map (map links opening the venue map) and E35 live map (drawer, search, booth). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class EventMapTest {
    /**
     * Store key of the event's user data file; the live-map test rewrites its "live_map" member
     * and tearDown restores it.
     */
    private static final String USERDATA = "userdata/event_12868_eng.json";
    /**
     * The server's original "live_map" array. Only the live-map test sets it, so null means there
     * is nothing to restore.
     */
    private JsonArray liveMap;

    /**
     * Runs after every test and writes the saved array back only when a test replaced it, so the
     * two-floor data does not reach later tests that read the same store.
     */
    @After
    public void tearDown() throws Exception {
        if (liveMap != null) StubServerRule.start().store.replace(USERDATA, "live_map", liveMap);
    }

    @Test
    public void venueMapOpensAtTheLinkWithBoothFavorites() throws Exception {
        // The server is kept so the test can count the favourite logs it receives later.
        Server server = StubServerRule.start();
        EventRootActivity activity = EventScreens.openEvent();
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_MAP_LINK, 1036));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Hall A"));

        // the link opens the venue map at its position, with the event's booths
        assertTrue(TestSupport.clickText(activity, "Hall A"));
        // Waits up to 5 s for the intent the tap starts; TestSupport.launch then builds the venue
        // map activity from that intent.
        Intent venue = TestSupport.nextStarted(activity, 5000);
        assertNotNull(venue);
        assertEquals(EMMapActivity.class.getName(), venue.getComponent().getClassName());
        Activity map = TestSupport.launch(venue);
        // The venue map shows its position and zoom as one line of text; the expected string has
        // two spaces before "zoom".
        assertTrue(TestSupport.texts(map).toString(), TestSupport.shows(map, "35.6812, 139.7671  zoom 17.0"));
        // the map gets the event's booths (the venue map shows booth pages, not their HTML)
        assertEquals("1010", EMConstants.BOOTHS.get("1").get("contentId"));
        assertEquals("false", EMConstants.BOOTHS.get("1").get("favorite"));
        assertTrue(EMConstants.BOOTHS.containsKey("2"));

        // a booth favourited on the map is stored and sent to the server
        int before = favoriteAppends(server, 1010);
        // The first Button in the venue map's view tree is taken as the favourite toggle; after
        // the tap its text becomes a star.
        Button favorite = (Button) EventScreens.views(map.getWindow().getDecorView(), Button.class).get(0);
        favorite.performClick();
        assertEquals("\u2605", favorite.getText().toString());
        assertNotNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, 1010, 1));
        assertEquals("true", EMConstants.BOOTHS.get("1").get("favorite"));
        // The log reaches the server in the background, so the test waits up to 5 s for the count
        // to rise by exactly one.
        assertTrue("favorite sent", TestSupport.idleUntil(() -> favoriteAppends(server, 1010) == before + 1, 5000));
    }

    @Test
    public void venueMapStaysClosedWhenTheScreenTurnsBeforeItsDataCame() throws Exception {
        EventRootActivity activity = EventVisit.open();
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_MAP_LINK, 1036));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Hall A"));

        // the user taps the link and turns the device before the venue map's data has come
        MapLinkDivisionFragment links = EventScreens.fragment(activity, MapLinkDivisionFragment.class);
        assertTrue(TestSupport.clickText(activity, "Hall A"));
        // The activity is recreated right after the tap, while the venue map's data is still on
        // its way.
        activity.recreate();
        // Once the old fragment is detached, the test waits 2 s more and expects no activity to be
        // started by the late answer.
        assertTrue(TestSupport.idleUntil(() -> !links.isAdded(), 3000));
        assertNull(TestSupport.nextStarted(activity, 2000));
    }

    @Test
    public void liveMapListsPlacesAndFindsBoothBySearch() throws Exception {
        // the venue gets a second floor, 2F, with a place on it
        liveMap = StubServerRule.start().store.replace(USERDATA, "live_map", JsonNull.INSTANCE).getAsJsonArray();
        // A deep copy keeps the saved original untouched by the edits below.
        JsonArray twoFloors = liveMap.deepCopy();
        JsonObject block = twoFloors.get(0).getAsJsonObject();
        // The first floor is copied and turned into floor 2, level 2, named "2F" and not the
        // default, so the map still opens on the first floor.
        JsonObject floor = block.getAsJsonArray("live_map_floor_contents").get(0).getAsJsonObject().deepCopy();
        floor.addProperty("live_map_floor_id", 2);
        floor.addProperty("level", 2);
        floor.addProperty("name", "2F");
        floor.addProperty("is_default", false);
        block.getAsJsonArray("live_map_floor_contents").add(floor);
        // The second spot is copied onto floor 2 at latitude 35.6815, a value no first-floor spot
        // has, so the marker checks can tell the floors apart by latitude.
        JsonObject place = block.getAsJsonArray("live_map_spot_contents").get(1).getAsJsonObject().deepCopy();
        place.addProperty("live_map_spot_id", 3);
        place.addProperty("live_map_floor_id", 2);
        place.addProperty("name", "Hall B");
        place.addProperty("latitude", 35.6815);
        block.getAsJsonArray("live_map_spot_contents").add(place);
        // The changed data is written before the event opens, so the app loads two floors.
        StubServerRule.start().store.replace(USERDATA, "live_map", twoFloors);

        EventRootActivity activity = EventScreens.openEvent();
        // the live map opens as a modal screen
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_LIVE_MAP, 1046));
        Intent modal = TestSupport.nextStarted(activity, 3000);
        assertNotNull(modal);
        assertEquals(EventModalActivity.class.getName(), modal.getComponent().getClassName());
        Activity map = TestSupport.launch(modal);
        // This wait has no assertion; the next line asserts and prints the screen's texts if the
        // places never showed.
        TestSupport.idleUntil(() -> TestSupport.shows(map, "Hall A"), 5000);
        // the drawer lists the venue's places
        assertTrue(TestSupport.texts(map).toString(), TestSupport.shows(map, "Stages") && TestSupport.shows(map, "Hall A"));
        // the map shows the first floor's spots (Sample Works, Hall A) as markers
        GoogleMap[] googleMap = new GoogleMap[1];
        EventScreens.fragment((FragmentActivity) map, SupportMapFragment.class).getMapAsync(m -> googleMap[0] = m);
        // Passes once the map is ready, both first-floor spots (35.6813 and 35.6811) are visible
        // and the 2F spot is not.
        assertTrue("first floor markers", TestSupport.idleUntil(() -> googleMap[0] != null
                && shownMarkers(googleMap[0]).containsAll(List.of(35.6813, 35.6811)) && !shownMarkers(googleMap[0]).contains(35.6815), 5000));
        // the 2F button switches the markers to the second floor's place
        TestSupport.idleUntil(() -> TestSupport.shows(map, "2F"), 3000);
        assertTrue(TestSupport.texts(map).toString(), TestSupport.clickText(map, "2F"));
        // After the switch the 2F spot's marker is visible and the first-floor spot at 35.6813 is
        // hidden.
        assertTrue("second floor markers", TestSupport.idleUntil(() -> shownMarkers(googleMap[0]).contains(35.6815)
                && !shownMarkers(googleMap[0]).contains(35.6813), 3000));

        // searching by keyword offers the booth; choosing it shows the booth in the drawer
        EditText search = map.findViewById(R.id.live_map_search_edit_text);
        search.requestFocus();
        search.setText("sample");
        TestSupport.idleUntil(() -> TestSupport.shows(map, "Sample Works"), 3000);
        // Choosing the suggestion fills the drawer with the booth's section, name, category and a
        // "Details" entry.
        assertTrue(TestSupport.clickText(map, "Sample Works"));
        TestSupport.idleUntil(() -> TestSupport.shows(map, "Technology"), 3000);
        assertTrue(TestSupport.texts(map).toString(), TestSupport.shows(map, "Exhibitors") && TestSupport.shows(map, "Sample Works")
                && TestSupport.shows(map, "Technology") && TestSupport.shows(map, "Details"));
    }

    /** Latitudes of the markers the map shows (its stand-in keeps them in a package field). */
    @SuppressWarnings("unchecked")
    static List<Double> shownMarkers(GoogleMap googleMap) {
        List<Double> out = new ArrayList<>();
        try {
            // Reads GoogleMap's private "markers" list and keeps only visible markers, so hidden
            // markers of the other floor drop out; a reflection failure is rethrown so the test
            // fails instead of seeing an empty list.
            Field markers = GoogleMap.class.getDeclaredField("markers");
            markers.setAccessible(true);
            for (Marker m : (List<Marker>) markers.get(googleMap)) if (m.isVisible()) out.add(m.getPosition().latitude);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /**
     * Counts activity logs whose kind is "favorite_append" and whose data.content_id equals
     * contentId, holding the store's lock while walking the list, as the other reads of
     * server.store in these tests do.
     */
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
