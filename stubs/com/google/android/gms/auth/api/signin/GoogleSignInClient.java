// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms:play-services-auth),
// written for Zone Hunt. Its sign-in Intent names the Google account screen, which the stand-in
// does not draw; see GoogleSignIn for the result it expects back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("standin.google.signin.ACCOUNT_SCREEN");
    }
}
