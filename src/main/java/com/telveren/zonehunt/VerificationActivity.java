/*
 * Keeps a signed-in user on this screen until their email address shows as verified, then hands
 * control back through a broadcast. Each resume and each tap on verify reloads the current user
 * from the server. When the reloaded user is verified, AuthService.shared.isVerified is set,
 * ACTION_AUTH_STATE_CHANGED is sent locally and the activity finishes. The resend button asks
 * AuthService to mail again and reports the outcome in a toast, while the third button signs out
 * through AuthService and closes the screen only on success. onCreate wires the buttons before the
 * first onResume, so they are in place when the first automatic check runs.
 */
package com.telveren.zonehunt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class VerificationActivity extends AppCompatActivity {

    private Button resendButton, verifyButton, anotheraccButton;

    @Override
    protected void onResume() {
        super.onResume();

        // Checking on every resume means that coming back to this screen after the address was
        // confirmed elsewhere closes it without a tap.
        verifyClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        resendButton = findViewById(R.id.resend);
        verifyButton = findViewById(R.id.verify);
        // The view with id delete is the one wired to sign-out below, not to any deletion.
        anotheraccButton = findViewById(R.id.delete);

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendClicked();
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyClicked();
            }
        });

        anotheraccButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anotherAccClicked();
            }
        });
    }

    public void resendClicked() {
        // Only onSuccess and onError give the user feedback; onCompletion does nothing here.
        AuthService.shared.resendMail(new AuthService.AuthResultCallback() {
            @Override
            public void onCompletion(boolean success) {
            }

            @Override
            public void onSuccess(FirebaseUser user) {
                Toast.makeText(VerificationActivity.this, "Mail sent", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                Log.w("Auth", "createUserWithEmail:failure", e);
                Toast.makeText(VerificationActivity.this, "Failed to send mail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
    * Reloads the current user and checks if the email is verified.
    * If it is: mark it, broadcast the auth state change, then close this activity.
    *
    * */
    public void verifyClicked() {
        // reload() fetches fresh account state from the server. The cached isEmailVerified flag
        // would otherwise keep its old value. Only success is handled, so on a failed reload the
        // screen just stays open. With nobody signed in there is nothing to reload.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        FirebaseAuth.getInstance().getCurrentUser().reload().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The user is read again after the reload because it may have signed out while the
                // request was pending; the null check covers that case.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    Log.d("Auth", "Now it is:" + user.getEmail() + FirebaseAuth.getInstance().getCurrentUser().isEmailVerified() + user.getUid());
                    // An unverified user gets no message, and the screen simply stays open.
                    if (user.isEmailVerified()) {
                        // If the email is verified, update the user flow
                        AuthService.shared.isVerified = true;
                        //Then send broadcast
                        Intent intent = new Intent(AuthService.ACTION_AUTH_STATE_CHANGED);
                        // The flag is set before the broadcast, so any receiver that reads
                        // AuthService.shared.isVerified on this action already sees true.
                        // LocalBroadcastManager delivers only within this app's process.
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        finish();
                    }
                }
            }
        });
    }

    /*
    * Logs out the current user.
    * On success: close this activity.
    * */

    public void anotherAccClicked() {
        AuthService.shared.signOut(new AuthService.SignOutCallback() {
            @Override
            public void onSuccess() {
                // Toast and finish need the main thread, so both callbacks post to it rather than
                // assume which thread the sign-out result arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Logged out. Login again to play a game.", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Logout failed: Try again later.", Toast.LENGTH_LONG).show();
                        // On failure the activity stays open, so the user can tap the button
                        // again.
                        Log.e("LogoutError", "Sign out failed with error: " + e.getLocalizedMessage());
                    }
                });

            }
        });
    }
}
