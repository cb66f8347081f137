package jp.co.calsazo.eventos.ui.event;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import stubserver.Server;
import stubserver.Store;

/**
 * Reaches the event screens the way the app does: an event's splash as BaseActivity.moveEvent
 * starts it, then its root, and module screens through the root's pageChange. Also reads the
 * stub server's state of this device.
 */
public final class EventBrowseScreens {
    private EventBrowseScreens() {
    }

    /** Starts the splash of an event as BaseActivity.moveEvent does, on a fresh device. */
    static Activity startSplash(int eventId) throws Exception {
        StubServerRule.start();
        TestSupport.grantPermissions();
        // a fresh install: no Firebase user left over from an earlier test in this JVM
        FirebaseAuth.getInstance().signOut();
        TrayPreference.putCurrentEventId(RuntimeEnvironment.getApplication(), eventId);
        EVPreference.putLoggedIn(RuntimeEnvironment.getApplication(), false);
        return launch(new Intent(RuntimeEnvironment.getApplication(), EventSplashActivity.class));
    }

    /**
     * Loads the event's contents through its splash, up to the moment it opens the next screen,
     * and signs in to Firebase as the root does when it starts.
     */
    public static void loadEvent(int eventId) throws Exception {
        if (TestSupport.nextScreen(startSplash(eventId), 20000) == null) throw new AssertionError("event " + eventId + " did not load");
        TestSupport.signIn(5000);
    }

    /** The splash of the event, followed to its root screen. */
    static EventRootActivity openEvent(int eventId) throws Exception {
        Activity splash = startSplash(eventId);
        EventRootActivity root = (EventRootActivity) launch(TestSupport.nextScreen(splash, 20000));
        TestSupport.idleUntil(() -> false, 300);
        return root;
    }

    /** Opens a page in the root's current tab, as a fragment's pageChange(info) does. */
    static void open(EventRootActivity root, PageInfo info) {
        // the app drops a page change within 500 ms of the last one (double tap guard)
        TestSupport.idleUntil(() -> false, 600);
        root.pageChange(info, null, 103);
        TestSupport.idleUntil(() -> false, 300);
    }

    /**
     * Creates the activity the intent names and, unless it finished in onCreate (as Android
     * does), starts and resumes it.
     */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    /** Runs the main looper until the activity shows the text. */
    static boolean waitFor(Activity activity, String text) {
        return TestSupport.idleUntil(() -> TestSupport.shows(activity, text), 5000);
    }

    /**
     * Taps the visible view whose text is exactly the given one (or its clickable parent), after
     * the app's double tap guard (500 ms) has passed.
     */
    static boolean tap(View root, String text) {
        TestSupport.idleUntil(() -> false, 600);
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        boolean clicked = v != null && v.performClick();
        TestSupport.idleUntil(() -> false, 300);
        return clicked;
    }

    /** The stub server, started once per JVM. */
    public static Server server() {
        try {
            return StubServerRule.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The details of a content this device keeps as favorites on the server (event 12868). */
    public static Set<Integer> serverFavorites(int contentId) {
        Store store = server().store;
        synchronized (store) {
            Integer id = store.devices.get(FirebaseAuth.getInstance().getCurrentUser().getUid());
            Store.Ev event = id == null ? null : store.users.get(id).ev.get("12868");
            Map<Integer, Long> details = event == null ? null : event.favorites.get(contentId);
            return details == null ? new HashSet<>() : new HashSet<>(details.keySet());
        }
    }

    /** Visible texts of the root's module screens (the tab bar left out), in view order. */
    static List<String> screenTexts(EventRootActivity root) {
        List<String> out = TestSupport.texts(root.findViewById(R.id.layout_fragment_container));
        out.addAll(TestSupport.texts(root.findViewById(R.id.layout_full_container)));
        return out;
    }

    /** The first visible view whose text is exactly the given one. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view with the given id in the list row that shows the text, as tap does. */
    static boolean tapInRow(View root, String text, int id) {
        TestSupport.idleUntil(() -> false, 600);
        View v = inRowOf(root, text, id);
        boolean clicked = v != null && v.performClick();
        TestSupport.idleUntil(() -> false, 300);
        return clicked;
    }

    /** The view with the given id in the same list row as the visible text. */
    static View inRowOf(View root, String text, int id) {
        View row = find(root, text);
        while (row != null && row.findViewById(id) == null) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        return row == null ? null : row.findViewById(id);
    }
}
