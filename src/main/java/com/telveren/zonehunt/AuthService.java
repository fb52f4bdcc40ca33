/*
 * Signs users in and out through Firebase Authentication, with email and password or a Google
 * account, and keeps each user's name and coin count in Firestore. The static shared instance
 * holds the session state as public fields. checkAuthState registers a listener that fills uid,
 * isLoggedIn, isVerified, name and hasName, then announces each change with a local
 * ACTION_AUTH_STATE_CHANGED broadcast. Google sign-in runs across calls: signInWithGoogle launches
 * the picker with request code 100, the hosting activity passes its result to onActivityResult,
 * and the outcome reaches the listener set by setSignInResultListener. Names stay unique through a
 * uniqueUsernames collection keyed by name, updated together with userProfiles.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Transaction;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

public class AuthService {
    /**
     * login and signUp call only onSuccess or onError; setUsername also ends every run with
     * onCompletion, and reports a taken name through onCompletion(false) alone.
     */
    public interface AuthResultCallback {
        void onSuccess(com.google.firebase.auth.FirebaseUser user);
        void onError(Exception e);
        void onCompletion(boolean success);
    }
    public interface UpdateUsernameCallback {
        void onSuccess();
        void onError(Exception e);
        void onCompletion(boolean success);
    }
    public interface FetchUsernameCallback {
        void onSuccess(String username);
        void onError(Exception e);
    }
    public interface SignOutCallback {
        void onSuccess();
        void onError(Exception e);
    }
    private FirebaseAuth auth;
    private FirebaseFirestore db;

    private static final  AuthService instance = new AuthService();
    /**
     * The instance the rest of the app goes through, as ChangeUsernameActivity does; its public
     * fields below are the session state that the auth listener and setUsername update.
     */
    static AuthService shared = new AuthService();
    public boolean isLoggedIn = false;

    public boolean isVerified = false;
    public boolean hasName = false;
    /**
     * True while checkAuthState's listener waits for fetchUsername to answer for a signed-in user,
     * and false again once that fetch succeeds or fails.
     */
    public boolean stillWaiting = false;
    /**
     * Receives only the Google sign-in outcome; when it is null, that outcome is dropped.
     */
    private SignInResultListener mListener;
    private GoogleSignInClient mGoogleSignInClient;

    public interface SignInResultListener {
        void onSuccess(FirebaseUser user);
        void onFailure(Exception e);
    }
    public void setSignInResultListener(SignInResultListener listener) {
        this.mListener = listener;
        Log.d("Auth", "got 1");
    }

    /**
     * Builds the Google client ahead of time with the same options signInWithGoogle uses; once it
     * is built, later calls of either method reuse it, even when they are given another activity.
     */
    public void prepareGoogleSignUp(Activity activity){
        if (mGoogleSignInClient == null) {
            Log.d("Auth", "here 2");
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        }

    }

    public void signInWithGoogle(Activity activity) {
        Log.d("Auth", "got 2");
        if (mGoogleSignInClient == null) {
            Log.d("Auth", "here 2");
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        }
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // Request code 100 is the value onActivityResult checks, so the activity must forward
            // its result there for sign-in to continue.
            activity.startActivityForResult(signInIntent, 100);
        } catch (Exception e) {
            Log.d("Auth", "Error initiating Google sign-in: ", e);
            if (mListener != null) {
                mListener.onFailure(e);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Auth", "here 3");
        // Other request codes are ignored, so the activity can forward all of its results here.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                Log.d("Auth", "here 4");
                // getResult throws ApiException when the picker is cancelled or fails, and that
                // exception goes to the listener's onFailure.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Log.d("Auth", "here 4 fail");
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // Turns the ID token requested through requestIdToken into a Firebase credential; the
        // access-token argument is passed as null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        auth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && mListener != null) {
                        Log.d("Auth", "here 5");
                        // Sign in success
                        mListener.onSuccess(auth.getCurrentUser());
                    } else if (mListener != null) {
                        // If sign in fails
                        mListener.onFailure(task.getException());
                    }
                });
    }
    public String uid;
    public String name;
    /**
     * Because the constructor is public, more instances can be built, but each one uses the
     * default FirebaseAuth and FirebaseFirestore instances.
     */
    public AuthService(){
        auth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
    }

    public static final String ACTION_AUTH_STATE_CHANGED = "ACTION_AUTH_STATE_CHANGED";
    private FirebaseAuth.AuthStateListener authStateListener;
    public void checkAuthState(Context context) {
        // Removing the earlier listener keeps repeated calls from stacking up listeners that would
        // each broadcast on every change.
        if (authStateListener != null) {
            auth.removeAuthStateListener(authStateListener);
        }
        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                // Firebase calls this once on registration with the current user, and again on
                // each sign-in or sign-out.
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    uid = user.getUid();
                    Log.d("Auth", "Now logged in!");
                    isLoggedIn = true;
                    isVerified = user.isEmailVerified();
                    if (isVerified) {
                        // Only accounts whose email is verified get an entitlement check.
                        CoinManager.checkEntitlements(uid);
                    }
                    Log.d("Auth", "is the user verified? " + isVerified);
                    stillWaiting = true;
                    // fetch the username
                    fetchUsername(new FetchUsernameCallback() {
                        @Override
                        public void onSuccess(String username) {
                            stillWaiting = false;
                            name = username;
                            hasName = true;
                            Log.d("Auth", "user has name and is "+name);
                            Intent intent = new Intent(ACTION_AUTH_STATE_CHANGED);
                            // The broadcast goes out only after name and hasName are set, so a
                            // receiver that reads them sees the fetched name.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }

                        @Override
                        public void onError(Exception e) {
                            // A missing profile, a profile without a username and a failed read
                            // all land here, which leaves isLoggedIn true but hasName false.
                            hasName = false;
                            stillWaiting = false;
                            Log.d("Auth", "user does not have a name");
                            // Send a broadcast when the username is not fetched
                            Intent intent = new Intent(ACTION_AUTH_STATE_CHANGED);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    });
                } else {
                    isLoggedIn = false;
                    // Clearing name means setUsername and deleteUser, which both read it, do not
                    // act on the previous user's name document.
                    name = null;
                    hasName = false;
                    // Send a broadcast when the user is not logged in
                    Intent intent = new Intent(ACTION_AUTH_STATE_CHANGED);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        };
        auth.addAuthStateListener(authStateListener);
    }

    public void resendMail(final AuthResultCallback callback){
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            // The callback reports whether the mail was sent; isEmailVerified stays false until
            // the user opens the link and the user record is reloaded.
            user.sendEmailVerification().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {

                    Log.d("Auth","successful verification is" + user.isEmailVerified());
                    callback.onSuccess(user);
                } else {
                    Log.d("Auth","failed verification is" + task.getException());

                    callback.onError(task.getException());
                }
            });
        }
    }
    public void signUp(String email, String password, final AuthResultCallback callback) {
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = auth.getCurrentUser();
                        if (user != null) {
                            // Verification mail goes out straight after the account is created,
                            // and onSuccess waits for that send, so a failed send reports onError
                            // even though the account exists.
                            user.sendEmailVerification().addOnCompleteListener(verificationTask -> {
                                if (verificationTask.isSuccessful()) {

                                    Log.d("Auth","successful verification is" + user.isEmailVerified());
                                    callback.onSuccess(user);
                                } else {
                                    Log.d("Auth","failed verification is" + verificationTask.getException());
                                    callback.onError(verificationTask.getException());
                                }
                            });
                        }
                    } else {
                        callback.onError(task.getException());
                    }
                });
    }

    public void login(String email, String password, final AuthResultCallback callback) {
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // onSuccess gets the user who is now current; the session fields are
                        // filled separately by checkAuthState's listener.
                        callback.onSuccess(auth.getCurrentUser());
                    } else {
                        callback.onError(task.getException());
                    }
                });
    }

    public void resetPassword(String email, final OnCompleteListener<Void> onCompleteListener) {
        // Completion, whether success or failure, goes straight to the caller's listener.
        auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(onCompleteListener);
    }

    public void setUsername(String username, final AuthResultCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user == null) {
            System.out.println("Not logged in");
            callback.onCompletion(false);
            return;
        }
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Points at the name being replaced; it is used only when name is non-null, so the
        // fallback id is never deleted.
        DocumentReference uniqueOldUsernameRef = db.collection("uniqueUsernames").document(name != null ? name : "hellllo");
        DocumentReference uniqueUsernameRef = db.collection("uniqueUsernames").document(username);
        DocumentReference userProfileRef = db.collection("userProfiles").document(user.getUid());
        // Set when the transaction gives the first 10 coins; the local count follows once it commits.
        AtomicBoolean firstCoins = new AtomicBoolean(false);

        // Both reads come before any write, as Firestore transactions require, and the check and
        // the claim of the new name commit together, so two users cannot both take one name.
        db.runTransaction((Transaction.Function<Void>) transaction -> {
            DocumentSnapshot uniqueUsernameSnapshot = transaction.get(uniqueUsernameRef);
            DocumentSnapshot userProfileSnapshot = transaction.get(userProfileRef);
            if (uniqueUsernameSnapshot.exists()) {
                System.out.println("Username already exists.");
                // The exception ends the transaction without writing; its message is matched in
                // the failure listener below. Resubmitting one's current name also stops here,
                // since that name's document already exists.
                throw new FirebaseFirestoreException("UsernameExists", FirebaseFirestoreException.Code.ABORTED);
            }
            if (name != null) {
                // Deleting the old name inside the same transaction frees it only if the new name
                // is also claimed.
                transaction.delete(uniqueOldUsernameRef);
            }
            // Each name document stores its owner's uid, which deleteUser writes back when it has
            // to restore a name.
            transaction.set(uniqueUsernameRef, Collections.singletonMap("uid", user.getUid()), SetOptions.merge());
            transaction.set(userProfileRef, Collections.singletonMap("username", username), SetOptions.merge());
            // Coins are granted once: a profile that already has a coins field keeps its count.
            // For example, a first name on a new profile writes coins 10 and sets firstCoins,
            // while a later rename finds coins and writes only the name.
            if (userProfileSnapshot.contains("coins")) {
                System.out.println("Set username with coins");
            } else {
                System.out.println("Set username without coins");
                transaction.set(userProfileRef, Collections.singletonMap("coins", 10), SetOptions.merge());
                firstCoins.set(true);
            }
            return null;
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                System.out.println("Username set successfully.");
                if (firstCoins.get()) {
                    CoinManager.setCoins(10);
                }
                // Local state changes only after the commit, so a rejected name leaves name at the
                // old value.
                hasName = true;
                name = username;
                callback.onSuccess(user);
                callback.onCompletion(true);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A taken name reports only onCompletion(false); any other failure reaches onError
                // first and then onCompletion(false).
                if ("UsernameExists".equals(e.getMessage())) {
                    callback.onCompletion(false);
                } else {
                    System.out.println("Transaction failed: " + e.getMessage());
                    callback.onError(e);
                    callback.onCompletion(false);
                }
            }
        });
    }

    /**
     * Reads the signed-in user's profile; success needs both the document and its username field.
     * The coin count is handed to CoinManager, or 10 is stored through setCoinsInDatabase when the
     * field is absent.
     */
    public void fetchUsername(FetchUsernameCallback callback) {
        FirebaseUser user = auth.getCurrentUser();
        if (user == null) {
            callback.onError(new Exception("Not logged in"));
            return;
        }
        DocumentReference userProfileRef = db.collection("userProfiles").document(user.getUid());
        userProfileRef.get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot.exists()) {
                String username = documentSnapshot.getString("username");
                if (username != null) {
                    // getLong returns null when the field is absent, and that null decides between
                    // the two coin branches.
                    Number value = documentSnapshot.getLong("coins");
                    if (value != null) {
                        System.out.println("get username with coins");
                        CoinManager.setCoins(value.intValue());
                    } else {
                        System.out.println("Get username without coins");
                        CoinManager.setCoinsInDatabase(10);
                    }
                    callback.onSuccess(username);
                } else {
                    callback.onError(new Exception("Username not found"));
                }
            } else {
                callback.onError(new Exception("Document does not exist"));
            }
        }).addOnFailureListener(e -> {
            callback.onError(e);
        });
    }


    public void signOut(SignOutCallback callback) {
        try {
            // Firebase signOut clears the current user, so a listener registered by checkAuthState
            // then sees null and broadcasts the change.
            auth.signOut();
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * Deletes the profile and name documents first and the authentication record last, and reports
     * through callback(success, error); with no signed-in user it reports false with a null error.
     * Each callback call is guarded to API level 24 and up, the level that provides BiConsumer.
     */
    public void deleteUser(BiConsumer<Boolean, Exception> callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        if (user != null) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String uid = user.getUid();
            DocumentReference userProfileRef = db.collection("userProfiles").document(uid);
            int latchCount;
            // One latch count for each Firestore delete started below: 2 when the user has a name
            // (the profile and name documents), and 1 when only the profile is deleted.
            if (name != null) {
                latchCount = 2;
            }
            else {
                latchCount = 1;
            }
            CountDownLatch latch = new CountDownLatch(latchCount);
            // Holds a failure from either delete; if both fail, the exception from whichever
            // listener runs last is kept.
            AtomicReference<Exception> errorRef = new AtomicReference<>();
            // The profile as it was, written back below if the account itself is not deleted.
            AtomicReference<Map<String, Object>> profileRef = new AtomicReference<>();

            // Delete the user's document from the 'userProfiles' collection
            userProfileRef.get().continueWithTask(read -> {
                // Saves the profile before deleting it. getData is null for a missing document,
                // and a failed read makes getResult throw, which fails the chain and lands in
                // errorRef.
                profileRef.set(read.getResult().getData());
                return userProfileRef.delete();
            }).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    errorRef.set(task.getException());
                }
                latch.countDown();
            });
            if (name != null) {
                // Free the user's name in the 'uniqueUsernames' collection
                DocumentReference nameDocRef = db.collection("uniqueUsernames").document(name);
                nameDocRef.delete().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        errorRef.set(task.getException());
                    }
                    latch.countDown();
                });
            }
            // The Task listeners that count the latch down run on the main thread by default, so
            // waiting there would never return; a separate thread waits instead.
            new Thread(() -> {
                try {
                    latch.await();
                    // Any failed Firestore delete stops here and leaves the authentication account
                    // in place.
                    if (errorRef.get() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            callback.accept(false, errorRef.get());
                        }
                    } else {
                        // Delete the user's authentication record
                        user.delete().addOnCompleteListener(task -> {
                            if (!task.isSuccessful()) {
                                // The account stays (e.g. a recent login is required), so its
                                // profile and name are written back.
                                if (profileRef.get() != null) {
                                    // The profile is written back only when one existed before; a
                                    // missing profile stays missing.
                                    userProfileRef.set(profileRef.get());
                                }
                                if (name != null) {
                                    db.collection("uniqueUsernames").document(name).set(Collections.singletonMap("uid", uid));
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    callback.accept(false, task.getException());
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    callback.accept(true, null);
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // An interrupt while waiting is reported as a failure, even though the
                    // Firestore deletes may still complete.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        callback.accept(false, e);
                    }
                }
            }).start();
        } else {
            Log.d("DeleteUser", "No user logged in");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                callback.accept(false, null);
            }
        }
    }

}
