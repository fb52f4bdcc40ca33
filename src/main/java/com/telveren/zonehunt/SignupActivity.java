/*
 * Sign-up form that checks the email and password on the device before handing them to
 * AuthService.signUp. The email is checked before the password, and each failed check shows an
 * alert for that check alone, so a bad email hides any password problem until it is corrected.
 * Success closes the screen. Failure logs the exception and shows a short toast, leaving the form
 * filled in for another try.
 */
package com.telveren.zonehunt;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

public class SignupActivity extends AppCompatActivity {
    private TextInputEditText gmailText;
    private TextInputEditText passwordText;
    private Button signupButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        gmailText = findViewById(R.id.gmailInput);
        passwordText = findViewById(R.id.passwordInput);
        signupButton = findViewById(R.id.signup);
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signup();
            }
        });
    }

    public void signup() {
        String email = String.valueOf(gmailText.getText());
        String password = String.valueOf(passwordText.getText());
        if (!isValidEmail(email)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Email");

            builder.setMessage("You must use a valid email address");

            builder.setPositiveButton("OK", null);

            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (!isValidPass(password)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Password");

            builder.setMessage("Your password must be between 6 to 16 characters long");

            builder.setPositiveButton("OK", null);

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // Reached only when both checks pass. AuthService answers through the callback, and
            // only onSuccess and onError act.
            AuthService.shared.signUp(email, password,
                    new AuthService.AuthResultCallback() {
                        @Override
                        public void onSuccess(FirebaseUser user) {
                            // Handle success
                            Log.d("Auth", "createUserWithEmail:success");
                            finish();
                        }

                        @Override
                        public void onError(Exception e) {
                            // Handle error
                            Log.w("Auth", "createUserWithEmail:failure", e);
                            Toast.makeText(SignupActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        // Left empty; onSuccess and onError already cover both outcomes, so
                        // nothing happens here.
                        @Override
                        public void onCompletion(boolean success) {
                        }
                    });
        }
    }


    public static boolean isValidEmail(String email) {
        String regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";
        return email.matches(regex);
    }

    /**
     * Inclusive bounds on the raw length, with spaces counted: a 5-character password is rejected,
     * while 6 and 16 characters pass and 17 is rejected.
     */
    public static boolean isValidPass(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }
}
