/*
 * Password-reset screen: the send button reads the address field and passes it to
 * AuthService.shared.resetPassword. On success a toast is shown and the screen closes; on failure
 * the exception is only logged and the user stays on the form.
 */
package com.telveren.zonehunt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;

public class GmailActivity extends AppCompatActivity{
    private TextInputEditText gmailText;
    private Button setName;
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmail);
        gmailText = findViewById(R.id.seekerNameInput);
        setName = findViewById(R.id.send);
        setName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPass();
            }
        });
    }
    /**
     * No format check happens here, unlike the login form, so an empty or malformed address goes
     * straight to resetPassword and a rejection shows up only in the error log.
     */
    public void resetPass() {
        String mail =  String.valueOf(gmailText.getText());
        AuthService.shared.resetPassword(mail, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(GmailActivity.this, "Follow the instructions on the mail to reset your password", Toast.LENGTH_SHORT).show();
                    Log.d("ResetPassword", "Email sent.");
                    // Closing only on success leaves the form open so the user can correct the
                    // address and try again.
                    finish();
                } else {
                    Log.e("ResetPassword", "Failed to send email.", task.getException());
                }
            }
        });

    }
}
