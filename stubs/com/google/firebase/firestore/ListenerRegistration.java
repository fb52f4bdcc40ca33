// Stand-in for Firebase Firestore's ListenerRegistration (com.google.firebase:firebase-firestore),
// written for Zone Hunt: the handle returned by addSnapshotListener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; no further events reach it, including ones already queued. */
    void remove();
}
