/*
 * Runs the seeker's side of a hide-and-seek round played inside a shrinking circular zone on a
 * map. onCreate reads the round's settings, may charge coins, binds the views and starts fused
 * location updates. The first fix loads the map, and onMapReady draws the starting zone around the
 * seeker and starts a one-second countdown. In each period the countdown announces a smaller next
 * zone at its halfway point (newCircle) and makes it active at zero (minimizeCircle); each period
 * is 0.75 times the one before, held at 60 seconds once it would be shorter. serverUpdate turns
 * DatabaseManager.shared.data into markers, side-panel marks and the game-over dialog,
 * playerClicked and findPlayer report a found hider, and closeGame logs the result, detaches from
 * DatabaseManager, deletes the round and finishes the screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.ColorUtils;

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
import com.google.firebase.firestore.GeoPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * Acts as its own map-ready callback; onMapReady fires once getMapAsync is called on the first
 * location fix.
 */
public class SeekerModeActivity extends AppCompatActivity implements OnMapReadyCallback{

    static SeekerModeActivity shared = new SeekerModeActivity();

    FusedLocationProviderClient fusedLocationProviderClient;
    LocationManager locationManagerNetwork;
    LocationListener locationListener;
    LocationManager locationManagerGPS;
    LocationCallback locationCallback;
    /**
     * Latest fix from whichever listener is active; onMapReady and findPlayer read it, so both
     * need at least one fix first.
     */
    Location currentLocation;
    /**
     * gamezoneCircle is the active zone drawn by minimizeCircle and nextGamezoneCircle the
     * announced one drawn by newCircle; both are only drawn on API 26 and above.
     */
    Circle gamezoneCircle;
    Circle nextGamezoneCircle;
    /**
     * Round start taken from DatabaseManager; the countdown, firstElim and timePassed are all
     * whole seconds measured from it.
     */
    Date startTime;
    Handler timerHandler;
    Runnable runTimer;
    /**
     * Set to shrinkperiod / 2 rounded down, which is the number of completed shrinks; the period
     * length is ceil(shrinkTime × 0.75^this), e.g. 600 s, then 450, then 338.
     */
    double flooredHalfShrinkPeriod;
    /**
     * circleCoordinate holds the most recently chosen zone center (the announced one between
     * newCircle and the next shrink); currentCircleCoordinate only follows it when a zone becomes
     * active.
     */
    LatLng circleCoordinate;
    LatLng currentCircleCoordinate;
    Context thisContext;
    BitmapDrawable[] hiderImages;
    Marker seekerMarker;

    /**
     * newCircle and every shrink after the first add one, so this is odd while a next zone is
     * announced and even once it is active; 0 means nothing has been announced yet, which blocks
     * eliminations and game over.
     */
    int shrinkperiod = 0;
    /**
     * Meters; the latest chosen radius, while currentCircleRadius only follows it when a zone
     * becomes active.
     */
    int circleRadius = 50000;
    int currentCircleRadius = 50000;
    /**
     * Seconds until the next shrink; getTime recomputes it from the clock and each timer tick
     * lowers it by one.
     */
    int currentTimeLeft = 0;
    /**
     * Length in seconds of the first zone period, read from the intent.
     */
    int shrinkTime = 0;
    /**
     * Sum in seconds of all finished periods, subtracted from the elapsed time so the countdown
     * restarts at each shrink.
     */
    int timeGone = 0;
    /**
     * Display split of currentTimeLeft, counted down field by field in the timer tick.
     */
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    /**
     * Number of hiders already given a side slot and marker; serverUpdate only sets up list
     * entries from this index on.
     */
    int amountOfHiders = 0;
    /**
     * Rebuilt from the verified found reports on every serverUpdate and read by closeGame.
     */
    int amountOfEliminatedHiders = 0;

    /**
     * Set once newCircle has run in the current period and cleared at each shrink, so each period
     * announces only one next zone.
     */
    boolean newCircleIsActivated = false;
    /**
     * Lets getTime run only after setValues has read the intent.
     */
    boolean hasSetValues = false;

    /**
     * Replaced in setValues by the intent's serverCode and seekerName; code names the round in
     * every DatabaseManager call.
     */
    String code = "ggggg";
    String name = "namee";

