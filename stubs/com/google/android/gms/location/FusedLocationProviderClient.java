// Stand-in for the fused location provider's client, written for Zone Hunt so it runs without
// Google Play services. It hands requests on to the platform LocationManager's GPS provider (the
// application's, so a test can reach the same one) and passes every fix it gets to the callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/** Requests and stops location updates for LocationCallbacks. */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * Starts GPS updates for callback, each fix delivered as a LocationResult on looper (null: the
     * calling thread's looper, else the main one). The request's intervals, displacement and
     * priority are not applied: every platform fix is passed on. Asking again for the same
     * callback replaces its earlier request. Without location permission the platform's
     * SecurityException comes back as a failed task and nothing is requested.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
            Looper looper) {
        Looper target = looper;
        if (target == null) {
            target = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        stop(callback);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = new Forwarder(callback);
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, target);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        callback.platformManager = manager;
        callback.platformListener = listener;
        return Tasks.forResult(null);
    }

    /** Stops the updates going to callback, whichever client started them. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(callback);
        return Tasks.forResult(null);
    }

    private static void stop(LocationCallback callback) {
        if (callback.platformListener != null) {
            callback.platformManager.removeUpdates(callback.platformListener);
            callback.platformManager = null;
            callback.platformListener = null;
        }
    }

    /** Passes platform fixes to the callback while it is still this callback's registration. */
    private static final class Forwarder implements LocationListener {
        private final LocationCallback callback;

        Forwarder(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            // A fix already queued on the looper when updates were removed is dropped.
            if (callback.platformListener == this) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }

        // Implemented, not left to the interface's defaults, which older platforms lack.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
