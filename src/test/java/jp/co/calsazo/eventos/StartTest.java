package jp.co.calsazo.eventos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.ui.base.activity.StartActivity;

/**
 * The start: runs the app from its launcher against the stub server, follows the activities it
 * starts, prints each screen's visible texts and saves a PNG of the last screen
 * (target/last-screen.png). Run alone: mvn test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void portalRootThenAnEventComeUp() throws Exception {
        StubServerRule.start();
        TestSupport.grantPermissions();
        List<String> seen = new ArrayList<>();
        Activity activity = follow(Robolectric.buildActivity(StartActivity.class).setup().get(), "PortalRootActivity", seen);
        // the user taps the first pick-up event
        assertTrue(TestSupport.clickText(activity, "Sample Expo 2025"));
        activity = follow(activity, "EventRootActivity", seen);
        save(activity);
        assertTrue(seen.toString(), seen.contains("PortalRootActivity") && seen.contains("EventRootActivity"));
    }

    /** Follows the activities started from the given one until one of the given class shows. */
    static Activity follow(Activity activity, String until, List<String> seen) throws Exception {
        while (seen.size() < 20) {
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(activity.getClass().getSimpleName())) {
                seen.add(activity.getClass().getSimpleName());
            }
            Intent next = activity.getClass().getSimpleName().equals(until) ? null : TestSupport.nextStarted(activity, 15000);
            if (next == null) TestSupport.idleUntil(() -> false, 1000);
            print(activity);
            if (next != null && next.getComponent() == null) System.out.println("  (started " + next + ")");
            if (next == null || next.getComponent() == null) break;
            activity = TestSupport.launch(next);
        }
        return activity;
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : TestSupport.texts(activity)) System.out.println("  " + text);
    }

    static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
