/*
 * Setup screen where a seeker hosts a game. It reads a game code, a shrink time in minutes and a
 * circle radius, then passes them with the shared elimination distance to
 * DatabaseManager.startServer. PressedStartButton checks a chain of gates in order: automatic
 * device time, then login, name and verification, then at least 10 coins unless coins are
 * unlimited. A failed gate leads to a time warning, the login flow or coin purchase, and a login
 * that returns RESULT_OK re-runs the whole start check. onResume shows the rating prompt at a set
 * games-played count and attaches the shared coin display.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Date;

public class StartGameActivity extends AppCompatActivity {

    private TextView seekerNameText;
    private TextInputEditText serverCodeText;
    private TextInputEditText serverShrinkTimeText;
    private TextInputEditText serverCircleRadiusText;
    private LinearLayout startGameButton;
    private Button moreSettingsButton;
    int eliminationDistance = 50;

    /**
     * After LandingActivity returns RESULT_OK, start is retried at once, and every gate runs
     * again. If the user is still not named or verified, startLogin opens LandingActivity again.
     */
    private final ActivityResultLauncher<Intent> startActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Handle the success result
                    Log.d("Auth", "result recieved from here");
                    Toast.makeText(getApplicationContext(), "Logged in, Let's PLAY!", Toast.LENGTH_LONG).show();
                    PressedStartButton();
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);

        // Resets the shared elimination distance whenever this activity is created. A value picked
        // in MoreSettingsActivity therefore holds across returns to this screen, but not once this
        // activity is recreated.
        MoreSettingsActivity.shared.eliminationDistance = 50;

        seekerNameText = findViewById(R.id.seekerNameInput);
        serverCodeText = findViewById(R.id.seekerGameCodeInput);
        serverShrinkTimeText = findViewById(R.id.shrinkTimeInput);
        serverCircleRadiusText = findViewById(R.id.circleRadiusInput);
        startGameButton = findViewById(R.id.startGameasSeekerButtonLayout);
        ImageButton radiusInfoButton = findViewById(R.id.radiusInfo);

        // The username label is set only when a name is known; otherwise the layout's own text
        // stays.
        if (AuthService.shared.name != null) {
            seekerNameText.setText("username: " + AuthService.shared.name);
        }
        radiusInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedRadiusInfoButton();
            }
        });

        ImageButton timeInfoButton = findViewById(R.id.timeInfo);
        timeInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedTimeInfoButton();
            }
        });

        startGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PressedStartButton();
            }
        });
        moreSettingsButton = findViewById(R.id.gameSettingsButton);
        moreSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedGameSettingsButton();
            }
        });

    }

    /**
     * Stores the current time, as epoch milliseconds, under "date" in the private preferences file
     * "shared" before starting the given game intent. commit writes synchronously, so the value is
     * saved before startActivity runs.
     */
    public void startnewGame(Intent gamePageIntent){
        SharedPreferences sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        Date currentTime = new Date();
        myEdit.putLong("date", currentTime.getTime());
        myEdit.commit();
        startActivity(gamePageIntent);
    }
    /**
     * Reuses the radiusinfo popup layout with a shrink-time title and text. Its moreinfoButton
     * only dismisses the dialog, and touching outside the popup does not close it.
     */
    public void pressedTimeInfoButton(){
        Dialog popupDialog = new Dialog(StartGameActivity.this );
        popupDialog.setContentView(R.layout.radiusinfo);
        // Set text based on your requirements
        TextView Menu = popupDialog.findViewById(R.id.Menu);
        Menu.setText("Shrink Time");

        TextView popupText = popupDialog.findViewById(R.id.oneButtonPopupText);
        popupText.setText("The shrink time is the time until the first circle shrinks. \n Throughout the game the gamezone will shrink quicker \n \nExample Settings: \nsmall Game: 5 min \nmedium Game: 12 min\nlarge game: 20 min");

        Button readmoreButton = popupDialog.findViewById(R.id.moreinfoButton);
        readmoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        popupDialog.setCanceledOnTouchOutside(false);
        // Show the popup dialog
        popupDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires only when exactly 3 games are recorded and then raises the count to 4, so later
        // resumes skip the prompt. A count that is already above 3 never triggers it.
        if (DatabaseManager.shared.gamesPlayed == 3){
            DatabaseManager.shared.gamesPlayed += 1;
            RatingsRequest.getInstance().presentRatingFlow(this);
        }
        // Access the parent layout
        ConstraintLayout parentLayout = findViewById(R.id.root_layout);

        // Create an instance of CoinDisplayView
        CoinDisplayView coinDisplayView = CoinDisplayView.getInstance(this);
        // CoinDisplayView comes from getInstance on every resume; it gets a newly generated view
        // id and is attached to root_layout each time.
        coinDisplayView.setId(View.generateViewId());
        coinDisplayView.attachToParent(parentLayout);
    }

    /**
     * Same popup as the time info, retitled and filled with radius text.
     */
    public void pressedRadiusInfoButton() {
        Dialog popupDialog = new Dialog(StartGameActivity.this);
        popupDialog.setContentView(R.layout.radiusinfo);
        // Set text based on your requirements
        TextView Menu = popupDialog.findViewById(R.id.Menu);
        Menu.setText("Circle Radius");

        TextView popupText = popupDialog.findViewById(R.id.oneButtonPopupText);
        popupText.setText("The circle Radius is the radius of the initial gamezone. \n Throughout the game the gamezone will get smaller \n \nExample Settings: \nsmall Game: 500 meters \nmedium Game: 1000 meters\nlarge game: 2000 meters");

        Button readmoreButton = popupDialog.findViewById(R.id.moreinfoButton);
        readmoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        popupDialog.setCanceledOnTouchOutside(false);
        // Show the popup dialog
        popupDialog.show();

    }

    public void pressedGameSettingsButton(){
        startActivity(new Intent(this,MoreSettingsActivity.class));
    }

    /**
     * While AuthService is still fetching the user's state, login is refused and the user is asked
     * to try again. Otherwise LandingActivity is launched through the launcher, so a successful
     * login comes back and restarts the start flow.
     */
    public void startLogin(){
        if (AuthService.shared.stillWaiting){
            Toast.makeText(getApplicationContext(), "fetching name... try again!", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, LandingActivity.class);
        startActivityResultLauncher.launch(intent);
    }

    public void PressedStartButton() {
        // Reads the global auto-time setting; a missing value defaults to 1 and counts as enabled.
        // The warning dialog has no buttons, so it is closed by back or by touching outside it.
        boolean autoTimeEnabled = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 1) != 0;
        if (!autoTimeEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Your device's time is incorrect");
            builder.setMessage("Please turn on 'set time automatically' in settings to continue");
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Log.d("defo", "elimination distance is: " + MoreSettingsActivity.shared.eliminationDistance);
        // Login, name and verification must all hold; a failure on any one sends the user to
        // startLogin instead.
        if (AuthService.shared.hasName && AuthService.shared.isLoggedIn && AuthService.shared.isVerified) {
            // Fewer than 10 coins leads to the purchase screen unless coins are unlimited: 9 coins
            // go to purchase, and 10 continue.
            if (CoinManager.getCoins() < 10 && !CoinManager.unlimited) {
                startActivity(new Intent(this, CoinPurchaseActivity.class));
            } else {

                // Only checks that each field has some text; the format and length of the values
                // are checked later.
                if (serverCodeText.getText().length() >= 1 && serverShrinkTimeText.getText().length() >= 1 && serverCircleRadiusText.getText().length() >= 1) {
                    // Upper-casing makes a code typed as "abcde" the same as "ABCDE".
                    String serverCode = String.valueOf(serverCodeText.getText()).toUpperCase();
                    String seekerName = String.valueOf(AuthService.shared.name).toUpperCase();
                    // parseLong throws NumberFormatException on text that is not a whole number.
                    // The radius is then capped at 15,000,000, so 20,000,000 becomes 15,000,000
                    // and the cast to int keeps the value.
                    long parsedValue = Long.parseLong(serverCircleRadiusText.getText().toString());
                    int serverCircleRadius = (int) Math.min(parsedValue, 15000000);
                    // Minutes are turned into seconds: an input of 12 gives 720.
                    int serverShrinkTime = Integer.parseInt(String.valueOf(serverShrinkTimeText.getText())) * 60;
                    // Lengths count every character, spaces included, after upper-casing: a
                    // 4-character code is rejected and a 5-character one passes.
                    if (seekerName.length() < 3 || serverCode.length() < 5) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("name must be 3 or more letters\ncode must be 5 or more letters");

                        builder.setMessage("");

                        builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); // Dismiss the dialog
                            }
                        });

                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // This activity is passed along with the settings as the final argument to
                        // startServer.
                        DatabaseManager.shared.startServer(serverCode, seekerName, serverCircleRadius, serverShrinkTime, MoreSettingsActivity.shared.eliminationDistance, this);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("All fields must be filled");

                    builder.setMessage("");

                    builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss(); // Dismiss the dialog
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        } else {
            startLogin();
        }
    }
    }
}
