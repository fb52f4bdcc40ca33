/*
 * Settings screen for a logged-out user whose one button opens LandingActivity. It uses plain
 * startActivity, so the RESULT_OK that LandingActivity sets when login completes is not delivered
 * back to this screen.
 */
package com.telveren.zonehunt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class LoggedoutSettingsActivity extends AppCompatActivity {
    private Button loginButton;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loggedout_settings);
        loginButton = findViewById(R.id.loginsetting);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginClicked();
            }
        });
    }
    public void loginClicked() {
        Intent intent = new Intent(this, LandingActivity.class);
        startActivity(intent);
    }
}
