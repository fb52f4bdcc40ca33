// Stand-in for Firebase Firestore's EventListener (com.google.firebase:firebase-firestore),
// written for Zone Hunt: the callback that DocumentReference.addSnapshotListener calls.
package com.google.firebase.firestore;

public interface EventListener<T> {
    /** Called on the main thread with the new value, or with an error (never both). */
    void onEvent(T value, FirebaseFirestoreException error);
}
