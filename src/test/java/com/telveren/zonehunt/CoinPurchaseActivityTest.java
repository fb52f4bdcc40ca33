/*
 * Robolectric tests of the coin shop: pack sizes come from the coin_utility/android document in
 * Firestore, prices come from the store, and only a purchase the store pays for changes the
 * player's coins or turns on unlimited coins. PaidStore switches the purchases library between
 * paying and refusing. tearDown sets it back to refusing and clears premium, so every test starts
 * the same way. buyUnlimited is shared with CoinDisplayViewTest, which needs a player with
 * unlimited coins.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.revenuecat.purchases.PaidStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseActivityTest {

    @After
    public void tearDown() {
        PaidStore.pay(false);
        CoinManager.setPremium(false);
    }

    @Test
    public void packsShowServerSizesAndStorePricesAndOnlyPaidPacksAddCoins() {
        // Sizes written before the shop opens, so its first load must read them from the server.
        Map<String, Object> packs = new HashMap<>();
        packs.put("small_pack", 25);
        packs.put("medium_pack", 60);
        packs.put("big_pack", 150);
        FirebaseFirestore.getInstance().collection("coin_utility").document("android").set(packs);
        TestSupport.signedInPlayer("buyer");
        CoinPurchaseActivity shop = Robolectric.buildActivity(CoinPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoinPurchaseActivity.class)).setup().get();
        TestSupport.settle();

        // Each pack shows the server's size next to the store's price; the unlimited pack shows ∞
        // and a monthly price.
        assertEquals("25 $0.99", text(shop, R.id.smallPackCoinAmount) + " " + text(shop, R.id.smallPackPrice));
        assertEquals("60 $1.99", text(shop, R.id.mediumPackCoinAmount) + " " + text(shop, R.id.mediumPackPrice));
        assertEquals("150 $3.99", text(shop, R.id.bigPackCoinAmount) + " " + text(shop, R.id.bigPackPrice));
        assertEquals("∞ $4.99/ month", text(shop, R.id.kingPackCoinAmount) + " " + text(shop, R.id.kingPackPrice));

        long start = coins();
        // The store still refuses, so tapping a pack changes neither the profile nor the label.
        shop.findViewById(R.id.smallPack).performClick();
        TestSupport.settle();
        assertEquals(start, coins());
        assertEquals(String.valueOf(start), text(shop, R.id.coin_label));

        PaidStore.pay(true);
        shop.findViewById(R.id.mediumPack).performClick();
        TestSupport.settle();
        // Once the store pays, the medium pack adds its server size, 60, to both the profile and
        // the label.
        assertEquals(start + 60, coins());
        assertEquals(String.valueOf(start + 60), text(shop, R.id.coin_label));
    }

    /** The start's login check asks the store, which here holds no unlimited entitlement: the ∞ ends. */
    @Test
    public void loginCheckWithoutTheEntitlementEndsUnlimitedCoins() {
        TestSupport.signedInPlayer("plain");
        buyUnlimited();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // The label shows the profile's number, not ∞: buyUnlimited left the store refusing, so
        // the check at the main menu finds no entitlement.
        assertEquals(String.valueOf(coins()), text(main, R.id.coin_label));
    }

    /** Buys the unlimited pack on the purchase screen, the store paid as only tests can have it. */
    static void buyUnlimited() {
        // The tap on the unlimited pack only goes through while the store pays.
        PaidStore.pay(true);
        CoinPurchaseActivity shop = Robolectric.buildActivity(CoinPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoinPurchaseActivity.class)).setup().get();
        TestSupport.settle();
        shop.findViewById(R.id.kingPack).performClick();
        TestSupport.settle();
        // Back to refusing right after the purchase, so later store checks find no entitlement;
        // the ∞ label confirms the purchase itself went through.
        PaidStore.pay(false);
        assertEquals("∞", text(shop, R.id.coin_label));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static long coins() {
        return FirebaseFirestore.getInstance().collection("userProfiles")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get().getResult().getLong("coins");
    }
}
