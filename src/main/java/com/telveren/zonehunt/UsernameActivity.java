/*
 * Lets a signed-in user choose a username. The typed text is checked for a length of 3 to 14
 * characters, upper-cased, and sent to AuthService.setUsername. On success, hasName is set, a
 * local ACTION_AUTH_STATE_CHANGED broadcast goes out, and the screen closes. A completion that
 * reports failure shows a "Try another username" toast, while onError only logs.
 */
package com.telveren.zonehunt;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

public class UsernameActivity extends AppCompatActivity {

    private TextInputEditText usernameText;
    private Button setName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username);
        usernameText = findViewById(R.id.seekerNameInput);
        setName = findViewById(R.id.send);
        setName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUsername();
            }
        });
    }

    public void setUsername() {
        // Validates the raw text as typed, before upper-casing, so the length bounds apply to the
        // user's own input.
        if (!isValidUsername(String.valueOf(usernameText.getText()))){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Username");

            builder.setMessage("Username must be between 3 and 14 characters long");

            builder.setPositiveButton("OK", null);

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // Upper-cased in the default locale, so "alex" is sent as "ALEX".
            String firebasename = String.valueOf(usernameText.getText()).toUpperCase();
            AuthService.shared.setUsername(firebasename,
                    new AuthService.AuthResultCallback() {
                        @Override
                        public void onSuccess(FirebaseUser user) {
                            // Handle success
                            Log.d("Auth", "set Username");
                            // hasName is set before the broadcast, so receivers that read
                            // AuthService on the broadcast already see the new state.
                            AuthService.shared.hasName = true;
                            Intent intent = new Intent(AuthService.ACTION_AUTH_STATE_CHANGED);
                            // LocalBroadcastManager delivers the intent only to receivers
                            // registered within this app.
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onError(Exception e) {
                            // Handle error
                            Log.w("Auth", "createUserWithEmail:failure", e);
                        }

                        @Override
                        public void onCompletion(boolean success) {
                            // Handle completion
                            Log.d("Auth", "set Username on completed method " + success);
                            // A false completion shows a toast, and the screen stays open so the
                            // user can enter another name.
                            if (!success){
                                Toast.makeText(UsernameActivity.this.getApplicationContext(), "Try another username", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Inclusive bounds with spaces counted: "ab" is rejected, "  a" passes at 3 characters, and 15
     * characters are rejected.
     */
    public boolean isValidUsername(String username) {
        return username.length() >= 3 && username.length() <= 14;
    }
}
