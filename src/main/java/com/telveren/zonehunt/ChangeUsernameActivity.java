/*
 * Lets the user choose or change their name: it prefills the current name, checks the typed
 * length, upper-cases the text and passes it to AuthService.shared.setUsername. The screen closes
 * once the name is saved and shows a toast when it is not.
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

public class ChangeUsernameActivity extends AppCompatActivity {
    private Button setName;
    private TextInputEditText usernameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_username);
        usernameText = findViewById(R.id.seekerNameInput);
        setName = findViewById(R.id.send);
        setName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUsername();
            }
        });
        // Prefills only when a name is already known, so a first-time user starts with an empty
        // field.
        if(AuthService.shared.name != null){
            usernameText.setText(AuthService.shared.name);
        }
    }

    public void setUsername(){
        if(isValidUsername(String.valueOf(usernameText.getText()))){
            // Upper-casing maps names that differ only in case to one uniqueUsernames document;
            // for example, "Fox" and "fox" both become "FOX".
            String name = String.valueOf(usernameText.getText()).toUpperCase();
            AuthService.shared.setUsername(name, new AuthService.AuthResultCallback() {
                @Override
                public void onSuccess(FirebaseUser user) {
                    Log.d("Auth","set Username");
                    AuthService.shared.hasName = true;

                    // Notifies local receivers of ACTION_AUTH_STATE_CHANGED, the same broadcast
                    // AuthService sends, before the screen closes.
                    Intent intent = new Intent(AuthService.ACTION_AUTH_STATE_CHANGED);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    finish();
                }

                @Override
                public void onError(Exception e) {
                    Log.w("Auth", "createUserWithEmail:failure", e);
                }

                @Override
                public void onCompletion(boolean success){
                    // setUsername reports false both for a taken name and for other failures, so
                    // this one toast covers both cases.
                    if(!success){
                        Toast.makeText(getApplicationContext(), "Try another username", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeUsernameActivity.this);
            builder.setTitle("Invalid Username");
            builder.setMessage("Username must be between 3 and 14 characters long");
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
    }

    /**
     * Counts every character of the raw text, spaces included, so "ab" fails while " ab" with a
     * leading space passes as 3 characters.
     */
    public boolean isValidUsername(String username){
        return username.length() >= 3 && username.length() <= 14;
    }
}
