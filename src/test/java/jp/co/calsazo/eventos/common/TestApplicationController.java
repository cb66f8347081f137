package jp.co.calsazo.eventos.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.TestLifecycleApplication;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;

/**
 * The app's application for the tests (robolectric.properties). Robolectric leaves the activities a
 * test started alive, and the tests share one sandbox: their windows would go on laying out (the
 * home banner's slider timer pages on forever) and their fragments would take EventBus events in
 * the tests that follow. After each test their windows are removed and they leave the bus.
 * Robolectric drops the main looper's messages after a test, so a log request still in flight would
 * never be answered and the single LogWorker would hold every later log: it is answered first.
 */
public class TestApplicationController extends ApplicationController implements TestLifecycleApplication {
    private final List<Activity> open = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                open.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }
        });
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestSupport.idleUntil(TestApplicationController::noLogInFlight, 10000);
        for (Activity activity : open) {
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(decor);
            leaveBus(activity);
            if (activity instanceof FragmentActivity) leaveBus(((FragmentActivity) activity).getSupportFragmentManager());
        }
        open.clear();
    }

    private static boolean noLogInFlight() {
        try {
            Field instance = LogWorker.class.getDeclaredField("instance");
            Field request = LogWorker.class.getDeclaredField("logAccessStoreApi");
            instance.setAccessible(true);
            request.setAccessible(true);
            return request.get(instance.get(null)) == null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void leaveBus(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            leaveBus(f);
            leaveBus(f.getChildFragmentManager());
        }
    }

    private static void leaveBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }
}
