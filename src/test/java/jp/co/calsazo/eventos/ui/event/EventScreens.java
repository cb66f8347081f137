package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

/** Reaches the sample event's root screen and opens its module screens, as the app does. */
public final class EventScreens {
    /** The sample event with every module. */
    public static final int EVENT_ID = 12868;

    private EventScreens() {
    }

    /**
     * Signs in to Firebase as StartActivity does, sets the current event as BaseActivity.moveEvent
     * does, starts EventSplashActivity and follows it to EventRootActivity.
     */
    public static EventRootActivity openEvent() throws Exception {
        StubServerRule.start();
        // the realtime database (an in-process tree shared by the test JVM) starts empty
        FirebaseDatabase.getInstance().getReference().removeValue();
        TestSupport.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.signIn();
        TrayPreference.putCurrentEventId(app, EVENT_ID);
        EVPreference.putLoggedIn(app, false);
        Activity activity = Robolectric.buildActivity(EventSplashActivity.class, new Intent(app, EventSplashActivity.class)).setup().get();
        for (int i = 0; i < 5 && !(activity instanceof EventRootActivity); i++) {
            Intent next = TestSupport.nextStarted(activity, 20000);
            assertTrue("no screen after " + activity.getClass().getSimpleName(), next != null && next.getComponent() != null);
            activity = TestSupport.launch(next);
        }
        assertTrue("reached " + activity.getClass().getSimpleName(), activity instanceof EventRootActivity);
        TestSupport.idleUntil(() -> false, 500);
        return (EventRootActivity) activity;
    }

    /** Opens a page through the activity's own pageChange (pushed, as a tap in a list does). */
    public static void open(BaseActivity activity, PageInfo pageInfo) {
        // pageChange drops taps that come within the multiple-activation window of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getResources().getInteger(R.integer.multiple_activation_control_time)));
        activity.pageChange(pageInfo, null, 0);
        TestSupport.idleUntil(() -> false, 500);
    }

    /**
     * Logs the sample user in as LoginFragment does: the authorization call, then the account and
     * its personal data (tickets among them) are stored.
     */
    public static void logIn(Activity activity) {
        boolean[] done = new boolean[1];
        LogEntity logEntity = new LogEntity(LogEntity.ACTION.LOGIN);
        new LoginAccountAuthorizationApi(false, LoginEntity.MethodType.Eventos.name(), "user@example.com", "password1", logEntity.log_check_key)
                .setSuccessListener(result -> {
                    LoginAccount account = LoginAccount.getInstance(activity, false);
                    account.setAccount("user@example.com", result.access_token, result.refresh_token, LoginEntity.MethodType.Eventos);
                    account.getAccountData(new LoginAccount.GetAccountDataListener() {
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
                }).send();
        assertTrue("logged in", TestSupport.idleUntil(() -> done[0], 10000));
    }

    /** The first added fragment of the given class, searched through every child manager. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (!f.isAdded()) continue;
            if (type.isInstance(f)) return type.cast(f);
            T found = fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether some visible text under the view contains the given text. */
    public static boolean shows(View v, String text) {
        for (String t : TestSupport.texts(v)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /** Taps the row of a list (an AdapterView) that shows the given text. */
    public static boolean clickItem(Activity activity, String text) {
        View v = TestSupport.find(activity.getWindow().getDecorView(), text);
        while (v != null && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v == null || !(v.getParent() instanceof AdapterView)) return false;
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        return list.performItemClick(v, position, list.getItemIdAtPosition(position));
    }

    /** The visible views under the given one that have the id. */
    public static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    /** The visible views under the given one that are of the type. */
    public static List<View> views(View v, Class<? extends View> type) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /**
     * The window creates the surfaces of the video views under the given one (Robolectric has no
     * compositor, so the platform's surfaceCreated call is made here).
     */
    public static void createSurfaces(View root) {
        for (View v : views(root, SurfaceView.class)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        }
        TestSupport.idleUntil(() -> false, 300);
    }
}
