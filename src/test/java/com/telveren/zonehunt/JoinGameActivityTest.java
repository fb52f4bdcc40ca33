/*
 * Robolectric tests of the Join screen, where a player types a game code to hide in another
 * player's game. seedGame writes a game document under Servers as a seeker would, and join types a
 * code and taps the hider button. The tests then check which screen starts next, which dialog
 * title shows, and what the game document's hider lists hold. The refusal test works through
 * automatic time, then login, then coins, then the lengths of name and code; a separate test
 * covers a wrong code, a full game and a game already begun.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JoinGameActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AnalyticsManager.getShared().initialize(FirebaseAnalytics.getInstance(app));
        // Joining needs automatic time on; one test turns it off to see the refusal.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // Game state a hider screen of another test may have left in the shared DatabaseManager.
        DatabaseManager.shared.setHiderModeActivity(null);
        DatabaseManager.shared.gameIsOpen = false;
    }

    /** Another player's game, written as a seeker's startServer writes it. */
    static void seedGame(String code, String seeker, List<String> hiders, long shrinkperiod) {
        List<GeoPoint> coordinates = new ArrayList<>();
        // One coordinate per hider keeps hidercoordinates the same length as hidernames, as a real
        // join leaves them.
        for (int i = 0; i < hiders.size(); i++) coordinates.add(new GeoPoint(1, 1));
        Map<String, Object> game = new HashMap<>();
        game.put("seekername", seeker);
        game.put("hidernames", new ArrayList<>(hiders));
        game.put("hidercoordinates", coordinates);
        game.put("seekercoordinate", new GeoPoint(1, 1));
        game.put("circlecoordinate", new GeoPoint(1, 1));
        game.put("nextcirclecoordinate", new GeoPoint(1, 1));
        game.put("circleradius", 800);
        game.put("shrinktime", 600);
        // A positive shrinkperiod marks a game whose first zone is already shown, which the Join
        // screen refuses.
        game.put("shrinkperiod", shrinkperiod);
        game.put("timegone", 0);
        game.put("starttime", new Date());
        game.put("foundplayers", new ArrayList<>());
        game.put("elimDistance", 50);
        FirebaseFirestore.getInstance().collection("Servers").document(code).set(game);
        TestSupport.settle();
    }

    static Map<String, Object> game(String code) {
        return FirebaseFirestore.getInstance().collection("Servers").document(code).get().getResult().getData();
    }

    /** The title of the dialog now showing; the player then closes it. */
    static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Dismissing the dialog keeps it from passing as still showing in a later check;
        // String.valueOf turns a missing title into "null" instead of throwing.
        dialog.dismiss();
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    private JoinGameActivity open() {
        return Robolectric.buildActivity(JoinGameActivity.class, new Intent(app, JoinGameActivity.class)).setup().get();
    }

    private static void join(JoinGameActivity join, String code) {
        ((EditText) join.findViewById(R.id.hiderGameCodeInput)).setText(code);
        join.findViewById(R.id.joinGameasHiderButtonLayout).performClick();
        TestSupport.settle();
    }

    @Test
    public void joiningAGameReservesASlotAndOpensHiderMode() {
        seedGame("JGQA1", "RIVAL", new ArrayList<>(), 0);
        String name = TestSupport.signedInPlayer("jg");
        JoinGameActivity join = open();
        assertEquals("username: " + name, ((TextView) join.findViewById(R.id.hiderNameInput)).getText().toString());

        join(join, "jgqa1"); // typed in lower case, the code is upper-cased

        Intent hider = shadowOf(join).getNextStartedActivity();
        assertEquals(HiderModeActivity.class.getName(), hider.getComponent().getClassName());
        // The extra carries the upper-cased code the player typed in lower case.
        assertEquals("JGQA1", hider.getStringExtra("serverCode"));
        assertEquals(name, hider.getStringExtra("name"));
        // The join wrote the name and one (1, 1) point for it into the game, keeping both lists in
        // step.
        assertEquals(Arrays.asList(name), game("JGQA1").get("hidernames"));
        assertEquals(Arrays.asList(new GeoPoint(1, 1)), game("JGQA1").get("hidercoordinates"));
    }

    @Test
    public void joinIsRefusedWithoutAutoTimeLoginCoinsOrAFiveLetterCode() {
        FirebaseAuth.getInstance().signOut();
        AuthService.shared.checkAuthState(app);
        TestSupport.settle();
        JoinGameActivity join = open();

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        join(join, "jgqb1");
        // Automatic time is checked first: with it off, even a logged-out player gets the time
        // dialog and nothing starts.
        assertEquals("Your device's time is incorrect", dialogTitle());
        assertNull(shadowOf(join).getNextStartedActivity());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        join(join, "jgqb1");
        // With the time right, a logged-out player is sent to the landing screen.
        assertEquals(LandingActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());

        // A named player whose profile holds 9 coins: one game costs 10.
        TestSupport.signedInPlayer("jg");
        FirebaseFirestore.getInstance().collection("userProfiles")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).update("coins", 9);
        // Rereads the profile so the app's coin count holds 9.
        AuthService.shared.checkAuthState(app);
        TestSupport.settle();
        join(join, "jgqb1");
        // 9 is below a game's 10, so the shop opens.
        assertEquals(CoinPurchaseActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());

        // A freshly signed-in player for the length check.
        TestSupport.signedInPlayer("jg");
        join(join, "jgqb");
        // Both length errors share one title, one per line; the code jgqb has 4 letters.
        assertEquals("name must be 3 or more letters\ncode must be 5 or more letters", dialogTitle());
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void joinServerRefusesAWrongCodeAFullGameAndABegunGame() {
        TestSupport.signedInPlayer("jg");
        JoinGameActivity join = open();

        join(join, "jgqnone");
        // The message is read before dialogTitle dismisses the dialog.
        assertEquals("Server doesn't exist", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("Wrong gamecode", dialogTitle());
        assertNull(shadowOf(join).getNextStartedActivity());

        // At most 16 hiders: with 15 in, the 16th gets in and the 17th is refused.
        List<String> fifteen = new ArrayList<>();
        for (int i = 1; i <= 15; i++) fifteen.add("HIDER" + i);
        seedGame("JGQC1", "RIVAL", fifteen, 0);
        join(join, "jgqc1");
        assertEquals(HiderModeActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        // With 15 seeded, this join makes 16 and is let in.
        assertEquals(16, ((List<?>) game("JGQC1").get("hidernames")).size());
        TestSupport.signedInPlayer("jg");
        // Another freshly signed-in player tries the same game, which is now full.
        join(join, "jgqc1");
        assertEquals("server is full", dialogTitle());
        assertNull(shadowOf(join).getNextStartedActivity());
        // The refused join left the list at 16.
        assertEquals(16, ((List<?>) game("JGQC1").get("hidernames")).size());

        // The first circle is shown once shrinkperiod is positive.
        seedGame("JGQD1", "RIVAL", new ArrayList<>(), 1);
        join(join, "jgqd1");
        assertEquals("Game has already begun, you must join before first circle is shown", dialogTitle());
        assertNull(shadowOf(join).getNextStartedActivity());
        // The refused join added nobody.
        assertEquals(new ArrayList<>(), game("JGQD1").get("hidernames"));
    }

    @Test
    public void aTakenNameGetsTheNextFreeNumber() {
        String name = TestSupport.signedInPlayer("jg");
        seedGame("JGQE1", "RIVAL", Arrays.asList(name), 0);
        JoinGameActivity join = open();

        join(join, "jgqe1");
        // The seeded game already holds the name, so this join takes the next free number, 2, and
        // the one after takes 3.
        assertEquals(name + " 2", shadowOf(join).getNextStartedActivity().getStringExtra("name"));
        join(join, "jgqe1");
        assertEquals(name + " 3", shadowOf(join).getNextStartedActivity().getStringExtra("name"));
        assertEquals(Arrays.asList(name, name + " 2", name + " 3"), game("JGQE1").get("hidernames"));
        // Each join also added a coordinate, so both lists hold 3.
        assertEquals(3, ((List<?>) game("JGQE1").get("hidercoordinates")).size());
    }
}
