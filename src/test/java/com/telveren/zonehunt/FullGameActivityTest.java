/*
 * Robolectric test of the full-game purchase through Play Billing. The main menu stores the result
 * of its purchase check as a boolean named full_game in the "shared" preferences, and the
 * full-game screen shows the store's price and sets that value to true only after a paid purchase.
 * PaidBilling switches billing between paying and refusing, and tearDown sets it back to refusing.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.billingclient.api.PaidBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullGameActivityTest {
    private final SharedPreferences shared = RuntimeEnvironment.getApplication()
            .getSharedPreferences("shared", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        PaidBilling.pay(false);
    }

    @Test
    public void mainMenuStoresTheCheckAndOnlyAPaidPurchaseBuysTheFullGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertTrue(shared.contains("full_game"));
        // The default is true, so this passes only if false was actually stored.
        assertFalse(shared.getBoolean("full_game", true));

        FullGameActivity screen = Robolectric.buildActivity(FullGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullGameActivity.class)).setup().get();
        TestSupport.settle();
        assertEquals("$2.99", ((TextView) screen.findViewById(R.id.priceText)).getText().toString());

        screen.findViewById(R.id.buyButton).performClick();
        TestSupport.settle();
        // Billing refuses, so the buy leaves the value false.
        assertFalse(shared.getBoolean("full_game", false));
        // With nothing bought, a restore finds nothing to give back.
        screen.findViewById(R.id.restoreButton).performClick();
        TestSupport.settle();
        // A restore changes nothing either.
        assertFalse(shared.getBoolean("full_game", false));

        PaidBilling.pay(true);
        screen.findViewById(R.id.buyButton).performClick();
        TestSupport.settle();
        // With billing paying, the same button stores true.
        assertTrue(shared.getBoolean("full_game", false));
    }
}
