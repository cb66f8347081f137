// Stand-in for Firebase Authentication (no sign-in service here): one local user per process.
// Anonymous sign-in makes a new uid; a custom token signs in the uid it names (the "uid" claim of a
// JWT, or the whole token when it is not one). Task listeners run on the main looper.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }

    public synchronized void signOut() { currentUser = null; }

    public Task<AuthResult> signInAnonymously() {
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        return signIn(new FirebaseUser(uid.toString(), true));
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = token;
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length >= 2) {
            try {
                String json = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
                uid = new JSONObject(json).optString("uid", null);
            } catch (Exception e) {
                uid = null;
            }
        }
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new FirebaseException("The custom token format is incorrect."));
        }
        return signIn(new FirebaseUser(uid, false));
    }

    private synchronized Task<AuthResult> signIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult((AuthResult) new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
