/*
 * Robolectric tests of the coin counter on the main menu and of the coin rules around it: who sees
 * the counter, where a tap on it leads, the once-per-calendar-day reward of 10 coins with its
 * popup, and the 10-coin charge for starting a game. Each test signs a player in through
 * TestSupport, edits that player's Firestore profile document and builds real screens. It calls
 * TestSupport.settle before reading the profile's coins or the coin label, so queued work has
 * finished first. The app's singletons (CoinManager, DatabaseManager, AuthService) outlive a test,
 * so tearDown puts back what these tests change in them.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CoinDisplayViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for every test, so this holds the count as it was before the
     * test, and tearDown writes it back whatever the test's screens did to it.
     */
    private final int gamesPlayed = DatabaseManager.shared.gamesPlayed;

    @After
    public void tearDown() {
        // Clears the unlimited coins that buyUnlimited switches on, so later tests see plain coin
        // counts.
        CoinManager.setPremium(false);
        DatabaseManager.shared.gamesPlayed = gamesPlayed;
    }

    @Test
    public void counterShowsForANamedPlayerOnlyAndATapOpensThePurchaseScreen() {
        // Automatic time is off here; the daily-reward tests below switch it on.
        autoTime(0);
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        CoinDisplayView counter = CoinDisplayView.getInstance(main);
        assertSame(main.findViewById(R.id.root_layout), counter.getParent());
        // With nobody signed in, the counter stays hidden.
        assertEquals(View.GONE, counter.getVisibility());

        TestSupport.signedInPlayer("coin");
        assertEquals(View.VISIBLE, counter.getVisibility());
        // Once a player is signed in, the counter shows and reads 10.
        assertEquals("10", label(main));

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; idling the main looper for a
        // second lets the posted click and the activity start run.
        counter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        counter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The counter is one static view; it starts the purchase screen from the screen that
        // first made it (maybe an earlier test's MainActivity), so read that screen's record.
        Object made = Shadow.extract(ReflectionHelpers.getField(counter.getContext(), "mInstrumentation"));
        // getNextStartedActivity takes the oldest start that instrumentation recorded, which here
        // must be the purchase screen.
        Intent next = ReflectionHelpers.callInstanceMethod(made, "getNextStartedActivity");
        assertEquals(CoinPurchaseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With automatic time, the first visit of a new day credits 10 coins once. */
    @Test
    public void firstVisitOfANewDayCreditsTenCoinsAndShowsThePopup() {
        autoTime(1);
        TestSupport.signedInPlayer("daily");
        // Dates the last reward 24 hours back (now minus 86 400 000 ms), so the next main menu
        // falls on a later calendar day.
        profile().update("oldDate", new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        TestSupport.settle();
        long before = coins();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Building the main menu credited the reward: both the profile and the label rose by 10.
        assertEquals(before + 10, coins());
        assertEquals(String.valueOf(before + 10), label(main));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof GetCoinsActivity);
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.buttonDismiss).performClick();
        assertFalse(popup.isShowing());

        // Forgets the dialogs seen so far, so a null latest dialog below proves the second menu
        // showed no popup.
        ShadowDialog.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // A second main menu on the same day finds the reward taken: the coins stay put and no
        // popup appears.
        assertEquals(before + 10, coins());
        assertEquals(String.valueOf(before + 10), label(main));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** However often the main menu was made, a login on a new day pays once. */
    @Test
    public void loginAfterTheMainMenuWasMadeTwicePaysTheDailyRewardOnce() {
        autoTime(1);
        TestSupport.signedInPlayer("relogin");
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        DocumentReference profile = profile();
        profile.update("oldDate", new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        long before = coins();
        // Both main menus are built while nobody is signed in, so neither can pay the reward
        // before the login below.
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        // Drops any dialog from the menus, so the count below covers only what the login shows.
        ShadowDialog.reset();

        // Logs the same account back in through AuthService, the path a real login takes.
        AuthService.shared.login(email, "secret123", new TestSupport.Ignored());
        TestSupport.settle();
        // One credit of 10 and exactly one popup, however many menus were built.
        assertEquals(before + 10, (long) profile.get().getResult().getLong("coins"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** The reward follows the calendar day, not 24 hours. */
    @Test
    public void dailyRewardComesOnlyOnALaterCalendarDay() {
        autoTime(1);
        TestSupport.signedInPlayer("midnight");
        // Today's local midnight: the current time with every time-of-day field zeroed.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        // A reward dated at today's midnight is on the same calendar day, so nothing is credited,
        // even though most of a day may have passed.
        profile().update("oldDate", midnight.getTime());
        TestSupport.settle();
        long before = coins();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertEquals(before, coins());

        // One second earlier, 23:59:59 on the day before, is a new calendar day, so 10 coins come
        // although the two dates differ by one second.
        profile().update("oldDate", new Date(midnight.getTimeInMillis() - 1000));
        TestSupport.settle();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertEquals(before + 10, coins());
    }

    /** A game (here the seeker's) charges 10 coins only from 10 up and never when unlimited. */
    @Test
    public void gameChargesTenCoinsOnlyWhenTenAreHeldAndNotUnlimited() {
        autoTime(0);
        TestSupport.signedInPlayer("payer");
        startSeekerGame();
        // A new player's 10 coins pay for the game, 10 − 10 = 0, in the profile and in
        // CoinManager's count alike.
        assertEquals(0, coins());
        assertEquals(0, CoinManager.getCoins());

        holdCoins(9);
        // 9 is below a game's 10, so nothing is charged and the profile keeps 9.
        startSeekerGame();
        assertEquals(9, coins());

        holdCoins(10);
        // With unlimited coins bought, the game takes nothing from the 10 held.
        CoinPurchaseActivityTest.buyUnlimited();
        startSeekerGame();
        assertEquals(10, coins());
        assertEquals(10, CoinManager.getCoins());
    }

    private void startSeekerGame() {
        // Extras as the seeker screen reads them: zone radius 500, shrink time 300, game code
        // COINS and the signed-in player's name.
        Intent intent = new Intent(app, SeekerModeActivity.class)
                .putExtra("serverCircleRadius", 500).putExtra("serverShrinkTime", 300)
                .putExtra("serverCode", "COINS").putExtra("seekerName", AuthService.shared.name);
        // Building the screen starts the game; settle lets its queued work finish before the coins
        // are read.
        Robolectric.buildActivity(SeekerModeActivity.class, intent).setup();
        TestSupport.settle();
    }

    /** The profile holds n coins and the app has read them, as at login. */
    private void holdCoins(int n) {
        profile().update("coins", n);
        // Rereads the auth state so the app's own coin count matches the edited profile, as a
        // login would.
        AuthService.shared.checkAuthState(app);
        TestSupport.settle();
    }

    private void autoTime(int on) {
        // Writes the global automatic-time setting, 1 for on and 0 for off.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, on);
    }

    private static String label(MainActivity main) {
        return ((TextView) main.findViewById(R.id.coin_label)).getText().toString();
    }

    private static DocumentReference profile() {
        // The signed-in user's profile document; a caller must be signed in, since getCurrentUser
        // returns null otherwise.
        return FirebaseFirestore.getInstance().collection("userProfiles")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    private static long coins() {
        // Reads the finished get task directly; getLong's Long is unboxed to long here.
        return profile().get().getResult().getLong("coins");
    }
}
