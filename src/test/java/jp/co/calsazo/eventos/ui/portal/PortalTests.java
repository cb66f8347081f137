package jp.co.calsazo.eventos.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.portal.PortalContentUpdater;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.BaseLoginEditTextView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;
import stubserver.Server;
import stubserver.Store;

/** What the portal tests share: the server and its content changes, the start-up path, screens, accounts. */
public final class PortalTests {
    public static final String USERDATA = "userdata/portal_eng.json";
    private static final List<Object[]> changed = new ArrayList<>();
    private static final List<Runnable> undo = new ArrayList<>();

    private PortalTests() {
    }

    /** The stub server, for a test that starts afresh: the app's static state of an earlier test is dropped. */
    public static Server server() throws Exception {
        Server server = StubServerRule.start();
        // Robolectric keeps the app's statics from test to test but drops the main looper's
        // pending posts: a double-tap lock whose delayed release was dropped would stay on
        Field lock = ExclusiveHandler.class.getDeclaredField("isExecuting");
        lock.setAccessible(true);
        lock.setBoolean(null, false);
        EventosDatabase.resetPortalDatabaseObject();
        EventosDatabase.resetEventDatabaseObject();
        EventosDatabase.deletePortalUserDatabaseObject();
        TestSupport.grantPermissions();
        return server;
    }

    /** The server's content and state. */
    public static Store store() {
        try {
            return StubServerRule.start().store;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Changes a value of the server's content until restore() (call it from @After). */
    public static void change(String file, String path, Object value) throws Exception {
        JsonPrimitive v = value instanceof Number ? new JsonPrimitive((Number) value)
                : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value));
        changed.add(new Object[] {file, path, store().replace(file, path, v)});
    }

    /** New contents on the server: a later contents_updated time. */
    public static void newContents(String time) throws Exception {
        change("meta.json", "portal.content_updated_at", time);
    }

    /** Lets pending replies arrive, then undoes the test's content and account changes (call it from @After). */
    public static void restore() throws Exception {
        // replies still on their way land in this test, not in the next one's screens
        idle(700);
        for (int i = changed.size() - 1; i >= 0; i--) {
            Object[] c = changed.get(i);
            store().replace((String) c[0], (String) c[1], (JsonElement) c[2]);
        }
        changed.clear();
        for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
        undo.clear();
    }

    /**
     * The sample account as it was before the test, once it ends: its terms agreements, profile,
     * mail delivery setting and password.
     */
    public static Store.User keep(String account) {
        Store.User u = user(account);
        Map<String, Long> terms = new HashMap<>(u.terms);
        JsonArray profile = u.shareProfile.deepCopy();
        boolean mail = u.mailDeliver;
        String password = u.password;
        undo.add(() -> {
            u.terms.clear();
            u.terms.putAll(terms);
            u.shareProfile = profile;
            u.mailDeliver = mail;
            u.password = password;
        });
        return u;
    }

    /** The account agreed to the portal's terms earlier (until the test ends). */
    public static Store.User agreed(String account) {
        Store.User u = keep(account);
        u.terms.put("portal:121", System.currentTimeMillis());
        return u;
    }

    /** Starts the splash (as StartActivity does after the sign-in) and returns it. */
    public static ActivityController<PortalSplashActivity> splash() {
        return Robolectric.buildActivity(PortalSplashActivity.class).setup();
    }

