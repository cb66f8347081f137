/*
 * Signs the app in to Firebase Authentication and keeps the resulting user id and ID token in
 * EVPreference. signIn picks a route: reuse the current user, sign in again with a custom token
 * from CustomTokenApi when a user id was stored, or sign in anonymously; each successful route
 * ends in tokenRefresh, which stores the uid and token and calls the SignInListener. signOut
 * clears both stored values, and getToken reads back the stored token without contacting Firebase.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import jp.co.calsazo.eventos.api.base.CustomTokenApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;

public class Firebase {

    /**
     * Callback for the sign-in flows; onSuccess receives the fresh ID token, while onFail carries
     * no reason.
     */
    public interface SignInListener {
        void onSuccess(String token);

        void onFail();
    }

    private static final String TAG = "Firebase";
    private String fbToken;

    /**
     * firebaseトークンを取得
     */
    static public String getToken(Context context) {
        return EVPreference.getFirebaseToken(context);
    }

    /**
     * ログアウト
     */
    static public void signOut() {
        // The stored id and token are cleared before the current-user check, so they are emptied
        // even when nobody is signed in.
        EVPreference.putFirebaseId(ApplicationController.getInstance(), "");
        EVPreference.putFirebaseToken(ApplicationController.getInstance(), "");
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if(mAuth.getCurrentUser() == null){
            return;
        }
        mAuth.signOut();
    }

    /**
     * サインインし、結果をリスナーに返す
     */
    public static void signIn(final SignInListener listener) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Order matters: an active session wins, then a stored uid, and only with neither is a new
        // anonymous user created.
        if (mAuth.getCurrentUser() != null) {
            tokenRefresh(mAuth.getCurrentUser(), listener);
        }
        else {
            final String uid = EVPreference.getFirebaseId(ApplicationController.getInstance());
            // A null or empty stored uid means there is no earlier user to restore, so the
            // anonymous branch runs.
            if (uid != null && !uid.isEmpty() ) {
                customTokenSignIn(listener);
            }
            else {
                mAuth.signInAnonymously()
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                // On a successful task a missing current user is reported as
                                // failure; an unsuccessful task is only logged here, and a failed
                                // task also reaches the failure listener below, which calls
                                // onFail.
                                if (task.isSuccessful()) {
                                    FirebaseUser user = mAuth.getCurrentUser();
                                    if (user != null) {
                                        tokenRefresh(user, listener);
                                    }
                                    else {
                                        DebugLog.d(TAG, "FirebaseToken:失敗B\n");
                                        listener.onFail();
                                    }
                                }
                                else {
                                    DebugLog.d(TAG, "FirebaseToken:失敗C\n");
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                DebugLog.d(TAG, "FirebaseToken:失敗D\n" + e.getMessage());
                                listener.onFail();
                            }
                        });
            }
        }
    }

    /**
     * Fetches a custom token through CustomTokenApi, signs in with it, and on success hands the
     * user to tokenRefresh.
     */
    public static void customTokenSignIn(final SignInListener listener) {
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();
        new CustomTokenApi()
                .setSuccessListener(baseResponseModel -> {
                    final CustomTokenApi.ResponseModel response = baseResponseModel;
                    mAuth.signInWithCustomToken(response.custom_token)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                FirebaseUser user = mAuth.getCurrentUser();
                                if (user != null) {
                                    tokenRefresh(user, listener);
                                }
                                else {
                                    DebugLog.d(TAG, "FirebaseCustomToken:失敗B\n");
                                    listener.onFail();
                                }
                            }
                            else {
                                DebugLog.d(TAG, "FirebaseCustomToken:失敗C\n");
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            DebugLog.d(TAG, "FirebaseCustomToken:失敗D\n" + e.getMessage());
                            listener.onFail();
                        }
                    });
                })
                .setFailureListener(e -> {
                    // Clearing the stored uid before calling signIn again sends the retry down the
                    // anonymous branch when no user is signed in, so a failed token request ends
                    // in an anonymous sign-in rather than another custom-token request.
                    EVPreference.putFirebaseId(ApplicationController.getInstance(), "");
                    signIn(listener);
                })
                .send();
    }

    /**
     * Records the user's uid first, then asks for an ID token with forceRefresh set to true so
     * Firebase issues a new token instead of a cached one.
     */
    public static void tokenRefresh(FirebaseUser user, final SignInListener listener) {
        EVPreference.putFirebaseId(ApplicationController.getInstance(), user.getUid());
        FirebaseUser currentUser = user;
        currentUser.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    // A null or empty token is treated as failure; only a non-empty token is
                    // stored and passed to onSuccess.
                    if (idToken != null && idToken.length() > 0) {
                        EVPreference.putFirebaseToken(ApplicationController.getInstance(), idToken);
                        DebugLog.d(TAG, "FirebaseToken:\n");
                        listener.onSuccess(idToken);
                    }
                    else {
                        DebugLog.d(TAG, "FirebaseToken:失敗A\n");
                        listener.onFail();
                    }
                }
                else {
                    // The exception is read but not used; the listener just gets onFail.
                    task.getException();
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 無効なトークンでテスト 失敗時のリスナーが呼ばれるか
     */
    public static void testCustomToken(final SignInListener listener) {
        String token = "";
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // Runs the same completion and failure handling as customTokenSignIn, but with a fixed
        // local token and no CustomTokenApi request.
        mAuth.signInWithCustomToken(token)
        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = mAuth.getCurrentUser();
                    if (user != null) {
                        tokenRefresh(user, listener);
                    }
                    else {
                        DebugLog.d(TAG, "FirebaseCustomToken:失敗B\n");
                        listener.onFail();
                    }
                }
                else {
                    DebugLog.d(TAG, "FirebaseCustomToken:失敗C\n");
                }
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                DebugLog.d(TAG, "FirebaseCustomToken:失敗D\n" + e.getMessage());
                listener.onFail();
            }
        });
    }
}
