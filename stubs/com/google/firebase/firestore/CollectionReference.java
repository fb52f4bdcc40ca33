// Stand-in for Firebase Firestore's CollectionReference (com.google.firebase:firebase-firestore),
// written for Zone Hunt: a named collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String name;

    CollectionReference(FirebaseFirestore firestore, String name) {
        this.firestore = firestore;
        this.name = name;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, name, documentPath);
    }

    /** Stores the map as a new document under a fresh unique id. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        return firestore.add(this, data);
    }
}
