/*
 * Opens the tutorial and credits screens and checks that each shows a known phrase somewhere in
 * its visible text. The text is gathered by walking the view tree from the content root.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Test
    public void tutorialAndCreditsShowTheirTexts() {
        assertTrue(texts(Robolectric.buildActivity(TutorialActivity.class).setup().get()).contains("How to play"));
        assertTrue(texts(Robolectric.buildActivity(CreditsActivity.class).setup().get()).contains("Zone Hunt"));
    }

    private static String texts(Activity activity) {
        StringBuilder shown = new StringBuilder();
        collect(activity.findViewById(android.R.id.content), shown);
        return shown.toString();
    }

    private static void collect(View view, StringBuilder shown) {
        // isShown is false if this view or any ancestor is not visible, so hidden texts are
        // skipped; buttons count too, being TextViews.
        if (view instanceof TextView && view.isShown()) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        // Descends depth first, so texts are joined in layout order, one per line.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
