// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth), written
// for Zone Hunt: the result of a successful sign-in Task. The app reads nothing from it; the
// signed-in user is FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
