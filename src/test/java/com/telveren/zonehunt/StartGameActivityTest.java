/*
 * Tests the Start screen that creates a game as seeker. Valid input writes a Servers document
 * under the upper-cased code and opens SeekerModeActivity. Each refusal (device time not
 * automatic, no login, too few coins, an empty field, a short code, a taken code) shows a dialog
 * or opens another screen without writing a game. The start helper fills code, shrink minutes and
 * radius and presses start. dialogTitle, game and seedGame come from JoinGameActivityTest.
 */
package com.telveren.zonehunt;

import static com.telveren.zonehunt.JoinGameActivityTest.dialogTitle;
import static com.telveren.zonehunt.JoinGameActivityTest.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartGameActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AnalyticsManager.getShared().initialize(FirebaseAnalytics.getInstance(app));
        // Automatic time is on by default, so only the test that turns it off meets the time
        // dialog.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // A seeker screen of another test may still be registered in the shared DatabaseManager.
        DatabaseManager.shared.setSeekerModeActivity(null);
    }

    private StartGameActivity open() {
        return Robolectric.buildActivity(StartGameActivity.class, new Intent(app, StartGameActivity.class)).setup().get();
    }

    private static void start(StartGameActivity start, String code, String minutes, String radius) {
        ((EditText) start.findViewById(R.id.seekerGameCodeInput)).setText(code);
        ((EditText) start.findViewById(R.id.shrinkTimeInput)).setText(minutes);
        ((EditText) start.findViewById(R.id.circleRadiusInput)).setText(radius);
        start.findViewById(R.id.startGameasSeekerButtonLayout).performClick();
        TestSupport.settle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startingAGameWritesTheDocumentAndOpensSeekerMode() {
        String name = TestSupport.signedInPlayer("sg");
        StartGameActivity start = open();
        // The seeker-name field shows the player's username after a username: prefix.
        assertEquals("username: " + name, ((TextView) start.findViewById(R.id.seekerNameInput)).getText().toString());

        // Game settings: the bar opens at 50 meters (progress p means p + 1 meters); 30 is applied.
        start.findViewById(R.id.gameSettingsButton).performClick();
        MoreSettingsActivity settings = Robolectric.buildActivity(MoreSettingsActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        SeekBar bar = settings.findViewById(R.id.metersScrollBar);
        TextView meters = settings.findViewById(R.id.metersTextView);
        assertEquals("50 meters", meters.getText().toString());
        assertEquals(49, bar.getProgress());
        bar.setProgress(29);
        assertEquals("30 meters", meters.getText().toString());
        settings.findViewById(R.id.applySettingsButton).performClick();
        // Applying closes the settings screen.
        assertTrue(settings.isFinishing());
        // Reopened and applied with the bar unmoved, the 30 stays.
        start.findViewById(R.id.gameSettingsButton).performClick();
        Robolectric.buildActivity(MoreSettingsActivity.class, shadowOf(start).getNextStartedActivity())
                .setup().get().findViewById(R.id.applySettingsButton).performClick();

        start(start, "sgqa1", "12", "800"); // five letters, the shortest code allowed

        // The code typed in lower case reaches SeekerModeActivity and the document id upper-cased.
        Intent seeker = shadowOf(start).getNextStartedActivity();
        assertEquals(SeekerModeActivity.class.getName(), seeker.getComponent().getClassName());
        assertEquals("SGQA1", seeker.getStringExtra("serverCode"));
        Map<String, Object> game = game("SGQA1");
        assertEquals(name, game.get("seekername"));
        assertEquals(800L, game.get("circleradius"));
        assertEquals(720L, game.get("shrinktime")); // minutes to seconds
        // A new game starts at shrink period 0, with empty hider and found-player lists.
        assertEquals(0L, game.get("shrinkperiod"));
        // elimDistance holds the 30 meters applied in settings, not the bar's 50 default.
        assertEquals(30L, game.get("elimDistance"));
        assertEquals(new ArrayList<>(), game.get("hidernames"));
        assertEquals(new ArrayList<>(), game.get("foundplayers"));
    }

    @Test
    public void infoButtonsExplainRadiusAndShrinkTime() {
        StartGameActivity start = open();

        // Each info button opens a one-button popup, and that popup's moreinfoButton closes it.
        start.findViewById(R.id.radiusInfo).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Circle Radius", text(popup, R.id.Menu));
        assertTrue(text(popup, R.id.oneButtonPopupText).startsWith("The circle Radius is the radius of the initial gamezone."));
        popup.findViewById(R.id.moreinfoButton).performClick();
        assertFalse(popup.isShowing());

        start.findViewById(R.id.timeInfo).performClick();
        popup = ShadowDialog.getLatestDialog();
        assertEquals("Shrink Time", text(popup, R.id.Menu));
        assertTrue(text(popup, R.id.oneButtonPopupText).startsWith("The shrink time is the time until the first circle shrinks."));
        popup.findViewById(R.id.moreinfoButton).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void startIsRefusedWithoutAutoTimeLoginOrCoins() {
        // Logged out and with auto time off, the time dialog wins, so device time is checked
        // before login.
        FirebaseAuth.getInstance().signOut();
        AuthService.shared.checkAuthState(app);
        TestSupport.settle();
        StartGameActivity start = open();

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        start(start, "sgqb1", "5", "500");
        assertEquals("Your device's time is incorrect", dialogTitle());
        assertNull(shadowOf(start).getNextStartedActivity());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        start(start, "sgqb1", "5", "500");
        // With time fixed but nobody logged in, starting sends the player to LandingActivity.
        assertEquals(LandingActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // A named player whose profile holds 9 coins: one game costs 10.
        TestSupport.signedInPlayer("sg");
        // Nine coins is one short of the 10 a game costs; checkAuthState runs again after the
        // update and before the attempt.
        FirebaseFirestore.getInstance().collection("userProfiles")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).update("coins", 9);
        AuthService.shared.checkAuthState(app);
        TestSupport.settle();
        start(start, "sgqb1", "5", "500");
        assertEquals(CoinPurchaseActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Refused for coins, the attempt writes no SGQB1 document.
        assertNull(game("SGQB1"));
    }

    @Test
    public void emptyFieldsAShortCodeAndATakenCodeShowTheirDialogs() {
        TestSupport.signedInPlayer("sg");
        StartGameActivity start = open();

        // Only the radius is empty here, and that alone triggers the fill-in dialog.
        start(start, "sgqc1", "5", "");
        assertEquals("All fields must be filled", dialogTitle());
        start(start, "sgqc", "5", "500");
        // A four-letter code gets a two-line message that also states the rule for names.
        assertEquals("name must be 3 or more letters\ncode must be 5 or more letters", dialogTitle());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertNull(game("SGQC"));

        // Another seeker's game under SGQC1 clashes with the lower-case sgqc1, since codes are
        // upper-cased before the lookup.
        JoinGameActivityTest.seedGame("SGQC1", "RIVAL", new ArrayList<>(), 0);
        start(start, "sgqc1", "5", "500");
        assertEquals("choose a different game code", dialogTitle());
        assertNull(shadowOf(start).getNextStartedActivity());
        // The rival's document is left as it was.
        assertEquals("RIVAL", game("SGQC1").get("seekername"));
    }
}
