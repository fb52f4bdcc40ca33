// Stand-in for RevenueCat's Purchases entry point, written for Zone Hunt so the app builds and
// runs without the RevenueCat SDK. It sells nothing: every purchase is refused.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Purchases {

    /**
     * Decides whether a purchase is paid for. The only implementation here refuses. The field
     * and the type are package-private on purpose: the app's code cannot reach them, so only a
     * test (a class in this package under src/test) can install a store that pays.
     */
    interface Store {
        boolean pays(Package pkg);
    }

    static final Store REFUSING = pkg -> false;
    static Store store = REFUSING;

    private static final String TAG = "Purchases";
    private static LogLevel logLevel;
    private static Purchases sharedInstance;

    private final Offerings offerings = catalogue();
    private String appUserId = "anonymous";

    private Purchases() {
    }

    /** The small catalogue this stand-in offers: three coin packs and the monthly unlimited. */
    private static Offerings catalogue() {
        Map<String, Offering> all = new HashMap<>();
        all.put("coins", new Offering(Arrays.asList(
                new Package(new StoreProduct("coins_small", new Price("$0.99")), null),
                new Package(new StoreProduct("coins_medium", new Price("$1.99")), null),
                new Package(new StoreProduct("coins_big", new Price("$3.99")), null))));
        all.put("unlimited", new Offering(Collections.singletonList(
                new Package(new StoreProduct("unlimited_monthly", new Price("$4.99")), "unlimited"))));
        return new Offerings(all);
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        if (logLevel == LogLevel.DEBUG) {
            Log.d(TAG, "configured (stand-in: nothing is sold)");
        }
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("Purchases.configure has not been called");
        }
        return sharedInstance;
    }

    /** The user is known to the stand-in, but holds no entitlements. */
    public void logIn(String newAppUserId, LogInCallback callback) {
        appUserId = newAppUserId;
        CustomerInfo info = new CustomerInfo(newAppUserId, null);
        post(() -> callback.onReceived(info, false));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        post(() -> callback.onReceived(offerings));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        Package pkg = params.pkg;
        if (store.pays(pkg)) {
            StoreTransaction transaction = new StoreTransaction();
            CustomerInfo info = new CustomerInfo(appUserId, pkg.entitlement);
            post(() -> callback.onCompleted(transaction, info));
        } else {
            PurchasesError error = new PurchasesError("PURCHASE_NOT_ALLOWED",
                    "This build's store takes no payments");
            post(() -> callback.onError(error, false));
        }
    }

    /** Answers on the main thread, as the SDK does. */
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
