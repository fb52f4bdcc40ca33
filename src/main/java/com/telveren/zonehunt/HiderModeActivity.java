/*
 * Runs one hider's session of a hide-and-seek game on a map with a shrinking zone. onCreate reads
 * the game settings from DatabaseManager.shared.data, binds 16 player slots and asks for fused
 * location updates. The first fix loads the map. onMapReady then draws the first zone, places this
 * player's marker, starts the once-a-second countdown and runs the first serverUpdate. Later fixes
 * check whether the player has left the zone. serverUpdate previews the next zone and shows other
 * hiders, claims and seekers. The countdown calls minimizeCircle to swap zones, and closeGame
 * tears all of this down.
 */
package com.telveren.zonehunt;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class HiderModeActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady; closeGame checks it before clearing.
     */
    private GoogleMap map;
    //FusedLocationProviderClient provides the user's current location.
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Passed with each permission request; onRequestPermissionsResult does not compare it.
     */
    private static final int REQUEST_CODE =  101;
    /**
     * Latest fix from whichever location callback ran last; null before the first fix, and read by
     * onMapReady and findPlayer.
     */
    Location currentLocation;
    //global value of the selected coordinate
    LatLng circleCoordinate;
    /**
     * Centre of the zone the player is judged against; only minimizeCircle sets it, while
     * circleCoordinate may already hold a previewed next centre.
     */
    LatLng currentCircleCoordinate;
    /**
     * Radius in metres of the newest zone, previewed or active; setValues replaces the default and
     * newCircle cuts it to two thirds each time.
     */
    int circleRadius = 50000;
    /**
     * Radius of the active zone; location fixes compare their distance to currentCircleCoordinate
     * with it.
     */
    int currentCircleRadius = 50000;
    /**
     * Seconds left in the current shrink interval; getTime sets it and each timer tick lowers it
     * by one.
     */
    int currentTimeLeft = 0;
    /**
     * Base interval length in seconds from "shrinktime"; every later interval is this times 0.75
     * to the power flooredHalfShrinkPeriod, rounded up.
     */
    int shrinkTime = 0;
    /**
     * floor(shrinkperiod / 2), the exponent of the 0.75 interval factor.
     */
    double flooredHalfShrinkPeriod;
    /**
     * Seconds of all finished intervals added together; getTime subtracts it from the time since
     * start so that only the current interval counts.
     */
    int timeGone = 0;
    /**
     * hours, minutes and seconds hold the displayed countdown split from currentTimeLeft; the
     * timer decrements them by hand between getTime calls.
     */
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    Handler timerHandler;
    Runnable runTimer;
    /**
     * Placeholder values; setValues overwrites both from the intent extras.
     */
    String code = "ggggg";
    String name = "namee";
    Date startTime;
    Context thisContext;
    TextView circleInfoText;

    /**
     * Set only by turnIntoSeeker; it enables slot selection, stops this player's own exposure in
     * minimizeCircle, and makes the pause dialog close the game voluntarily.
     */
    boolean isSeeker;

    TextView timerView;

    /**
     * These arrays hold 16 entries each, and index i is the same player slot in all of them;
     * hiderImages gives slot i its picture.
     */
    BitmapDrawable[] hiderImages;
    ImageView [] hiderSideImages;
    ImageView [] hiderOutCross;

    TextView [] hiderNames;
    /**
     * This player's marker; null until onMapReady, so location fixes before that are only stored.
     */
    Marker hiderMarker;
    /**
     * Markers for every slot, including this player's own slot, which stays hidden because
     * serverUpdate skips that index when placing markers.
     */
    Marker [] hiderMarkers = new Marker[16];
    ImageView [] hiderPopoImages;


    LatLng playerLocation;

    Button exposebutton;
    LocationListener locationListener;
    LocationManager locationManagerGPS;
    LocationManager locationManagerNetwork;
    /**
     * Count of slots that already have a marker; serverUpdate starts its setup loop from here so
     * that no slot gets a second marker.
     */
    int amountOfHiders = 0;
    Circle gamezoneCircle;
    Circle nextGamezoneCircle;
    /**
     * True from newCircle until the countdown next reaches zero, so that one smaller server radius
     * yields only one preview circle.
     */
    boolean newCircleIsActivated = false;
    /**
     * Set for 10 seconds after findPlayer; it blocks both selecting and reporting another hider.
     */
    boolean exposeButtonCooldown;
    /**
     * Makes the out-of-bounds check show its result dialog only once, and checkIfFound also sets
     * it.
     */
    boolean hasLost = false;
    /**
     * True until the first fix; it decides whether a fix loads the map, and serverUpdate returns
     * at once while it holds.
     */
    boolean firstLocationUpdate = true;

    LocationCallback locationCallback;

    /**
     * Builds a request with a 200 000 ms interval and a 300 000 ms fastest interval.
     */
    private static LocationRequest createLocationRequest() {
        LocationRequest request = LocationRequest.create();
        request.setInterval(200000);
        request.setFastestInterval(300000);
        return request;
    }

    /**
     * Zone step counter; newCircle and minimizeCircle each add one. Zero means the first zone is
     * still on, so no out-of-bounds checks, hider markers, selection or exposure happen.
     */
    int shrinkperiod = 0;


    public void setValues() {
        // Reads the intent extras; the code assumes they are present, since b is used without a
        // check.
        Bundle b = getIntent().getExtras();
        code = b.getString("serverCode");
        // Registers this screen with the shared manager before any other setup.
        DatabaseManager.shared.setHiderModeActivity(this);
        // Firestore stores whole numbers as Long, hence the cast; a missing "shrinktime" or
        // "circleradius" key throws on unboxing.
        shrinkTime = ((Long) DatabaseManager.shared.data.get("shrinktime")).intValue();
        circleRadius = ((Long) DatabaseManager.shared.data.get("circleradius")).intValue();
        if (DatabaseManager.shared.data.get("elimDistance") != null) {
            // Elimination distance is in metres, because checkIfFound compares it with
            // Location.distanceBetween; without the key it falls back to 50.
            eliminationDistance = ((Long) DatabaseManager.shared.data.get("elimDistance")).intValue();
        }else {
            eliminationDistance = 50;
        }
        currentCircleRadius = circleRadius;
        shrinkperiod = 0;
        // The server start time anchors every countdown that getTime computes.
        Timestamp t = (Timestamp) DatabaseManager.shared.data.get("starttime");
        startTime =  t.toDate();
        Log.d("defo", "time: " + startTime);
        name = b.getString("name");
        DatabaseManager.shared.gamesPlayed++;
        amountOfHiders = 0;
        // Entry costs 10 coins unless the account is unlimited. The charge is tried only with a
        // balance of at least 10. The local balance changes only after the database write
        // succeeds, on the UI thread. A failure is only logged, and the game goes on either way.
        if(!CoinManager.unlimited) {
            if(CoinManager.getCoins() > 9) {
                CoinManager.changeCoinsInDatabase(-10, new CoinManager.FirestoreTransactionCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer transactionResult) {
                        runOnUiThread(() -> CoinManager.changeCoins(-10));

                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.d("PurchaseActivity", "coins failed to change in db " + e);
                    }
                });
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.shared.gameIsOpen = true;
        // setValues must come first, because name, code and the zone settings are used by
        // everything that follows.
        setValues();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        setContentView(R.layout.activity_hider_mode);
        // setText needs the content view, so it runs after setContentView.
        setText();
        thisContext = this;


        // Runtime location permissions exist from API 23 (M), which is when the fused request is
        // made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getCurrentLocation();
        }

        hiderSideImages  = new ImageView[]{findViewById(R.id.hider1image),findViewById(R.id.hider2image),findViewById(R.id.hider3image), findViewById(R.id.hider4image), findViewById(R.id.hider5image), findViewById(R.id.hider6image), findViewById(R.id.hider7image), findViewById(R.id.hider8image), findViewById(R.id.hider9image),
                       findViewById(R.id.hider10image),
                       findViewById(R.id.hider11image),
                       findViewById(R.id.hider12image),
                       findViewById(R.id.hider13image),
                       findViewById(R.id.hider14image),
                       findViewById(R.id.hider15image),
                       findViewById(R.id.hider16image)};
        hiderPopoImages = new ImageView[]{findViewById(R.id.popo), findViewById(R.id.popo9), findViewById(R.id.popo10), findViewById(R.id.popo11), findViewById(R.id.popo12),
                                          findViewById(R.id.popo13),findViewById(R.id.popo14), findViewById(R.id.popo15), findViewById(R.id.popo16), findViewById(R.id.popo17),
                                          findViewById(R.id.popo18),findViewById(R.id.popo19), findViewById(R.id.popo20), findViewById(R.id.popo21), findViewById(R.id.popo22),
                                          findViewById(R.id.popo23)};
        hiderNames = new TextView[]{findViewById(R.id.hidername1),findViewById(R.id.hidername2),findViewById(R.id.hidername3),findViewById(R.id.hidername4),findViewById(R.id.hidername5),findViewById(R.id.hidername6),findViewById(R.id.hidername7),findViewById(R.id.hidername8), findViewById(R.id.hidername9),
                                    findViewById(R.id.hidername10), findViewById(R.id.hidername11), findViewById(R.id.hidername12), findViewById(R.id.hidername13), findViewById(R.id.hidername14), findViewById(R.id.hidername15), findViewById(R.id.hidername16)};
        hiderOutCross =  new ImageView[]{findViewById(R.id.hiderout1),findViewById(R.id.hiderout2),findViewById(R.id.hiderout3),findViewById(R.id.hiderout4),findViewById(R.id.hiderout5),findViewById(R.id.hiderout6),findViewById(R.id.hiderout7),findViewById(R.id.hiderout8), findViewById(R.id.hiderout9),
                                         findViewById(R.id.hiderout10),findViewById(R.id.hiderout11),findViewById(R.id.hiderout12),findViewById(R.id.hiderout13),findViewById(R.id.hiderout14),findViewById(R.id.hiderout15),findViewById(R.id.hiderout16)};
        hiderImages = new BitmapDrawable[]{(BitmapDrawable) this.getResources().getDrawable(R.drawable.blakkman),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.blue),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.brown),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.green),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.yellow),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.orange),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.pink),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.red),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image1),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image2),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image3),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image4),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image5),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image6),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.mint),
                (BitmapDrawable) this.getResources().getDrawable(R.drawable.image)};
        // finalI copies the loop index, because the anonymous listener can only capture
        // effectively final locals.
        for(int i = 0; i < 16; i++) {
            int finalI = i;
            hiderSideImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerClicked(finalI);
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DatabaseManager.shared.gameIsOpen = false;
        // A screen destroyed without closeGame (e.g. on rotation) stops its own location updates
        // and timer, and no longer gets the game's updates. A new screen starts its own and takes
        // the updates over in setValues.
        if(locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if(runTimer != null) {
            timerHandler.removeCallbacks(runTimer);
        }
        // The identity check keeps a newer screen's registration in place if it already replaced
        // this one.
        if(DatabaseManager.shared.hiderModeActivity == this) {
            DatabaseManager.shared.setHiderModeActivity(null);
        }
    }

    /**
     * Shows a modal pause dialog with tutorial, resume and close buttons.
     */
    public void pauseButtonClicked() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pausebutton);
        Button pauseHelp = dialog.findViewById(R.id.pauseTutorialButton);
        pauseHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(thisContext, TutorialActivity.class);
                startActivity(i);
                dialog.dismiss();
            }
        });
        Button dismissButton = dialog.findViewById(R.id.dissmissButton);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button closeGameButton = dialog.findViewById(R.id.moreinfoButton);
        closeGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same as closeGame(isSeeker): a seeker leaves voluntarily, and a hider leaving is
                // reported out of bounds.
                if(isSeeker) {
                    closeGame(true);
                }else {
                    closeGame(false);
                }

            }
        });
        // Outside taps cannot dismiss it, so the player has to choose a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Subscribes to the platform GPS and network providers with one shared listener. It also seeds
     * the listener with a recent last-known fix.
     */
    private void startLocationUpdates() {
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            return;
        }
        // The listener body matches the fused callback in getCurrentLocation: the first fix loads
        // the map, and later fixes run the out-of-bounds check.
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                if(location.getProvider() == "gps") {
                    locationManagerNetwork.removeUpdates(locationListener);
                }
                currentLocation = location;
                    if(firstLocationUpdate) { //Initialize the map on the first location
                        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                        supportMapFragment.getMapAsync(HiderModeActivity.this);
                        firstLocationUpdate = false;
                    }else {
                        if(hiderMarker != null) {
                            playerLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            hiderMarker.setPosition(playerLocation);
                            float[] results = new float[1];
                            Location.distanceBetween(playerLocation.latitude, playerLocation.longitude, currentCircleCoordinate.latitude, currentCircleCoordinate.longitude, results);
                            if (results[0] >= currentCircleRadius && shrinkperiod != 0) {
                                if(!hasLost) {
                                    hasLost = true;
                                    DatabaseManager.shared.outOfBounds(name, playerLocation, code);
                                    ArrayList<String> hiderNames = (ArrayList<String>) DatabaseManager.shared.data.get("hidernames");
                                    ArrayList<Map<String, Object>> foundPlayers = (ArrayList<Map<String, Object>>) DatabaseManager.shared.data.get("foundplayers");
                                    String rankingText = "";
                                    int count = hiderNames.size();
                                    for (Map<String, Object> player : foundPlayers) {
                                        if ((Boolean) player.get("verified")) {
                                            rankingText = count + ": " + player.get("name") + "\n" + rankingText;
                                            count--;
                                        }
                                    }


                                    rankingText = count + ": " + name + "\n" + rankingText;
                                    AlertDialog alertDialog = new AlertDialog.Builder(thisContext).create();
                                    if (count <= 1) {
                                        alertDialog.setTitle("YOU WON!!!");
                                        rankingText = "You were eliminated last \n" + rankingText;
                                    } else {
                                        alertDialog.setTitle("You lost");
                                        rankingText = "You were out of bounds \n" + rankingText;
                                    }
                                    alertDialog.setMessage(rankingText);
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Continue as seeker", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            turnIntoSeeker();
                                        }
                                    });
                                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            closeGame(true);
                                        }
                                    });
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.show();
                                }
                            }
                        }
                }
            }
        };

        locationManagerGPS = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManagerNetwork = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Chooses the newest of the three last-known fixes. With all three null,
        // latestLocationTime stays 0 and no seed is sent.
        long latestLocationTime = 0;
        Location locations [] = {locationManagerGPS.getLastKnownLocation(LocationManager.GPS_PROVIDER),locationManagerGPS.getLastKnownLocation(LocationManager.NETWORK_PROVIDER),locationManagerGPS.getLastKnownLocation(LocationManager.FUSED_PROVIDER)};
        Location latestLocation = null;
        for(int i = 0; i < 3; i++) {
            if(locations[i] != null) {
                if(latestLocationTime < locations[i].getTime()) {
                    latestLocationTime = locations[i].getTime();
                    latestLocation = locations[i];
                }
            }
        }
        // A seed fix is used only if it is under 60 seconds old; for example, a fix 45 s old is
        // used and one 90 s old is ignored.
        if(new Date().getTime() - latestLocationTime < 60000) {
            locationListener.onLocationChanged(latestLocation);
        }
        if(locationManagerGPS.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.d("defo", "gpsprovider not working");
            // Updates come at most every 5000 ms, and only after at least 1 m of movement.
            locationManagerGPS.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000,1, locationListener);
        }
        if(locationManagerNetwork.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManagerNetwork.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 7500,1, locationListener);
        }
        if(!locationManagerNetwork.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManagerNetwork.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("No location provider found");
            alertDialog.setMessage("You must enable gps to play game");
            alertDialog.setNegativeButton("leave", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    closeGame(false);
                }
            });
        }
    }

    /**
     * Requests high-accuracy fused updates every 5 s, at most every 0.5 s, for moves of at least 1
     * m. With a null looper, callbacks arrive on the looper of the calling thread, which is the
     * main thread here.
     */
    private void getCurrentLocation() {
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            return;
        }
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(500);
            locationRequest.setSmallestDisplacement(1);
            // The field keeps this callback so that closeGame and onDestroy can remove it.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if(locationResult == null) {
                        return;
                    }
                    currentLocation = locationResult.getLastLocation();
                    // Only the first fix asks for the map; onMapReady reads currentLocation, so
                    // the map cannot be set up before a fix exists.
                    if(firstLocationUpdate) { //Initialize the map on the first location
                        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                        supportMapFragment.getMapAsync(HiderModeActivity.this);
                        firstLocationUpdate = false;
                    }else {
                        if(hiderMarker != null) {
                            playerLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            hiderMarker.setPosition(playerLocation);
                            // distanceBetween writes the distance in metres into results[0].
                            // Reaching the radius counts as out, for example 50 000 m against a 50
                            // 000 m zone.
                            float[] results = new float[1];
                            Location.distanceBetween(playerLocation.latitude, playerLocation.longitude, currentCircleCoordinate.latitude, currentCircleCoordinate.longitude, results);
                            if (results[0] >= currentCircleRadius && shrinkperiod != 0) {
                                if(!hasLost) {
                                    hasLost = true;
                                    // Reports this player out before the ranking is built from the
                                    // shared data.
                                    DatabaseManager.shared.outOfBounds(name, playerLocation, code);
                                    ArrayList<String> hiderNames = (ArrayList<String>) DatabaseManager.shared.data.get("hidernames");
                                    ArrayList<Map<String, Object>> foundPlayers = (ArrayList<Map<String, Object>>) DatabaseManager.shared.data.get("foundplayers");
                                    String rankingText = "";
                                    // Ranking starts at the hider count and gives each verified
                                    // found player, in list order, the current number before
                                    // lowering it. Text is prepended, so later finds sit higher.
                                    // Example with 4 hiders and verified A then B: "3: B\n4: A",
                                    // and then this player is added as "2: me".
                                    int count = hiderNames.size();
                                    for (Map<String, Object> player : foundPlayers) {
                                        if ((Boolean) player.get("verified")) {
                                            rankingText = count + ": " + player.get("name") + "\n" + rankingText;
                                            count--;
                                        }
                                    }


                                    rankingText = count + ": " + name + "\n" + rankingText;
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(thisContext);

                                    // count at or below 1 means every other hider was already
                                    // verified found before this player left the zone.
                                    if (count <= 1) {
                                        alertDialog.setTitle("YOU WON!!!");
                                        rankingText = "You were eliminated last \n" + rankingText;
                                    } else {
                                        alertDialog.setTitle("You lost");
                                        rankingText = "You were out of bounds \n" + rankingText;
                                    }
                                    alertDialog.setMessage(rankingText);
                                    alertDialog.setPositiveButton("Continue as seeker", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            turnIntoSeeker();
                                        }
                                    });
                                    alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            closeGame(true);
                                        }
                                    });
                                    AlertDialog dialog = alertDialog.create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }
                        }
                    }
                }
            };
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }



    /**
     * Recomputes the seconds left in the current interval from the server start time and writes
     * the unpadded h:m:s text, then refreshes the zone info text.
     */
    void getTime() {
        // shrinkperiod / 2 is already integer division, so the floor changes nothing; for example
        // 3 gives 1.
        flooredHalfShrinkPeriod = Math.floor(shrinkperiod/2);
        Date currentDate = new Date();
        // abs makes a start time in the future count the same as one in the past.
        long timeDifference = Math.abs(startTime.getTime() - currentDate.getTime());
        long diffSeconds = timeDifference / 1000;
        Log.d("defo", "time difference: "+ diffSeconds + "starttime: " + startTime + "currentdate: " + currentDate);

        // Interval length is ceil(shrinkTime × 0.75^k). Example: shrinkTime 600 and k 1 gives 450;
        // with timeGone 600 and 700 s since start, 450 − 100 = 350 s are left.
        if(Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60) {
            currentTimeLeft = (int) (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) - Math.round(diffSeconds - timeGone));
        }else {
            // Intervals never drop below 60 s; for example, 100 × 0.75² = 56.25 rounds up to 57,
            // so 60 is used instead.
            currentTimeLeft = 60 - Math.round(diffSeconds - timeGone);
        }
        // Splits the seconds for display: 350 gives 0 hours, 5 minutes and 50 seconds.
        hours = currentTimeLeft / 3600;
        minutes = currentTimeLeft / 60 - hours * 60;
        seconds = currentTimeLeft - hours * 3600 - minutes * 60;
        timerView.setText(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
        circleInfoCheck();
    }
    /**
     * Starts the countdown timer shown at the top, updated every second.
     */
     void timer() {
        getTime();
        // Created on the main thread, so the handler runs runTimer there.
        timerHandler = new Handler();
        runTimer = new Runnable() {
            @Override
            public void run() {
                currentTimeLeft -= 1;
                // Borrows from minutes and then hours like a clock, and stops at 00:00:00 while
                // currentTimeLeft keeps falling.
                if (seconds > 0) {
                    seconds -= 1;
                } else if (minutes > 0) {
                    seconds = 59;
                    minutes -= 1;
                } else if (hours > 0) {
                    seconds = 59;
                    minutes = 59;
                    hours -= 1;
                }
                timerView.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60 && currentTimeLeft <= (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) / 2f) && !newCircleIsActivated) {
                }else if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) <= 60) {
                    if(currentTimeLeft <= 30 && !newCircleIsActivated) {
                    }
                }
                // At zero the zone is replaced; minimizeCircle resets the countdown through
                // getTime only if a preview exists. Until then the countdown stays at zero and
                // this branch runs every tick.
                if(currentTimeLeft <= 0) {
                    minimizeCircle();
                    // Re-arms serverUpdate to preview the next zone once the server radius shrinks
                    // again.
                    newCircleIsActivated = false;
                }

                //Rerun this method every second
                timerHandler.postDelayed(this, 1000);
            }
        };
        // The first tick runs right away, not after one second.
        timerHandler.post(runTimer);
    }

    int eliminationDistance;

    //Kollar om spelaren är framme bredvid en spelare som hittas och kollar om spelaren är "eliminerad" eller inte.
    public void checkIfFound(GeoPoint foundPlayerLocationGeoPoint, ArrayList<Map<String, Object>> foundPlayers, int foundPlayerIndex) {
        float[] results = new float[1];
        Location.distanceBetween(playerLocation.latitude, playerLocation.longitude, foundPlayerLocationGeoPoint.getLatitude(), foundPlayerLocationGeoPoint.getLongitude(), results);
        if(results[0] < eliminationDistance || (Boolean) foundPlayers.get(foundPlayerIndex).get("verified")) {
            hasLost = true;
            // Map.replace changes the value only when the key already exists, which it does for a
            // claim entry.
            foundPlayers.get(foundPlayerIndex).replace("verified", true);
            DatabaseManager.shared.editFoundPlayer(foundPlayers, code);
            int verifiedPlayers = 0;

            // The count includes this player, who is now verified.
            for (Map<String, Object> dataMap : foundPlayers) {
                if ((Boolean) dataMap.get("verified")) {
                    verifiedPlayers++;
                }
            }
            String rankingText = "";
            // This player's own entry is verified by now, so it appears in the ranking without
            // being added by hand.
            int count = ((ArrayList<String>) DatabaseManager.shared.data.get("hidernames")).size();
            for (Map<String, Object> dataMap : foundPlayers) {
                if ((Boolean) dataMap.get("verified")) {
                    rankingText = count + ": " + dataMap.get("name") + "\n" + rankingText;
                    count--;
                }
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(thisContext);
            // Winning means every hider is verified found, with this player last. Example: 3
            // hiders, 2 already found, and this player makes 3, so the title is won.
            if(verifiedPlayers < ((ArrayList<String>) DatabaseManager.shared.data.get("hidernames")).size()) {
                alertDialog.setTitle("You lost");
                rankingText = "You were found \n" + rankingText;
            }else {
                alertDialog.setTitle("YOU WON!!!");
                rankingText = "You were found last \n" + rankingText;
            }
            alertDialog.setMessage(rankingText);
            alertDialog.setPositiveButton("Continue as seeker", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Both buttons record the exit; the second argument is true only when the
                    // player continues as a seeker.
                    AnalyticsManager.getShared().userOut(true, true);
                    turnIntoSeeker();
                }
            });
            alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AnalyticsManager.getShared().userOut(true, false);
                    dialog.dismiss();
                    closeGame(true);
                }
            });
            AlertDialog dialog = alertDialog.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else {
            // Removing by index edits the live shared list, and the shortened list is written
            // back.
            foundPlayers.remove(foundPlayerIndex);
            DatabaseManager.shared.editFoundPlayer(foundPlayers, code);
        }
    }

    /**
     * Stops location updates and the timer, clears the map and the session data, then closes the activity.
     */
    void closeGame(boolean voluntary) {
        // An involuntary exit counts as leaving the zone and is reported with the last map
        // position.
        if(!voluntary) {
            DatabaseManager.shared.outOfBounds(name, playerLocation, code);
        }
        // Fused updates are removed if they were ever requested, with or without a fix.
        if(locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if(runTimer != null) {
            timerHandler.removeCallbacks(runTimer);
        }
        // Before the first fix and until onMapReady there is no map to clear.
        if(map != null) {
            map.clear();
        }
        Log.w("defo", "closing session");
        // Detaching and unregistering come before the clear, because serverUpdate unboxes entries
        // of data and would fail on an emptied map.
        DatabaseManager.shared.removeSnapshotListener();
        DatabaseManager.shared.setHiderModeActivity(null);
        DatabaseManager.shared.data.clear();
        finish();
    }

    /**
     Used by the information received from the server.
     Handles information about other players, the size of the zone and status of the current player.
    */
    public void serverUpdate() {
        // Before the first fix there is no map and no marker, so the update is skipped.
        if(firstLocationUpdate) {
            return;
        }
        Log.w("defo", "serverUpdated, shrinkperiod is: " + shrinkperiod);
        int serverCircleRadius = ((Long) DatabaseManager.shared.data.get("circleradius")).intValue();
        // A server radius below the local one signals a new zone. Example: local 50 000 and server
        // 33 333 trigger newCircle, which sets the local radius to 33 333, so the next identical
        // update does not repeat it.
        if(serverCircleRadius < circleRadius && !newCircleIsActivated) {
            newCircle();
        }
        ArrayList<String> hiderNames = (ArrayList<String>) DatabaseManager.shared.data.get("hidernames");
        ArrayList<GeoPoint> playerLocations = (ArrayList<GeoPoint>) DatabaseManager.shared.data.get("hidercoordinates");
        if(hiderNames.size() > 0) {
            // Setup starts at the first slot without a marker. During the first zone
            // amountOfHiders stays 0, so names are rewritten on every update and markers are added
            // after the first shrink.
            for(int i = amountOfHiders; i < hiderNames.size(); i++) {
                this.hiderNames[i].setVisibility(View.VISIBLE);
                this.hiderSideImages[i].setVisibility(View.VISIBLE);
                this.hiderNames[i].setText(hiderNames.get(i));
                if(shrinkperiod != 0) {
                    // Marker icons are scaled to 90 × 60 px without filtering.
                    Bitmap smallMarker = Bitmap.createScaledBitmap(hiderImages[i].getBitmap(), 90, 60, false);
                    // New markers start hidden at a placeholder position until a real hider
                    // location arrives.
                    hiderMarkers[i] = map.addMarker(new MarkerOptions().position(new LatLng(1, 1)).title((String) this.hiderNames[i].getText()).icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                    hiderMarkers[i].setVisible(false);
                    amountOfHiders++;
                }
                }
            ArrayList<Map<String, Object>> foundPlayers = (ArrayList<Map<String, Object>>) DatabaseManager.shared.data.get("foundplayers");
            // The loop walks a copy, so checkIfFound may remove a dropped claim from foundPlayers
            // by its index there.
            for(Map<String, Object> foundPlayer: new ArrayList<>(foundPlayers)) {
                Log.w("defo", "player in foundplayer is" + foundPlayer.get("name"));
                // Only claims against this player that are not yet verified are decided. indexOf
                // finds the same entry in the live list by equality.
                if(foundPlayer.get("name").equals(name) && !((Boolean) foundPlayer.get("verified"))) {
                    GeoPoint foundPlayerLocation = (GeoPoint) foundPlayer.get("location");
                    checkIfFound(foundPlayerLocation, foundPlayers, foundPlayers.indexOf(foundPlayer));
                }
                if ((Boolean) foundPlayer.get("verified")) {
                    String foundPlayerName = (String) foundPlayer.get("name");
                    for(int i = 0; i < 16; i++) {
                        // Slots are matched by displayed name text, and the first match gets the
                        // cross.
                        if(foundPlayerName.equals(this.hiderNames[i].getText().toString())) {
                            hiderOutCross[i].setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                // The key may be absent from an entry, so it is checked for null before unboxing.
                if(foundPlayer.get("continueasseeker") != null) {
                    if((Boolean) foundPlayer.get("continueasseeker")) {
                        String foundPlayerName = (String) foundPlayer.get("name");
                        for(int i = 0; i < 16; i++) {
                            if(foundPlayerName.equals(this.hiderNames[i].getText().toString())) {
                                hiderPopoImages[i].setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }

            int hiderIndex = 0;
            for(GeoPoint hiderLocation : playerLocations) {
                // userIndex is 1-based, so userIndex − 1 is this player's own slot, which is left
                // out. Entries with latitude exactly 1 are also skipped.
                if(hiderLocation.getLatitude() != 1 && hiderIndex != (DatabaseManager.shared.userIndex - 1)) {
                    // No other-hider markers exist before the first shrink, so the update ends
                    // here.
                    if(shrinkperiod == 0) {
                        return;
                    }
                    hiderMarkers[hiderIndex].setVisible(true);
                    hiderMarkers[hiderIndex].setPosition(DatabaseManager.shared.geoPointConverter(hiderLocation));
                }
                hiderIndex++;
            }
        }
    }

    /**
     * Updates the text telling when the next gamezone will be shown.
     */

    public void circleInfoCheck() {
        int temphours = 0;
        int tempminutes = 0;
        int tempseconds = 0;
        // Half the current interval, truncated by the int cast. Example: 451 / 2 = 225.5 becomes
        // 225, shown as 00:03:45.
        int time = (int) (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) / 2f);
        temphours = time/3600;
        tempminutes = time/60 - temphours * 60;
        tempseconds = time - temphours * 3600 - tempminutes * 60;
        if(Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60) {
            circleInfoText.setText("Next gamezone will be shown at: " + String.format("%02d", temphours) + ":" + String.format("%02d", tempminutes) + ":" + String.format("%02d", tempseconds) + "\nThe gamezone will shrink at: 00:00:00\n All hiders location will be exposed at 00:00:00");
        }else {
            // Intervals at the 60 s minimum show the next zone at a fixed 30 s.
            circleInfoText.setText("Next gamezone will be shown at: 00:00:30\nThe gamezone will shrink at: 00:00:00\n All hiders location will be exposed at 00:00:00");
        }
    }

    /**
     * Binds the views used later and shows the seeker's name. It also hides the expose button,
     * which turnIntoSeeker or playerClicked shows again.
     */
    public void setText() {
        TextView seekerName = findViewById(R.id.seekerNameText);
        circleInfoText = findViewById(R.id.circleInfoText);
        timerView = findViewById(R.id.timerView); //Shows the time left before next zonchange
        exposebutton = findViewById(R.id.exposeButton);
        exposebutton.setVisibility(View.GONE);
        seekerName.setText((String) DatabaseManager.shared.data.get("seekername"));
        Button pauseButton = findViewById(R.id.pauseButton);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseButtonClicked();
            }
        });
    }


    /**
     * Previews the next zone: it takes the server's next centre and cuts the radius to two thirds.
     * The active zone and currentCircleRadius stay as they are until minimizeCircle runs.
     */
    void newCircle() {
        Log.w("defo", "minimizing circle");
        newCircleIsActivated = true;
        GeoPoint newCircleCoords = (GeoPoint) DatabaseManager.shared.data.get("nextcirclecoordinate");
        circleCoordinate = DatabaseManager.shared.geoPointConverter(newCircleCoords);
        // Multiplying before dividing keeps integer precision: 50 000 × 2 / 3 = 33 333.
        circleRadius = circleRadius * 2 / 3;
        nextGamezoneCircle = map.addCircle(new CircleOptions()
                .center(circleCoordinate)
                .radius(circleRadius)
                .strokeColor(Color.argb(1, 0.313f, 0.034f, 0.034f))
                .fillColor(Color.argb(0.42f, 0.192f, 0.148f, 0.148f)));
        // Makes shrinkperiod non-zero, which lets the next countdown end replace the zone.
        shrinkperiod += 1;
    }

    //Shows the pause dialog when the back button is pressed
    @Override
    public void onBackPressed() {
        pauseButtonClicked();
    }

    /**
     Remove old circle and make a new circle with a new radius and coordinate.
    */

    void minimizeCircle() {
        // A shrink only happens once a preview exists, meaning shrinkperiod is non-zero.
        if (shrinkperiod != 0) {
            gamezoneCircle.remove();
            nextGamezoneCircle.remove();
            shrinkperiod += 1;
            if(Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60) {
                timeGone = (int) (timeGone + Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)));
            }else {
                timeGone += 60;
            }
            flooredHalfShrinkPeriod = Math.floor(shrinkperiod/2);
            getTime();
        }
        // Draws the first zone when onMapReady calls this with no circle yet, and the new zone
        // after each shrink. With shrinkperiod 0 and a zone already drawn, nothing happens.
        if ((gamezoneCircle == null) || !(shrinkperiod == 0)) {
            gamezoneCircle = map.addCircle(new CircleOptions()
                    .center(circleCoordinate)
                    .radius(circleRadius)
                    .strokeColor(Color.argb(0.76f, 0, 0, 0))
                    .fillColor(Color.argb(0.32f, 0.314f, 0.361f, 0.314f)));
                // From here on, location fixes are checked against the new zone.
                currentCircleRadius = circleRadius;
                currentCircleCoordinate = circleCoordinate;
                // Hiders publish their position at each shrink from the first one on, since
                // shrinkperiod is at least 2 by then; seekers never do.
                if(shrinkperiod > 1 && !isSeeker) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    int time = 0 * DatabaseManager.shared.userIndex;
                    handler.postDelayed(() -> {
                        //Expose this player's location
                        DatabaseManager.shared.exposePlayer(code, playerLocation);
                    }, time);
                }
            }
        }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }






    /**
     * Runs after the first fix has set currentLocation. It sets up this player's slot and marker,
     * centres the camera and styles the map. Then it draws the first zone from "circlecoordinate",
     * starts the countdown and syncs with the server data once.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        playerLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // userIndex is the player's 1-based slot number.
        BitmapDrawable hiderImage = hiderImages[DatabaseManager.shared.userIndex - 1];
        hiderNames[DatabaseManager.shared.userIndex - 1].setText(name);
        hiderSideImages[DatabaseManager.shared.userIndex - 1].setVisibility(View.VISIBLE);
        hiderNames[DatabaseManager.shared.userIndex - 1].setVisibility(View.VISIBLE);
        Bitmap smallMarker = Bitmap.createScaledBitmap(hiderImage.getBitmap(), 90, 60, false);
        hiderMarker = map.addMarker(new MarkerOptions().position(playerLocation).title("You").icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));


        map.moveCamera(CameraUpdateFactory.newLatLng(playerLocation));
        map.setMapStyle(new MapStyleOptions(getResources()
                .getString(R.string.style_json)));
        // circleCoordinate must be set before minimizeCircle draws the first zone with it.
        circleCoordinate = DatabaseManager.shared.geoPointConverter((GeoPoint) DatabaseManager.shared.data.get("circlecoordinate"));
        minimizeCircle();
        timer();
        // serverUpdate runs here only on API 24 (N) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            serverUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; on a grant the fused request is retried, and on a
        // denial nothing happens.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getCurrentLocation();
            }
        }
    }

    /**
     * Tells the server that this player now seeks and shows the expose button. The button gets its
     * click action only once playerClicked selects a slot.
     */
    public void turnIntoSeeker() {
        DatabaseManager.shared.turnHiderIntoSeeker(name, code);
        isSeeker = true;
        exposebutton.setVisibility(View.VISIBLE);
    }


    /**
     * Selecting a slot needs a seeker, a hider not crossed out, a zone past the first one and no
     * active cooldown. It marks the chosen slot red, clears every other highlight and binds the
     * expose button to that slot.
     */
    public void playerClicked(int i) {
       if (!(hiderOutCross[i].getVisibility() == View.VISIBLE) && !(shrinkperiod == 0)
               && !exposeButtonCooldown && isSeeker) {
           exposebutton.setVisibility(View.VISIBLE);
           for (int e = 0; e < hiderSideImages.length; e++) {
               hiderSideImages[e].setBackgroundColor(0);
           }
           hiderSideImages[i].setBackgroundColor(Color.RED);
           exposebutton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   findPlayer(i);
               }
           });
       }
    }


    public void findPlayer(int i) {
           // The checks run again because the state can change between selecting a slot and
           // tapping expose.
           if(!(hiderOutCross[i].getVisibility() == View.VISIBLE) && !(shrinkperiod == 0) && !exposeButtonCooldown) {
               Log.d("defo", "exposeplayer" + i);
               LatLng  location = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
               // The claim location is this device's current position.
               DatabaseManager.shared.playerFound((String) hiderNames[i].getText(), location, code);
               exposeButtonCooldown = true;
               hiderSideImages[i].setBackgroundColor(0);
               Handler handler = new Handler(Looper.getMainLooper());
               // Re-enables reporting 10 000 ms later on the main thread.
               handler.postDelayed(() -> exposeButtonCooldown = false, 10000);
           }
    }

    /**
     * Converts density-independent pixels to pixels and rounds: 24 dp at density 2.0 gives 48, and
     * 10 dp at density 2.625 gives 26.
     */
    public int dpToPx(int dp) {
        float density = thisContext.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
