/*
 * Opens event 12868 through its splash to its root and checks the home screen's widgets and the
 * menu by reading the visible texts of the module containers and tapping views by their exact
 * text. Every test starts from a fresh openEvent(12868) and waits for a marker text before it
 * reads the screen. One test also pauses and resumes the home fragment in place to check that
 * refreshing its widgets replaces their content rather than adding to it.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.DigestFragment;

/** E6 the home screen's widgets, E7 the menu. */
@RunWith(RobolectricTestRunner.class)
public class EventDigestMenuTest {

    @Test
    public void homeShowsEachModulesWidgetAndOpensATappedItem() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        // waitFor's result is ignored here; if the marker never shows, the contains checks below
        // fail and print the texts that were shown.
        EventBrowseScreens.waitFor(root, "Opening hours");

        // screenTexts reads only the fragment and full-screen containers, so texts in the tab bar
        // cannot satisfy these checks.
        List<String> home = EventBrowseScreens.screenTexts(root);
        // news, pick-up booth and session, coupons and documents, each under its module's title
        for (String text : new String[]{"News", "Opening hours", "Exhibitors", "Sample Works", "Program", "Keynote",
                "Coupons", "One free drink", "Documents", "Floor map"}) {
            assertTrue(text + " in " + home, home.contains(text));
        }
        // Both texts are already asserted to be present, so neither index is -1 and the order
        // check is meaningful: each widget's title comes before its item in view order.
        assertTrue(home.indexOf("Exhibitors") < home.indexOf("Sample Works"));

        // tapping the session opens its detail over the home screen
        assertTrue(EventBrowseScreens.tap(root.findViewById(R.id.layout_fragment_container), "Keynote"));
        // tap idles 300 ms after clicking, and nextScreen then waits up to 1000 ms for the started
        // intent; a null result would fail at the next line with a NullPointerException.
        Intent modal = TestSupport.nextScreen(root, 1000);
        assertEquals(EventModalActivity.class.getName(), modal.getComponent().getClassName());
        SchedulePageInfo page = (SchedulePageInfo) modal.getSerializableExtra(BaseActivity.INTENT_KEY_LINK_INFO);
        assertEquals(SchedulePageInfo.SchedulePageType.Detail, page.schedulePageType);
        assertEquals(1011, page.contentId);
        // Content 1011 and schedule 1 identify the Keynote session that the widget points to.
        assertEquals(1, page.scheduleId);
    }

    @Test
    public void homeKeepsOneLayoutPerWidgetWhenShownAgain() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        EventBrowseScreens.waitFor(root, "Floor map");
        DigestFragment home = EventScreens.fragment(root, DigestFragment.class);
        // Baseline: the number of views in each widget's content area on the first showing.
        List<Integer> shown = contentAreaSizes(home);

        // the visitor leaves the home screen and comes back: it refreshes its widgets
        home.getParentFragmentManager().beginTransaction().setMaxLifecycle(home, Lifecycle.State.STARTED).commitNow();
        home.getParentFragmentManager().beginTransaction().setMaxLifecycle(home, Lifecycle.State.RESUMED).commitNow();
        TestSupport.idleUntil(() -> false, 300);
        // If the refresh appended widget layouts instead of replacing them, some counts would grow
        // and the lists would differ.
        assertEquals(shown, contentAreaSizes(home));
    }

    /** How many views each widget's content area holds, in block order. */
    private static List<Integer> contentAreaSizes(DigestFragment home) {
        ViewGroup blocks = home.getView().findViewById(R.id.block_list);
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            ViewGroup area = blocks.getChildAt(i).findViewById(R.id.block_content_area);
            // -1 stands for a block without a content area, so the list keeps one entry per block
            // and its positions still line up with the blocks when compared.
            sizes.add(area == null ? -1 : area.getChildCount());
        }
        return sizes;
    }

    @Test
    public void menuListsTheModulesAndOpensTheTappedOne() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        // The menu entry sits in the tab bar, which screenTexts leaves out, so the tap searches
        // the root's static tabbarView.
        assertTrue(EventBrowseScreens.tap(EventRootActivity.tabbarView, "Menu"));
        EventBrowseScreens.waitFor(root, "Stamp rally");

        List<String> menu = EventBrowseScreens.screenTexts(root);
        for (String row : new String[]{"News", "Tickets", "Favorites", "Coupons", "Stamp rally", "Questionnaire", "Documents",
                "Language"}) {
            assertTrue(row + " in " + menu, menu.contains(row));
        }

        // the favorites module lists the modules that keep favorites
        assertTrue(EventBrowseScreens.tap(root.findViewById(R.id.layout_fragment_container), "Favorites"));
        EventBrowseScreens.waitFor(root, "Program");
        List<String> favorites = EventBrowseScreens.screenTexts(root);
        assertTrue(favorites.toString(), favorites.contains("Exhibitors") && favorites.contains("Program"));
        // Stamp rally appears in the menu but not here, so the favorites list holds only some
        // modules, not the whole menu.
        assertFalse(favorites.toString(), favorites.contains("Stamp rally"));
    }
}
