/*
 * Configures the RevenueCat Purchases SDK with debug logging when the process starts. It keeps
 * this Application object in a static field for code that needs an application Context.
 */
package com.telveren.zonehunt;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Purchases.setLogLevel(LogLevel.DEBUG);
        Log.d("defo", "setting up revcat heere");

        // Initialize RevenueCat
        Purchases.configure(
                new PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
                        .build()
        );

        // instance is set only at the end of onCreate. Before that, getInstance returns null and
        // getAppContext throws a NullPointerException.
        MainApplication.instance = this;
    }

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return MainApplication.instance.getApplicationContext();
    }
}
