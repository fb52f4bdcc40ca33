/*
 * Robolectric tests of the hider screen against a game document in the Servers collection of
 * Firestore. openGame writes the game as the seeker's app would. join signs a player in, joins
 * through the Join screen, opens the hider screen with the intent that screen started and gives it
 * a GPS fix at HOME. The tests then edit the game document as the seeker would and check the map,
 * the dialogs, the timer and the foundplayers entries the screen writes back. played follows the
 * countdown so tick can move the timer one second at a time. setUp and tearDown reset shared
 * CoinManager and DatabaseManager state, stop the game listener and destroy the screen.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HiderModeActivityTest {
    /** The start zone's centre; the hider stands there. About 0.0009 degrees of latitude is 100 m. */
    private static final LatLng HOME = new LatLng(59.3300, 18.0600);
    /**
     * The next zone's centre, 0.001 degrees north and east of HOME; nextZone writes it.
     */
    private static final GeoPoint NEXT = new GeoPoint(59.3310, 18.0610);
    /**
     * The position listed for a hider until the screen writes the real one; the shrink test sees
     * it replaced by HOME.
     */
    private static final GeoPoint NOWHERE = new GeoPoint(1, 1);
    /**
     * Raised before each game, so two games in one test get different codes, such as HDPLAY1 and
     * HDPLAY2.
     */
    private static int games;
    private final Application app = RuntimeEnvironment.getApplication();
    private String code;
    private String me;
    private ActivityController<HiderModeActivity> controller;
    private HiderModeActivity hider;
    private GoogleMap map;
    /** Seconds of the game played so far, by the timer. */
    private int played;

    @Before
    public void setUp() {
        AnalyticsManager.getShared().initialize(FirebaseAnalytics.getInstance(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These live in shared singletons, so state left by another test's game would carry into
        // this one.
        CoinManager.unlimited = false;
        DatabaseManager.shared.gameIsOpen = false;
        DatabaseManager.shared.setHiderModeActivity(null);
    }

    @After
    public void tearDown() {
        DatabaseManager.shared.removeSnapshotListener();
        // Only a screen still alive is destroyed; a test that destroys its own screen sets
        // controller to null first.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The game as the seeker's app has made it (startServer) and centred on its first fix. */
    private void openGame(int elimDistance) {
        code = "HDPLAY" + (++games);
        // shrinkperiod 0 is a game whose first zone isn't shown yet, which the Join screen needs
        // before it lets a hider in; shrinktime 120 gives a first period of 120 seconds.
        game().set(Map.of("seekername", "SEEKER", "hidernames", List.of(), "hidercoordinates", List.of(),
                "foundplayers", List.of(), "circlecoordinate", new GeoPoint(HOME.latitude, HOME.longitude),
                "circleradius", 1000, "shrinktime", 120, "shrinkperiod", 0, "starttime", new Date(),
                "elimDistance", elimDistance));
    }

    /** A signed-in player joins from the Join screen; the hider screen gets its first fix at HOME. */
    private void join() {
        enter();
        fix(HOME.latitude);
        ((SupportMapFragment) hider.getSupportFragmentManager().findFragmentById(R.id.container))
                .getMapAsync(m -> map = m);
        TestSupport.settle();
        // The timer counts down from the game's 120 seconds, so a timer showing 118 means 2
        // seconds played.
        played = 120 - shownSeconds();
    }

    /** A signed-in player joins from the Join screen and the hider screen opens, with no fix yet. */
    private void enter() {
        TestSupport.signedInPlayer("hide");
        JoinGameActivity joinScreen = Robolectric.buildActivity(JoinGameActivity.class).setup().get();
        ((EditText) joinScreen.findViewById(R.id.hiderGameCodeInput)).setText(code);
        joinScreen.findViewById(R.id.joinGameasHiderButtonLayout).performClick();
        TestSupport.settle();
        Intent intent = shadowOf(joinScreen).getNextStartedActivity();
        // The hider's name comes from the Join screen's intent, since that screen can add a number
        // to a taken name.
        me = intent.getStringExtra("name");
        controller = Robolectric.buildActivity(HiderModeActivity.class, intent).setup();
        hider = controller.get();
    }

    private void fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(HOME.longitude);
        // Longitude stays HOME's, so only the latitude moves the hider.
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        TestSupport.settle();
    }

    private DocumentReference game() {
        return FirebaseFirestore.getInstance().collection("Servers").document(code);
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        // Unchecked cast to whatever type the caller asks for; a wrong type fails only where the
        // value is used.
        return (T) game().get().getResult().get(name);
    }

    /** The seeker's screen shows the next zone. */
    private void nextZone() {
        // Radius 666 and the NEXT centre describe the next zone, and shrinkperiod 1 marks it as
        // shown.
        game().update("circleradius", 666, "nextcirclecoordinate", NEXT, "shrinkperiod", 1);
        TestSupport.settle();
    }

    /** A find entry as the seeker's screen writes it, made metres north of HOME. */
    private static Map<String, Object> find(String name, double metresNorth, boolean verified) {
        // Latitude rises by metresNorth / 111195 degrees, so 30 m gives about 0.00027 degrees.
        return Map.of("name", name, "verified", verified, "continueasseeker", false,
                "location", new GeoPoint(HOME.latitude + metresNorth / 111195.0, HOME.longitude));
    }

    @SafeVarargs
    private void seekerClaims(Map<String, Object>... finds) {
        // Replaces the whole foundplayers list in one write.
        game().update("foundplayers", Arrays.asList(finds));
        TestSupport.settle();
    }

    private String text(int id) {
        return ((TextView) hider.findViewById(id)).getText().toString();
    }

    private int shownSeconds() {
        return TestSupport.shownSeconds(text(R.id.timerView));
    }

    private void tick() {
        // played is raised first, so each tick asks for one second more than the last.
        TestSupport.tick(hider.startTime, ++played, () -> text(R.id.timerView));
    }

    private static void assertDialog(String title, String message) {
        // The alert dialog ShadowAlertDialog recorded last, which must still be showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void hiderIsFoundThenSeeksOthersUntilTheSeekerLeaves() {
        openGame(50);
        join();
        // 10 coins charged, in the profile too.
        assertEquals(0, CoinManager.getCoins());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(0L, (long) FirebaseFirestore.getInstance().collection("userProfiles")
                .document(uid).get().getResult().getLong("coins"));
        // The fix opens the map with the own marker and the game's zone.
        Marker own = map.getMarkers().get(0);
        // The first marker is the hider's own.
        assertEquals("You", own.getTitle());
        assertEquals(HOME, own.getPosition());
        assertEquals(me, text(R.id.hidername1));
        assertEquals(HOME, map.getCircles().get(0).getCenter());
        assertEquals(1000, map.getCircles().get(0).getRadius(), 0);

        // Another hider joins; the seeker's screen shows the next zone.
        game().update("hidernames", Arrays.asList(me, "OTHER"), "hidercoordinates", Arrays.asList(NOWHERE, NOWHERE));
        TestSupport.settle();
        assertEquals("OTHER", text(R.id.hidername2));
        nextZone();
        // The next zone is drawn as a second circle beside the current one.
        Circle next = map.getCircles().get(1);
        assertEquals(new LatLng(NEXT.getLatitude(), NEXT.getLongitude()), next.getCenter());
        assertEquals(666, next.getRadius(), 0);

        // The seeker claims a find 30 m away, within the 50 m: this hider is out, second of two.
        seekerClaims(find(me, 30, false));
        // With two hiders, the first one found ranks 2.
        assertDialog("You lost", "You were found \n2: " + me + "\n");
        List<Map<String, Object>> found = field("foundplayers");
        // The screen confirms the claim within range by setting verified to true.
        assertEquals(true, found.get(0).get("verified"));

        // Continue as seeker and find the other hider.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        found = field("foundplayers");
        // The positive button continues as seeker; the screen records that on this hider's entry
        // and shows the expose button.
        assertEquals(true, found.get(0).get("continueasseeker"));
        assertEquals(View.VISIBLE, hider.findViewById(R.id.exposeButton).getVisibility());
        // Picking the second hider's image selects OTHER; exposing writes a find at this player's
        // own position, HOME, left unverified.
        hider.findViewById(R.id.hider2image).performClick();
        hider.findViewById(R.id.exposeButton).performClick();
        TestSupport.settle();
        found = field("foundplayers");
        assertEquals("OTHER", found.get(1).get("name"));
        assertEquals(new GeoPoint(HOME.latitude, HOME.longitude), found.get(1).get("location"));
        assertEquals(false, found.get(1).get("verified"));

        // The seeker ends the game.
        game().delete();
        TestSupport.settle();
        assertDialog("Seeker left game", "");
        // The negative button closes the hider screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertTrue(hider.isFinishing());
    }

    @Test
    public void aFindCountsOnlyWithinTheGamesEliminationDistance() {
        openGame(100);
        join();
        // 150 m is beyond the game's 100 m: the claim is dropped and the hider plays on.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        seekerClaims(find(me, 150, false));
        // The screen removed the claim, so the list is empty again.
        assertTrue(this.<List<?>>field("foundplayers").isEmpty());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        String timer = text(R.id.timerView);
        // The timer still counts after the dropped claim.
        tick();
        assertNotEquals(timer, text(R.id.timerView));
        assertFalse(hider.isFinishing());

        // 80 m is within it (though beyond the 50 m default); the only hider is found last and wins.
        seekerClaims(find(me, 80, false));
        // Found as the only hider, this one ranks 1, which counts as a win.
        assertDialog("YOU WON!!!", "You were found last \n1: " + me + "\n");
    }

    @Test
    public void outOfBoundsIsReportedWithTheHidersRank() {
        openGame(50);
        join();
        game().update("hidernames", Arrays.asList(me, "A", "B"),
                "hidercoordinates", Arrays.asList(NOWHERE, NOWHERE, NOWHERE));
        // B is found first, so with three hiders B ranks 3.
        seekerClaims(find("B", 0, true));
        // Out of bounds counts once the next zone is shown; 2 km north is outside the 1000 m zone.
        nextZone();
        // 0.018 degrees × 111195 ≈ 2000 m north of HOME.
        fix(HOME.latitude + 0.018);
        // Found second of three, this hider ranks 2, above B.
        assertDialog("You lost", "You were out of bounds \n2: " + me + "\n3: B\n");
        List<Map<String, Object>> found = field("foundplayers");
        assertEquals(me, found.get(1).get("name"));
        assertEquals(true, found.get(1).get("verified"));
        // Reported once.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // A further fix outside the zone adds no second dialog and no second entry.
        fix(HOME.latitude + 0.020);
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, this.<List<?>>field("foundplayers").size());
    }

    @Test
    public void leavingBeforeTheFirstFixOrDestroyingTheScreenStopsItsUpdates() {
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        openGame(50);
        enter();
        // Entering registers for GPS updates before any fix arrives.
        assertFalse(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        hider.findViewById(R.id.pauseButton).performClick();
        // The moreinfoButton in the pause dialog is the leave action.
        ShadowDialog.getLatestDialog().findViewById(R.id.moreinfoButton).performClick();
        TestSupport.settle();
        assertTrue(hider.isFinishing());
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        // The left screen is destroyed before the second part reuses controller.
        controller.pause().stop().destroy();

        // A screen destroyed without leaving, e.g. on rotation, stops its location updates and timer.
        openGame(50);
        join();
        controller.pause().stop().destroy();
        // Null, so tearDown doesn't destroy the same screen twice.
        controller = null;
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        String timer = text(R.id.timerView);
        // Three seconds of main-looper time would change a running timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(timer, text(R.id.timerView));
    }

    @Test
    public void positionIsExposedWhenTheZoneShrinksAndLeavingReportsTheHiderOut() {
        openGame(50);
        join();
        nextZone();
        assertEquals(NOWHERE, this.<List<?>>field("hidercoordinates").get(0));
        // The 120 s period ends: the zone shrinks to the next one, the next period is 90 s.
        while (map.getCircles().size() == 2) tick();
        TestSupport.settle();
        assertEquals(90, shownSeconds());
        assertEquals(new LatLng(NEXT.getLatitude(), NEXT.getLongitude()), map.getCircles().get(0).getCenter());
        assertTrue(text(R.id.circleInfoText).startsWith("Next gamezone will be shown at: 00:00:45"));
        // The shrink wrote this hider's own position in place of NOWHERE.
        assertEquals(new GeoPoint(HOME.latitude, HOME.longitude), this.<List<?>>field("hidercoordinates").get(0));

        // Pause and leave: the hider is reported out.
        hider.findViewById(R.id.pauseButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.moreinfoButton).performClick();
        TestSupport.settle();
        assertTrue(hider.isFinishing());
        // Leaving counts as being found, and the entry is recorded as verified.
        List<Map<String, Object>> found = field("foundplayers");
        assertEquals(me, found.get(0).get("name"));
        assertEquals(true, found.get(0).get("verified"));
    }
}
