/*
 * Runs the event's my page flows as a signed-in user against the stub server: opening tickets,
 * login info and printing the entrance badge to a PDF, a badge request whose ticket is cancelled
 * while the user leaves, a profile edit stored on the server and locally, and a language switch
 * that restarts the event in Japanese. Tests change accounts through EventVisit, and
 * restoreAccounts after each test undoes those changes, including the cancellations registered
 * with EventVisit.undo. The helpers open and back wait for the root's current active fragment to
 * change, and edit finds a profile field by its hint.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.LanguageSettingFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LoginInfoFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageBadgeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageTicketFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ProfileEditFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketTopFragment;
import jp.co.calsazo.eventos.ui.portal.PortalTests;
import stubserver.Store;

/** E21-E23: my page and its screens, profile edit, and the event's language setting. */
@RunWith(RobolectricTestRunner.class)
public class EventMypageTest {

    /**
     * Runs after every test so one test's account changes do not reach the next.
     */
    @After
    public void restoreAccounts() throws Exception {
        EventVisit.restoreAccounts();
    }

    @Test
    public void userOpensMyPageItsTicketsBadgeAndLoginInfo() throws Exception {
        EventRootActivity root = EventVisit.open();
        // loginUser returns whether the sign-in succeeded, so a failed login stops the test here.
        assertTrue(EventVisit.loginUser());
        // The server-side account gives the user id, which names the badge PDF below.
        Store.User user = EventVisit.account("user@example.com");
        assertTrue(EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_MYPAGE, 1049)) instanceof MypageFragment);

        // my tickets: the ticket module, then the user's tickets in it
        open(root, "My tickets", MypageTicketFragment.class);
        open(root, "Tickets", TicketTopFragment.class);
        TestSupport.idleUntil(() -> TestSupport.shows(root, "General admission"), 3000);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "General admission"));
        // Two back presses return from the ticket list and the ticket module to my page before the
        // next entry is tapped.
        back(root);
        back(root);

        open(root, root.getString(R.string.my_page_login_info), LoginInfoFragment.class);
        assertTrue(TestSupport.shows(root, "user@example.com"));
        back(root);

        // the badge of the user's admission ticket is printed as a PDF
        open(root, "Entrance badge", MypageBadgeFragment.class);
        // Print asks for confirmation in a dialog; the test waits up to 2 s for it and confirms.
        assertTrue(TestSupport.clickText(root, "Print"));
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 2000);
        EventVisit.confirm();
        // The PDF is expected in the app's external Downloads folder as "badge_" plus the user id,
        // and must become non-empty within 5 s.
        File pdf = new File(root.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "badge_" + user.id + ".pdf");
        TestSupport.idleUntil(() -> pdf.length() > 0, 5000);
        assertTrue(pdf.length() > 0);
    }

    @Test
    public void aBadgeRefusedAfterTheUserLeftEndsQuietly() throws Exception {
        PortalTests.server();
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        Store.User user = EventVisit.account("user@example.com");
        Store store = StubServerRule.start().store;
        EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_MYPAGE, 1049));
        open(root, "Entrance badge", MypageBadgeFragment.class);
        // The badge fragment is kept so the test can see it detached after the back press.
        Fragment badge = root.getCurrentActiveFragment();
        assertTrue(TestSupport.clickText(root, "Print"));
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 2000);

        // the ticket is cancelled on the server meanwhile; the user prints and leaves before it answers
        synchronized (store) {
            for (Store.Purchase p : store.purchases) {
                // Each uncancelled purchase the user owns is cancelled, and an undo is registered
                // so restoreAccounts reinstates it.
                if (p.owner == user.id && !p.canceled) {
                    p.canceled = true;
                    EventVisit.undo(() -> p.canceled = false);
                }
            }
            EventVisit.confirm();
            root.onBackPressed();
            assertTrue(TestSupport.idleUntil(() -> !badge.isAdded(), 3000));
        }
        // Idles 2 s with a condition that never holds, giving the refused answer time to arrive
        // after the fragment has gone; the test passes if nothing throws meanwhile.
        TestSupport.idleUntil(() -> false, 2000);
    }

    @Test
    public void userEditsTheProfile() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_MYPAGE, 1049));
        open(root, root.getString(R.string.my_page_member_profile), ProfileEditFragment.class);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Taro") && TestSupport.shows(root, "user@example.com"));

        // the user fills in the company and saves
        edit(root.getCurrentActiveFragment().getView(), "Sample Inc.").setText("Calsazo Works");
        assertTrue(TestSupport.clickText(root, root.getString(R.string.profile_change)));
        // Waits up to 5 s for the dialog with the success message, then asserts it with the
        // dialog's texts as the failure message.
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.profile_change_message)), 5000);
        assertTrue(EventVisit.dialogTexts().toString(), EventVisit.dialogTexts().contains(root.getString(R.string.profile_change_message)));

        Store store = StubServerRule.start().store;
        String saved;
        synchronized (store) {
            // The server keeps profiles per key of event id and ":1045"; String.valueOf turns a
            // missing entry into "null", so the assertion below fails with that text instead of
            // throwing.
            saved = String.valueOf(EventVisit.account("user@example.com").profiles.get(EventVisit.EVENT_ID + ":1045"));
        }
        assertTrue(saved, saved.contains("Calsazo Works"));
        boolean kept = false;
        // The local table must hold at least one profile entity with the new text.
        for (PersonalProfileEntity p : new PersonalProfileWorker().getAll()) kept |= "Calsazo Works".equals(p.text_value);
        assertTrue(kept);
    }

    @Test
    public void userSwitchesTheEventToJapanese() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_LANGUAGE_SETTING, 1020)) instanceof LanguageSettingFragment);
        assertTrue(TestSupport.shows(root, "Japanese") && TestSupport.shows(root, "English"));

        // the user picks Japanese, sets it and confirms: the event loads again in Japanese
        ListView list = root.getCurrentActiveFragment().getView().findViewById(R.id.language_setting_listview);
        // Index of the language whose code is "jpn"; it stays -1 when the list has no such entry.
        int japanese = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("jpn".equals(((EVLanguage) list.getAdapter().getItem(i)).code)) japanese = i;
        }
        // A fresh row view is built for that index and passed to performItemClick, which runs the
        // list's item click handler.
        list.performItemClick(list.getAdapter().getView(japanese, null, list), japanese, 0);
        root.getCurrentActiveFragment().getView().findViewById(R.id.btn_lang_confirm).performClick();
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 2000);
        EventVisit.confirm();

        // Confirming restarts the event through its splash screen; the package is stripped so only
        // the simple class name is compared.
        Intent splash = TestSupport.nextStarted(root, 5000);
        assertEquals("EventSplashActivity", splash.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Activity next = TestSupport.launch(splash);
        // The splash starts the next screen, which starts the event again; up to 30 s is allowed
        // since the event reloads in Japanese.
        Activity again = TestSupport.launch(TestSupport.nextStarted(next, 30000));
        assertTrue(again instanceof EventRootActivity);
        // The tab labels must now be in Japanese and the stored language code must be "jpn".
        assertTrue(TestSupport.texts(again).toString(), TestSupport.shows(again, "ホーム") && TestSupport.shows(again, "出展者"));
        assertEquals("jpn", EVLanguage.getLanguageCode(again));
    }

    /** The edit box of a profile item, by its placeholder. */
    static EditText edit(View v, String hint) {
        // Depth-first search returning the first EditText whose hint matches, or null when none
        // does.
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user taps a my page entry; waits for its screen. */
    static void open(EventRootActivity root, String entry, Class<?> screen) {
        // Idles 600 ms before tapping, since idleUntil with a condition that is never true just
        // waits out its time.
        TestSupport.idleUntil(() -> false, 600);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.clickText(root, entry));
        TestSupport.idleUntil(() -> screen.isInstance(root.getCurrentActiveFragment()), 3000);
        assertTrue(String.valueOf(root.getCurrentActiveFragment()), screen.isInstance(root.getCurrentActiveFragment()));
    }

    static void back(EventRootActivity root) {
        // Waits until the active fragment is a different object; there is no assertion, so a back
        // press that changes nothing costs 3 s and the test goes on.
        Object before = root.getCurrentActiveFragment();
        root.onBackPressed();
        TestSupport.idleUntil(() -> root.getCurrentActiveFragment() != before, 3000);
    }
}
