/*
 * Checks the sign-up screen. A valid email and password create an unverified Firebase account,
 * send the verification mail and close the screen. A malformed email, a password outside 6 to 16
 * characters, or an email already in use leaves the screen open with nobody signed in. signUp
 * types into both fields and presses the button; dialogShown checks the validation dialog that
 * follows and dismisses it.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {
    private SignupActivity activity;

    @Before
    public void openSignup() {
        // Any user left over from another test is signed out, so the null current-user checks
        // hold.
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
        // LandingActivity's "New player" button starts the screen this way.
        activity = Robolectric.buildActivity(SignupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class)).setup().get();
    }

    private void signUp(String email, String password) {
        ((TextView) activity.findViewById(R.id.gmailInput)).setText(email);
        ((TextView) activity.findViewById(R.id.passwordInput)).setText(password);
        activity.findViewById(R.id.signup).performClick();
        TestSupport.settle();
    }

    /** Title of the dialog the last sign-up attempt showed; it is dismissed for the next one. */
    private String dialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        String title = shadowOf(dialog).getTitle().toString();
        if (title.equals("Invalid Password")) {
            assertEquals("Your password must be between 6 to 16 characters long",
                    shadowOf(dialog).getMessage().toString());
        } else {
            assertEquals("You must use a valid email address", shadowOf(dialog).getMessage().toString());
        }
        // Dismissed so that the next call's showing check fails unless that attempt raised a new
        // dialog.
        dialog.dismiss();
        return title;
    }

    @Test
    public void signingUpMakesTheAccountAndSendsTheVerificationMail() {
        String email = TestSupport.newEmail();
        signUp(email, "secret123");

        assertTrue(activity.isFinishing());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isEmailVerified());
        // The mailbox holds the verification mail: following its link throws if none was sent.
        FirebaseAuth.followVerificationLink(email);
    }

    @Test
    public void emailIsCheckedBeforeThePasswordAndEachFailureShowsItsDialog() {
        // player@nowhere fails the email check even with a valid password.
        signUp("player@nowhere", "secret123");
        assertEquals("Invalid Email", dialogShown());
        String email = TestSupport.newEmail();
        // A valid email lets the password check run. 5 characters is one below the minimum and 17
        // one above the 16 maximum.
        signUp(email, "12345");
        assertEquals("Invalid Password", dialogShown());
        signUp(email, "12345678901234567");
        assertEquals("Invalid Password", dialogShown());

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmailAlreadyInUseShowsTheFailureToast() {
        String email = TestSupport.newEmail();
        // The account is made directly through FirebaseAuth and signed out, so the screen meets an
        // email that is already taken.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();

        signUp(email, "other456");

        // The same email with another password fails at account creation and leaves nobody signed
        // in.
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
