/*
 * Opens event 12868 through EventBrowseScreens and drives the booth screens of content 1010. These
 * are the list with its All tab, hearts and search, the detail page with its favorite toggle and
 * history, and the contact form. Each change is checked on screen, in the device's tables through
 * BoothWorker and FavoriteWorker, and on the server, whose stored favorites and activity logs are
 * read back. lastActivity finds the newest log of a kind.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.view.RoundEditTextView;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import stubserver.Store;

/** E8 booth list, search and favorites, E9 booth detail, E10 the contact form. */
@RunWith(RobolectricTestRunner.class)
public class EventBoothTest {

    @Test
    public void boothsAreListedSearchedAndFavorited() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        assertTrue(EventBrowseScreens.tap(EventRootActivity.tabbarView, "Exhibitors"));
        // Waiting for the Pick-up label makes sure the list has loaded before its rows are read.
        assertTrue(EventBrowseScreens.waitFor(root, "Pick-up"));
        assertTrue(EventBrowseScreens.screenTexts(root).contains("Sample Works"));

        // "All" lists every booth
        assertTrue(EventBrowseScreens.tap(root.findViewById(R.id.layout_fragment_container), "All"));
        assertTrue(EventBrowseScreens.waitFor(root, "Test Trading"));
        assertTrue(EventBrowseScreens.screenTexts(root).contains("Sample Works"));

        // the heart keeps the booth on the device and on the server
        View heart = EventBrowseScreens.inRowOf(root.getWindow().getDecorView(), "Test Trading", R.id.favorite_check);
        assertTrue(heart.performClick());
        assertTrue(heart.isSelected());
        // The server update is asynchronous, so the test polls the server's favorites for content
        // 1010 for up to 5 s.
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1010).contains(2), 5000));
        assertNotNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, 1010, 2));

        // a keyword search narrows the list to the matching booth
        root.findViewById(R.id.search_btn).performClick();
        // Gives the search field 300 ms to appear before text is typed.
        TestSupport.idleUntil(() -> false, 300);
        search(root, "Trading");
        assertTrue(TestSupport.idleUntil(() -> !EventBrowseScreens.screenTexts(root).contains("Sample Works"), 3000));
        List<String> found = EventBrowseScreens.screenTexts(root);
        // Both the typed query Trading and the booth Test Trading are on screen once the other
        // booth has gone.
        assertTrue(found.toString(), found.contains("Trading") && found.contains("Test Trading"));

        // a keyword no booth has leaves the list and says so
        root.findViewById(R.id.search_btn).performClick();
        TestSupport.idleUntil(() -> false, 300);
        search(root, "nothing like this");
        // An empty result shows a toast, and the test reads the latest one.
        assertEquals("No booths found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp") // the booth image leaves room for the blocks below it
    public void boothDetailShowsTheBoothAndKeepsItAsAFavorite() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        BoothDetailModel booth = new BoothDetailModel();
        booth.contentId = 1010;
        booth.boothId = 1;
        // Only the content and booth ids are filled in, and that is enough for BoothPageInfo to
        // open the detail of booth 1.
        EventBrowseScreens.open(root, new BoothPageInfo(booth));
        assertTrue(EventBrowseScreens.waitFor(root, "Materials"));
        List<String> detail = EventBrowseScreens.screenTexts(root);
        assertTrue(detail.toString(), detail.contains("Sample Works") && detail.contains("Request info") && detail.contains("Contact"));
        // the visit goes to the booth history
        assertTrue(TestSupport.idleUntil(() -> titles(new BoothWorker().getViewHistoryContentsByDivisionId(-1, 1010, BoothWorker.ContentsOrder.DATE)).contains("Sample Works"), 2000));

        View heart = root.findViewById(R.id.favorite_check);
        assertFalse(heart.isSelected());
        heart.performClick();
        assertTrue(TestSupport.idleUntil(() -> EventBrowseScreens.serverFavorites(1010).contains(1), 5000));
        assertTrue(new BoothWorker().getContentsByBoothId(1010, 1).isFavorite);

        // A second tap on the same heart removes the favorite, after which FavoriteWorker finds no
        // row for booth 1.
        heart.performClick();
        assertTrue(TestSupport.idleUntil(() -> !EventBrowseScreens.serverFavorites(1010).contains(1), 5000));
        assertNull(new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, 1010, 1));

        // "Request info" opens the booth's interest form
        assertTrue(EventBrowseScreens.tap(root.findViewById(R.id.layout_fragment_container), "Request info"));
        assertTrue(EventBrowseScreens.waitFor(root, "We will contact you"));
    }

    @Test
    public void contactFormSendsOnlyAFilledInMessage() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        EventBrowseScreens.open(root, new BoothPageInfo(BoothPageInfo.BoothPageType.Contact, 1010, 1));
        assertTrue(EventBrowseScreens.waitFor(root, "Write your message"));
        View send = root.findViewById(R.id.send_button);
        // The button starts disabled and is checked again after each field change below.
        assertFalse(send.isEnabled());

        edit(root, R.id.name_edit_text).setText("Taro Sample");
        // taro@example has no dot in its domain, and the check after the message is filled shows
        // this address is not accepted.
        edit(root, R.id.mail_edit_text).setText("taro@example");
        ((CheckBox) root.findViewById(R.id.login_agree_checkbox)).setChecked(true);
        assertFalse("no message, no valid mail", send.isEnabled());
        edit(root, R.id.contents_edit_text).setText("Please send a catalogue.");
        assertFalse("mail without a domain", send.isEnabled());
        edit(root, R.id.mail_edit_text).setText("taro@example.com");
        // Sending is enabled once name, a mail address with a domain, the agreement and a message
        // are all set.
        assertTrue(send.isEnabled());

        send.performClick();
        assertTrue(EventBrowseScreens.waitFor(root, "Your message has been sent."));
        // The sent form is read back from the server's activity log of kind booth_contact.
        JsonObject sent = lastActivity("booth_contact");
        assertNotNull(sent);
        assertEquals(1, sent.getAsJsonObject("data").get("booth_id").getAsInt());
        JsonObject form = sent.getAsJsonObject("data").getAsJsonObject("form");
        assertEquals("Taro Sample", form.get("name").getAsString());
        assertEquals("taro@example.com", form.get("mail_address").getAsString());
        assertEquals("Please send a catalogue.", form.get("body").getAsString());
    }

    private static void search(EventRootActivity root, String text) {
        EditText field = root.findViewById(R.id.search_text);
        field.setText(text);
        // The search is submitted with an Enter key press on the field, followed by 600 ms of
        // idling for the list to update.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.idleUntil(() -> false, 600);
    }

    private static EditText edit(EventRootActivity root, int id) {
        // The ids belong to RoundEditTextView wrappers, so text must go to the EditText inside
        // each of them.
        return ((RoundEditTextView) root.findViewById(id)).getEditText();
    }

    private static List<String> titles(List<BoothDetailModel> booths) {
        List<String> out = new ArrayList<>();
        for (BoothDetailModel b : booths) out.add(b.title);
        return out;
    }

    /**
     * Scans the server's activity logs from newest to oldest under the store's lock and returns
     * the first whose kind matches, so a repeated kind yields its latest entry; returns null when
     * none has that kind.
     */
    private static JsonObject lastActivity(String kind) {
        Store store = EventBrowseScreens.server().store;
        synchronized (store) {
            for (int i = store.activityLogs.size() - 1; i >= 0; i--) {
                if (kind.equals(store.activityLogs.get(i).get("kind").getAsString())) return store.activityLogs.get(i);
            }
        }
        return null;
    }
}
