/*
 * Exercises the settings screens by clicking their buttons and reading view visibility, started
 * activities, toasts, alert dialogs, Firebase Auth and the userProfiles and uniqueUsernames
 * collections. The cases are a logged-out player logging in, a signed-in player changing username
 * and logging out, and account deletion. Before each test, the shared AuthService is set to follow
 * the current auth state. confirmDialog opens and checks a confirmation, and profileOf reads a
 * player's profile document.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void followAuthState() {
        // What MainActivity does at start.
        AuthService.shared.checkAuthState(app);
        // Settled before any test signs in or out, so the auth check has taken effect first.
        TestSupport.settle();
    }

    @Test
    public void loggedOutSettingsLogInAndClose() {
        // Signed out and settled before the screen is built, so it opens in its logged-out layout.
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.loginsetting).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.resend).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.delete).getVisibility());

        settings.findViewById(R.id.loginsetting).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled log-in leaves settings open; only RESULT_OK shows the toast and finishes the
        // screen.
        shadowOf(settings).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertFalse(settings.isFinishing());
        shadowOf(settings).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("Logged in, Let's PLAY!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // The separate logged-out settings screen also sends its log-in button to LandingActivity.
        LoggedoutSettingsActivity loggedOut = Robolectric.buildActivity(LoggedoutSettingsActivity.class).setup().get();
        loggedOut.findViewById(R.id.loginsetting).performClick();
        assertEquals(LandingActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeUsernameAndLogOutAfterConfirm() {
        TestSupport.signedInPlayer("sol");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.loginsetting).getVisibility());

        settings.findViewById(R.id.resend).performClick();
        assertEquals(ChangeUsernameActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The confirmation is opened afresh each time, since pressing one of its buttons closes
        // it. The negative button keeps the user signed in and the screen open.
        AlertDialog confirm = confirmDialog(settings, R.id.logout, "Log out", "Are you sure you want to log out?");
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(settings.isFinishing());

        confirm = confirmDialog(settings, R.id.logout, "Log out", "Are you sure you want to log out?");
        // The positive button signs out in both Firebase and AuthService, shows the toast and
        // closes settings.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(AuthService.shared.isLoggedIn);
        assertEquals("Logged out. Login again to play a game.", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteAccountAfterConfirmRemovesProfileNameAndAccount() {
        // signedInPlayer returns the username, whose uniqueUsernames document is checked after
        // deletion.
        String name = TestSupport.signedInPlayer("del");
        // The user is held before deletion, because getCurrentUser is null afterwards and its uid
        // and email are still needed.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String deleteMessage = "Are you sure you want to delete your account? This cannot be undone.";

        AlertDialog confirm = confirmDialog(settings, R.id.delete, "Delete Account", deleteMessage);
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertTrue(profileOf(user).exists());

        confirm = confirmDialog(settings, R.id.delete, "Delete Account", deleteMessage);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Account Deleted", shadowOf(done).getTitle().toString());
        assertEquals("Create a new account to play a game", shadowOf(done).getMessage().toString());
        assertFalse(profileOf(user).exists());
        assertFalse(FirebaseFirestore.getInstance().collection("uniqueUsernames").document(name).get().getResult().exists());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logging in again with the old email and secret123 leaves no user, so the account itself
        // was removed and not just signed out.
        AuthService.shared.login(user.getEmail(), "secret123", new TestSupport.Ignored());
        TestSupport.settle();
        assertNull("the account is gone", FirebaseAuth.getInstance().getCurrentUser());
        // The screen waits on the Account Deleted dialog; only that dialog's positive button
        // finishes it.
        assertFalse(settings.isFinishing());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertTrue(settings.isFinishing());
    }

    /**
     * Clicks the given button, checks that the alert dialog it raised is showing with the expected
     * title and message, and returns it for the caller to press one of its buttons.
     */
    private static AlertDialog confirmDialog(Activity settings, int button, String title, String message) {
        settings.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * A player's profile lives in userProfiles under the auth uid.
     */
    private static com.google.firebase.firestore.DocumentSnapshot profileOf(FirebaseUser user) {
        return FirebaseFirestore.getInstance().collection("userProfiles").document(user.getUid()).get().getResult();
    }
}
