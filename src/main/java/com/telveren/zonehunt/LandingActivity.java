/*
 * Login hub that routes the user according to the flags in AuthService.shared. handleAuthChange
 * runs once in onCreate and again each time the local ACTION_AUTH_STATE_CHANGED broadcast arrives.
 * When the user is logged in, verified and named, it sets RESULT_OK and finishes, which is the
 * result JoinGameActivity waits for before it retries a join. The buttons open signup, email login
 * or Google sign-in; the Google result comes back through onActivityResult.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseUser;

public class LandingActivity extends AppCompatActivity {
    private Button newPlayerButton;
    private Button loginButton;
    private Button googleLoginButton;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps listening while the login
     * or signup screens cover this one; a state change made there can therefore finish this
     * screen.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Auth", "this is called and " + AuthService.shared.isLoggedIn + " + " + AuthService.shared.isVerified);
            if (AuthService.ACTION_AUTH_STATE_CHANGED.equals(intent.getAction())) {
                // Handle auth state change here
                handleAuthChange();
            }
        }
    };
    /**
     * The order of tests matters: logged in, then verified, then name still loading, then has a
     * name. For example, logged in and verified with stillWaiting true does nothing and waits for
     * the next broadcast.
     */
    private void handleAuthChange(){
        Log.d("Auth", "auth state has changed wohooo and " + AuthService.shared.isLoggedIn + " + " + AuthService.shared.isVerified);
        // A logged-out user simply stays here with the three buttons.
        if(!AuthService.shared.isLoggedIn){
            Log.d("Auth", "this should not be opening");
        }
        else if (!AuthService.shared.isVerified){
            Log.d("Auth", "this should be opening");
            Intent intent = new Intent(this, VerificationActivity.class);
            // CLEAR_TOP brings an existing instance of the target forward and removes the
            // activities above it instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if (AuthService.shared.stillWaiting){
            Log.d("Auth", "waiting for name");
        }
        else if(!AuthService.shared.hasName){
            Log.d("Auth", "this should be opening");
            Intent intent = new Intent(this, UsernameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else {
            Log.d("Auth", "landing activity is finished now");
            // The result is set before finish so the launcher receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        setupButtons();
        IntentFilter intentFilter = new IntentFilter(AuthService.ACTION_AUTH_STATE_CHANGED);
        LocalBroadcastManager.getInstance(this).registerReceiver(authStateReceiver, intentFilter);
        // Called once directly because a state set before this screen opened sends no broadcast;
        // an already complete login finishes the screen at once.
        handleAuthChange();
        // Both outcomes are only logged; the routing itself comes from the state-change broadcast.
        AuthService.shared.setSignInResultListener(new AuthService.SignInResultListener() {
            @Override
            public void onSuccess(FirebaseUser user) {
                Log.d("Auth", "successfully did this lessgooooo");
            }
            @Override
            public void onFailure(Exception e) {
                Log.d("Auth", "faillll");
            }
        });
        AuthService.shared.prepareGoogleSignUp(this);
        Log.d("Auth", "this is opening and " + AuthService.shared.isLoggedIn + " + " + AuthService.shared.isVerified);
    }
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(authStateReceiver);
        super.onDestroy();
    }
    public void setupButtons(){
        newPlayerButton = findViewById(R.id.newPlayerButton);
        loginButton = findViewById(R.id.loginButton);
        googleLoginButton = findViewById(R.id.googleLoginButton);
        newPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newPlayerClicked();
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginClicked();
            }
        });
        googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleClicked();
            }
        });

    }
    public void newPlayerClicked(){
        Intent intent = new Intent(this, SignupActivity.class);
        startActivity(intent);
    }
    public void loginClicked(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
    public void googleClicked(){
        AuthService.shared.signInWithGoogle(this);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in request
        if(requestCode == 100){
            AuthService.shared.onActivityResult(requestCode, resultCode, data);
        }
    }
}
