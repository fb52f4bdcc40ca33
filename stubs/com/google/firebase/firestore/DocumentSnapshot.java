// Stand-in for Firebase Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore),
// written for Zone Hunt: a copy of one document as it was when read; exists() is false for a
// missing or deleted document.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    /** Own deep copy of the document's fields, or null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> storedData) {
        this.data = storedData == null ? null : FirebaseFirestore.deepCopyFields(storedData);
    }

    public boolean exists() {
        return data != null;
    }

    /** A fresh, modifiable copy of all fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.deepCopyFields(data);
    }

    /** A fresh copy of the field's value, or null when the field or document is missing. */
    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.toStored(data.get(field));
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    /** Whole numbers are stored as Long; any other stored number is narrowed to long. */
    public Long getLong(String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName()
                    + " but a " + value.getClass().getName());
        }
        return type.cast(value);
    }
}