    /** Launches the activity the given one starts next, and lets the system stop the given one. */
    public static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from, String expected) throws Exception {
        Intent next = TestSupport.nextStarted(from.get(), 20000);
        assertNotNull(expected + " is started", next);
        assertTrue(next.toString(), next.getComponent() != null && next.getComponent().getClassName().endsWith("." + expected));
        ActivityController<? extends Activity> to = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        if (from.get().isFinishing()) from.pause().stop().destroy();
        return to;
    }

    /**
     * Signs in to Firebase as StartActivity does, then syncs the portal's contents as the splash
     * does (the updater, then the account data).
     */
    public static void sync() {
        TestSupport.signIn();
        EVPreference.putAppStartFlag(RuntimeEnvironment.getApplication(), true);
        PortalContentUpdater.State[] end = new PortalContentUpdater.State[1];
        new PortalContentUpdater(new PortalContentUpdater.ContentUpdaterListener() {
            @Override
            public void stateUpdate(PortalContentUpdater.State state) {
                if (state == PortalContentUpdater.State.FINISH_SUCCESS || state == PortalContentUpdater.State.FINISH_FAILED) end[0] = state;
            }

            @Override
            public void imageDownloaded(String img_url, int all, int dawnloaded) {
            }
        }).start();
        assertTrue(TestSupport.idleUntil(() -> end[0] != null, 20000));
        assertEquals(PortalContentUpdater.State.FINISH_SUCCESS, end[0]);
        accountData();
    }

    /** Fetches the personal data of the portal account, as the splash and the login do. */
    public static void accountData() {
        boolean[] done = new boolean[1];
        LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true).getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void reLogin() {
            }
        });
        assertTrue("personal data", TestSupport.idleUntil(() -> done[0], 15000));
    }

    /** Logs the portal account in as LoginFragment does (no passcode check) and fetches its data. */
    public static void login(String account, String password) {
        Object[] result = new Object[1];
        new LoginAccountAuthorizationApi(true, LoginEntity.MethodType.Eventos.name(), account, password, "test")
                .setSuccessListener(data -> result[0] = data).send();
        assertTrue("logged in", TestSupport.idleUntil(() -> result[0] != null, 15000));
        LoginAccountAuthorizationApi.ResponseData tokens = (LoginAccountAuthorizationApi.ResponseData) result[0];
        LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true)
                .setAccount(account, tokens.access_token, tokens.refresh_token, LoginEntity.MethodType.Eventos);
        accountData();
    }

    /** The portal root as the splash opens it after a sync, its widgets loaded. */
    public static ActivityController<PortalRootActivity> root() {
        sync();
        ActivityController<PortalRootActivity> root = Robolectric.buildActivity(PortalRootActivity.class).setup();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shows(root.get(), "Sample Expo 2025"), 15000));
        return root;
    }

    /** Opens a portal page from the root as a modal, through the app's pageChange. */
    public static ActivityController<? extends Activity> open(ActivityController<PortalRootActivity> root, PortalPageInfo page) throws Exception {
        userPause();
        root.get().pageChange(page, null, 102);
        ActivityController<? extends Activity> modal = next(root, "PortalModalActivity");
        idle(300);
        return modal;
    }

    /** The views of a type under a view, in view order. */
    public static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Taps the first visible text containing the given text: the row holding it when it sits in a
     * list, else its nearest clickable parent.
     */
    public static boolean tap(Activity activity, String text) {
        userPause();
        View v = null;
        for (TextView t : views(activity.getWindow().getDecorView(), TextView.class)) {
            if (t.isShown() && t.getText().toString().contains(text)) {
                v = t;
                break;
            }
        }
        boolean tapped = false;
        while (v != null && !v.isClickable()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                tapped = list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (!tapped) tapped = v != null && v.isClickable() && v.performClick();
        // the app's double-tap locks last a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return tapped;
    }

    /**
     * A user's pause between taps: the app drops a page change, and a screen change, within 500 ms
     * (wall clock) of the last.
     */
    public static void userPause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the server's access log holds an entry containing the text. */
    public static boolean serverLogged(String text) {
        return TestSupport.idleUntil(() -> {
            try {
                return store().accessLogs.toString().contains(text);
            } catch (Exception concurrentlyWritten) {
                return false;
            }
        }, 10000);
    }

    /** Types into the login form field of the given kind on the top screen. */
    public static void type(Activity activity, Class<? extends BaseLoginEditTextView> field, String text) {
        top(activity, field).editText.setText(text);
    }

    /** Taps the view of the id on the top screen after a user's pause; the screen's buttons then lock for a second. */
    public static void press(Activity activity, int id) {
        userPause();
        View v = top(activity, View.class, id);
        assertTrue("enabled", v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The last shown view of a type (the one on the top screen, screens being stacked in order). */
    public static <T extends View> T top(Activity activity, Class<T> type) {
        return top(activity, type, View.NO_ID);
    }

    public static <T extends View> T top(Activity activity, Class<T> type, int id) {
        T found = null;
        for (T v : views(activity.getWindow().getDecorView(), type)) {
            if (v.isShown() && (id == View.NO_ID || v.getId() == id)) found = v;
        }
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " " + id + " shows; screen " + TestSupport.texts(activity));
        return found;
    }

    /** Waits until a view of the type shows. */
    public static <T extends View> T expectView(Activity activity, Class<T> type) {
        if (!TestSupport.idleUntil(() -> views(activity.getWindow().getDecorView(), type).stream().anyMatch(View::isShown), 10000)) {
            throw new AssertionError("no " + type.getSimpleName() + " shows; screen " + TestSupport.texts(activity) + " dialog " + dialogTexts());
        }
        return top(activity, type);
    }

    /** Waits until the top screen or a dialog shows the text. */
    public static void expect(Activity activity, String text) {
        if (!TestSupport.idleUntil(() -> TestSupport.shows(activity, text) || dialogShows(text), 10000)) {
            throw new AssertionError("\"" + text + "\" not shown; screen " + TestSupport.texts(activity) + " dialog " + dialogTexts());
        }
    }

    /** The passcode the server mailed for a purpose ("register", "login", "reset", "change") and account. */
    public static String passcode(String purpose, String account) {
        Store.Pending p = store().passcodes.get(purpose + ":" + account);
        assertNotNull("a passcode for " + account, p);
        return p.passcode;
    }

    /** The server's user of an account. */
    public static Store.User user(String account) {
        Integer id = store().accounts.get(account);
        assertNotNull(account, id);
        return store().users.get(id);
    }

    /** Registers a new portal account (password "password9") as the app's registration does, without logging in. */
    public static String newAccount() {
        String account = "new" + System.nanoTime() + "@example.com";
        boolean[] done = new boolean[2];
        new LoginAccountRegisterApi(true, false, LoginEntity.MethodType.Eventos.name(), account, "password9", null,
                null, null, null, "test").setSuccessListener(data -> done[0] = true).send();
        assertTrue(TestSupport.idleUntil(() -> done[0], 10000));
        new LoginAccountRegisterApprovalApi(true, LoginEntity.MethodType.Eventos.name(), account, passcode("register", account), null, "test")
                .setSuccessListener(data -> done[1] = true).send();
        assertTrue(TestSupport.idleUntil(() -> done[1], 10000));
        return account;
    }

    /** Waits until a visible text of the activity contains the text. */
    public static boolean waitText(Activity activity, String text) {
        return TestSupport.idleUntil(() -> TestSupport.shows(activity, text), 10000);
    }

    /** Visible texts of the latest dialog, empty when none is showing. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    /** Whether the latest dialog shows the text. */
    public static boolean dialogShows(String text) {
        for (String t : dialogTexts()) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /** Waits for a dialog showing the text. */
    public static boolean waitDialog(String text) {
        return TestSupport.idleUntil(() -> dialogShows(text), 15000);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The class name of the next activity the given one starts, or null. */
    public static String started(Activity activity, long timeoutMs) {
        Intent next = TestSupport.nextStarted(activity, timeoutMs);
        if (next == null || next.getComponent() == null) return null;
        String name = next.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Lets the app run for a while. */
    public static void idle(long ms) {
        TestSupport.idleUntil(() -> false, ms);
    }
}
