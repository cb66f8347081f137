/*
 * Robolectric tests that drive the portal login screen against the stub server and check two
 * things: the device's login state and the server's account records. Each test opens
 * PortalRootActivity, asks it to change to the My page, and takes the LoginActivity that opens
 * next through loginScreen. Text is typed and buttons are pressed through PortalTests helpers.
 * Results are read back in two places: LoginAccount, through loggedIn, and the stub server's
 * store, through PortalTests.user and registered. JUnit brackets every test with setUp and
 * tearDown, so the keep and change calls made inside a test run after PortalTests.server().
 */
package jp.co.calsazo.eventos.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameView;
import jp.co.calsazo.eventos.ui.base.view.RoundEditTextView;
import jp.co.calsazo.eventos.ui.portal.PortalTests;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * Portal login rules as LoginActivity runs them: a login that needs a passcode check, a wrong
 * password answered with a 422, and a registration approved by the mailed passcode.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalLoginTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so per-test settings such as PortalTests.keep or
        // PortalTests.change are applied after this call.
        PortalTests.server();
    }

    @After
    public void tearDown() throws Exception {
        // As an @After method this runs after every test, including one whose assertions failed.
        PortalTests.restore();
    }

    private static boolean loggedIn() {
        // Reads the login state from LoginAccount on every call rather than caching it. That lets
        // TestSupport.idleUntil poll it as a condition while a login completes in the background.
        return LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true).isLoggedIn();
    }

    /** The login screen, as the root opens it for the login-locked My page. */
    private static ActivityController<? extends Activity> loginScreen(ActivityController<PortalRootActivity> root) throws Exception {
        // The page change is what makes the root start LoginActivity. PortalTests.next picks that
        // activity, and the expected prompt text confirms it is the login screen before anything
        // is typed.
        root.get().pageChange(new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_MYPAGE, 122), null, 102);
        ActivityController<? extends Activity> login = PortalTests.next(root, "LoginActivity");
        PortalTests.expect(login.get(), "Log in to use tickets and favorites.");
        return login;
    }

    @Test
    public void accountWithPasscodeCheckLogsInOnlyWithTheMailedCode() throws Exception {
        // The account signs in with a correct password, yet it is not logged in until the mailed
        // code is entered. After the code it still has to agree to the terms and register a name,
        // and only then does the screen finish with RESULT_OK.
        PortalTests.keep("guard@example.com");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> login = loginScreen(root);
        PortalTests.type(login.get(), LoginEditTextView.class, "guard@example.com");
        PortalTests.type(login.get(), LoginPasswordEditTextView.class, "password2");
        PortalTests.press(login.get(), R.id.login_ok_button);
        // The correct password does not log in. The passcode field appears instead, and loggedIn
        // stays false until the code is entered.
        PortalTests.expectView(login.get(), LoginPasscodeEditTextView.class);
        assertFalse(loggedIn());

        // a wrong code is refused; a resent code replaces the first one
        PortalTests.type(login.get(), LoginPasscodeEditTextView.class, "000000");
        // Pressing OK with the wrong code leaves the screen on the passcode step and shows the
        // refusal message.
        PortalTests.press(login.get(), R.id.login_ok_button);
        PortalTests.expect(login.get(), "The passcode is not correct.");
        // The first code is read from the server before the resend, so the assertNotEquals that
        // follows can show the server issued a different code.
        String first = PortalTests.passcode("login", "guard@example.com");
        PortalTests.press(login.get(), R.id.login_resend_button);
        PortalTests.expect(login.get(), "sent again");
        assertNotEquals(first, PortalTests.passcode("login", "guard@example.com"));
        assertFalse(loggedIn());

        // The code is read again after the resend, so the value typed is the one the server holds
        // now.
        PortalTests.type(login.get(), LoginPasscodeEditTextView.class, PortalTests.passcode("login", "guard@example.com"));
        PortalTests.press(login.get(), R.id.login_ok_button);
        // Login finishes asynchronously, so the state is polled until true, within the limit given
        // to idleUntil, rather than checked once.
        assertTrue(TestSupport.idleUntil(PortalLoginTest::loggedIn, 10000));
        // the account never agreed to the terms: they are asked for before the login completes
        PortalTests.expect(login.get(), "The terms were updated");
        CheckBox agree = login.get().findViewById(R.id.login_agree_checkbox);
        agree.setChecked(true);
        // The terms are only sent once the agree box is ticked. The server's record is then polled
        // until its terms map has the "portal:121" key.
        PortalTests.press(login.get(), R.id.ok_button);
        assertTrue(TestSupport.idleUntil(() -> PortalTests.user("guard@example.com").terms.containsKey("portal:121"), 10000));
        // and so is the name, a required profile item the account lacks
        PortalTests.expectView(login.get(), ProfileInputNameView.class);
        ((RoundEditTextView) login.get().findViewById(R.id.profile_left_name_edit_text)).editText.setText("Kei");
        ((RoundEditTextView) login.get().findViewById(R.id.profile_right_name_edit_text)).editText.setText("Guard");
        // Both name halves are filled before saving, so the save is not blocked by an empty
        // required field.
        PortalTests.press(login.get(), R.id.profile_save_button);
        PortalTests.expect(login.get(), "Your profile has been registered.");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing the success dialog ends the flow: the activity finishes, and the following line
        // checks that it set RESULT_OK.
        assertTrue(TestSupport.idleUntil(() -> login.get().isFinishing(), 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        // The stored profile text is used as the assertion message, so a failure shows what the
        // server actually kept.
        assertTrue(PortalTests.user("guard@example.com").shareProfile.toString(), PortalTests.user("guard@example.com").shareProfile.toString().contains("Guard"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // A wrong password gets the server's refusal text. The user stays logged out and the
        // screen stays open for another try.
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> login = loginScreen(root);
        PortalTests.type(login.get(), LoginEditTextView.class, "user@example.com");
        PortalTests.type(login.get(), LoginPasswordEditTextView.class, "password0");
        PortalTests.press(login.get(), R.id.login_ok_button);
        PortalTests.expect(login.get(), "The login ID or password is not correct.");
        assertFalse(loggedIn());
        // isFinishing being false shows the refusal does not close the login screen.
        assertFalse(login.get().isFinishing());
    }

    @Test
    public void registrationIsApprovedByTheMailedPasscode() throws Exception {
        // The nanoTime suffix gives an address not yet in the stub store, which the check that
        // nothing is registered before the passcode relies on.
        String account = "reg" + System.nanoTime() + "@example.com";
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> login = loginScreen(root);
        // The register button switches the screen to the registration form. Waiting for a CheckBox
        // confirms its consent boxes are present before typing.
        PortalTests.press(login.get(), R.id.login_register_button);
        PortalTests.expectView(login.get(), CheckBox.class);
        PortalTests.type(login.get(), LoginEditTextView.class, account);
        PortalTests.type(login.get(), LoginPasswordEditTextView.class, "password5");
        // Only boxes that isShown reports as visible are ticked; boxes in hidden parts of the
        // layout keep their state.
        for (CheckBox box : PortalTests.views(login.get().getWindow().getDecorView(), CheckBox.class)) {
            if (box.isShown()) box.setChecked(true);
        }
        PortalTests.press(login.get(), R.id.login_ok_button);
        PortalTests.expectView(login.get(), LoginPasscodeEditTextView.class);
        // nothing is registered before the passcode comes back
        assertFalse(registered(account));

        // The code is looked up under "register" rather than "login", since the two flows keep
        // separate codes on the server.
        PortalTests.type(login.get(), LoginPasscodeEditTextView.class, PortalTests.passcode("register", account));
        PortalTests.press(login.get(), R.id.login_ok_button);
        assertTrue(TestSupport.idleUntil(PortalLoginTest::loggedIn, 10000));
        assertTrue(registered(account));
        // The server keeps the password exactly as typed in the form.
        assertEquals("password5", PortalTests.user(account).password);
        // the name is a required profile item: its form follows
        PortalTests.expectView(login.get(), ProfileInputNameView.class);
    }

    @Test
    public void generatedPasswordsLeaveTheIdAndTheTermsToFillIn() throws Exception {
        // Turns on generated passwords in USERDATA before the root opens, so the login screen
        // reads the changed setting.
        PortalTests.change(PortalTests.USERDATA, "client.enable_auto_password_generate", 1);
        PortalTests.newContents("2025-10-14 09:00:00");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> login = loginScreen(root);
        PortalTests.press(login.get(), R.id.login_register_button);
        PortalTests.expectView(login.get(), CheckBox.class);
        PortalTests.type(login.get(), LoginEditTextView.class, "reg" + System.nanoTime() + "@example.com");
        for (CheckBox box : PortalTests.views(login.get().getWindow().getDecorView(), CheckBox.class)) {
            if (box.isShown()) box.setChecked(true);
        }
        // the password field is hidden: the button does not wait for it
        assertTrue(PortalTests.top(login.get(), View.class, R.id.login_ok_button).isEnabled());
    }

    private static boolean registered(String account) throws Exception {
        // Reads the accounts map of the store behind StubServerRule.start() directly, without
        // going through the app.
        return StubServerRule.start().store.accounts.containsKey(account);
    }
}
