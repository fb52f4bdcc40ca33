/*
 * Exercises LoginActivity, and the forgot-password screen GmailActivity that it opens, for a
 * player whose account exists but who is logged out. The setup method creates that account and
 * signs out before building the screen, so each test starts with a known email and the password
 * secret123. logIn fills the fields and clicks login; dialogShown reads and dismisses the
 * validation dialog so the next attempt's dialog can be checked; openForgotPassword follows the
 * forgot button. Outcomes are read from the current user, toasts, dialogs and the FirebaseAuth log
 * tag.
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private String email;
    private LoginActivity activity;

    /** A logged-out player who has an account opens the login screen from LandingActivity. */
    @Before
    public void openLogin() {
        email = TestSupport.newEmail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // Creating an account in FirebaseAuth signs it in, so the sign-out is needed to start
        // logged out.
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private void logIn(String email, String password) {
        ((TextView) activity.findViewById(R.id.seekerNameInput)).setText(email);
        ((TextView) activity.findViewById(R.id.passwordInput)).setText(password);
        activity.findViewById(R.id.login).performClick();
        TestSupport.settle();
    }

    /** Title of the dialog the last attempt showed; it is dismissed for the next one. */
    private String dialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails when no dialog appeared or the latest one was already dismissed, so a stale dialog
        // from an earlier attempt is not mistaken for a new one.
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        dialog.dismiss();
        // The result has the form title, colon, space, message, which is the form the tests
        // compare against.
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    private GmailActivity openForgotPassword() {
        activity.findViewById(R.id.forgotbutton).performClick();
        // The click only queues the intent; the next line builds the activity from it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GmailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GmailActivity.class, next).setup().get();
    }

    @Test
    public void loggingInSignsThePlayerInAndCloses() {
        logIn(email, "secret123");

        assertTrue(activity.isFinishing());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void aWrongPasswordGivesAuthenticationFailed() {
        logIn(email, "wrong456");
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void emailIsCheckedBeforeThePasswordAndEachFailureShowsItsDialog() {
        String badEmail = "Invalid Email: You must use a valid email address";
        String badPassword = "Invalid Password: Your password must be between 6 to 16 characters long";
        // The address has no @ sign, so the email check fails first even though the password is
        // valid.
        logIn("player.example.com", "secret123");
        assertEquals(badEmail, dialogShown());
        // Five characters is one below the six-character minimum and 17 is one above the 16
        // maximum; both give the same dialog.
        logIn(email, "12345");
        assertEquals(badPassword, dialogShown());
        logIn(email, "12345678901234567");
        assertEquals(badPassword, dialogShown());

        // None of the three attempts reached sign-in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotPasswordSendsAResetMail() {
        GmailActivity gmail = openForgotPassword();
        ((TextView) gmail.findViewById(R.id.seekerNameInput)).setText(email);
        gmail.findViewById(R.id.send).performClick();
        TestSupport.settle();

        assertEquals("Follow the instructions on the mail to reset your password",
                ShadowToast.getTextOfLatestToast());
        assertTrue(gmail.isFinishing());
        // The reset mail is seen only through the line logged under the FirebaseAuth tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").stream().anyMatch(
                log -> log.msg.equals("Mail to " + email + ": a link to reset your password")));
    }

    @Test
    public void aResetForAnUnknownEmailSendsNothingAndStays() {
        GmailActivity gmail = openForgotPassword();
        ((TextView) gmail.findViewById(R.id.seekerNameInput)).setText(TestSupport.newEmail());
        gmail.findViewById(R.id.send).performClick();
        TestSupport.settle();

        // An unknown email gives no toast at all, not even an error, and the screen stays open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(gmail.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("FirebaseAuth").stream().anyMatch(
                log -> log.msg.contains("reset your password")));
    }
}
