/*
 * Start-up sign-in to Firebase is checked through the app's own Firebase helper against the stub
 * server. Before each test, any signed-in user is signed out and a user id from an earlier run is
 * stored, so each test starts like a new process that remembers a user. The tests check that
 * start-up restores that id with a non-anonymous user and moves on to the portal splash, that
 * sign-in without network falls back to a new anonymous user, and that a refused custom token
 * fails exactly once.
 */
package jp.co.calsazo.eventos.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

/**
 * B8: at start-up the app signs in to Firebase; a user id kept from an earlier run is restored
 * with a custom token from the server, and without one the app goes on as a new anonymous user.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseSignInTest {
    private static final String KEPT = "kept-user-0001";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test begins with nobody signed in and KEPT stored as the
     * Firebase id.
     */
    @Before
    public void earlierRun() throws Exception {
        StubServerRule.start();
        // a new process: nobody is signed in yet, the user id of the last run is kept
        FirebaseAuth.getInstance().signOut();
        EVPreference.putFirebaseId(app, KEPT);
    }

    @Test
    public void theKeptUserIsRestoredWithACustomTokenAtStartUp() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waits up to 10 s for StartActivity to start the next screen, which only happens once
        // sign-in has finished.
        Intent next = TestSupport.nextStarted(start, 10000);
        assertNotNull("start-up went on", next);
        assertEquals(PortalSplashActivity.class.getName(), next.getComponent().getClassName());

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals(KEPT, user.getUid());
        assertFalse(user.isAnonymous());
        assertEquals(KEPT, EVPreference.getFirebaseId(app));
        // the stored ID token (sent as firebase-token / authorization) names the restored user
        assertEquals(KEPT, claims(EVPreference.getFirebaseToken(app)).getString("user_id"));
    }

    @Test
    public void withoutACustomTokenANewAnonymousUserSignsIn() throws Exception {
        // With no active network reported, sign-in must still succeed, but as a new anonymous user
        // whose id and token replace the kept ones in preferences.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // One-element array so the listener callback can hand the token back to the test thread.
        String[] token = new String[1];
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String t) {
                token[0] = t;
            }

            @Override
            public void onFail() {
            }
        });
        assertTrue("signed in", TestSupport.idleUntil(() -> token[0] != null, 5000));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(user.isAnonymous());
        assertNotEquals(KEPT, user.getUid());
        assertEquals(user.getUid(), EVPreference.getFirebaseId(app));
        assertEquals(token[0], EVPreference.getFirebaseToken(app));
    }

    @Test
    public void aFailedSignInIsReportedOnce() throws Exception {
        int[] failures = new int[1];
        // the app's own check with a token the sign-in refuses
        Firebase.testCustomToken(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String t) {
            }

            @Override
            public void onFail() {
                failures[0]++;
            }
        });
        // The condition is always false, so this idles the full 500 ms, giving a second onFail
        // call time to arrive before the count is checked.
        TestSupport.idleUntil(() -> false, 500);
        assertEquals(1, failures[0]);
    }

    /**
     * A JWT is three dot-separated base64url parts; the second part, index 1, is the JSON claims
     * payload.
     */
    private static JSONObject claims(String jwt) throws Exception {
        return new JSONObject(new String(Base64.decode(jwt.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
    }
}
