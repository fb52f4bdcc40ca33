// Stand-in for Firebase Firestore's Transaction (com.google.firebase:firebase-firestore),
// written for Zone Hunt: reads go straight to the in-memory store, writes are buffered and
// applied together by FirebaseFirestore.runTransaction once the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    /** The work of a transaction; runs on a background thread. */
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return firestore.read(documentRef);
    }

    /** With SetOptions.merge(): writes only the given fields, keeping the document's others. */
    public Transaction set(DocumentReference documentRef, Map<String, Object> data, SetOptions options) {
        writes.add(FirebaseFirestore.Write.set(documentRef, data, options != null));
        return this;
    }

    /** At commit the whole transaction fails with NOT_FOUND if the document does not exist. */
    public Transaction update(DocumentReference documentRef, String field, Object value,
                              Object... moreFieldsAndValues) {
        writes.add(FirebaseFirestore.Write.update(documentRef, field, value, moreFieldsAndValues));
        return this;
    }

    public Transaction delete(DocumentReference documentRef) {
        writes.add(FirebaseFirestore.Write.delete(documentRef));
        return this;
    }

    List<FirebaseFirestore.Write> getWrites() {
        return writes;
    }
}
