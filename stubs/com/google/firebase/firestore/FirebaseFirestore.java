// Stand-in for Firebase Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore),
// written for Zone Hunt: one document store for the whole process, kept in memory. Documents
// are keyed "collection/id"; values are stored as Firestore stores them (Integer as Long,
// Date as Timestamp, lists and maps copied). Tasks are real play-services Tasks, so their
// listeners run on the main thread; snapshot listeners are posted to the main looper too.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Transaction functions run here, one at a time, off the main thread. */
    private static final ExecutorService TRANSACTION_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-transactions");
        thread.setDaemon(true);
        return thread;
    });

    private static final String ID_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** "collection/id" to the document's fields; guarded by this. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    /** "collection/id" to its snapshot listeners; guarded by this. */
    private final Map<String, List<Registration>> listeners = new HashMap<>();
    private final Random random = new Random();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function on a background thread. Its writes are applied together when it returns
     * and the task succeeds with its result; if it (or applying the writes) throws, nothing is
     * applied and the task fails with that exception.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        TRANSACTION_EXECUTOR.execute(() -> {
            Transaction transaction = new Transaction(this);
            try {
                TResult result = updateFunction.apply(transaction);
                commit(transaction.getWrites());
                source.setResult(result);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    // ---- used by the other classes of this package ----

    synchronized DocumentSnapshot read(DocumentReference ref) {
        return new DocumentSnapshot(documents.get(ref.getPath()));
    }

    Task<DocumentSnapshot> getTask(DocumentReference ref) {
        return Tasks.forResult(read(ref));
    }

    Task<Void> writeTask(Write write) {
        List<Write> writes = new ArrayList<>();
        writes.add(write);
        try {
            commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    synchronized Task<DocumentReference> add(CollectionReference collection, Map<String, Object> data) {
        DocumentReference ref;
        do {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                id.append(ID_CHARACTERS.charAt(random.nextInt(ID_CHARACTERS.length())));
            }
            ref = collection.document(id.toString());
        } while (documents.containsKey(ref.getPath()));
        Task<Void> written = writeTask(Write.set(ref, data, false));
        return written.isSuccessful() ? Tasks.forResult(ref) : Tasks.forException(written.getException());
    }

    /**
     * Applies the writes in order, all or none: the new states are worked out first and stored
     * only if every write succeeds. Listeners of each document whose state changed are told.
     */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> newStates = new HashMap<>();
        for (Write write : writes) {
            Map<String, Object> current = newStates.containsKey(write.path)
                    ? newStates.get(write.path) : documents.get(write.path);
            newStates.put(write.path, write.applyTo(current));
        }
        for (Map.Entry<String, Map<String, Object>> entry : newStates.entrySet()) {
            String path = entry.getKey();
            Map<String, Object> oldState = documents.get(path);
            Map<String, Object> newState = entry.getValue();
            if (newState == null) {
                documents.remove(path);
            } else {
                documents.put(path, newState);
            }
            if (!Objects.equals(oldState, newState)) {
                List<Registration> registrations = listeners.get(path);
                if (registrations != null) {
                    for (Registration registration : registrations) {
                        registration.post(newState);
                    }
                }
            }
        }
    }

    synchronized ListenerRegistration listen(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(ref.getPath(), listener);
        List<Registration> registrations = listeners.get(ref.getPath());
        if (registrations == null) {
            registrations = new ArrayList<>();
            listeners.put(ref.getPath(), registrations);
        }
        registrations.add(registration);
        registration.post(documents.get(ref.getPath()));
        return registration;
    }

    private synchronized void unlisten(Registration registration) {
        List<Registration> registrations = listeners.get(registration.path);
        if (registrations != null) {
            registrations.remove(registration);
            if (registrations.isEmpty()) {
                listeners.remove(registration.path);
            }
        }
    }

    private final class Registration implements ListenerRegistration {
        final String path;
        final EventListener<DocumentSnapshot> listener;
        volatile boolean active = true;

        Registration(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Queues one event on the main thread; called under the store's lock, so in order. */
        void post(Map<String, Object> state) {
            DocumentSnapshot snapshot = new DocumentSnapshot(state);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) {
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            unlisten(this);
        }
    }

    /** One buffered write to one document. */
    static final class Write {
        private enum Kind { SET, MERGE, UPDATE, DELETE }

        final String path;
        private final Kind kind;
        /** Converted values; a top-level value may still be a FieldValue. */
        private final Map<String, Object> fields;

        private Write(String path, Kind kind, Map<String, Object> fields) {
            this.path = path;
            this.kind = kind;
            this.fields = fields;
        }

        static Write set(DocumentReference ref, Map<String, Object> data, boolean merge) {
            Map<String, Object> fields = new HashMap<>();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                fields.put(entry.getKey(), toStoredTopLevel(entry.getValue()));
            }
            return new Write(ref.getPath(), merge ? Kind.MERGE : Kind.SET, fields);
        }

        static Write update(DocumentReference ref, String field, Object value, Object... more) {
            Map<String, Object> fields = new HashMap<>();
            fields.put(field, toStoredTopLevel(value));
            for (int i = 0; i < more.length; i += 2) {
                fields.put((String) more[i], toStoredTopLevel(more[i + 1]));
            }
            return new Write(ref.getPath(), Kind.UPDATE, fields);
        }

        static Write delete(DocumentReference ref) {
            return new Write(ref.getPath(), Kind.DELETE, null);
        }

        /** The document's state after this write; null means it does not exist. */
        Map<String, Object> applyTo(Map<String, Object> current) throws FirebaseFirestoreException {
            switch (kind) {
                case DELETE:
                    return null;
                case SET:
                    return mergeInto(new HashMap<>(), fields);
                case MERGE:
                    return mergeInto(current == null ? new HashMap<>() : deepCopyFields(current), fields);
                default: // UPDATE
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + path,
                                FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    Map<String, Object> result = deepCopyFields(current);
                    for (Map.Entry<String, Object> entry : fields.entrySet()) {
                        result.put(entry.getKey(), resolve(result.get(entry.getKey()), entry.getValue()));
                    }
                    return result;
            }
        }

        /** Puts the given fields into target; nested maps merge into nested maps (for MERGE). */
        @SuppressWarnings("unchecked")
        private Map<String, Object> mergeInto(Map<String, Object> target, Map<String, Object> given) {
            for (Map.Entry<String, Object> entry : given.entrySet()) {
                Object existing = target.get(entry.getKey());
                Object value = entry.getValue();
                if (kind == Kind.MERGE && existing instanceof Map && value instanceof Map) {
                    target.put(entry.getKey(), mergeInto((Map<String, Object>) existing, (Map<String, Object>) value));
                } else {
                    target.put(entry.getKey(), resolve(existing, value));
                }
            }
            return target;
        }

        private static Object resolve(Object existing, Object value) {
            if (value instanceof FieldValue) {
                return ((FieldValue) value).applyTo(existing);
            }
            return toStored(value);
        }
    }

    // ---- values ----

    private static Object toStoredTopLevel(Object value) {
        return value instanceof FieldValue ? value : toStored(value);
    }

    /**
     * The value as Firestore stores it: Integer as Long, Date as Timestamp, maps and lists as
     * fresh copies; other values as they are. Of a value already stored, this is a deep copy.
     */
    static Object toStored(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put((String) entry.getKey(), toStored(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) {
                copy.add(toStored(element));
            }
            return copy;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopyFields(Map<String, Object> fields) {
        return (Map<String, Object>) toStored(fields);
    }
}
