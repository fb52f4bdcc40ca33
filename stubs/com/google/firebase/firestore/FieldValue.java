// Stand-in for Firebase Firestore's FieldValue (com.google.firebase:firebase-firestore),
// written for Zone Hunt. The project only uses arrayUnion, so that is the only kind.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public final class FieldValue {
    private final List<Object> unionElements;

    private FieldValue(List<Object> unionElements) {
        this.unionElements = unionElements;
    }

    /**
     * As a value in set or update: appends to the stored array each element that is not already
     * in it (a field that is missing or not an array becomes an array of these elements).
     */
    public static FieldValue arrayUnion(Object... elements) {
        List<Object> converted = new ArrayList<>();
        for (Object element : elements) {
            converted.add(FirebaseFirestore.toStored(element));
        }
        return new FieldValue(converted);
    }

    /** The value the field gets when this is written over {@code current}. */
    Object applyTo(Object current) {
        List<Object> result = new ArrayList<>();
        if (current instanceof List) {
            result.addAll((List<?>) FirebaseFirestore.toStored(current));
        }
        for (Object element : unionElements) {
            if (!result.contains(element)) {
                result.add(FirebaseFirestore.toStored(element));
            }
        }
        return result;
    }
}
