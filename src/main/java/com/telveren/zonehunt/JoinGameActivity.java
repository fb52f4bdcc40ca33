/*
 * Screen for joining a game as hider. Pressing join runs checks in a fixed order (automatic time
 * on, then logged in, verified and named, then coin balance, then code length) and hands the
 * uppercased code and name to DatabaseManager.shared.joinServer. A missing login opens
 * LandingActivity for a result, and RESULT_OK reruns the whole join. onResume may show the rating
 * prompt and attaches the coin display.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Date;

public class JoinGameActivity extends AppCompatActivity {
    private TextView hiderNameText;
    private TextInputEditText serverCodeText;
    private LinearLayout joinGameButton;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_game);
        hiderNameText = findViewById(R.id.hiderNameInput);
        serverCodeText = findViewById(R.id.hiderGameCodeInput);
        joinGameButton = findViewById(R.id.joinGameasHiderButtonLayout);
        // The label shows the name only when AuthService already has one; otherwise the layout's
        // own text stays.
        if(AuthService.shared.name != null) hiderNameText.setText("username: " + AuthService.shared.name);
        joinGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PressedJoinButton();

            }
        });

    }
    /**
     * Registered as a field initializer so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> startActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Handle the result here
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Login finished, retry joining
                    Log.d("Auth", "result recieved from here");
                    Toast.makeText(getApplicationContext(), "Logged in, Let's PLAY!", Toast.LENGTH_LONG).show();
                    // The retry reruns every check, so a user who just logged in but has fewer
                    // than 10 coins is sent to the coin purchase screen instead.
                    PressedJoinButton();
                }
            });
    @Override
    protected void onResume() {
        super.onResume();
        // Increments past 3 so the prompt appears once when the counter is exactly 3: on the next
        // resume it is 4 and the test fails.
        if(DatabaseManager.shared.gamesPlayed == 3){
            DatabaseManager.shared.gamesPlayed++;
            RatingsRequest request = RatingsRequest.getInstance();
            request.presentRatingFlow(this);
        }
        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        CoinDisplayView coinDisplayView = CoinDisplayView.getInstance(this);
        coinDisplayView.setId(View.generateViewId());
        coinDisplayView.attachToParent(rootLayout);
    }
    /**
     * Stores the current time in milliseconds under "date" with a synchronous commit before
     * starting the given intent, so the time is saved before the next screen opens.
     */
    public void startnewGame(Intent intent){
        SharedPreferences sharedPref = getSharedPreferences("shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("date", new Date().getTime());
        editor.commit();
        startActivity(intent);
    }
    public void startLogin(){
        // While the name is still being fetched the user is told to retry instead of being sent to
        // login.
        if(AuthService.shared.stillWaiting) Toast.makeText(getApplicationContext(), "fetching name... try again!", Toast.LENGTH_LONG).show();
        else {
            Intent intent = new Intent(this, LandingActivity.class);
            startActivityResultLauncher.launch(intent);
        }
    }
    public void PressedJoinButton(){
        // Defaults to 1 when the setting cannot be read, so only an explicit 0 blocks joining; the
        // dialog has no buttons and is closed with back or a tap outside.
        int timeAutoSetting = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 1);
        if (timeAutoSetting == 0) {
            // The device is not set to automatically determine the time or date
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Your device's time is incorrect");
            builder.setMessage("Please turn on 'set time automatically' in settings to continue");
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }
        // Any one of the three missing flags routes to login.
        if (!AuthService.shared.hasName || !AuthService.shared.isLoggedIn || !AuthService.shared.isVerified) {
            startLogin();
        }
        else{
            // Needs at least 10 coins unless unlimited is set; with 9 coins and unlimited false
            // the coin purchase screen opens and no join is attempted.
            if(CoinManager.getCoins() < 10 && !CoinManager.unlimited){
                Intent intent = new Intent(this, CoinPurchaseActivity.class);
                startActivity(intent);
            }
            else if(serverCodeText.getText().length() >= 5 ){
                String serverName = String.valueOf(serverCodeText.getText());
                String hiderName = String.valueOf(AuthService.shared.name);
                serverName = serverName.toUpperCase();
                hiderName = hiderName.toUpperCase();
                Log.d("defo", "joinig server");
                DatabaseManager.shared.joinServer(serverName, hiderName, this);
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("name must be 3 or more letters\ncode must be 5 or more letters");

                builder.setMessage("");

                builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                // With outside touches ignored, the dialog closes only through its ok button or
                // back.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }
}
