// Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms:play-services-auth),
// written for Zone Hunt. Its id token is "google-id-token:" followed by the account's email,
// which the Firebase Auth stand-in's GoogleAuthProvider reads back.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String email) {
        this.idToken = "google-id-token:" + email;
    }

    public String getIdToken() {
        return idToken;
    }
}
