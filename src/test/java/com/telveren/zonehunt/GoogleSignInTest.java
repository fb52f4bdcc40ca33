/*
 * Robolectric tests of Google sign-in from the landing screen. setUp signs out, opens the landing
 * screen, taps the Google button and keeps the intent of the account screen it started for a
 * result. Each test then answers that intent through receiveResult and checks whom Firebase Auth
 * has signed in and which screen comes next.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    private LandingActivity landing;
    private Intent accountScreen;

    /** A logged-out player taps the Google button on the landing screen. */
    @Before
    public void tapTheGoogleButton() {
        FirebaseAuth.getInstance().signOut();
        // As MainActivity does at the start, AuthService follows the auth state.
        AuthService.shared.checkAuthState(RuntimeEnvironment.getApplication());
        TestSupport.settle();
        landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        landing.findViewById(R.id.googleLoginButton).performClick();

        // The tap must have started a screen for a result with request code 100; its intent is
        // kept so a test can answer it.
        ShadowActivity.IntentForResult asked = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        accountScreen = asked.intent;
        // Clears the recorded starts, so getNextStartedActivity in a test sees only what the
        // result causes.
        shadowOf(landing).clearNextStartedActivities();
    }

    @Test
    public void choosingAGoogleAccountSignsInAndAsksForAName() {
        // A fresh address on the gmail.com domain, made from TestSupport.newEmail with its
        // example.com domain swapped.
        String email = "gina." + TestSupport.newEmail().replace("@example.com", "@gmail.com");
        // The chosen account comes back as the email extra of an OK result.
        shadowOf(landing).receiveResult(accountScreen, Activity.RESULT_OK,
                new Intent().putExtra("email", email));
        TestSupport.settle();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals(email, user.getEmail());
        assertTrue(user.isEmailVerified());
        // A new Google account is verified but has no name yet.
        assertEquals(UsernameActivity.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheAccountScreenWithoutAnAccountSignsNobodyIn() {
        // A cancelled result carries no email.
        shadowOf(landing).receiveResult(accountScreen, Activity.RESULT_CANCELED, new Intent());
        TestSupport.settle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Nothing else starts and the landing screen stays open.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertFalse(landing.isFinishing());
    }
}
