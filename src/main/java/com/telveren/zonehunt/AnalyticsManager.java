/*
 * Wraps Firebase Analytics behind one shared instance so the game can log its session events by
 * name. A caller gets the instance with getShared, gives it a FirebaseAnalytics through
 * initialize, and then calls the event methods. Each event method writes a debug log line, packs
 * its arguments into a Bundle under fixed parameter keys and sends one named event.
 */
package com.telveren.zonehunt;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

public class AnalyticsManager {
    /**
     * Stays null until initialize runs, and every event method dereferences it, so an event logged
     * before initialize throws a NullPointerException.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Private, so the eagerly built static instance below is the only one.
     */
    private AnalyticsManager(){}
    private static final AnalyticsManager shared = new AnalyticsManager();
    public static AnalyticsManager getShared(){
        return shared;
    }
    /**
     * A second call replaces the analytics object for all later events.
     */
    public void initialize(FirebaseAnalytics firebaseAnalytics){
        mFirebaseAnalytics = firebaseAnalytics;
    }
    public void gameStartLog(int gamezoneSize, int shrinkTime, int eliminationDistance){
        Log.d("GameStartLog","new analytics log " + gamezoneSize + " - " + shrinkTime + " - " + eliminationDistance);
        Bundle params = new Bundle();
        params.putInt("gamezone_size", gamezoneSize);
        params.putInt("shrink_time", shrinkTime);
        params.putInt("elimination_distance", eliminationDistance);
        mFirebaseAnalytics.logEvent("Game_Start", params);
    }
    public void gameEndFinishedLog(int amountOfHiders, int firstElimSpeed, int timePassed){
        Log.d("GameEndFinishedLog","new analytics log " + amountOfHiders + " - " + firstElimSpeed + " - " + timePassed);
        Bundle params = new Bundle();
        params.putInt("Amount_of_hiders", amountOfHiders);
        params.putInt("first_elim", firstElimSpeed);
        params.putInt("time_passed", timePassed);
        mFirebaseAnalytics.logEvent("Game_End_Finished", params);
    }
    public void gameEndUnfinishedLog(int amountOfHiders, int amountOfEliminatedHiders, int timePassed){
        Log.d("GameEndUnfinishedLog","new analytics log " + amountOfHiders + " - " + amountOfEliminatedHiders + " - " + timePassed);
        Bundle params = new Bundle();
        params.putInt("Amount_of_hiders", amountOfHiders);
        params.putInt("amount_of_eliminated_hiders", amountOfEliminatedHiders);
        params.putInt("time_passed", timePassed);
        mFirebaseAnalytics.logEvent("Game_End_Unfinished", params);
    }
    public void gameJoin(){
        Log.d("GameJoin","new analytics log - " + new Date());
        // Sends the event with no parameters by passing null where the other methods pass a
        // Bundle; the date goes only to the debug log.
        mFirebaseAnalytics.logEvent("User_Join_Game", null);
    }
    public void feedback(boolean pressedLike, boolean skipped){
        Log.d("feedback","new analytics log - ");
        Bundle params = new Bundle();
        params.putBoolean("Pressed_Like", pressedLike);
        params.putBoolean("skipped",skipped);
        mFirebaseAnalytics.logEvent("feedback", params);
    }
    public void userOut(boolean eliminatedBySeeker, boolean pressedToBeSeeker){
        Log.d("UserOut","new analytics log " + eliminatedBySeeker + " - " + pressedToBeSeeker);
        Bundle params = new Bundle();
        params.putBoolean("Eliminated_by_Seeker", eliminatedBySeeker);
        params.putBoolean("Pressed_to_be_Seeker", pressedToBeSeeker);
        mFirebaseAnalytics.logEvent("User_Out", params);
    }
}
