// Stand-in for Firebase Authentication (no sign-in service here): an ID token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() { return token; }
}
