// Stand-in for Firebase Firestore's DocumentReference (com.google.firebase:firebase-firestore),
// written for Zone Hunt: one document of the in-memory store, read, written and watched here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return firestore.getTask(this);
    }

    /** Replaces the whole document with the map (creating it if needed). */
    public Task<Void> set(Map<String, Object> data) {
        return firestore.writeTask(FirebaseFirestore.Write.set(this, data, false));
    }

    /**
     * Changes the given fields (pairs of field name and value) of an existing document; the task
     * fails with NOT_FOUND when the document does not exist. Field names are taken literally.
     */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return firestore.writeTask(FirebaseFirestore.Write.update(this, field, value, moreFieldsAndValues));
    }

    public Task<Void> delete() {
        return firestore.writeTask(FirebaseFirestore.Write.delete(this));
    }

    /**
     * The listener hears the current state first, then every later change, on the main thread.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, listener);
    }

    /** "collection/id", the key of this document in the store. */
    String getPath() {
        return collection + "/" + id;
    }
}
