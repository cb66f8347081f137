package jp.co.calsazo.eventos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import jp.co.calsazo.eventos.common.module.Firebase;

/** Helpers shared by the Robolectric tests: run the main looper while replies arrive, read screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds (network replies come on other threads); the
     * looper's clock moves on 100 ms a round, so delayed posts run too.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The next activity the given one starts, waited for up to timeoutMs. */
    public static Intent nextStarted(Activity activity, long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /**
     * The next screen the activity starts, skipping the runtime-permission requests it makes
     * (Galdelia asks for Bluetooth when the event root opens), waited for up to timeoutMs.
     */
    public static Intent nextScreen(Activity activity, long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent i;
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return next[0];
    }

    /** Signs in to Firebase as StartActivity does. */
    public static void signIn() {
        signIn(10000);
    }

    /** Signs in to Firebase as StartActivity does, waiting up to timeoutMs. */
    public static void signIn(long timeoutMs) {
        boolean[] signedIn = new boolean[1];
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String token) {
                signedIn[0] = true;
            }

            @Override
            public void onFail() {
            }
        });
        assertTrue("firebase sign-in", idleUntil(() -> signedIn[0], timeoutMs));
    }

    /** The intent as the system starts it: on the activity the app's manifest routes it to. */
    public static Intent resolved(Intent intent) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null) throw new AssertionError("no activity takes " + intent);
        return new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    /** Builds, creates and resumes the activity the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Visible texts of the activity's window, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Visible texts under the given view, in view order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The user grants the runtime permissions the app asks for. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
    }

    /** Taps the first visible text that contains the given text (or its nearest clickable parent). */
    public static boolean clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }

    /** The first visible text view under v that contains the given text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether some visible text of the activity contains the given text. */
    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) return true;
        }
        return false;
    }
}