    /**
     * View arrays are indexed by hider slot 0 to 15, the same index as the name list, markers and
     * images.
     */
    ImageView[] hiderSideImages;
    ImageView[] hiderPopoImages;
    ImageView[] hiderOutCross;
    TextView[] hiderNames;

    TextView timerView;
    TextView circleInfoText;
    TextView informationText;
    Button exposebutton;

    /**
     * One marker and scaled icon per hider slot, created the first time serverUpdate sees that
     * hider.
     */
    Marker[] hiderMarkers = new Marker[16];
    Bitmap[] hiderBitmaps = new Bitmap[16];

    private static final int REQUEST_CODE = 101;
    private GoogleMap map;
    /**
     * True until the first fix; that fix loads the map and later ones only move the seeker marker.
     * serverUpdate does nothing while it is true.
     */
    boolean firstLocationUpdate = true;

    int timePassed = 0;
    /**
     * Seconds from start to the first verified find, set once while still 0 and passed to
     * analytics.
     */
    int firstElim = 0;

    /**
     * Blocks selecting or reporting a hider for 10 seconds after each report.
     */
    boolean exposeButtonCooldown;
    boolean gameOverShown;
    /**
     * Must run before setContentView and setText: it registers this screen with DatabaseManager,
     * reads the zone settings from the intent extras and takes startTime from DatabaseManager,
     * which must already be set. The radius is used as meters and the shrink time as seconds.
     */
    public void setValues() {
        Bundle bundle = getIntent().getExtras();
        DatabaseManager.shared.setSeekerModeActivity(this);
        shrinkTime = bundle.getInt("serverShrinkTime");
        // The announced and the active radius both start at the intent value.
        currentCircleRadius = circleRadius = bundle.getInt("serverCircleRadius");
        shrinkperiod = 0;
        startTime = DatabaseManager.shared.startTime;
        name = bundle.getString("seekerName");
        code = bundle.getString("serverCode");
        Log.d("defo", "time: " + startTime);
        hasSetValues = true;
        thisContext = this;
        DatabaseManager.shared.gamesPlayed += 1;
        // Charges 10 coins only when not unlimited and the balance is at least 10; the local count
        // changes only after the database change succeeds, on the UI thread, and a failure is only
        // logged, so the round goes on.
        if (CoinManager.unlimited == false && CoinManager.getCoins() > 9) {
            CoinManager.changeCoinsInDatabase(-10, new CoinManager.FirestoreTransactionCallback<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    runOnUiThread(() -> {
                        CoinManager.changeCoins(-10);
                    });
                }

                @Override
                public void onFailure(Exception exception) {
                    Log.d("PurchaseActivity", "coins failed to change in db "+exception);

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setValues();
        setContentView(R.layout.activity_seeker_mode2);
        // Must follow setContentView because it looks up views in this layout.
        setText();

        // Location updates are requested here only on API 23 and above; the map loads only after a
        // fix arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getCurrentLocation();
        }
    }

    /**
     * LocationManager path: with fine or coarse permission it registers a listener that loads the
     * map on the first fix and moves the seeker marker afterwards, like the fused callback.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
        } else {
            locationListener = new LocationListener(){
                @Override
                public void onLocationChanged(Location location) {
                    currentLocation = location;
                    Log.d("defo", "provider of this location is: "+location.getProvider());
                    if (location.getProvider() == "gps") {
                        locationManagerNetwork.removeUpdates(locationListener);
                    }
                    if(firstLocationUpdate) {
                        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                        mapFragment.getMapAsync(SeekerModeActivity.this);
                        firstLocationUpdate = false;
                    }
                    else if(seekerMarker != null){
                        LatLng ltlng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                        seekerMarker.setPosition(ltlng);
                    }
                }
            };

            locationManagerGPS = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManagerNetwork = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location lastLocation;
            Location lastLocationNetwork;
            Location lastLocationFused;

            long bestLastLocationTime = 0;
            lastLocation = locationManagerGPS.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            lastLocationNetwork = locationManagerGPS.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            lastLocationFused = locationManagerGPS.getLastKnownLocation(LocationManager.FUSED_PROVIDER);

            Location[] lastLocationArray = new Location[]{lastLocation,lastLocationNetwork,lastLocationFused};

            // Keeps the newest fix time among the three cached locations, or 0 when all are null.
            for(int i = 0; i < 3; i++)
            {
                if(lastLocationArray[i] != null && bestLastLocationTime < lastLocationArray[i].getTime()){
                    bestLastLocationTime = lastLocationArray[i].getTime();
                }
            }
            Date date = new Date();
            long unixTime = date.getTime();
            // GPS updates every 5 seconds with a 1-meter minimum move, requested only while the
            // GPS provider is enabled.
            if (locationManagerGPS.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Log.d("defo", "gpsprovider not working");
                locationManagerGPS.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, locationListener);
            }
            if (!locationManagerNetwork.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    && !locationManagerNetwork.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("No location provider found");
                builder.setMessage("You must enable gps to play game");
                builder.setNegativeButton("leave", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeGame();
                    }
                });
            }
        }
    }

    /**
     * Proceeds when either fine or coarse permission is granted; otherwise asks for fine location,
     * and a grant brings onRequestPermissionsResult back here.
     */
    private void getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        } else {

            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // High-accuracy fixes every 5 seconds, as often as every 0.5 seconds, and only after a
            // move of at least 1 meter.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(500);
            locationRequest.setSmallestDisplacement(1);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (locationResult == null) {
                        return;
                    } else {
                        currentLocation = locationResult.getLastLocation();
                        // The first fix starts loading the map; onMapReady then reads
                        // currentLocation, which is why it is stored just before.
                        if(firstLocationUpdate) {
                            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                            mapFragment.getMapAsync(SeekerModeActivity.this);
                            firstLocationUpdate = false;
                        }
                        else if(seekerMarker != null){
                            LatLng ltlng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            seekerMarker.setPosition(ltlng);
                        }
                    }
                }
            };
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);


        }
    }


    /**
     * Recomputes the countdown from the clock: elapsed seconds since startTime minus timeGone is
     * the time spent in this period, taken off the period length. E.g. period 600, elapsed 100,
     * timeGone 0 gives 500 left, shown unpadded as 0:8:20.
     */
    void getTime() {
        if (!hasSetValues){
            return;
        }
        flooredHalfShrinkPeriod = Math.floor(shrinkperiod / 2);
        Date currentDate = new Date();
        long minutesDifference = Math.abs(startTime.getTime() - currentDate.getTime()) / (1000);
        Log.d("defo", "time difference: "+minutesDifference+"starttime: "+startTime+"currentdate: "+currentDate);
        // A computed period of 60 seconds or less is replaced by 60.
        if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60) {
            currentTimeLeft = (int) (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) - (Math.round(minutesDifference - timeGone)));
        } else {
            currentTimeLeft = 60 - (Math.round(minutesDifference - timeGone));
        }
        // E.g. 3725 s: 1 hour, 62 − 60 = 2 minutes, 3725 − 3600 − 120 = 5 seconds.
        hours = (currentTimeLeft) / 3600;
        minutes = currentTimeLeft / 60 - (hours * 60);
        seconds = currentTimeLeft - (hours * 3600) - (minutes * 60);
        timerView.setText(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
        // Refreshes the zone info text for the current period length.
        circleInfoCheck();
    }

    /**
     * Syncs once with getTime, then ticks every second: lowers the count and display, announces
     * the next zone at half the period (or with 30 seconds left for a 60-second period) and
     * shrinks at zero.
     */
    void timer() {
        getTime();

        // Kept in fields so closeGame and onDestroy can remove runTimer.
        timerHandler = new Handler();
        runTimer = new Runnable() {
            @Override
            public void run() {
                currentTimeLeft -= 1;
                // Borrows across fields like a clock; at 00:00:00 nothing changes, while
                // currentTimeLeft still falls to 0 and triggers the shrink.
                if(seconds > 0){
                    seconds -= 1;
                }
                else {
                    if(minutes > 0){
                        minutes -= 1;
                        seconds = 59;
                    }
                    else if(hours > 0){
                        hours -= 1;
                        minutes = 59;
                        seconds = 59;
                    }
                }
                timerView.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                // E.g. period 600: the next zone is announced once 300 or fewer seconds remain,
                // and only once per period.
                if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60 && currentTimeLeft <= (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) / 2) && newCircleIsActivated == false) {
                    newCircle();
                    newCircleIsActivated = true;
                } else if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) <= 60 && currentTimeLeft <= 30 && newCircleIsActivated == false) {
                    newCircle();
                    newCircleIsActivated = true;
                }
                // At zero the announced zone becomes active, and getTime inside minimizeCircle
                // resets the count to the new period.
                if (currentTimeLeft <= 0) {
                    minimizeCircle();
                    newCircleIsActivated = false;
                }
                // Reschedules itself, so the tick keeps running until its callbacks are removed.
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(runTimer);
    }
    /**
     * Applies the latest round data: sets up slots and markers for newly listed hiders, marks
     * verified finds and hiders continuing as seeker, moves markers to exposed positions, then
     * checks for the end of the game.
     */
    public void serverUpdate (){
        if (firstLocationUpdate){
            return;
        }
        ArrayList<String> hiderNamesList;
        ArrayList<GeoPoint> hiderCoordinates;
        ArrayList<Map<String, Object>> playerFounds;
        hiderNamesList = (ArrayList<String>) DatabaseManager.shared.data.get("hidernames");
        hiderCoordinates = (ArrayList<GeoPoint>) DatabaseManager.shared.data.get("hidercoordinates");
        playerFounds = (ArrayList<Map<String, Object>>) DatabaseManager.shared.data.get("foundplayers");
        int hiderAmount = 0;
        if (hiderNamesList.size() > 0) {
            // Starts at amountOfHiders so each hider's slot and marker are made once; markers
            // start hidden at (1.0, 1.0) until a position is exposed.
            for (int i = amountOfHiders; i < hiderNamesList.size(); i++) {
                hiderNames[i].setVisibility(View.VISIBLE);
                hiderSideImages[i].setVisibility(View.VISIBLE);
                hiderNames[i].setText(hiderNamesList.get(i));
                // Icons are scaled to 90×60 pixels; hider i always gets image i.
                hiderBitmaps[i] = Bitmap.createScaledBitmap(hiderImages[i].getBitmap(), 90, 60, false);

                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(1.0,1.0)).title((String) hiderNames[i].getText()).icon(BitmapDescriptorFactory.fromBitmap(hiderBitmaps[i]));
                hiderMarkers[i] = map.addMarker(markerOptions);
                hiderMarkers[i].setVisible(false);
                amountOfHiders += 1;
            }
            // Walks hiderCoordinates in the order of hiderNamesList, which is the marker slot
            // order.
            int hiderIndex = 0;
            for (Map<String, Object> playerFound : playerFounds) {
                if((boolean) playerFound.get("verified")){
                    if(firstElim == 0){
                        Date currentDate = new Date();
                        firstElim = (int) ((currentDate.getTime() - startTime.getTime()) / (1000));
                    }
                    hiderAmount++;
                    String foundHiderName = (String) playerFound.get("name");
                    for (int i = 0; i < 16; i++) {
                        // Matching is by displayed name, so every slot showing that name gets a
                        // cross.
                        if (foundHiderName.equals(hiderNames[i].getText().toString())) {
                            hiderOutCross[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The continueasseeker key may be missing; only a true value shows the popo image,
                // on the first slot with that name.
                if((playerFound.get("continueasseeker") != null)){
                    if((boolean) playerFound.get("continueasseeker")){
                        String hiderName = (String) playerFound.get("name");
                        for(int a = 0; a < 16; a++){
                            if(hiderName.equals(hiderNames[a].getText().toString())){
                                hiderPopoImages[a].setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
            // Hiders with latitude 1.0 have no exposed position yet
            for (GeoPoint coordinate : hiderCoordinates) {
                // Markers are only ever shown here, never hidden, so a hider stays at its last
                // exposed position.
                if (coordinate.getLatitude() != 1.0) {
                    hiderMarkers[hiderIndex].setVisible(true);
                    LatLng ltlng = DatabaseManager.shared.geoPointConverter(coordinate);
                    hiderMarkers[hiderIndex].setPosition(ltlng);
                }
                hiderIndex++;
            }
        }
        // With an empty hider list the check below passes as 0 ≥ 0 once a zone has been announced.
        amountOfEliminatedHiders = hiderAmount;
        // The game ends only after the first next zone has been shown (shrinkperiod != 0) and
        // every listed hider is verified. Its dialog shows once, not again on later updates.
        if (hiderAmount >= hiderNamesList.size() && shrinkperiod != 0 && !gameOverShown) {
            gameOverShown = true;
            // Built back to front: with verified A then B it reads "1: B" then "2: A", so the last
            // verified report is listed first.
            String foundHidersString = "";
            for (Map<String, Object> playerFound : playerFounds) {
                if((boolean) playerFound.get("verified")){
                    foundHidersString = hiderAmount + ": " + playerFound.get("name") + "\n" + foundHidersString;
                    hiderAmount--;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Game Over");
            builder.setMessage("You have found all hiders \n" + foundHidersString);
            builder.setNegativeButton("leave", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    closeGame();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Shows when the next zone appears in countdown terms: half the current period, or 00:00:30
     * for a 60-second period. E.g. period 450 gives 225 s, shown as 00:03:45. The local hours,
     * minutes and seconds shadow the fields, so the countdown is untouched.
     */
    public void circleInfoCheck() {
        int halfShrinkTime = (int) (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) / 2);
        int hours = halfShrinkTime / 3600;
        int minutes = halfShrinkTime / 60 - (hours * 60);
        int seconds = halfShrinkTime - (hours * 3600) - (minutes * 60);
        if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60) {

            circleInfoText.setText("Next gamezone will be shown at: " + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + "\nThe gamezone will shrink at: 00:00:00\n All hiders location will be exposed at 00:00:00");
        } else {
            circleInfoText.setText("Next gamezone will be shown at: 00:00:30\nThe gamezone will shrink at: 00:00:00\n All hiders location will be exposed at 00:00:00");
        }
    }

    /**
     * Binds the views, hides the expose button until a zone is announced, and fills the 16-entry
     * view and image arrays in slot order.
     */
    public void setText() {
        TextView seekerNameText = findViewById(R.id.seekerNameText);
        circleInfoText = findViewById(R.id.circleInfoText);
        timerView = findViewById(R.id.timerView);
        informationText = findViewById(R.id.informationText);
        Button pauseButton = findViewById(R.id.pauseButton);
        exposebutton = findViewById(R.id.exposeButton);
        exposebutton.setVisibility(View.GONE);

        informationText.setText("Players can only join before first shrinking circle is shown, until then you can't eliminate players \n \n gamecode: " + code);
        seekerNameText.setText(name);

        hiderSideImages = new ImageView[]{findViewById(R.id.hider1image), findViewById(R.id.hider2image), findViewById(R.id.hider3image), findViewById(R.id.hider4image), findViewById(R.id.hider5image), findViewById(R.id.hider6image), findViewById(R.id.hider7image), findViewById(R.id.hider8image), findViewById(R.id.hider9image), findViewById(R.id.hider10image), findViewById(R.id.hider11image), findViewById(R.id.hider12image), findViewById(R.id.hider13image), findViewById(R.id.hider14image), findViewById(R.id.hider15image), findViewById(R.id.hider16image)};
        hiderPopoImages = new ImageView[]{findViewById(R.id.popo), findViewById(R.id.popo9), findViewById(R.id.popo10), findViewById(R.id.popo11), findViewById(R.id.popo12), findViewById(R.id.popo13), findViewById(R.id.popo14), findViewById(R.id.popo15), findViewById(R.id.popo16), findViewById(R.id.popo17), findViewById(R.id.popo18), findViewById(R.id.popo19), findViewById(R.id.popo20), findViewById(R.id.popo21), findViewById(R.id.popo22), findViewById(R.id.popo23)};
        hiderNames = new TextView[]{findViewById(R.id.hidername1), findViewById(R.id.hidername2), findViewById(R.id.hidername3), findViewById(R.id.hidername4), findViewById(R.id.hidername5), findViewById(R.id.hidername6), findViewById(R.id.hidername7), findViewById(R.id.hidername8), findViewById(R.id.hidername9), findViewById(R.id.hidername10), findViewById(R.id.hidername11), findViewById(R.id.hidername12), findViewById(R.id.hidername13), findViewById(R.id.hidername14), findViewById(R.id.hidername15), findViewById(R.id.hidername16)};
        hiderOutCross = new ImageView[]{findViewById(R.id.hiderout1), findViewById(R.id.hiderout2), findViewById(R.id.hiderout3), findViewById(R.id.hiderout4), findViewById(R.id.hiderout5), findViewById(R.id.hiderout6), findViewById(R.id.hiderout7), findViewById(R.id.hiderout8), findViewById(R.id.hiderout9), findViewById(R.id.hiderout10), findViewById(R.id.hiderout11), findViewById(R.id.hiderout12), findViewById(R.id.hiderout13), findViewById(R.id.hiderout14), findViewById(R.id.hiderout15), findViewById(R.id.hiderout16)};
        hiderImages = new BitmapDrawable[]{(BitmapDrawable) getResources().getDrawable(R.drawable.blakkman), (BitmapDrawable) getResources().getDrawable(R.drawable.blue), (BitmapDrawable) getResources().getDrawable(R.drawable.brown), (BitmapDrawable) getResources().getDrawable(R.drawable.green), (BitmapDrawable) getResources().getDrawable(R.drawable.yellow), (BitmapDrawable) getResources().getDrawable(R.drawable.orange), (BitmapDrawable) getResources().getDrawable(R.drawable.pink), (BitmapDrawable) getResources().getDrawable(R.drawable.red), (BitmapDrawable) getResources().getDrawable(R.drawable.image1), (BitmapDrawable) getResources().getDrawable(R.drawable.image2), (BitmapDrawable) getResources().getDrawable(R.drawable.image3), (BitmapDrawable) getResources().getDrawable(R.drawable.image4), (BitmapDrawable) getResources().getDrawable(R.drawable.image5), (BitmapDrawable) getResources().getDrawable(R.drawable.image6), (BitmapDrawable) getResources().getDrawable(R.drawable.mint), (BitmapDrawable) getResources().getDrawable(R.drawable.image)};

        // finalI is a per-iteration copy because the listener can only capture an effectively
        // final variable.
        for (int i = 0; i < 16; i++) {
            int finalI = i;
            hiderSideImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playerClicked(finalI);
                }
            });
        }
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseButtonClicked();
            }
        });
    }

    /**
     * Announces the next zone: the center moves from circleCoordinate a random distance of at most
     * a third of the radius in a random direction, and the radius drops to two thirds, so offset
     * plus new radius stays within the old radius. E.g. 50000 m: offset up to 16666 m, new radius
     * 33333 m.
     */
    void newCircle() {
        // From the first announcement on eliminations are allowed, so the join info gives way to
        // the expose button.
        informationText.setVisibility(View.GONE);
        exposebutton.setVisibility(View.VISIBLE);
        Random random = new Random();
        double randomAngle = random.nextDouble() * 360;
        double randomRadius = circleRadius / 3 * random.nextDouble();
        circleCoordinate = locationWithBearing(randomAngle, randomRadius, circleCoordinate);
        circleRadius = circleRadius * 2 / 3;
        // The float Color.argb overload needs API 26; below it nothing is drawn, while the zone
        // still changes and is sent to DatabaseManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CircleOptions circleOptions = new CircleOptions().center(circleCoordinate).radius(circleRadius).strokeColor(Color.argb(1f, 0.313f, 0.034f, 0.034f)).fillColor(Color.argb(0.42f, 0.192f, 0.148f, 0.148f));
            nextGamezoneCircle = map.addCircle(circleOptions);
        }
        shrinkperiod++;
        // Shares the announced zone and the new count under the round code.
        DatabaseManager.shared.nextCircle(circleCoordinate, circleRadius, code, shrinkperiod);
    }

    /**
     * Makes the latest zone active. On the first call from onMapReady (shrinkperiod 0) it only
     * draws the starting zone; later calls remove both drawn circles, add the finished period to
     * timeGone, move to the next period length and resync the countdown before redrawing.
     */
    void minimizeCircle() {
        if (shrinkperiod != 0) {
            // Below API 26 no circles were drawn, so there are none to remove.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                gamezoneCircle.remove();
                nextGamezoneCircle.remove();
            }
            shrinkperiod++;
            // Uses the period that just ended, since flooredHalfShrinkPeriod is only recomputed
            // below; e.g. shrinkTime 600: the first shrink adds 600, the next 450.
            if (Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod)) > 60) {
                timeGone += (int) Math.ceil(shrinkTime * Math.pow(0.75, flooredHalfShrinkPeriod));
            } else {
                timeGone += 60;
            }
            flooredHalfShrinkPeriod = Math.floor(shrinkperiod / 2);
            // Must follow the timeGone and period updates, or the countdown would keep the old
            // period.
            getTime();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CircleOptions circleOptions = new CircleOptions().center(circleCoordinate).radius(circleRadius).strokeColor(Color.argb(0.76f, 0f, 0f, 0f)).fillColor(Color.argb(0.32f, 0.314f, 0.361f, 0.314f));
            gamezoneCircle = map.addCircle(circleOptions);
        }
        // The active zone now equals the latest chosen one.
        currentCircleRadius = circleRadius;
        currentCircleCoordinate = circleCoordinate;
        DatabaseManager.shared.newCircle(circleCoordinate, circleRadius, code, shrinkperiod, timeGone);
    }

    /**
     * Logs a finished game only when at least one hider exists and all are eliminated, otherwise
     * an unfinished one; then stops listening, detaches from DatabaseManager, deletes the round,
     * stops location and the timer, clears the shared data and finishes.
     */
    public void closeGame(){
        Date currentDate = new Date();
        timePassed = (int) ((currentDate.getTime() - startTime.getTime()) / (1000));
        if(amountOfEliminatedHiders >= amountOfHiders && amountOfHiders > 0) {
            AnalyticsManager.getShared().gameEndFinishedLog(amountOfHiders, firstElim, timePassed);
        }
        else{
            AnalyticsManager.getShared().gameEndUnfinishedLog(amountOfHiders, amountOfEliminatedHiders, timePassed);
        }
        DatabaseManager.shared.removeSnapshotListener();
        DatabaseManager.shared.setSeekerModeActivity(null);
        DatabaseManager.shared.deleteServer(code);
        // The fused client and callback exist once updates were requested, even before the first
        // fix, so removal is skipped only when they never were.
        if(locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if(runTimer != null){
            timerHandler.removeCallbacks(runTimer);
        }
        DatabaseManager.shared.data.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed without closeGame (e.g. on rotation) stops its own location updates
        // and timer, and no longer gets the game's updates. A new screen starts its own and takes
        // the updates over in setValues.
        if(locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if(runTimer != null){
            timerHandler.removeCallbacks(runTimer);
        }
        if(DatabaseManager.shared.seekerModeActivity == this) {
            DatabaseManager.shared.setSeekerModeActivity(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the pause dialog instead of leaving, so the round ends only through
        // closeGame.
        pauseButtonClicked();
    }

    /**
     * Multiplies by display density and rounds; e.g. 16 dp at density 2.0 gives 32 px. thisContext
     * is set in setValues, so call it only after that.
     */
    public int dpToPx(int dp)  {
        float density = thisContext.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    // Destination point reached from origin along a bearing (degrees) over a distance (meters) on a sphere
    LatLng locationWithBearing(double bearing, double distanceMeters, LatLng origin) {
        // The earth radius in meters turns the distance into an angle for the spherical
        // destination formula. E.g. bearing 90°, 1000 m from the equator: same latitude, longitude
        // up by about 0.00899°. Longitude is not wrapped into ±180.
        double distRadians = distanceMeters / 6372797.6;
        double radialRadians = bearing * Math.PI / 180.0;
        double lat1 = origin.latitude * Math.PI / 180.0;
        double lon1 = origin.longitude * Math.PI / 180.0;
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distRadians)
                + Math.cos(lat1) * Math.sin(distRadians) * Math.cos(radialRadians));
        double lon2 = lon1 + Math.atan2(Math.sin(radialRadians) * Math.sin(distRadians) * Math.cos(lat1),
                Math.cos(distRadians) - Math.sin(lat1) * Math.sin(lat2));
        lon2 = lon2 * 180.0 / Math.PI;
        lat2 = lat2 * 180.0 / Math.PI;
        return new LatLng(lat2, lon2);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Runs after the first fix and needs currentLocation. It places the seeker marker, centers the
     * camera, styles the map, centers the first zone on the seeker, draws it via minimizeCircle
     * and only then starts the timer, since the tick's newCircle and shrink expect a set center
     * and a drawn zone.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.map = googleMap;

        LatLng ltlng = new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());

        BitmapDrawable seekerBitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.popo);
        Bitmap smallMarkerBitmap = Bitmap.createScaledBitmap(seekerBitmap.getBitmap(), 90, 60, false);

        MarkerOptions markerOptions = new MarkerOptions().position(ltlng).title("You").icon(BitmapDescriptorFactory.fromBitmap(smallMarkerBitmap));
        seekerMarker = this.map.addMarker(markerOptions);
        this.map.moveCamera(CameraUpdateFactory.newLatLng(ltlng));

        this.map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));
        circleCoordinate = ltlng;
        minimizeCircle();
        timer();
    }
    /**
     * Only the first result is checked and the request code is not; a grant retries
     * getCurrentLocation, while a denial leaves the screen without location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getCurrentLocation();
            }
        }
    }
    /**
     * Modal pause dialog: tutorial, dismiss, or end the game through closeGame; touches outside do
     * not cancel it.
     */
    public void pauseButtonClicked(){

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pausebutton);
        Button tutorialButton = dialog.findViewById(R.id.pauseTutorialButton);
        tutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(thisContext, TutorialActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Button dismissButton = dialog.findViewById(R.id.dissmissButton);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button gameEndButton = dialog.findViewById(R.id.moreinfoButton);
        gameEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                closeGame();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Reports the hider in this slot as found at the seeker's position, then starts a 10-second
     * cooldown. The checks repeat playerClicked's because the button can be pressed after the
     * hider was crossed out or a cooldown began.
     */
    public void findPlayer (final int hiderIndex){
        if(hiderOutCross[hiderIndex].getVisibility() != View.VISIBLE && shrinkperiod != 0 && exposeButtonCooldown == false) {
            Log.d("defo", "exposeplayer" + hiderIndex);
            LatLng ltlng = new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());
            DatabaseManager.shared.playerFound((String) hiderNames[hiderIndex].getText(), ltlng, code);
            exposeButtonCooldown = true;
            hiderSideImages[hiderIndex].setBackgroundColor(0);
            int newAlpha = 128;
            int color = Color.BLACK;
            // Black at alpha 128 of 255, about half transparent, marks the cooldown; only the text
            // is reset afterwards, and playerClicked restores solid black.
            int newColor = ColorUtils.setAlphaComponent(color, newAlpha);
            exposebutton.setText("cooldown");
            exposebutton.setBackgroundColor(newColor);
            // Posted to the main looper because the callback updates views.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                exposeButtonCooldown = false;
                exposebutton.setText("press player you found");
            }, 10000);
        }
    }
    /**
     * Selects a hider, allowed only while not crossed out, after the first announcement and
     * outside the cooldown. It highlights that slot in red, clears the others and points the
     * expose button at it; each selection replaces the listener, so the last selected hider is the
     * one reported.
     */
    public void playerClicked(final int hiderIndex) {
        if(hiderOutCross[hiderIndex].getVisibility() != View.VISIBLE && shrinkperiod != 0 && exposeButtonCooldown == false) {
            exposebutton.setVisibility(View.VISIBLE);
            for(int i = 0; i < hiderSideImages.length;i++){
                hiderSideImages[i].setBackgroundColor(0);
            }
            hiderSideImages[hiderIndex].setBackgroundColor(Color.RED);
            exposebutton.setText("Find " + hiderNames[hiderIndex].getText());
            exposebutton.setBackgroundColor(Color.BLACK);
            exposebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    findPlayer(hiderIndex);
                }
            });
        }
    }
}
