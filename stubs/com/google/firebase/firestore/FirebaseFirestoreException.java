// Stand-in for Firebase Firestore's FirebaseFirestoreException
// (com.google.firebase:firebase-firestore), written for Zone Hunt: the error with a code that
// transactions throw and failed writes report.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    private static final long serialVersionUID = 1L;

    /** Only the codes this project throws or the stand-in reports. */
    public enum Code {
        ABORTED,
        NOT_FOUND
    }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
