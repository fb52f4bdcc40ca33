/*
 * Runs the main menu. On creation it starts analytics, sets up the menu buttons, runs the database
 * and auth checks, shows the one-time zone battle popup and starts Smartlook. setupButtons wires
 * each menu button to a method that launches another activity or the share sheet. It also asks
 * FullGameActivity.shared whether the full game is owned, passing this activity as the callback
 * that receives the answer in onFullGameCheckCompleted. A blocking dialog appears while the
 * device's automatic time setting is off. Each onResume attaches the coin display to the root
 * layout again.
 */
package com.telveren.zonehunt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smartlook.android.core.api.Smartlook;

import java.util.TimeZone;

public class MainActivity extends AppCompatActivity implements FullGameCheckCallback {
    private Button startGameButton;
    private Button joinGameButton;
    private Button tutorialButton;
    private Button shareButton;
    private Button fullGameButton;
    private Button creditsButton;
    private FloatingActionButton settingButton;

    Context thisContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager analyticsManager = AnalyticsManager.getShared();
        // The shared analytics manager gets its FirebaseAnalytics instance before the layout and
        // buttons are set up.
        analyticsManager.initialize(FirebaseAnalytics.getInstance(this));
        setContentView(R.layout.activity_main1);

        // setupButtons must run after setContentView, because it looks up the buttons in
        // activity_main1. Before that, findViewById returns null and the setOnClickListener calls
        // would throw.
        setupButtons();
        DatabaseManager.shared.appCheck(this);
        AuthService.shared.checkAuthState(getApplicationContext());

        // The zone battle popup shows once: on the first start, then never again.
        if (!getSharedPreferences("shared", MODE_PRIVATE).getBoolean("has_shown_zonebattle", false)) {
            showZoneBattle();
            // The flag is written right after show(), which returns without waiting. So the popup
            // counts as shown even if the app is closed while it is still open.
            getSharedPreferences("shared", MODE_PRIVATE).edit().putBoolean("has_shown_zonebattle", true).apply();
        }
        Smartlook smartlook = Smartlook.getInstance();
        smartlook.getPreferences().setProjectKey("YOUR_SMARTLOOK_PROJECT_KEY");
        smartlook.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first start and each time the user comes back from an activity launched
        // here. So the coin display is attached again whenever the menu returns to the front, with
        // a newly generated view id on each pass.
        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        CoinDisplayView coinView = CoinDisplayView.getInstance(this);
        coinView.setId(View.generateViewId());
        coinView.attachToParent(rootLayout);
    }

    /**
     * Taps outside the popup are ignored, but cancelable is left at its default, so the back key
     * still closes it.
     */
    public void showZoneBattle(){
        Dialog dialog = new Dialog(this);

        // Set the content of the dialog from the popup layout
        dialog.setContentView(R.layout.zonebattlepopup);
        // Both buttons are looked up in the dialog's own content view, not the activity's, because
        // they exist only in the zonebattlepopup layout.
        Button dismissButton = dialog.findViewById(R.id.dissmissButton);
        Button moreinfoButton = dialog.findViewById(R.id.moreinfoButton);

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The more-info button does the same as dismiss: it only closes the dialog.
        moreinfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Set dialog properties
        dialog.setCanceledOnTouchOutside(false);

        // Show the dialog
        dialog.show();
    }

    @Override
    public void onFullGameCheckCompleted(boolean hasFullGame) {
        // The main menu's layout has no full-game button, so fullGameButton is never looked up.
        if (hasFullGame && fullGameButton != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the
            // surrounding views don't shift.
            fullGameButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setupButtons() {
        // The full-game check is started before any button is found. Its answer arrives later in
        // onFullGameCheckCompleted, which checks fullGameButton for null.
        FullGameActivity.shared.hasFullGame(this, this);
        startGameButton = findViewById(R.id.startGameButton);
        joinGameButton = findViewById(R.id.joinGameButton);
        tutorialButton = findViewById(R.id.tutorialButton);
        shareButton = findViewById(R.id.shareButton);
        settingButton = findViewById(R.id.settingsButton);

        // With the fallback of 1, the dialog shows only when the AUTO_TIME setting exists and is
        // explicitly 0 (off); a missing setting counts as on.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 1) == 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Your device's time is incorrect");
            builder.setMessage("Please turn on 'set time automatically' in settings to continue");
            // Not cancelable, so back presses and outside taps leave the dialog open; the only way
            // out is the button set as its view.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            Button button = new Button(this);
            button.setText("Fix Timezone");
            button.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                        TimeZone.getDefault().getID();
                        // The setting is read again on each tap, this time with fallback 0. While
                        // it is still off, the date settings screen opens and the dialog stays up.
                        // After turning it on, the user returns and taps again to dismiss.
                        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0){
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            startActivity(intent);
                        } else {
                            dialog.dismiss();
                        }
                }
            });
            dialog.setView(button);
            dialog.show();
        }

        // These listeners are set whether or not the time dialog is showing. While it is up, the
        // modal dialog keeps the menu from receiving taps.
        startGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStartGameActivity();
            }
        });

        joinGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openJoinGameActivity();
            }
        });

        tutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTutorialActivity();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareGame();
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings();
            }
        });
    }

    /**
     * Each open method starts its activity on top of the menu without finishing this one, so
     * pressing back returns here and onResume runs again.
     */
    public void openStartGameActivity() {
        Intent intent = new Intent(this, StartGameActivity.class);
        startActivity(intent);
    }

    public void openJoinGameActivity() {
        Intent intent = new Intent(this, JoinGameActivity.class);
        startActivity(intent);
    }

    public void openTutorialActivity() {
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
    }

    public void openFullGameActivity() {
        Intent intent = new Intent(this, FullGameActivity.class);
        startActivity(intent);
    }

    public void shareGame() {
        Intent sendIntent = new Intent();
        // ACTION_SEND with type text/plain lets any app that accepts plain text receive the
        // message. createChooser shows the app picker every time instead of reusing a remembered
        // default.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "Let's play Extreme Hide & Seek! \n\nGet it here:\n https://play.google.com/store/apps/details?id=com.telveren.zonehunt&pcampaignid=web_share");
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, "Share game");
        startActivity(shareIntent);
    }

    public void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

}
