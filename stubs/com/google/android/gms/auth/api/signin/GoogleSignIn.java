// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms:play-services-auth), written
// for Zone Hunt. The Google account screen is not drawn: GoogleSignInClient.getSignInIntent()
// gives an Intent with action "standin.google.signin.ACCOUNT_SCREEN", and the screen's result is
// an Intent with the chosen account's email in the string extra "email". A result without it
// (or no result Intent) means no account was chosen.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The status code for a sign-in that the person left without choosing an account. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account that the account screen's result Intent carries. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null || email.trim().isEmpty()) {
            return Tasks.forException(
                    new ApiException(new Status(SIGN_IN_CANCELLED, "No Google account was chosen")));
        }
        return Tasks.forResult(new GoogleSignInAccount(email.trim()));
    }
}
