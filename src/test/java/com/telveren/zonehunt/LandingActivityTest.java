/*
 * Drives LandingActivity under Robolectric in two roles: as the login gate for the start and join
 * screens, and as a router that moves a player through each auth state. Every test starts from the
 * state the setup method leaves: analytics initialised, the auth state checked through
 * AuthService, automatic time on and no one signed in. The start and join tests click their button
 * while logged out and check that LandingActivity is launched. They then hand its result back with
 * receiveResult to see whether the action resumes. The routing test moves one account through
 * sign-up, verification and naming, reading each started screen with lastStarted.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logOutWithAuthStateFollowed() {
        // What MainActivity does at start.
        AnalyticsManager.getShared().initialize(FirebaseAnalytics.getInstance(app));
        AuthService.shared.checkAuthState(app);
        // Automatic time is turned on because, as MainActivityTest shows, MainActivity keeps a
        // time alert open while it is off.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // The sign-out comes after the auth-state check is set up, so each test begins logged out
        // with that check already in place.
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
    }

    @Test
    public void startCarriesOnWithTheGameAfterLogin() {
        StartGameActivity start = Robolectric.buildActivity(StartGameActivity.class,
                new Intent(app, StartGameActivity.class)).setup().get();
        ((TextView) start.findViewById(R.id.seekerGameCodeInput)).setText("landa1");
        ((TextView) start.findViewById(R.id.shrinkTimeInput)).setText("5");
        ((TextView) start.findViewById(R.id.circleRadiusInput)).setText("500");
        // While logged out, this click does not start the game; the next started activity is the
        // login gate instead.
        start.findViewById(R.id.startGameasSeekerButtonLayout).performClick();
        Intent login = shadowOf(start).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), login.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, login).setup().get();
        // The landing screen stays open while logged out. It finishes with RESULT_OK as soon as
        // signedInPlayer signs someone in, with no further call made on the screen.
        assertFalse(landing.isFinishing());
        String name = TestSupport.signedInPlayer("lena");
        assertTrue(landing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(landing).getResultCode());

        // The login result is handed back to the start screen by hand, since finishing the landing
        // activity does not deliver it here.
        shadowOf(start).receiveResult(login, Activity.RESULT_OK, null);
        TestSupport.settle();
        assertEquals(SeekerModeActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The code typed as landa1 is stored under the upper-case document LANDA1 in Servers, with
        // seekername set to the signed-in player's name.
        DocumentSnapshot game = FirebaseFirestore.getInstance().collection("Servers").document("LANDA1").get().getResult();
        assertEquals(name, game.getString("seekername"));
    }

    @Test
    public void joinRetriesOnlyAfterASuccessfulLogin() {
        JoinGameActivity join = Robolectric.buildActivity(JoinGameActivity.class,
                new Intent(app, JoinGameActivity.class)).setup().get();
        ((TextView) join.findViewById(R.id.hiderGameCodeInput)).setText("AB");
        join.findViewById(R.id.joinGameasHiderButtonLayout).performClick();
        Intent login = shadowOf(join).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), login.getComponent().getClassName());

        // Backed out of the login: nothing more happens.
        shadowOf(join).receiveResult(login, Activity.RESULT_CANCELED, null);
        // Both a started screen and a dialog are checked, because a retried join would end in the
        // validation dialog rather than a new screen.
        assertNull(shadowOf(join).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        TestSupport.signedInPlayer("jora");
        shadowOf(join).receiveResult(login, Activity.RESULT_OK, null);
        TestSupport.settle();
        assertEquals("Logged in, Let's PLAY!", ShadowToast.getTextOfLatestToast());
        // The join ran again, now logged in, and reached the code check.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Both validation failures share one dialog title, joined by a newline.
        assertEquals("name must be 3 or more letters\ncode must be 5 or more letters",
                shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void routesEachAuthStateToItsScreen() {
        // The controller is kept so the activity can be paused, stopped and destroyed at the end
        // of the test.
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class,
                new Intent(app, LandingActivity.class)).setup();
        LandingActivity landing = controller.get();
        // Logged out: the landing screen stays with its choices.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertFalse(landing.isFinishing());

        // Signed up, email not verified: verification.
        String email = TestSupport.newEmail();
        // Each auth change below is seen by this same landing instance, which starts the next
        // screen itself.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        TestSupport.settle();
        assertEquals(VerificationActivity.class.getName(), lastStarted(landing));
        assertFalse(landing.isFinishing());

        // Verified (the verification screen sees it on resume), no name yet: username.
        FirebaseAuth.followVerificationLink(email);
        Robolectric.buildActivity(VerificationActivity.class).setup();
        TestSupport.settle();
        assertEquals(UsernameActivity.class.getName(), lastStarted(landing));
        assertFalse(landing.isFinishing());

        // Named: all set, the landing screen finishes with RESULT_OK.
        UsernameActivity username = Robolectric.buildActivity(UsernameActivity.class).setup().get();
        ((TextView) username.findViewById(R.id.seekerNameInput)).setText("Routa");
        username.findViewById(R.id.send).performClick();
        TestSupport.settle();
        assertTrue(landing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(landing).getResultCode());

        // Once destroyed, it routes no later auth change.
        controller.pause().stop().destroy();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(TestSupport.newEmail(), "secret123");
        TestSupport.settle();
        // The result is null because the earlier lastStarted calls drained the older starts, and
        // the destroyed screen starts none.
        assertNull(lastStarted(landing));
    }

    /** The class of the last activity the screen started (each auth broadcast starts one). */
    private static String lastStarted(Activity activity) {
        String last = null;
        // Drains every queued start, so a later call only sees starts made after this one; it
        // returns null when none were queued.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next.getComponent().getClassName();
        }
        return last;
    }
}
