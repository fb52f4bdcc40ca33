// Stand-in for Google Sign-In's GoogleSignInOptions (com.google.android.gms:play-services-auth),
// written for Zone Hunt: what the app asks of a sign-in (an id token for its web client, the
// email). The stand-in keeps none of it, since every chosen account gives both.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
