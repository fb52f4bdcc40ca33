/*
 * Shows a three-choice "is the game fun" prompt and sends the player down one of three paths by
 * the answer. "Yes" records positive feedback with the analytics manager and asks the Play in-app
 * review API for a review flow. "No" records negative feedback and opens a free-text dialog; its
 * trimmed, length-capped text goes to the database manager, followed by a thank-you dialog. "Skip"
 * only records the skip. Callers reach the behaviour through the single instance from getInstance,
 * then call presentRatingFlow with a live Activity that hosts every dialog.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class RatingsRequest {
    /**
     * Created on the first getInstance call and reused afterwards; the object holds no other
     * state, so the shared instance only saves re-creating it.
     */
    private static RatingsRequest instance;

    private RatingsRequest() {}

    public static RatingsRequest getInstance() {
        if (instance == null) {
            instance = new RatingsRequest();
        }
        return instance;
    }

    public void presentRatingFlow(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.AlertDialogCustom);
        builder.setTitle("Is Zone Hunt any fun?");

        builder.setPositiveButton("Yes, It's awesome", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The two flags are (liked, skipped): yes sends (true, false), no sends (false,
                // false) and Skip sends (false, true), so the second flag alone tells a skip from
                // a dislike.
                AnalyticsManager.getShared().feedback(true, false);
                requestInAppReview(activity);
            }
        });

        builder.setNegativeButton("No, terrible...", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsManager.getShared().feedback(false, false);
                requestFeedback(activity);
            }
        });

        builder.setNeutralButton("Skip", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsManager.getShared().feedback(false, true);
            }
        });

        builder.show();
    }

    /**
     * Works in two asynchronous steps: requestReviewFlow yields a ReviewInfo, and only when that
     * task succeeds is launchReviewFlow started on the same activity. A failed request ends
     * quietly, with nothing shown to the player and nothing logged.
     */
    private void requestInAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // Do nothing
                });
            }
        });
    }

    private void requestFeedback(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.AlertDialogCustom);
        builder.setTitle("That sucks :/");
        builder.setMessage("We're working everyday to make this game as fun as possible - tell us how to improve:");

        // The input field is built in code and set as the dialog's whole custom view, filling the
        // space under the message.
        final EditText input = new EditText(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        input.setLayoutParams(layoutParams);
        builder.setView(input);

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Get the user input
                String reviewText = input.getText().toString().trim();

                // Empty or whitespace-only input is dropped without feedback: nothing is stored
                // and no thank-you appears. Longer text is cut to its first 300 characters, so a
                // 450-character answer is stored as characters 0 to 299.
                if (!reviewText.isEmpty()) {
                    // Limit review to 300 characters if necessary
                    if (reviewText.length() > 300) {
                        reviewText = reviewText.substring(0, 300);
                    }

                    DatabaseManager.shared.addReview(reviewText);
                    thankForFeedback(activity);
                }
            }
        });

        builder.setNegativeButton("Skip", null);

        builder.show();
    }

    /**
     * Only needs a Context to build the dialog; the OK button has no listener, so it just closes
     * the dialog.
     */
    private void thankForFeedback(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle("Thank You!");
        builder.setMessage("Your feedback has been submitted, and we will use it to improve the app.");

        builder.setPositiveButton("OK", null);

        builder.show();
    }
}
