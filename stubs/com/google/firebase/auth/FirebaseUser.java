// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth),
// written for Zone Hunt: the signed-in account of the in-memory FirebaseAuth stand-in. Like a
// signed-in user it keeps the email-verified flag it had at sign-in until reload().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    final FirebaseAuth.Account account;
    private volatile boolean emailVerified;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
        this.emailVerified = account.emailVerified;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Writes the verification mail to the log; see FirebaseAuth.followVerificationLink. */
    public Task<Void> sendEmailVerification() {
        return auth.sendVerificationMail(account);
    }

    /** Reads the account's state again (the email-verified flag); fails if it was deleted. */
    public Task<Void> reload() {
        synchronized (auth) {
            if (!auth.holds(account)) {
                return FirebaseAuth.gone(account);
            }
            emailVerified = account.emailVerified;
        }
        return Tasks.forResult(null);
    }

    /** Removes the account; if it is the signed-in one, signs out. */
    public Task<Void> delete() {
        return auth.delete(account);
    }
}
