/*
 * Email and password login form. The login button checks the email against a pattern and the
 * password length; the first failing check shows a dialog and stops. Only then is
 * AuthService.shared.login called: success closes the screen and an error shows a toast, so the
 * user can edit the fields and retry. The forgot-password link opens GmailActivity.
 */
package com.telveren.zonehunt;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

public class LoginActivity extends AppCompatActivity {
    private TextInputEditText gmailText;
    private TextInputEditText passwordText;
    private Button loginButton;
    private TextView forgotButton;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        gmailText = findViewById(R.id.seekerNameInput);
        passwordText = findViewById(R.id.passwordInput);
        setupButtons();

    }
    public void setupButtons(){
        loginButton = findViewById(R.id.login);
        forgotButton = findViewById(R.id.forgotbutton);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginClicked();
            }
        });

        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPasswordClicked();

            }
        });
    }
    public void loginClicked(){
        String email = String.valueOf(gmailText.getText());
        String password = String.valueOf(passwordText.getText());
        // Email is checked before password, so when both are bad only the email dialog appears.
        if (!isValidEmail(email)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Email");
            builder.setMessage("You must use a valid email address");
            builder.setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }
        if (!isValidPass(password)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Password");
            builder.setMessage("Your password must be between 6 to 16 characters long");
            builder.setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }
        AuthService.shared.login(email, password, new AuthService.AuthResultCallback() {
            @Override
            public void onSuccess(FirebaseUser user) {
                Log.d("Auth", "createUserWithEmail:success");
                // Closing returns to whatever screen opened this one; nothing is passed back as a
                // result.
                finish();
            }
            @Override
            public void onError(Exception e) {
                Log.w("Auth", "createUserWithEmail:failure", e);
                Toast.makeText(LoginActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCompletion(boolean success) {
                // This method is optional and will not be used in this case
            }
        });

    }
    public void forgotPasswordClicked(){
        Intent intent = new Intent(this, GmailActivity.class);
        startActivity(intent);
    }
    public static boolean isValidEmail(String email) {
        String emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";
        return email.matches(emailRegex);
    }
    /**
     * Both bounds are inclusive: 6 and 16 characters pass, 5 and 17 fail, with the length counted
     * in UTF-16 chars.
     */
    public static boolean isValidPass(String pass) {
        return pass.length() >= 6 && pass.length() <= 16;
    }
}
