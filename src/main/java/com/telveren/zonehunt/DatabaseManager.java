/*
 * Keeps each game's state in a Firestore collection, one document per game code holding the seeker
 * name, hider names with matching coordinates, circle centre, radius and timing, and found
 * players. startServer creates the document and joinServer adds a hider in a transaction. Each
 * then opens its game screen and attaches one snapshot listener that refreshes the data map and
 * calls serverUpdate on the registered screen. Other methods write circle changes, hider positions
 * and found-player entries to that document. deleteServer removes it, which a listening hider
 * reports as the seeker leaving, and the startedrequest flag blocks overlapping start or join
 * requests.
 */
package com.telveren.zonehunt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DatabaseManager {
    /**
     * Single shared instance; the join transaction and turnHiderIntoSeeker read gameIsOpen and
     * data through this reference.
     */
    static DatabaseManager shared = new DatabaseManager();
    /**
     * Screens notified through serverUpdate by the snapshot listeners, registered with the two
     * setters below.
     */
    HiderModeActivity hiderModeActivity;
    SeekerModeActivity seekerModeActivity;
    /**
     * Set by startServer to the same Date written as the document's starttime.
     */
    Date startTime;
    /**
     * One-based position of this hider in hidernames, set when the join transaction appends the
     * name; exposePlayer writes coordinate slot userIndex - 1.
     */
    int userIndex;
    /**
     * Static, so it holds at most one listener reference; startServer and joinServer replace it
     * when they attach, and removeSnapshotListener detaches it.
     */
    static ListenerRegistration snapshotListener;
    /**
     * When true, the join transaction returns before reading the document, so nothing is written
     * and no hider screen opens.
     */
    Boolean gameIsOpen = false;
    /**
     * Latest copy of the game document's fields: filled by startServer, replaced by each listener
     * snapshot, the join transaction and playerFound, and changed in place by editFoundPlayer and
     * turnHiderIntoSeeker.
     */
    public Map<String, Object> data = new HashMap<>();

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * True while a start or join request is in flight; both methods return at once while it is
     * set, and their result handlers clear it.
     */
    boolean startedrequest = false;

    /**
     * Name of the Firestore collection holding one document per game code.
     */
    String Server = "Servers";

    int gamesPlayed = 0;
    /**
     * Refusal reasons recorded by the join transaction; the join failure handler reads them to
     * pick its dialog title, and joinServer clears them before each attempt.
     */
    boolean gamezoneIsShown = false;
    boolean serverfull = false;
    /**
     * Set during a join attempt to what opens the hider screen; the join's success handler runs it
     * once the transaction has committed.
     */
    OnSuccessListener<Void> joined;

    /**
     * Initializes the default Firebase app from the activity and registers Play Integrity as its
     * App Check provider, so later Firebase requests carry App Check tokens.
     */
    public void appCheck(MainActivity mainActivity){
        FirebaseApp.initializeApp(mainActivity);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());
    }

    public void setSeekerModeActivity(SeekerModeActivity seekerModeActivity){
        this.seekerModeActivity = seekerModeActivity;
    }

    public void setHiderModeActivity(HiderModeActivity hiderModeActivity){
        this.hiderModeActivity = hiderModeActivity;
    }

    /**
     * Adds playerName to the game's hider list in a transaction, then opens the hider screen and
     * listens to the document; returns at once if another start or join is in flight.
     */
    public void joinServer(String serverCode, String playerName, JoinGameActivity joinGameActivity){

        DocumentReference docRef = db.collection(Server).document(serverCode);
        if(startedrequest){
            return;
        }
        startedrequest = true;
        Log.d("defo", "before transaction");
        // Reset so the dialog and the hider screen reflect only this attempt.
        gamezoneIsShown = false;
        serverfull = false;
        joined = null;
        // Firestore may run this function again if the document changes before commit, so
        // userIndex and joined end up holding the values from the last run.
        db.runTransaction(new Transaction.Function<Void>() {
                    @Override
                    public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                        // Returning null without an update still completes successfully; joined
                        // was cleared above, so the success handler opens nothing.
                        if(shared.gameIsOpen){
                            Log.d("defo", "is open");
                            return null;
                        } else {
                            Log.d("defo", "after transaction");
                        }
                        String uniqueName = playerName;
                        // A missing document makes getData return null, so the lookups below
                        // throw, the transaction fails, and with no flag set the failure handler
                        // shows the wrong-code dialog.
                        DocumentSnapshot snapshot = transaction.get(docRef);
                        DatabaseManager.this.data  = snapshot.getData();
                        ArrayList <String> hidernames = (ArrayList)DatabaseManager.this.data.get("hidernames");
                        // Firestore returns whole numbers as Long, hence the cast before intValue.
                        int shrinkperiod = ((Long)DatabaseManager.this.data.get("shrinkperiod")).intValue();
                        // Refused once the list holds 16 names (the screens have 16 hider slots),
                        // or once shrinkperiod is positive (first circle shown). Both flags are recorded.
                        if(hidernames.size() >=16 || shrinkperiod >0) {
                            Log.d("defo", "cannot join the server");
                            AlertDialog.Builder builder = new AlertDialog.Builder(joinGameActivity);
                            if(shrinkperiod>0){
                                gamezoneIsShown = true;
                            }
                            if(hidernames.size() >=16){
                                serverfull = true;
                            }
                            builder.setMessage("");
                            builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return null;
                        }

                        //automatically change name to avoidduplication of player name
                        if (hidernames.contains(uniqueName)){
                            // "Ana" taken gives "Ana 2"; if that is taken too, "Ana 3", and so on
                            // up to 17. At most 15 names get this far, so one of "Ana" and "Ana
                            // 2"…"Ana 17" is always free.
                            uniqueName = uniqueName + " 2";
                            int number = 2;
                            while(hidernames.contains(uniqueName) && number <= 17){
                                number = number + 1;
                                uniqueName = playerName + " " + number;
                            }

                        }

                        Log.d("defo", "DocumentSnapshot data: " + DatabaseManager.this.data);
                        ArrayList<GeoPoint> hiderCoordinates = (ArrayList) DatabaseManager.this.data.get("hidercoordinates");
                        // A placeholder position is appended along with the name so both lists
                        // keep the same length and index i of hidercoordinates belongs to index i
                        // of hidernames; exposePlayer later overwrites it.
                        hiderCoordinates.add(new GeoPoint(1.0, 1.0));
                        hidernames.add(uniqueName);
                        // With 3 names before this join the list now has 4, so userIndex is 4 and
                        // this hider's coordinate slot is index 3.
                        userIndex = hidernames.size();

                        // Effectively final copy so the callback below can capture the possibly
                        // renamed name.
                        String finalUniqueName = uniqueName;
                        // Both lists are written by the transaction below. Once it commits, its
                        // success handler runs this, which opens the hider screen and attaches the
                        // listener.
                        joined = new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.d("defo", "succesfully joined server, starting activity");
                                Intent hiderModeIntent = new Intent(joinGameActivity, HiderModeActivity.class);
                                hiderModeIntent.putExtra("serverCode", serverCode);
                                hiderModeIntent.putExtra("name", finalUniqueName);
                                joinGameActivity.startnewGame(hiderModeIntent);
                                AnalyticsManager.getShared().gameJoin();
                                // Each change replaces data and lets the hider screen refresh; a
                                // snapshot of a missing document, as after deleteServer, shows the
                                // seeker-left dialog instead.
                                snapshotListener = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                                        @Nullable FirebaseFirestoreException e) {
                                        if (e != null) {
                                            Log.w("defo", "Listen failed.", e);
                                            return;
                                        }

                                        if (snapshot != null && snapshot.exists()) {
                                            DatabaseManager.this.data = snapshot.getData();
                                            Log.d("defo", "document changed(snapshot successful) " + DatabaseManager.this.data);
                                            if(hiderModeActivity != null){
                                                hiderModeActivity.serverUpdate();
                                            }

                                        } else {
                                            Log.d("defo", "Current data: null");

                                            AlertDialog.Builder builder = new AlertDialog.Builder(hiderModeActivity);
                                            builder.setTitle("Seeker left game");
                                            builder.setMessage("");
                                            builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    hiderModeActivity.closeGame(false);
                                                    dialog.dismiss();
                                                }
                                            });
                                            AlertDialog alert = builder.create();
                                            // Touching outside does not dismiss the dialog; its ok
                                            // button closes the game with closeGame(false).
                                            alert.setCanceledOnTouchOutside(false);
                                            alert.show();

                                        }
                                    }
                                });
                            }
                        };
                        // Both lists go in one update so they commit together; if the document
                        // changed since the read, Firestore reruns the function on fresh data.
                        transaction.update(docRef, "hidernames", hidernames, "hidercoordinates", hiderCoordinates);
                        // Success
                        return null;
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Cleared first so a new request can start; joined is null when the game
                        // was open or the join was refused, so nothing opens then.
                        startedrequest = false;
                        if (joined != null) {
                            joined.onSuccess(aVoid);
                        }
                        Log.d("defo", "Document successfully updated! Player is exposed.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        startedrequest = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(joinGameActivity);
                        // gamezoneIsShown is checked before serverfull, so a refusal for both
                        // reasons shows the already-begun title; with neither set the failure is
                        // reported as a wrong code.
                        if(gamezoneIsShown){
                            builder.setTitle("Game has already begun, you must join before first circle is shown");
                        } else if (serverfull){
                            builder.setTitle("server is full");
                        }
                        else {
                            builder.setTitle("Wrong gamecode");
                            builder.setMessage("Server doesn't exist");
                        }
                        builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();


                        Log.w("defo", "Error updating document", e);
                    }
                });
    }

    /**
     * Writes the upcoming circle's centre, radius and shrink period without waiting for a result;
     * circlecoordinate is left unchanged, unlike in newCircle.
     */
    public void nextCircle(LatLng position, int circleRadius, String servercode, int shrinkperiod){
        db.collection(Server).document(servercode)
                .update("circleradius", circleRadius,
                        "nextcirclecoordinate", new GeoPoint(position.latitude, position.longitude),
                        "shrinkperiod", shrinkperiod);

    }

    /**
     * Writes the current circle's centre, radius, shrink period and elapsed time; a positive
     * shrinkperiod written here or in nextCircle makes later join attempts be refused.
     */
    public void newCircle(LatLng position, int circleRadius, String servercode, int shrinkperiod, double timegone){
        db.collection(Server).document(servercode)
                .update("circleradius", circleRadius,
                        "circlecoordinate", new GeoPoint(position.latitude, position.longitude),
                        "shrinkperiod", shrinkperiod,
                        "timegone", timegone);

    }

    /**
     * Sets the local copy first so reads of data see the new list before the listener delivers the
     * server copy, then replaces the whole foundplayers field; the result is only logged.
     */
    public void editFoundPlayer(ArrayList<Map<String, Object>> foundPlayers, String serverCode){
        DocumentReference docRef = db.collection(Server).document(serverCode);
        data.put("foundplayers", foundPlayers);
        docRef.update("foundplayers", foundPlayers).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                Log.d("defo", "player found edited");

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.w("defo", "player found not edited, update failed", e);
            }
        });
    }

    /**
     * Adds an entry for playerName with verified already true and continueasseeker false, unlike
     * playerFound, which adds new entries unverified.
     */
    public void outOfBounds(String playerName, LatLng location, String servercode){
        DocumentReference docRef = db.collection(Server).document(servercode);

        Map <String, Object> outofbounds = new HashMap<>();
        outofbounds.put("name", playerName);
        // A null location is stored as the (1, 1) placeholder that startServer also uses for
        // unknown positions.
        if(location == null){
            location = new LatLng(1, 1);
        }
        outofbounds.put("location", LatLngConverter(location));
        outofbounds.put("verified", true);
        outofbounds.put("continueasseeker", false);


        // arrayUnion adds the map only if an equal map is not already in the array, so repeating
        // the call with the same name and location adds nothing.
        docRef.update("foundplayers", FieldValue.arrayUnion(outofbounds));

    }

    /**
     * Works on the local copy in data without fetching: marks the first entry named oldHiderName
     * to continue as seeker and writes the whole list; if no entry matches, nothing is written.
     */
    public void turnHiderIntoSeeker(String oldHiderName, String serverCode){
        ArrayList <Map <String, Object>> foundplayers = (ArrayList<Map<String, Object>>) shared.data.get("foundplayers");
        for(Map <String, Object> player : foundplayers) {
            if (oldHiderName.equals(player.get("name"))) {
                player.put("continueasseeker", true);
                editFoundPlayer(foundplayers, serverCode);
                Log.d("defo", "clicked player" + foundplayers);
                break;
            }
        }
    }

    /**
     * Replaces this hider's slot in hidercoordinates with its current position; needs userIndex
     * from a completed join, and the transaction rereads the list so other hiders' writes to their
     * own slots are kept.
     */
    public void exposePlayer(String serverCode, LatLng location) {
        DocumentReference docRef = db.collection(Server).document(serverCode);
        db.runTransaction(new Transaction.Function<Void>() {
                    @Override
                    public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                        DocumentSnapshot snapshot = transaction.get(docRef);
                        ArrayList<GeoPoint> hiderCoordinates = (ArrayList) snapshot.get("hidercoordinates");
                        // With userIndex 4 this overwrites index 3, the slot appended when this
                        // hider joined.
                        hiderCoordinates.set(userIndex - 1, new GeoPoint(location.latitude, location.longitude));
                        transaction.update(docRef, "hidercoordinates", hiderCoordinates);

                        // Success

                        return null;
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("defo", "Document successfully updated! Player is exposed.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("defo", "Error updating document", e);
                    }
                });
    }



    /**
     * Removes the game document; hiders still listening then receive a missing-document snapshot
     * and get the seeker-left dialog.
     */
    public void deleteServer(String serverCode){
        db.collection(Server).document(serverCode)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("defo", "document deleted");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("defo", "failed deleting document", e);
                    }
                });
    }

    /**
     * Fetches the document fresh and stores it in data, then walks foundplayers: each unverified
     * entry it reaches is marked verified and the full list is written, and an entry already named
     * playerName ends the method.
     */
    public void playerFound(String playerName, LatLng location, String serverCode){


        DocumentReference docRef = db.collection(Server).document(serverCode);
       docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
           @Override
           public void onComplete(@NonNull Task<DocumentSnapshot> task) {
               if (task.isSuccessful()) {
                   DocumentSnapshot document = task.getResult();
                   if (document.exists()) {

                       DatabaseManager.this.data = document.getData();

                       ArrayList <Map <String, Object>> foundplayers = (ArrayList<Map<String, Object>>) DatabaseManager.shared.data.get("foundplayers");
                       // With entries [A unverified, B verified] and playerName B, A is verified
                       // and written, then B matches and the method returns; with playerName C
                       // both are visited and C is added unverified.
                       for(Map <String, Object> player : foundplayers){
                           if(!(Boolean)player.get("verified")) {

                                player.put("verified", true);
                               DatabaseManager.this.editFoundPlayer(foundplayers, serverCode);
                           }
                           if (playerName.equals(player.get("name"))){
                               return;
                           }
                       }




                       // A new entry starts unverified; a later playerFound call that walks past
                       // it marks it verified.
                       Map <String, Object> playerFound = new HashMap<>();
                       playerFound.put("name", playerName);
                       playerFound.put("location", LatLngConverter(location));
                       playerFound.put("verified", false);
                       playerFound.put("continueasseeker", false);


                       docRef.update("foundplayers", FieldValue.arrayUnion(playerFound)).addOnSuccessListener(new OnSuccessListener<Void>() {
                           @Override
                           public void onSuccess(Void aVoid) {
                               Log.d("defo", "DocumentSnapshot successfully updated!, new player is found and veified is false");
                           }
                       }).addOnFailureListener(new OnFailureListener() {
                           @Override
                           public void onFailure(@NonNull Exception e) {
                               Log.w("defo", "Error updating document", e);
                           }
                       });



                   }

               } else {
                   Log.d("TAG", "get failed with ", task.getException());
               }
           }
       });
    }
    /**
     * A null GeoPoint gives null, so callers must handle a missing position.
     */
    public LatLng geoPointConverter(GeoPoint geoPoint){
        if(geoPoint == null){
            return null;
        }
        return new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    public GeoPoint LatLngConverter(LatLng location){
        return new GeoPoint(location.latitude, location.longitude);
    }

    /**
     * Detaches the current listener and clears the field, so a repeat call only logs and a later
     * start or join can attach a new one.
     */
    void removeSnapshotListener() {
        if(snapshotListener == null){
            Log.d("defo", "there is no snapshotlistener");
            return;
        }
        snapshotListener.remove();
        snapshotListener = null;
        Log.w("defo", "removed snapshot listener");

    }

    /**
     * Creates the game document under servercode once a read shows the code is free, then opens
     * the seeker screen and listens to the document; returns at once while another request is in
     * flight.
     */
    public void startServer(String servercode, String name, int serverCircleRadius, int serverShrinkTime, int elimDistance, StartGameActivity startGameActivity){
        Log.d("defo", "trying to write to db: " + servercode);

        if(startedrequest){
            return;
        }
        startedrequest = true;
        DocumentReference  docRef = db.collection(Server).document(servercode);

        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // Cleared once the existence check completes, and again by the write handlers
                // below; if the read itself fails, nothing is shown.
                startedrequest = false;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    // An existing document means the code is taken, so the dialog asks for another
                    // and nothing is written.
                    if (document.exists()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(startGameActivity);
                        builder.setTitle("choose a different game code");
                        builder.setMessage("");
                        builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                        return;
                    }
                ArrayList <String> hidernames = new ArrayList<>();
                ArrayList <GeoPoint> hiderCoordinates = new ArrayList<>();
                ArrayList <Map <String, Object>> foundplayers = new ArrayList<>();
                // Cleared and refilled so data holds exactly the document that set writes below.
                DatabaseManager.this.data.clear();
                DatabaseManager.this.data.put("seekername", name);
                DatabaseManager.this.data.put("hidernames", hidernames);
                DatabaseManager.this.data.put("hidercoordinates", hiderCoordinates);
                // The (1, 1) values stand for positions not yet known.
                DatabaseManager.this.data.put("seekercoordinate", new GeoPoint(1, 1));
                DatabaseManager.this.data.put("circlecoordinate", new GeoPoint(1, 1));
                DatabaseManager.this.data.put("nextcirclecoordinate", new GeoPoint(1, 1));
                DatabaseManager.this.data.put("circleradius", serverCircleRadius);
                DatabaseManager.this.data.put("shrinktime", serverShrinkTime);
                // shrinkperiod starts at 0, which lets hiders join until a circle update makes it
                // positive.
                DatabaseManager.this.data.put("shrinkperiod", 0);
                DatabaseManager.this.data.put("timegone", 0);
                DatabaseManager.this.data.put("starttime", new Date());
                DatabaseManager.this.data.put("foundplayers", foundplayers);
                DatabaseManager.this.data.put("elimDistance", elimDistance);

                startTime = (Date) DatabaseManager.this.data.get("starttime");

                docRef.set(data)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                startedrequest = false;

                                // The seeker is also counted as joining a game.
                                AnalyticsManager.getShared().gameStartLog(serverCircleRadius,serverShrinkTime,elimDistance);
                                AnalyticsManager.getShared().gameJoin();

                                Log.d("defo", "successfull write!!");
                                Intent seekerModeIntent = new Intent(startGameActivity, SeekerModeActivity.class);
                                seekerModeIntent.putExtra("serverCircleRadius", serverCircleRadius);
                                seekerModeIntent.putExtra("serverShrinkTime", serverShrinkTime);
                                seekerModeIntent.putExtra("serverCode", servercode);
                                seekerModeIntent.putExtra("seekerName", name);
                                startGameActivity.startnewGame(seekerModeIntent);

                                // Each change replaces data and refreshes the seeker screen if one
                                // is registered; a missing document is only logged here, while the
                                // hider's listener shows a dialog.
                                snapshotListener = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                                        @Nullable FirebaseFirestoreException e) {
                                        if (e != null) {
                                            Log.w("defo", "Listen failed.", e);
                                            return;
                                        }

                                        if (snapshot != null && snapshot.exists()) {
                                            DatabaseManager.this.data = snapshot.getData();
                                            Log.d("defo", "Current data: " + DatabaseManager.this.data);
                                            if(seekerModeActivity != null) {
                                                seekerModeActivity.serverUpdate();
                                            } else {
                                                Log.d("defo", "no seekermode activity");
                                            }

                                        } else {
                                            Log.d("defo", "Current data: null");
                                        }
                                    }
                                });
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                startedrequest = false;

                                Log.d("defo", "fail" + e);

                            }

                        });
                }


            }
        });

    }
    /**
     * Stores the review text with the device's manufacturer, OS release and model under a
     * generated ID; the outcome is only printed.
     */
    public void addReview(String theReview) {
        Map<String, Object> review = new HashMap<>();
        Map<String, String> device = new HashMap<>();

        // Creating device variable and assigning device information
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("systemVersion", Build.VERSION.RELEASE);
        device.put("model", android.os.Build.MODEL);

        // Adding device variable to data
        review.put("device", device);

        // creating review variable and assigning review content
        review.put("review", theReview);

        // Create a new document with a generated ID in the "AndroidReviews" collection
        db.collection("AndroidReviews")
                .add(review)
                .addOnSuccessListener(documentReference -> {
                    // Document added successfully
                    System.out.println("DocumentSnapshot added with ID: " + documentReference.getId());
                })
                .addOnFailureListener(e -> {
                    // Handle the error
                    System.err.println("Error adding document: " + e);
                });
    }


}
