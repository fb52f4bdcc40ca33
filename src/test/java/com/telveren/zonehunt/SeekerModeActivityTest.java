/*
 * Drives the seeker's game screen under Robolectric. Each test signs in a player and starts a game
 * from the Start screen with a fresh code, then feeds one GPS fix. It then moves the countdown
 * forward one second at a time and reads the timer text, the map's markers and circles, the
 * dialogs and the game's Firestore document. The fields code, controller, seeker, map and played
 * belong to the current game. open and startGame set them, so one of these must run before any
 * helper that reads them.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SeekerModeActivityTest {
    /**
     * Position of the only fix the tests feed. The seeker's marker, the camera target, the first
     * zone's centre and a find claim's location are all compared against it.
     */
    private static final LatLng HERE = new LatLng(59.3300, 18.0600);
    /**
     * Static so that it keeps counting across the separate instances JUnit creates per test. Every
     * open call gets its own code (SKPLAY1, SKPLAY2, …), so a test that starts two games gets two
     * documents.
     */
    private static int games;
    private final Application app = RuntimeEnvironment.getApplication();
    private String code;
    private ActivityController<SeekerModeActivity> controller;
    private SeekerModeActivity seeker;
    private GoogleMap map;
    /** Seconds of the game played so far, by the timer. */
    private int played;

    @Before
    public void setUp() {
        // Analytics and the location permission are set up before any screen opens. Fine location
        // is granted so the seeker screen can request GPS updates, which a later test checks for.
        AnalyticsManager.getShared().initialize(FirebaseAnalytics.getInstance(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The coin flag is static, so it is reset before every test. With it off, a started game
        // is charged, which the first test reads as 0 coins left.
        CoinManager.unlimited = false;
    }

    @After
    public void tearDown() {
        // DatabaseManager.shared is one static instance for the whole run, so its snapshot
        // listener is removed after every test.
        DatabaseManager.shared.removeSnapshotListener();
    }

    /** A signed-in player starts a game from the Start screen; the seeker screen gets its first fix. */
    private void startGame(int minutes) {
        open(minutes);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(HERE.latitude);
        fix.setLongitude(HERE.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        TestSupport.settle();
        ((SupportMapFragment) seeker.getSupportFragmentManager().findFragmentById(R.id.container))
                .getMapAsync(m -> map = m);
        // The map arrives through a callback, so settling follows getMapAsync before anything
        // reads map.
        TestSupport.settle();
        // played is derived from what the timer already shows. With 2 minutes and 00:01:59 on
        // screen, played = 120 - 119 = 1, and the next tick passes 2.
        played = minutes * 60 - shownSeconds();
    }

    /** A signed-in player starts a game from the Start screen and the seeker screen opens, with no fix yet. */
    private void open(int minutes) {
        TestSupport.signedInPlayer("seek");
        // Already upper case, like the code the Start screen stores (sgqa1 is stored as SGQA1), so
        // game() can look the document up by the code as typed.
        code = "SKPLAY" + (++games);
        StartGameActivity start = Robolectric.buildActivity(StartGameActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.seekerGameCodeInput)).setText(code);
        ((EditText) start.findViewById(R.id.shrinkTimeInput)).setText("" + minutes);
        ((EditText) start.findViewById(R.id.circleRadiusInput)).setText("1000");
        // The radius is fixed at 1000 m, the first circle's radius the first test checks; minutes
        // becomes the first countdown.
        start.findViewById(R.id.startGameasSeekerButtonLayout).performClick();
        TestSupport.settle();
        // The seeker screen is built from the intent the Start screen launched, so it receives the
        // same extras, such as serverCode.
        controller = Robolectric.buildActivity(SeekerModeActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        seeker = controller.get();
    }

    private DocumentReference game() {
        return FirebaseFirestore.getInstance().collection("Servers").document(code);
    }

    private Object field(String name) {
        // Reads one field of the current game's document, so asserts can see what the screen wrote
        // to Firestore.
        return game().get().getResult().get(name);
    }

    private String text(int id) {
        return ((TextView) seeker.findViewById(id)).getText().toString();
    }

    private int shownSeconds() {
        // Turns the timer text into seconds left, the unit that runTo and played use.
        return TestSupport.shownSeconds(text(R.id.timerView));
    }

    private void tick() {
        // Moves the game one simulated second: played is incremented first, then passed to
        // TestSupport.tick with the game's start time and a reader of the timer text.
        TestSupport.tick(DatabaseManager.shared.startTime, ++played, () -> text(R.id.timerView));
    }

    /**
     * Stops on what the timer shows, not on played, so it ends as soon as the display reaches
     * seconds or less.
     */
    private void runTo(int seconds) {
        while (shownSeconds() > seconds) tick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void seekerFindsTheOnlyHiderAndTheGameEnds() {
        // A 2 minute game, so the first zone period is 120 s and its next zone appears at 60.
        startGame(2);
        // 10 coins charged, in the profile too.
        assertEquals(0, CoinManager.getCoins());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(0L, (long) FirebaseFirestore.getInstance().collection("userProfiles")
                .document(uid).get().getResult().getLong("coins"));
        // The fix opens the map: the seeker's marker, the first zone around it, the timer.
        assertEquals("You", map.getMarkers().get(0).getTitle());
        assertEquals(HERE, map.getMarkers().get(0).getPosition());
        assertEquals(HERE, map.getCameraTarget());
        assertEquals(HERE, map.getCircles().get(0).getCenter());
        assertEquals(1000, map.getCircles().get(0).getRadius(), 0);
        // The countdown has begun but is still above 60 s, before any next zone.
        assertTrue(text(R.id.timerView).startsWith("00:01:"));

        // A hider joins: the name shows; its marker shows once its position is exposed.
        game().update("hidernames", Collections.singletonList("HIDE"),
                "hidercoordinates", Collections.singletonList(new GeoPoint(1, 1)));
        TestSupport.settle();
        assertEquals("HIDE", text(R.id.hidername1));
        Marker hiderMarker = map.getMarkers().get(1);
        assertEquals("HIDE", hiderMarker.getTitle());
        // The first coordinates, (1, 1), leave the marker hidden; only the later update to a
        // nearby point shows it.
        assertFalse(hiderMarker.isVisible());
        game().update("hidercoordinates", Collections.singletonList(new GeoPoint(59.331, 18.061)));
        TestSupport.settle();
        assertTrue(hiderMarker.isVisible());
        assertEquals(new LatLng(59.331, 18.061), hiderMarker.getPosition());

        // Once the next zone shows, select the hider and find it.
        runTo(60);
        // At half of the 120 s period, the next zone is drawn as a second circle.
        assertEquals(2, map.getCircles().size());
        seeker.findViewById(R.id.hider1image).performClick();
        assertEquals("Find HIDE", text(R.id.exposeButton));
        seeker.findViewById(R.id.exposeButton).performClick();
        TestSupport.settle();
        Map<String, Object> claim = ((List<Map<String, Object>>) field("foundplayers")).get(0);
        assertEquals("HIDE", claim.get("name"));
        // The claim records the seeker's own position, not the hider's; HERE is the only fix ever
        // fed.
        assertEquals(new GeoPoint(HERE.latitude, HERE.longitude), claim.get("location"));
        assertEquals(false, claim.get("verified"));
        // 10 s cooldown: a second press is ignored (it would have verified the claim).
        assertEquals("cooldown", text(R.id.exposeButton));
        seeker.findViewById(R.id.exposeButton).performClick();
        // Idling the main looper moves the clock 9 s, still inside the 10 s cooldown, so the label
        // stays and the claim stays unverified.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("cooldown", text(R.id.exposeButton));
        assertEquals(false, ((List<Map<String, Object>>) field("foundplayers")).get(0).get("verified"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("press player you found", text(R.id.exposeButton));

        // The hider's screen confirms the find: all are found; leaving deletes the game.
        claim.put("verified", true);
        game().update("foundplayers", Collections.singletonList(claim));
        TestSupport.settle();
        assertEquals(View.VISIBLE, seeker.findViewById(R.id.hiderout1).getVisibility());
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game Over", shadowOf(over).getTitle().toString());
        assertEquals("You have found all hiders \n1: HIDE\n", shadowOf(over).getMessage().toString());
        // The negative button is the one that leaves; after it the game document no longer exists.
        over.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertFalse(game().get().getResult().exists());
        assertTrue(seeker.isFinishing());
    }

    @Test
    public void zonePeriodsShrinkByAQuarterDownToSixtySecondsWithTheNextZoneAtHalfTime() {
        startGame(2);
        // Periods 120, 90, 68, then 51 and 38 raised to 60; the next zone at half of each.
        int[] halves = {60, 45, 34, 30};
        int[] nextPeriods = {90, 68, 60, 60};
        // Seconds gone when each period ends, summed: 120, 120 + 90 = 210, 210 + 68 = 278, 278 +
        // 60 = 338. The document stores them as doubles.
        int[] timeGone = {120, 210, 278, 338};
        for (int period = 0; period < 4; period++) {
            int half = halves[period];
            assertTrue(text(R.id.circleInfoText).startsWith(String.format(
                    "Next gamezone will be shown at: 00:%02d:%02d", half / 60, half % 60)));
            // The current zone is taken before the next appears, so the two can be compared.
            Circle zone = map.getCircles().get(0);
            // runTo(half + 1) stops one second short of the next zone, so only one circle is
            // drawn; the following tick draws the second.
            runTo(half + 1);
            assertEquals(1, map.getCircles().size());
            tick();
            assertEquals(2, map.getCircles().size());
            // The next zone is two thirds as wide and lies inside the current one.
            Circle next = map.getCircles().get(1);
            // The cast binds to the radius before the arithmetic, so the expected value uses
            // integer division: 1000 * 2 / 3 = 666.
            assertEquals((int) zone.getRadius() * 2 / 3, next.getRadius(), 0);
            float[] apart = new float[1];
            Location.distanceBetween(zone.getCenter().latitude, zone.getCenter().longitude,
                    next.getCenter().latitude, next.getCenter().longitude, apart);
            // The next circle lies inside when the distance between centres plus its radius is
            // within the current radius; 1 m of slack covers rounding in the distance.
            assertTrue(apart[0] + next.getRadius() <= zone.getRadius() + 1);
            assertEquals((long) next.getRadius(), field("circleradius"));

            // At zero the zone shrinks to the one shown and the next period starts.
            runTo(1);
            assertEquals(2, map.getCircles().size());
            tick();
            assertEquals(1, map.getCircles().size());
            assertEquals(next.getCenter(), map.getCircles().get(0).getCenter());
            assertEquals(next.getRadius(), map.getCircles().get(0).getRadius(), 0);
            // After the swap, the timer restarts at the next period's full length, e.g. 90 after
            // the first 120.
            assertEquals(nextPeriods[period], shownSeconds());
            assertEquals(new GeoPoint(next.getCenter().latitude, next.getCenter().longitude),
                    field("circlecoordinate"));
            assertEquals((double) timeGone[period], field("timegone"));
        }
    }

    @Test
    public void pauseOpensTheTutorialResumesAndEndsTheGame() {
        // Five minutes puts half-time at 150 s, so no zone change falls within the single tick
        // this test makes.
        startGame(5);
        seeker.findViewById(R.id.pauseButton).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        // The tutorial button starts TutorialActivity and closes the pause dialog without ending
        // the game.
        pause.findViewById(R.id.pauseTutorialButton).performClick();
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(seeker).getNextStartedActivity().getComponent().getClassName());
        assertFalse(pause.isShowing());

        // Back brings up the pause dialog rather than leaving the screen.
        seeker.onBackPressed();
        pause = ShadowDialog.getLatestDialog();
        pause.findViewById(R.id.dissmissButton).performClick();
        assertFalse(pause.isShowing());
        String timer = text(R.id.timerView);
        // The text must change on one tick, so the timer runs again after the dialog is dismissed.
        tick();
        assertNotEquals(timer, text(R.id.timerView));

        seeker.findViewById(R.id.pauseButton).performClick();
        // The pause dialog's moreinfoButton ends the game: the document is deleted and the screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.moreinfoButton).performClick();
        TestSupport.settle();
        assertFalse(game().get().getResult().exists());
        assertTrue(seeker.isFinishing());
    }

    @Test
    public void endingBeforeTheFirstFixOrDestroyingTheScreenStopsItsUpdates() {
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Only open, with no fix, so the game ends before the map or timer ever started.
        open(2);
        assertFalse(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        seeker.findViewById(R.id.pauseButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.moreinfoButton).performClick();
        TestSupport.settle();
        assertTrue(seeker.isFinishing());
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        // A screen destroyed without ending, e.g. on rotation, stops its location updates and timer.
        startGame(2);
        // controller now belongs to the second game, since startGame reassigned it.
        controller.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        String timer = text(R.id.timerView);
        // Three idle seconds on the main looper leave the text as it was, so no timer callback
        // remains after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(timer, text(R.id.timerView));
    }

    /** A game ended from the pause dialog gets none of the next game's updates. */
    @Test
    public void anEndedGamesScreenGetsNoneOfTheNextGamesUpdates() {
        startGame(2);
        // Past the 60 s half-time, so the first game has drawn its next zone before it is ended.
        runTo(59);
        seeker.findViewById(R.id.pauseButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.moreinfoButton).performClick();
        TestSupport.settle();
        // Clearing the recorded dialogs means any dialog seen afterwards came from the second
        // game's updates.
        ShadowDialog.reset();

        startGame(2);
        // No dialog at all: the ended screen raised nothing in response to the second game.
        assertNull(ShadowDialog.getLatestDialog());
        String timer = text(R.id.timerView);
        tick();
        assertNotEquals(timer, text(R.id.timerView));
    }
}
