/*
 * Tests the rating request that StartGameActivity and JoinGameActivity show when
 * DatabaseManager.shared.gamesPlayed is 3: a fun question, then a feedback box after a no, then
 * thanks. Because the tests write this shared static count, a field saves it and tearDown puts it
 * back. Helpers open a screen, find the showing dialog by its title, press its buttons and read
 * the last feedback analytics event from the log. The submit helper captures System.out to learn
 * the new AndroidReviews document id. Each screen action is followed by TestSupport.settle before
 * anything is checked.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class RatingsRequestTest {
    /**
     * The field is read when JUnit creates the test instance, before the test body changes the
     * count, so tearDown can restore it.
     */
    private final int gamesPlayed = DatabaseManager.shared.gamesPlayed;

    @Before
    public void setUp() {
        AnalyticsManager.getShared().initialize(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        DatabaseManager.shared.gamesPlayed = gamesPlayed;
    }

    @Test
    public void afterThreeGamesNoOnTheStartScreenStoresTheTrimmedFeedbackAndThanks() {
        // The count is set before the screen comes up; the tests below set it to 3 again before
        // each resume that should ask the question.
        DatabaseManager.shared.gamesPlayed = 3;
        open(StartGameActivity.class);
        AlertDialog question = latest("Is Zone Hunt any fun?");
        press(question, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(lastFeedbackEvent().contains("Pressed_Like=false"));

        // The surrounding spaces and the trailing newline are trimmed before the text is stored.
        assertEquals("More maps please", submit(latest("That sucks :/"), "  More maps please \n"));
        assertTrue(latest("Thank You!").isShowing());
    }

    @Test
    public void feedbackIsCutAt300CharactersAndEmptyFeedbackIsDropped() {
        String text = "abcdefghij".repeat(45); // 450 characters
        DatabaseManager.shared.gamesPlayed = 3;
        ActivityController<StartGameActivity> start = open(StartGameActivity.class);
        press(latest("Is Zone Hunt any fun?"), DialogInterface.BUTTON_NEGATIVE);
        // The leading space is trimmed first, and then the 450 characters are cut to the first
        // 300.
        assertEquals(text.substring(0, 300), submit(latest("That sucks :/"), " " + text));

        DatabaseManager.shared.gamesPlayed = 3;
        // A pause and resume brings the question back once the count is 3 again.
        start.pause().resume();
        press(latest("Is Zone Hunt any fun?"), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog feedback = latest("That sucks :/");
        // With only spaces, nothing is stored and no id is printed, so submit returns null.
        assertNull(submit(feedback, "   "));
        // The feedback dialog is still the latest dialog, so no thank-you follows an empty
        // submission.
        assertSame(feedback, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onTheJoinScreenYesAndSkipAreLoggedAndTheQuestionComesOnce() {
        DatabaseManager.shared.gamesPlayed = 3;
        ActivityController<JoinGameActivity> join = open(JoinGameActivity.class);
        AlertDialog question = latest("Is Zone Hunt any fun?");
        // The neutral button is the skip.
        press(question, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(question.isShowing());
        assertTrue(lastFeedbackEvent().contains("skipped=true"));

        join.pause().resume();
        // Without setting the count again, a resume shows no new question; the latest dialog is
        // still the dismissed one.
        assertSame(question, ShadowDialog.getLatestDialog());

        DatabaseManager.shared.gamesPlayed = 3;
        join.pause().resume();
        question = latest("Is Zone Hunt any fun?");
        press(question, DialogInterface.BUTTON_POSITIVE); // the review flow: the stand-in shows nothing
        // After a yes, neither feedback nor thanks follows, so the question is still the latest
        // dialog.
        assertSame(question, ShadowDialog.getLatestDialog());
        String event = lastFeedbackEvent();
        assertTrue(event, event.contains("Pressed_Like=true") && event.contains("skipped=false"));
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        TestSupport.settle();
        return controller;
    }

    /** The dialog now showing, checked by its title. */
    private static AlertDialog latest(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is found by the appcompat alertTitle id, matching the androidx AlertDialog
        // type the result is cast to.
        TextView shown = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(title, shown.getText().toString());
        return (AlertDialog) dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestSupport.settle();
    }

    private static String lastFeedbackEvent() {
        // The result is empty when no feedback event was logged; the loop keeps the last match, so
        // events from earlier steps are passed over.
        String last = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("event feedback")) {
                last = item.msg;
            }
        }
        return last;
    }

    /**
     * Types the text into the feedback dialog and submits it; returns the review then stored in
     * AndroidReviews (its new id is the one the app prints), or null when nothing was stored.
     */
    private static String submit(AlertDialog feedback, String text) {
        // The text goes into the first EditText found in the dialog's view tree.
        editText(feedback.getWindow().getDecorView()).setText(text);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped only for the press and restored in finally even if the press
        // throws, so the id line is captured and later output is not lost.
        System.setOut(new PrintStream(printed, true));
        try {
            press(feedback, DialogInterface.BUTTON_POSITIVE);
        } finally {
            System.setOut(out);
        }
        // For example, a printed line "added with ID: abc123" gives the document abc123, whose
        // review field is returned.
        Matcher id = Pattern.compile("added with ID: (\\w+)").matcher(printed.toString());
        return id.find() ? FirebaseFirestore.getInstance().collection("AndroidReviews")
                .document(id.group(1)).get().getResult().getString("review") : null;
    }

    private static EditText editText(View view) {
        // Searches depth first and returns null when the tree holds no EditText, in which case
        // submit's setText call would throw.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
