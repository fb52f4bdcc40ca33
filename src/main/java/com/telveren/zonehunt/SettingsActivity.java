/*
 * Account settings screen offering login, username change, logout and account deletion. onCreate
 * reads AuthService once and shows either the login button alone or the three account buttons.
 * Login opens LandingActivity through a result launcher, and a RESULT_OK closes this screen with a
 * toast. Logout and deletion each confirm in a dialog first, then call AuthService asynchronously.
 * Their callbacks wrap UI work in runOnUiThread so that toasts, dialogs and finish run on the main
 * thread.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    private Button loginButton;
    private Button logoutButton;
    private Button deleteAccountButton;
    private Button changeUsernameButton;

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which the Activity Result API requires. Only RESULT_OK is handled; a cancelled or
     * other result leaves the settings screen open and unchanged.
     */
    private final ActivityResultLauncher<Intent> startActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Handle the success result
                    Log.d("Auth", "result recieved from here");
                    Toast.makeText(getApplicationContext(), "Logged in, Let's PLAY!", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Initialize the buttons
        loginButton = findViewById(R.id.loginsetting);
        // The change-username button is the layout view with id resend, so a change to that id in
        // activity_settings must be made here too.
        changeUsernameButton = findViewById(R.id.resend);
        logoutButton = findViewById(R.id.logout);
        deleteAccountButton = findViewById(R.id.delete);

        // Set the click listeners
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginClicked();
            }
        });

        changeUsernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUsernameClicked();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutClicked();
            }
        });

        deleteAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAccountClicked();
            }
        });

        // Set up initial visibility
        if (AuthService.shared.isLoggedIn && AuthService.shared.hasName) {
            // Counts as signed in only when both isLoggedIn and hasName hold; a logged-in user
            // with no name is shown only the login button. Visibility is set only here in onCreate
            // and is not recomputed on return from another screen.
            loginButton.setVisibility(View.GONE);
        } else {
            changeUsernameButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
            deleteAccountButton.setVisibility(View.GONE);
        }
    }

    // Define the click methods
    public void loginClicked() {
        Intent intent = new Intent(this, LandingActivity.class);
        // Launching through the registered launcher routes LandingActivity's result back to the
        // handler in the field above.
        startActivityResultLauncher.launch(intent);
    }

    public void changeUsernameClicked() {
        startActivity(new Intent(this,ChangeUsernameActivity.class));
    }

    public void logoutClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Log out");
        builder.setMessage("Are you sure you want to log out?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // signOut reports back through the callback. Success shows a toast and closes the
                // screen. An error shows a toast and logs the message, and the screen stays open
                // so the user can retry.
                AuthService.shared.signOut(new AuthService.SignOutCallback() {
                    @Override
                    public void onSuccess() {
                        // runOnUiThread makes the Toast and finish run on the main thread whatever
                        // thread delivers the callback.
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
                                Log.e("LogoutError", "Sign out failed with error: " + e.getLocalizedMessage());
                            }
                        });

                    }
                });
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Deletion runs only after the Yes confirmation. The callback gets a success flag and an
     * error, and its body is posted to the main thread because it builds dialogs.
     */
    public void deleteAccountClicked() {
        new AlertDialog.Builder(this)
                .setTitle("Delete Account")
                .setMessage("Are you sure you want to delete your account? This cannot be undone.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Call the deleteUser method on your AuthService
                    AuthService.shared.deleteUser((success, error) -> runOnUiThread(() -> {
                        // On success the screen closes only when the user taps OK in the "Account
                        // Deleted" dialog. On failure the dialog suggests logging in again, and
                        // the screen stays open.
                        if (success) {
                            new AlertDialog.Builder(this)
                                    .setTitle("Account Deleted")
                                    .setMessage("Create a new account to play a game")
                                    .setPositiveButton("OK", (dialog2, which2) -> {
                                        finish();                                    })
                                    .show();
                            // Account deleted successfully
                            Log.d("AccountDeletion", "Account successfully deleted.");
                        } else {
                            // An error occurred
                            new AlertDialog.Builder(this)
                                    .setTitle("Deletion failed")
                                    .setMessage("Try logging in again and retry")
                                    .setPositiveButton("OK", null)
                                    .show();
                            // Expects deleteUser to pass a non-null error whenever success is
                            // false; a null error would throw here.
                            Log.d("AccountDeletion", "Failed to delete account: " + error.getLocalizedMessage());

                        }
                    }));
                })
                .setNegativeButton("No", null)
                .show();
    }
}
