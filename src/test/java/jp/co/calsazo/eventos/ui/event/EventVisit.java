package jp.co.calsazo.eventos.ui.event;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthenticationPasscodeApi;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.api.base.TermsAgreeApi;
import jp.co.calsazo.eventos.api.event.ProfileApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTermsWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import stubserver.Store;

/** Reaches the sample event 12868 the way the app does, logs in and opens its module screens. */
public final class EventVisit {
    public static final int EVENT_ID = 12868;
    private static final List<Runnable> UNDO = new ArrayList<>();

    private EventVisit() {
    }

    /**
     * Starts the event splash as BaseActivity.moveEvent does (current event id, logged out) and
     * follows it to the event root once the content is loaded.
     */
    public static EventRootActivity open() throws Exception {
        StubServerRule.start();
        TestSupport.grantPermissions();
        // and the beacon ones the event root asks for (Galdelia.permissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // a fresh install: the Firebase user an earlier test signed in (kept for the process) is gone
        FirebaseAuth.getInstance().signOut();
        Application app = RuntimeEnvironment.getApplication();
        TrayPreference.putCurrentEventId(app, EVENT_ID);
        EVPreference.putLoggedIn(ApplicationController.getInstance(), false);
        EventSplashActivity splash = Robolectric.buildActivity(EventSplashActivity.class, new Intent(app, EventSplashActivity.class)).setup().get();
        Intent next = TestSupport.nextStarted(splash, 30000);
        if (next == null) throw new AssertionError("the splash started nothing");
        return (EventRootActivity) TestSupport.launch(next);
    }

