// Stand-in for Firebase Firestore's SetOptions (com.google.firebase:firebase-firestore),
// written for Zone Hunt. The project only uses SetOptions.merge(), so that is the only option.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    /** A set with this option changes only the given fields and keeps the others. */
    public static SetOptions merge() {
        return MERGE;
    }
}
