/*
 * Drives VerificationActivity for a signed-in account whose email is not verified, using
 * FirebaseAuth.followVerificationLink to follow the mailed link. Setup makes the account directly,
 * so no mail exists until the resend button sends one. It then opens the screen with the flags
 * LandingActivity uses. The tests check when the screen finishes: after the verify button or a
 * resume finds the email verified, or after the delete button signs the player out. They also
 * check that AuthService.shared.isVerified follows.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {
    /**
     * Kept for followVerificationLink, which needs the address the mail went to.
     */
    private String email;
    /**
     * Kept so a test can pause, stop and resume the same activity.
     */
    private ActivityController<VerificationActivity> controller;
    private VerificationActivity activity;

    /** A player who has just made an account (no verification mail yet) is held on this screen. */
    @Before
    public void openVerificationForANewAccount() {
        email = TestSupport.newEmail();
        FirebaseAuth.getInstance().signOut();
        // Made without AuthService.signUp, so no verification mail has been sent yet.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        TestSupport.settle();
        // AuthService.shared outlives each test, so the flag is reset to start unverified.
        AuthService.shared.isVerified = false;
        // LandingActivity opens it this way for a logged-in, unverified player.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setup() takes the screen through create, start and resume, and then settle() runs what
        // it posted.
        controller = Robolectric.buildActivity(VerificationActivity.class, intent).setup();
        activity = controller.get();
        TestSupport.settle();
    }

    @Test
    public void resendingTheMailThenVerifyingClosesTheScreen() {
        assertFalse("still unverified, the screen stays", activity.isFinishing());

        activity.findViewById(R.id.resend).performClick();
        TestSupport.settle();
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
        FirebaseAuth.followVerificationLink(email); // throws if the mail was not sent

        // With the link followed, the check now finds the email verified.
        activity.findViewById(R.id.verify).performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        assertTrue(AuthService.shared.isVerified);
    }

    @Test
    public void checkingBeforeTheLinkStaysAndAVerificationElsewhereIsSeenOnResume() {
        activity.findViewById(R.id.resend).performClick();
        TestSupport.settle();
        // The mail has been sent but the link is not yet followed, so the check must leave the
        // screen open and the flag false.
        activity.findViewById(R.id.verify).performClick();
        TestSupport.settle();
        assertFalse(activity.isFinishing());
        assertFalse(AuthService.shared.isVerified);

        // The player leaves for the mail app, follows the link, and comes back.
        controller.pause().stop();
        FirebaseAuth.followVerificationLink(email);
        // Only the screen's own return through resume can notice the verification here, since no
        // button is clicked.
        controller.restart().start().resume();
        TestSupport.settle();

        assertTrue(activity.isFinishing());
        assertTrue(AuthService.shared.isVerified);
    }

    @Test
    public void usingAnotherAccountSignsOutAndCloses() {
        // The delete button leads to sign-out; the toast, the finish and the null current user are
        // all checked.
        activity.findViewById(R.id.delete).performClick();
        TestSupport.settle();

        assertEquals("Logged out. Login again to play a game.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A check with nobody signed in does nothing.
        activity.findViewById(R.id.verify).performClick();
        // Passes as long as nothing throws once the posted work has run.
        TestSupport.settle();
    }
}
