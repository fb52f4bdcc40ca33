/*
 * Checks MainActivity, the launcher entry, on its own: the menu it shows, the one-time popup, the
 * alert kept while automatic time is off, and the share chooser. Each test builds a fresh activity
 * with Robolectric and reads what it started or showed through shadows. The popup test builds two
 * activities in a row to see that the first one's dismissal carries over.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMainMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telveren.zonehunt");
        // The manifest's launcher intent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TestSupport.settle();

        assertEquals("Start game", ((Button) activity.findViewById(R.id.startGameButton)).getText().toString());
        assertEquals("Join game", ((Button) activity.findViewById(R.id.joinGameButton)).getText().toString());
        assertEquals("Tutorial", ((Button) activity.findViewById(R.id.tutorialButton)).getText().toString());
        assertEquals("Share", ((Button) activity.findViewById(R.id.shareButton)).getText().toString());
        // The settings button is checked only for visibility; no text is compared.
        assertTrue(activity.findViewById(R.id.settingsButton).isShown());

        activity.findViewById(R.id.tutorialButton).performClick();
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoneBattlePopupShowsOnceOnly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.dissmissButton).performClick();

        // Resetting the shadow's record means the null below shows that the second activity opened
        // no dialog, not merely that the old one was forgotten.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void automaticTimeOffKeepsAnAlertUntilItIsOn() {
        // With AUTO_TIME at 0, the activity shows the time alert as it is created.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your device's time is incorrect", shadowOf(alert).getTitle().toString());

        // The alert's view is taken to be a single button and is cast directly.
        Button fix = (Button) shadowOf(alert).getView();
        fix.performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Opening the date settings does not close the alert while automatic time is still off.
        assertTrue(alert.isShowing());

        // After automatic time is turned on, the same button closes the alert, so the button
        // checks the setting on each click.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        fix.performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.shareButton).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text must contain the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.telveren.zonehunt"));
    }
}
