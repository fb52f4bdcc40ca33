// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth),
// written for Zone Hunt. Accounts live in memory, one FirebaseAuth per process. The mailbox is
// outside the app: a mail is a line in android.util.Log (tag "FirebaseAuth"), and following a
// verification mail's link is the one call followVerificationLink(email), which nothing in the
// app calls; a person or a test plays the mailbox with it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** One account. Read and written only while holding the FirebaseAuth's lock. */
    static final class Account {
        final String uid = UUID.randomUUID().toString().replace("-", "");
        final String email;
        String password; // null for an account made by Google sign-in
        boolean emailVerified;
        boolean verificationMailSent;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** Accounts by lower-cased email. */
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The mailbox's part: follows the link of the verification mail sent to this email, which
     * marks the account's email verified. The signed-in FirebaseUser sees it after reload().
     * Throws IllegalStateException if no verification mail went to that email.
     */
    public static void followVerificationLink(String email) {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            Account account = auth.accounts.get(key(email));
            if (account == null || !account.verificationMailSent) {
                throw new IllegalStateException("No verification mail was sent to " + email);
            }
            account.emailVerified = true;
        }
        Log.i(TAG, "Verification link followed: " + email + " is verified");
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new Exception("An email and a password are needed"));
        }
        if (accounts.containsKey(key(email))) {
            return Tasks.forException(new Exception("An account already uses the email " + email));
        }
        Account account = new Account(email.trim(), password);
        accounts.put(key(email), account);
        signIn(account);
        return Tasks.forResult(new AuthResult());
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = accounts.get(key(email));
        if (account == null) {
            return Tasks.forException(new Exception("No account uses the email " + email));
        }
        if (account.password == null || !account.password.equals(password)) {
            return Tasks.forException(new Exception("Wrong password for " + email));
        }
        signIn(account);
        return Tasks.forResult(new AuthResult());
    }

    /** Signs in the Google account that the credential's id token names; its email counts as verified. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email = credential == null ? null : GoogleAuthProvider.emailOf(credential.idToken);
        if (email == null) {
            return Tasks.forException(new Exception("The credential names no Google account"));
        }
        Account account = accounts.get(key(email));
        if (account == null) {
            account = new Account(email, null);
            accounts.put(key(email), account);
        }
        account.emailVerified = true;
        signIn(account);
        return Tasks.forResult(new AuthResult());
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        Account account = accounts.get(key(email));
        if (account == null) {
            return Tasks.forException(new Exception("No account uses the email " + email));
        }
        Log.i(TAG, "Mail to " + account.email + ": a link to reset your password");
        return Tasks.forResult(null);
    }

    /** Called once for the listener now, then after every sign-in and sign-out; on the main thread. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> deliver(listener));
    }

    /** The listener gets no further calls, including those already posted. */
    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    // --- used by FirebaseUser, under this object's lock ---

    boolean holds(Account account) {
        return accounts.get(key(account.email)) == account;
    }

    synchronized Task<Void> sendVerificationMail(Account account) {
        if (!holds(account)) {
            return gone(account);
        }
        account.verificationMailSent = true;
        Log.i(TAG, "Mail to " + account.email + ": verify your email with the link in this mail"
                + " (to follow it: FirebaseAuth.followVerificationLink(\"" + account.email + "\"))");
        return Tasks.forResult(null);
    }

    synchronized Task<Void> delete(Account account) {
        if (!holds(account)) {
            return gone(account);
        }
        accounts.remove(key(account.email));
        if (currentUser != null && currentUser.account == account) {
            currentUser = null;
            notifyListeners();
        }
        return Tasks.forResult(null);
    }

    static <T> Task<T> gone(Account account) {
        return Tasks.forException(new Exception("The account for " + account.email + " no longer exists"));
    }

    private void signIn(Account account) {
        currentUser = new FirebaseUser(this, account);
        notifyListeners();
    }

    /** Posts the change to the listeners registered now. */
    private void notifyListeners() {
        List<AuthStateListener> now = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AuthStateListener listener : now) {
                deliver(listener);
            }
        });
    }

    private void deliver(AuthStateListener listener) {
        if (listeners.contains(listener)) {
            listener.onAuthStateChanged(this);
        }
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }
}
