/*
 * Keeps the app-wide coin balance and unlimited flag in static fields and pushes each change to
 * the registered CoinObservers. The Firestore helpers read and write the current user's
 * userProfiles document, keyed by AuthService.shared.uid, and read the coin_utility/android pack
 * sizes. The callers shown run a Firestore transaction first and adjust the local counter only
 * after it succeeds. The daily reward compares the stored oldDate with the device clock by
 * calendar day. checkEntitlements logs the user into Purchases and sets the unlimited flag from
 * the result.
 */
package com.telveren.zonehunt;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CoinManager {
    /**
     * Notified by notifyObservers in registration order; addObserver keeps duplicates out.
     */
    private static List<CoinObserver> observers = new ArrayList<>();
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Local cache of the balance. Only setCoins and changeCoins change it, and neither writes it
     * to Firestore.
     */
    private static int coins = 0;

    public static boolean unlimited = false;

    public static int gameCost = 10;

    public static CoinManager shared = new CoinManager();

    /**
     * Coins granted by the small, medium and big packs, in that index order. These defaults stand
     * until fetchPackValues overwrites them in place.
     */
    public static int[] coinPacks = {20,40,80};

    public interface FirestoreSingleTimestampCallback {
        void onComplete(Date timestamp, Exception e);
    }

    public interface FirestoreCompletionHandler<T> {
        void onComplete(T result);
    }
    public interface FirestoreTransactionCallback<T> {
        void onSuccess(T result);
        void onFailure(Exception e);
    }

    /**
     * Resolves to false on a read error or a missing profile document. It resolves to true when
     * the document exists but has no oldDate yet. Otherwise it is true only if today is a later
     * calendar day than oldDate.
     */
    public static void dailyRewardCheck(@NonNull FirestoreCompletionHandler<Boolean>callback) {
        getTimestamps(((timestamp, e) -> {
            if (e != null) {
                callback.onComplete(false);
            } else if (timestamp != null) {
                Log.d("coins", "olddate is not null");
                Date thetimestamp = new Date();  // get current time for now
                callback.onComplete(isTimestampOneDayAfter(timestamp, thetimestamp));
            } else {
                Log.d("coins", "olddate is null");

                callback.onComplete(true); // first olddate
            }
        }));
    }

    /**
     * The completion gets true only when the document exists and all three fields were copied into
     * coinPacks; on false the array keeps its previous values.
     */
    public void fetchPackValues( @NonNull FirestoreCompletionHandler<Boolean> completion) {
        db.collection("coin_utility").document("android")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                coinPacks[0] = document.getLong("small_pack").intValue();
                                coinPacks[1] = document.getLong("medium_pack").intValue();
                                coinPacks[2] = document.getLong("big_pack").intValue();

                                completion.onComplete(true);
                            } else {
                                System.out.println("No such document");
                                completion.onComplete(false);
                            }
                        } else {
                            System.out.println("get failed with " + task.getException());
                            completion.onComplete(false);
                        }
                    }
                });
    }

    /**
     * Stamps oldDate with the device's current time. If the profile document does not exist,
     * update fails and the completion gets false.
     */
    public static void setOldTimestamp(@NonNull FirestoreCompletionHandler<Boolean> completion) {
        String uid = AuthService.shared.uid;
        DocumentReference docRef = db.collection("userProfiles").document(uid);


        docRef.update("oldDate", new Date())
                .addOnSuccessListener(aVoid -> {
                    System.out.println("Document successfully updated with server timestamp.");
                    completion.onComplete(true);
                })
                .addOnFailureListener(e -> {
                    System.out.println("Error updating document with server timestamp: " + e.getMessage());
                    completion.onComplete(false);
                });
    }

    /**
     * The callback gets (date, null) when the document exists, where date is null if oldDate is
     * absent. It gets (null, exception) when the document is missing or the read failed.
     */
    public static void getTimestamps(FirestoreSingleTimestampCallback callback) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("userProfiles").document(AuthService.shared.uid).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document != null && document.exists()) {
                    Object oldDateObject = document.get("oldDate");
                    Timestamp oldTimestamp = document.getTimestamp("oldDate");
                    Log.d("coins", "fetching olddate here but is it still null?" + document.getTimestamp("oldDate") +  document);
                    Date oldDate = oldTimestamp != null ? oldTimestamp.toDate() : null;
                    callback.onComplete(oldDate, null);
                } else {
                    callback.onComplete(null, new Exception("No date found"));
                }
            } else {
                callback.onComplete(null, task.getException());
            }
        });
    }

    /**
     * Compares calendar days in the device's default time zone by cutting both times to midnight.
     * Example: 23:50 on one day and 00:05 on the next become consecutive midnights, so the result
     * is true after only 15 minutes. Two times on the same day give equal midnights and false, and
     * a timestamp2 on an earlier day than timestamp1 also gives false.
     */
    public static boolean isTimestampOneDayAfter(Date timestamp1, Date timestamp2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(timestamp1);
        Log.d("coins", "old timestamp is" + cal1.getTime());
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Date date1 = cal1.getTime();

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(timestamp2);
        Log.d("coins", "new timestamp is" + cal2.getTime());
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        Date date2 = cal2.getTime();

        return date2.after(date1);
    }

    /**
     * Sets the unlimited flag from whether the unlimited entitlement exists and is active.
     * setPremium notifies observers, so labels switch to or from infinity.
     */
    public static void checkEntitlements (String userId) {
        Purchases.getSharedInstance().logIn(userId, new LogInCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {
                if (customerInfo.getEntitlements().get("unlimited") != null && customerInfo.getEntitlements().get("unlimited").isActive()) {
                    System.out.println("Premium features are available");
                    setPremium(true);
                } else {
                    System.out.println("No premium access");
                    setPremium(false);
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                System.out.println("Error logging in to RevenueCat: " + error.getMessage());
                // Here the flag is cleared directly instead of through setPremium, so observers
                // are not notified.
                unlimited = false;
            }
        });
    }

    public static int getCoins() {
        return coins;
    }

    public static void setCoins(int coins) {
        CoinManager.coins = coins;
        notifyObservers();
    }

    /**
     * The setters notify observers synchronously on the calling thread, passing the current
     * balance even when only the flag changed.
     */
    public static void setPremium(boolean Premium) {
        CoinManager.unlimited = Premium;
        notifyObservers();
    }
    public static void changeCoins(int change) {
        CoinManager.coins +=  change;
        notifyObservers();
    }

    public static void addObserver(CoinObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeObserver(CoinObserver observer) {
        observers.remove(observer);
    }

    private static void notifyObservers() {
        for (CoinObserver observer : observers) {
            observer.onCoinCountUpdated(coins);
        }
    }

    /**
     * Replaces the stored coins inside a transaction and aborts when the profile document is
     * missing. On success it mirrors the value into the local cache through setCoins; failures are
     * only logged.
     */
    public static void setCoinsInDatabase(int newCoinValue) { // for setting coins for the first time
        DocumentReference userRef = db.collection("userProfiles").document(AuthService.shared.uid);
        db.runTransaction(transaction -> {
                    DocumentSnapshot snapshot = transaction.get(userRef);
                    if (!snapshot.exists()) {
                        throw new FirebaseFirestoreException("No coins data found", FirebaseFirestoreException.Code.ABORTED);
                    }
                    // Update coins to the new specified value
                    transaction.update(userRef, "coins", newCoinValue);
                    return newCoinValue;
                })
                .addOnSuccessListener(newCoinAmount -> {
                    System.out.println("Transaction successful, new coin amount: " + newCoinAmount);
                    CoinManager.setCoins(newCoinAmount);
                })
                .addOnFailureListener(e -> {
                    System.out.println("Transaction failed: " + e.getMessage());
                });
    }

    /**
     * Reads and writes inside one Firestore transaction, so a concurrent change to coins makes
     * Firestore retry instead of losing an update. Example: a stored 35 with changeAmount 10
     * writes 45 and calls onSuccess(45). A negative changeAmount is summed and written as is. The
     * local cache is untouched here; callers add changeAmount themselves after onSuccess.
     */
    public static void changeCoinsInDatabase(int changeAmount, @NonNull FirestoreTransactionCallback<Integer> callback) {
        DocumentReference userRef = db.collection("userProfiles").document(AuthService.shared.uid);
        db.runTransaction(transaction -> {
                    DocumentSnapshot snapshot = transaction.get(userRef);
                    if (!snapshot.exists()) {
                        throw new FirebaseFirestoreException("No coins data found", FirebaseFirestoreException.Code.ABORTED);
                    }
                    // Add the change to the stored coin count
                    int amount = snapshot.getLong("coins").intValue();
                    int newCoinAmount = amount + changeAmount;
                    transaction.update(userRef, "coins", newCoinAmount);
                    return newCoinAmount;
                })
                .addOnSuccessListener(newCoinAmount -> {
                    System.out.println("Transaction successful, new coin amount: " + newCoinAmount);
                    callback.onSuccess(newCoinAmount);
                })
                .addOnFailureListener(e -> {
                    System.out.println("Transaction failed: " + e.getMessage());
                    callback.onFailure(e);
                });
    }
}
