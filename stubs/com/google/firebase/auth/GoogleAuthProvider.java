// Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase:firebase-auth),
// written for Zone Hunt. In this stand-in a Google id token is the text "google-id-token:"
// followed by the Google account's email (the Google Sign-In stand-in's GoogleSignInAccount
// makes it so).
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private static final String ID_TOKEN_PREFIX = "google-id-token:";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }

    /** The email an id token names, or null if it is not one. */
    static String emailOf(String idToken) {
        if (idToken == null || !idToken.startsWith(ID_TOKEN_PREFIX)) {
            return null;
        }
        String email = idToken.substring(ID_TOKEN_PREFIX.length()).trim();
        return email.isEmpty() ? null : email;
    }
}
