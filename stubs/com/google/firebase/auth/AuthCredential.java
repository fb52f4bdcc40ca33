// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth),
// written for Zone Hunt: what GoogleAuthProvider.getCredential gives and
// FirebaseAuth.signInWithCredential takes.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
