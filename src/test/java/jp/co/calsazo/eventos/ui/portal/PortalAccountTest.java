/*
 * Drives the portal's account screens against the stub server's Store. setUp starts the server and
 * an agreed USER before each test, and tearDown restores it afterwards. Tests log in through
 * PortalTests and open pages from the root activity's controller. They then poll both the screen
 * and the Store's user record until the change shows there, reading fields such as mailDeliver,
 * status, password, account and shareProfile directly, so a passing test proves the request
 * reached the server and not only the screen. Dialog buttons are pressed on ShadowDialog's latest
 * dialog.
 */
package jp.co.calsazo.eventos.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalMypagePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;
import jp.co.calsazo.eventos.ui.base.view.RoundEditTextView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import stubserver.Store;

/**
 * The portal account: my page and mail delivery (P16), profile edit (P17), password reset and
 * account / password change (P18), log out and log in again (P19).
 */
@RunWith(RobolectricTestRunner.class)
public class PortalAccountTest {
    /**
     * The account agreed in setUp and logged in by most tests; the tests that change a password or
     * account, or delete one, use a fresh account from newAccount instead.
     */
    private static final String USER = "user@example.com";
    /**
     * The Store's record for USER, read by the assertions to see what the server stored.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        PortalTests.server();
        user = PortalTests.agreed(USER);
    }

    @After
    public void tearDown() throws Exception {
        PortalTests.restore();
    }

    /**
     * Polled after log out, log in and unsubscribe to see the app's own login state rather than
     * the server's.
     */
    private static boolean loggedIn() {
        return LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true).isLoggedIn();
    }

    /**
     * Waits for the dialog text, clicks the latest dialog's positive button, then idles 200 ms so
     * the click's work runs before the caller checks state.
     */
    private static void confirm(Activity activity, String dialogText) {
        PortalTests.expect(activity, dialogText);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PortalTests.idle(200);
    }

    @Test
    public void myPageShowsTheAccountItsQrCodeAndSetsMailDelivery() throws Exception {
        // Syncing and logging in happen before the root is built, so the root starts in the
        // logged-in state.
        PortalTests.sync();
        PortalTests.login(USER, "password1");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> mypage = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_MYPAGE, 122));
        PortalTests.expect(mypage.get(), "Login information");
        assertTrue(TestSupport.shows(mypage.get(), "Log out"));
        assertTrue(TestSupport.shows(mypage.get(), "Delete account"));
        // the title bar's QR button shows the user's code from the server
        assertTrue(PortalTests.tap(mypage.get(), "QR code"));
        // The QR code comes from the server, so the test polls up to 5 s for a showing dialog,
        // then checks that the stored preference holds the Store's qr value.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(user.qr, TrayPreference.getUserQrCode(RuntimeEnvironment.getApplication()));
        // Dismissed so that the next tap reaches the my page screen and not the dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // The login information row shows the account, which here is the user's mail address.
        assertTrue(PortalTests.tap(mypage.get(), "Login information"));
        PortalTests.expect(mypage.get(), USER);

        // mail delivery (its page; no screen of the first commit links to it)
        ActivityController<? extends Activity> mail = PortalTests.open(root, new PortalMypagePageInfo(122, PortalMypagePageInfo.MypagePageType.MailDeliver));
        PortalTests.expect(mail.get(), "Do not receive");
        PortalTests.press(mail.get(), R.id.mail_deliver_off_button);
        // Passes only once the Store's user has mailDeliver false, so the off request has reached
        // the server.
        assertTrue(TestSupport.idleUntil(() -> !user.mailDeliver, 10000));
    }

    @Test
    public void mailDeliveryAnsweredAfterTheUserLeftIsKept() throws Exception {
        PortalTests.sync();
        PortalTests.login(USER, "password1");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> mail = PortalTests.open(root, new PortalMypagePageInfo(122, PortalMypagePageInfo.MypagePageType.MailDeliver));
        PortalTests.expect(mail.get(), "Do not receive");
        // the user turns mail off and leaves the page before the server answers
        synchronized (PortalTests.store()) {
            // The click and the pause, stop and destroy run while holding the Store's monitor, so
            // a server handler that locks the Store cannot answer until the page is gone.
            PortalTests.top(mail.get(), View.class, R.id.mail_deliver_off_button).performClick();
            mail.pause().stop().destroy();
        }
        // The server records the change first, and then the app's preference must also turn off,
        // which shows the reply was handled after the activity was destroyed.
        assertTrue(TestSupport.idleUntil(() -> !user.mailDeliver, 10000));
        assertTrue(TestSupport.idleUntil(() -> !TrayPreference.getIsMailDeliverEnable(RuntimeEnvironment.getApplication()), 5000));
    }

    @Test
    public void unsubscribingDeletesTheAccount() throws Exception {
        String account = PortalTests.newAccount();
        // the new account has its name set, so no profile is asked for at start
        PortalTests.user(account).shareProfile = user.shareProfile.deepCopy();
        PortalTests.sync();
        PortalTests.login(account, "password9");
        // Fetched after login so the assertion can watch this record's status change.
        Store.User leaving = PortalTests.user(account);
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> mypage = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_MYPAGE, 122));
        assertTrue(PortalTests.tap(mypage.get(), "Delete account"));
        PortalTests.expect(mypage.get(), "Delete");
        // The subscribe_ok button on the delete account screen leads to the confirmation dialog
        // below.
        PortalTests.press(mypage.get(), R.id.subscribe_ok_button);
        // the dialog's delete button is its negative one
        PortalTests.expect(mypage.get(), "Do you really want to delete your account?");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The Store marks the account "unsubscribed" and the app then logs out; each is polled up
        // to 10 s.
        assertTrue(TestSupport.idleUntil(() -> "unsubscribed".equals(leaving.status), 10000));
        assertTrue(TestSupport.idleUntil(() -> !loggedIn(), 10000));
    }

    @Test
    public void profileEditSavesTheNameOnTheServer() throws Exception {
        PortalTests.sync();
        PortalTests.login(USER, "password1");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // The profile page is opened through the root's pageChange, and the test then waits for
        // the PortalModalActivity that it starts.
        root.get().pageChange(new PortalProfilePageInfo(false), null, 102);
        ActivityController<? extends Activity> edit = PortalTests.next(root, "PortalModalActivity");
        PortalTests.expect(edit.get(), "Save");
        RoundEditTextView first = edit.get().findViewById(R.id.profile_left_name_edit_text);
        RoundEditTextView last = edit.get().findViewById(R.id.profile_right_name_edit_text);
        // The last name field comes filled with the server profile's "Sample"; only the first name
        // is changed.
        assertEquals("Sample", last.editText.getText().toString());
        first.editText.setText("Jiro");
        PortalTests.press(edit.get(), R.id.profile_save_button);
        PortalTests.expect(edit.get(), "Your profile has been saved.");
        // The Store's profile text is used as the failure message, so a failing run shows what was
        // saved.
        assertTrue(user.shareProfile.toString(), user.shareProfile.toString().contains("Jiro"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedPasscode() throws Exception {
        String account = PortalTests.newAccount();
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // No login happens in this test, so opening my page starts LoginActivity, where the reset
        // begins.
        root.get().pageChange(new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_MYPAGE, 122), null, 102);
        ActivityController<? extends Activity> login = PortalTests.next(root, "LoginActivity");
        PortalTests.press(login.get(), R.id.login_forget_button);
        // Idles so the forgotten-password form is in place before the account is typed.
        PortalTests.idle(300);
        PortalTests.type(login.get(), LoginEditTextView.class, account);
        PortalTests.press(login.get(), R.id.login_ok_button);
        PortalTests.expectView(login.get(), LoginPasscodeEditTextView.class);
        // The passcode is looked up through PortalTests by the purpose "reset" and the account
        // address.
        PortalTests.type(login.get(), LoginPasscodeEditTextView.class, PortalTests.passcode("reset", account));
        PortalTests.type(login.get(), LoginPasswordEditTextView.class, "password8");
        PortalTests.press(login.get(), R.id.login_ok_button);
        assertTrue(TestSupport.idleUntil(() -> "password8".equals(PortalTests.user(account).password), 10000));
    }

    /** LoginActivity as the login info screen opens it for a change. */
    private static ActivityController<LoginActivity> change(PortalLoginPageInfo.LoginPageType type) {
        // The page's module and content ids go into the root extras and the page itself into the
        // link extra; setup then runs the activity through create, start and resume.
        PageInfo page = new PortalLoginPageInfo(type, true, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("INTENT_KEY_IS_PORTAL", true)
                .putExtra("INTENT_KEY_ROOT_MODULE_ID", page.moduleId)
                .putExtra("INTENT_KEY_ROOT_CONTENT_ID", page.contentId)
                .putExtra("INTENT_KEY_LINK_INFO", page);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    @Test
    public void passwordAndAccountChangeOnTheServer() throws Exception {
        String account = PortalTests.newAccount();
        PortalTests.sync();
        PortalTests.login(account, "password9");
        Store.User changed = PortalTests.user(account);

        // The password change is confirmed in the Store before the account change starts, so both
        // run against the same logged-in account.
        ActivityController<LoginActivity> password = change(PortalLoginPageInfo.LoginPageType.ChangePassword);
        PortalTests.type(password.get(), LoginPasswordEditTextView.class, "password7");
        PortalTests.press(password.get(), R.id.login_ok_button);
        assertTrue(TestSupport.idleUntil(() -> "password7".equals(changed.password), 10000));

        // nanoTime makes the new address unique for each run, so it does not collide with an
        // account already in the Store.
        String next = "moved" + System.nanoTime() + "@example.com";
        ActivityController<LoginActivity> id = change(PortalLoginPageInfo.LoginPageType.ChangeAccount);
        PortalTests.type(id.get(), LoginEditTextView.class, next);
        PortalTests.press(id.get(), R.id.login_ok_button);
        PortalTests.expectView(id.get(), LoginPasscodeEditTextView.class);
        // The account-change passcode is keyed by the user's numeric id as a string, while the
        // reset passcode is keyed by the account address.
        PortalTests.type(id.get(), LoginPasscodeEditTextView.class, PortalTests.passcode("change", String.valueOf(changed.id)));
        PortalTests.press(id.get(), R.id.login_ok_button);
        assertTrue(TestSupport.idleUntil(() -> next.equals(changed.account), 10000));
        // the app stores the new account when it handles the server's reply
        assertTrue(TestSupport.idleUntil(() -> next.equals(LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true).getAccount()), 10000));
    }

    @Test
    public void loggingOutRestartsThePortalAndItsWidgetLogsInAgain() throws Exception {
        PortalTests.sync();
        PortalTests.login(USER, "password1");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // The root shows no login prompt, because the user logged in before it was built.
        assertFalse(TestSupport.shows(root.get(), "Please log in"));
        ActivityController<? extends Activity> mypage = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_MYPAGE, 122));
        PortalTests.expect(mypage.get(), "Log out");
        assertTrue(PortalTests.tap(mypage.get(), "Log out"));
        confirm(mypage.get(), "Log out now?");
        // The login is cleared at once by the confirmation, before any restart.
        assertFalse(loggedIn());
        // the modal hands the restart to the root, which goes back through the splash
        assertTrue(TestSupport.idleUntil(() -> mypage.get().isFinishing(), 10000));
        // Robolectric does not pass a finished activity's result back by itself, so the root
        // receives the modal's result code here, which starts the restart.
        org.robolectric.Shadows.shadowOf(root.get()).receiveResult(mypage.get().getIntent(),
                org.robolectric.Shadows.shadowOf(mypage.get()).getResultCode(), null);
        // The restart goes from the root to the splash to a new root, and each step is found by
        // next from the previous controller.
        ActivityController<? extends Activity> splash = PortalTests.next(root, "PortalSplashActivity");
        ActivityController<? extends Activity> again = PortalTests.next(splash, "PortalRootActivity");
        PortalTests.expect(again.get(), "Please log in");

        // the my page widget's button logs in again
        assertTrue(PortalTests.tap(again.get(), "Log in"));
        ActivityController<? extends Activity> login = PortalTests.next(again, "LoginActivity");
        PortalTests.type(login.get(), LoginEditTextView.class, USER);
        PortalTests.type(login.get(), LoginPasswordEditTextView.class, "password1");
        PortalTests.press(login.get(), R.id.login_ok_button);
        // Both the login state and the login activity's finishing are awaited, so the user is back
        // on the portal after a successful login.
        assertTrue(TestSupport.idleUntil(PortalAccountTest::loggedIn, 10000));
        assertTrue(TestSupport.idleUntil(() -> login.get().isFinishing(), 10000));
    }
}