    /**
     * Logs in with an account and password as LoginFragment.onOkClick does: the authentication API
     * (and, when the server asks for it, the passcode it mailed, as LoginIdentityCheckFragment
     * does), then LoginAccount.setAccount and the personal data, and the agreement to the event's
     * terms when they are shown; returns whether all succeeded.
     */
    public static boolean login(String account, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = StubServerRule.start().store;
        keep(account);
        boolean[] done = new boolean[2];
        LoginAccount.GetAccountDataListener loaded = new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                if (!LoginAccount.getInstance(app, false).isShowTerms()) {
                    done[0] = done[1] = true;
                    return;
                }
                // the terms shown after login: the user agrees, as TermsFragment sends and keeps it
                new TermsAgreeApi(LoginAccount.getInstance(app, false), false, new TermsWorker().get().content_id,
                        new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TERMS_RE_AGREE, null, null).log_check_key)
                        .setSuccessListener(d -> {
                            PersonalTermsWorker worker = new PersonalTermsWorker();
                            PersonalTermsEntity terms = worker.get();
                            terms.agreed_at = d.agreed_at;
                            worker.insert(terms);
                            done[0] = done[1] = true;
                        })
                        .setFailureListener(error -> done[0] = true)
                        .send();
            }

            @Override
            public void onFailure() {
                done[0] = true;
            }

            @Override
            public void reLogin() {
                done[0] = true;
            }
        };
        new LoginAccountAuthorizationApi(false, LoginEntity.MethodType.Eventos.name(), account, password,
                new LogEntity(LogEntity.ACTION.LOGIN).log_check_key)
                .setSuccessListener(result -> {
                    if (!result.is_check_passcode) {
                        LoginAccount loginAccount = LoginAccount.getInstance(app, false);
                        loginAccount.setAccount(account, result.access_token, result.refresh_token, LoginEntity.MethodType.Eventos);
                        loginAccount.getAccountData(loaded);
                        return;
                    }
                    String passcode;
                    synchronized (store) {
                        passcode = store.passcodes.get("login:" + account).passcode;
                    }
                    new LoginAccountAuthenticationPasscodeApi(false, LoginEntity.MethodType.Eventos.name(), account, passcode,
                            new LogEntity(LogEntity.ACTION.LOGIN).log_check_key)
                            .setSuccessListener(r -> {
                                LoginAccount loginAccount = LoginAccount.getInstance(app, false);
                                loginAccount.setAccount(account, r.access_token, r.refresh_token, LoginEntity.MethodType.Eventos);
                                loginAccount.getAccountData(loaded);
                            })
                            .setFailureListener(error -> done[0] = true)
                            .send();
                })
                .setFailureListener(error -> done[0] = true)
                .send();
        TestSupport.idleUntil(() -> done[0], 15000);
        return done[1];
    }

    /**
     * Fills in the profile the event requires of a logged-in account (name and mail), as the
     * profile screen shown after login saves it: ProfileApi, then the local copy.
     */
    public static boolean saveProfile(String mail, String firstName, String lastName) {
        Application app = RuntimeEnvironment.getApplication();
        int contentId = new ProfileShareWorker().getAll().get(0).content_id;
        PersonalProfileEntity name = new PersonalProfileEntity(contentId, true, "NAME", "");
        name.setName(firstName, lastName, "", "");
        List<PersonalProfileEntity> share = Arrays.asList(name, new PersonalProfileEntity(contentId, true, "MAILADDRESS", mail));
        boolean[] done = new boolean[2];
        new ProfileApi(LoginAccount.getInstance(app, false), contentId, share, new ArrayList<>(), true, false)
                .setSuccessListener(d -> {
                    new PersonalProfileWorker().insert(share.toArray(new PersonalProfileEntity[0]));
                    done[0] = done[1] = true;
                })
                .setFailureListener(error -> done[0] = true)
                .send();
        TestSupport.idleUntil(() -> done[0], 5000);
        return done[1];
    }

    /** Logs out as the app does (LoginAccount.deleteAccount). */
    public static void logout() {
        LoginAccount.getInstance(RuntimeEnvironment.getApplication(), false).deleteAccount();
    }

    /**
     * Keeps what logging in and the profile screen change in a sample account (terms agreed,
     * profiles, mail delivery) so that restoreAccounts puts it back for the tests that follow.
     */
    private static void keep(String account) throws Exception {
        Store store = StubServerRule.start().store;
        synchronized (store) {
            Store.User u = account(account);
            Map<String, Long> terms = new HashMap<>(u.terms);
            JsonArray share = u.shareProfile.deepCopy();
            Map<String, JsonArray> profiles = new HashMap<>(u.profiles);
            boolean mail = u.mailDeliver;
            UNDO.add(() -> {
                u.terms.clear();
                u.terms.putAll(terms);
                u.shareProfile = share;
                u.profiles.clear();
                u.profiles.putAll(profiles);
                u.mailDeliver = mail;
            });
        }
    }

    /** Runs after the test with restoreAccounts: undoes a change a test made to the server's state. */
    public static void undo(Runnable change) {
        UNDO.add(change);
    }

    /** Puts the sample accounts back as they were before this test logged in (call it @After). */
    public static void restoreAccounts() throws Exception {
        Store store = StubServerRule.start().store;
        synchronized (store) {
            for (int i = UNDO.size() - 1; i >= 0; i--) UNDO.get(i).run();
        }
        UNDO.clear();
    }

    /** Logs in as the sample user. */
    public static boolean loginUser() throws Exception {
        return login("user@example.com", "password1");
    }

    /** Opens a page through the activity's pageChange (pushed) and returns the last fragment added. */
    public static BaseFragment openPage(BaseActivity activity, PageInfo info) {
        // pageChange drops a second call within the multiple-activation window
        TestSupport.idleUntil(() -> false, 600);
        activity.pageChange(info, null, 0);
        TestSupport.idleUntil(() -> false, 1000);
        return activity.getCurrentActiveFragment();
    }

    /** The dialog on top, or null when none shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The visible texts of the dialog on top (empty when none shows). */
    public static List<String> dialogTexts() {
        Dialog d = dialog();
        return d != null ? TestSupport.texts(d.getWindow().getDecorView()) : new ArrayList<>();
    }

    /**
     * The user taps OK / Yes on the dialog on top. The dialog is closed (its dismiss listener run)
     * before the tap's listener, as on a device, where a request the listener sends answers long
     * after the dialog has gone; the stub server can answer first, and a reply handled while the
     * dialog still counts as shown finds the back key disabled.
     */
    public static void confirm() {
        Dialog d = dialog();
        if (d == null) throw new AssertionError("no dialog shows");
        Button b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        b.performClick();
        TestSupport.idleUntil(() -> false, 300);
    }

    /** What a server user did in the sample event (null before anything). */
    public static Store.Ev serverState(Store.User user) {
        return user.ev.get(String.valueOf(EVENT_ID));
    }

    /** The server's account of a login id. */
    public static Store.User account(String login) throws Exception {
        Store store = StubServerRule.start().store;
        return store.users.get(store.accounts.get(login));
    }

    /** The server's user of this device (its Firebase token), which v1 calls such as coupon use act for. */
    public static Store.User deviceUser() throws Exception {
        String token = EVPreference.getFirebaseToken(RuntimeEnvironment.getApplication());
        String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        String uid = new JSONObject(payload).getString("user_id");
        Store store = StubServerRule.start().store;
        return store.users.get(store.devices.get(uid));
    }

    /** The last shown fragment of the given type anywhere in the activity (full-screen ones too), or null. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) found = type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) found = inner;
        }
        return found;
    }
}
