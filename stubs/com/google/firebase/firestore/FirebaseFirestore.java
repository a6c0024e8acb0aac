package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * In-memory stand-in for Firebase Firestore: documents live in this process only, in collections
 * that may sit inside documents at any depth. The store starts from seed.json, read from the class
 * path beside this class. Writes apply at once; every read hands out its own deep copy made of
 * HashMap, ArrayList, Long, Double, String and Boolean; snapshot listeners are called on the main
 * looper.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /**
     * Turns what the app stores into plain maps and lists, taking public fields and public getters
     * as Firestore does. An object without any of them becomes an empty map.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.PUBLIC_ONLY)
            .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.PUBLIC_ONLY)
            .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.PUBLIC_ONLY);

    /**
     * Documents by the path of their collection, then by id. A LinkedHashMap keeps each
     * collection in insertion order.
     */
    private final Map<String, LinkedHashMap<String, HashMap<String, Object>>> collections = new HashMap<>();
    /** Snapshot listeners by document path. */
    private final Map<String, List<Registration>> listeners = new HashMap<>();

    private FirebaseFirestore() {
        // The seed maps a document path such as "EmptyServer/server/chat/chat" to its fields.
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is missing from the class path");
            }
            Map<?, ?> seed = MAPPER.readValue(in, Map.class);
            for (Map.Entry<?, ?> document : seed.entrySet()) {
                String path = document.getKey().toString();
                int slash = path.lastIndexOf('/');
                write(path.substring(0, slash), path.substring(slash + 1), toDocument(document.getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkSegment(collectionPath));
    }

    /**
     * Returns the id of a collection or document. Like Firestore, an empty one is refused; a
     * slash is refused too, since paths here are built one segment at a time.
     */
    static String checkSegment(String segment) {
        if (segment.isEmpty() || segment.contains("/")) {
            throw new IllegalArgumentException("Invalid path segment: \"" + segment + "\"");
        }
        return segment;
    }

    /**
     * Converts a value from the app to its stored form: objects become maps of their public
     * fields and getters, then everything is copied as {@link #copy} does.
     */
    static Object toStored(Object value) {
        return copy(MAPPER.convertValue(value, Object.class));
    }

    /** Converts what set() is given to the fields of a document. */
    @SuppressWarnings("unchecked")
    static HashMap<String, Object> toDocument(Object data) {
        Object stored = toStored(Objects.requireNonNull(data, "Document data must not be null"));
        if (!(stored instanceof HashMap)) {
            throw new IllegalArgumentException("Document data must be a map or an object, not " + data.getClass().getName());
        }
        return (HashMap<String, Object>) stored;
    }

    /**
     * Deep copy into the types Firestore hands out: every map a HashMap with String keys, every
     * list an ArrayList, whole numbers Long and other numbers Double. Strings, Booleans and null
     * stay as they are.
     */
    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    /** Returns the document as it is now; one never written does not exist. */
    synchronized DocumentSnapshot snapshot(String collectionPath, String id) {
        Map<String, HashMap<String, Object>> collection = collections.get(collectionPath);
        HashMap<String, Object> data = collection == null ? null : collection.get(id);
        return new DocumentSnapshot(id, data == null ? null : copyDocument(data));
    }

    /**
     * Returns the documents of a collection in insertion order. When field is not null, only those
     * whose field is present and equal to value are kept.
     */
    synchronized QuerySnapshot query(String collectionPath, String field, Object value) {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        Map<String, HashMap<String, Object>> collection = collections.get(collectionPath);
        if (collection != null) {
            for (Map.Entry<String, HashMap<String, Object>> document : collection.entrySet()) {
                HashMap<String, Object> data = document.getValue();
                if (field == null || (data.containsKey(field) && Objects.equals(data.get(field), value))) {
                    documents.add(new QueryDocumentSnapshot(document.getKey(), copyDocument(data)));
                }
            }
        }
        return new QuerySnapshot(documents);
    }

    /**
     * Sets one field of an existing document; a FieldValue is applied to the field's current
     * value. Returns false, changing nothing, when the document does not exist.
     */
    synchronized boolean update(String collectionPath, String id, String field, Object value) {
        Map<String, HashMap<String, Object>> collection = collections.get(collectionPath);
        HashMap<String, Object> data = collection == null ? null : collection.get(id);
        if (data == null) {
            return false;
        }
        HashMap<String, Object> updated = copyDocument(data);
        if (value instanceof FieldValue) {
            updated.put(field, ((FieldValue) value).applyTo(updated.get(field)));
        } else {
            updated.put(field, toStored(value));
        }
        write(collectionPath, id, updated);
        return true;
    }

    /**
     * Replaces a document with data, or deletes it when data is null. If that changes the
     * document, its listeners are told. A deleted document that is written again goes to the end
     * of its collection.
     */
    synchronized void write(String collectionPath, String id, HashMap<String, Object> data) {
        LinkedHashMap<String, HashMap<String, Object>> collection = collections.get(collectionPath);
        HashMap<String, Object> old = collection == null ? null : collection.get(id);
        if (data == null) {
            if (collection != null) {
                collection.remove(id);
            }
        } else {
            if (collection == null) {
                collection = new LinkedHashMap<>();
                collections.put(collectionPath, collection);
            }
            collection.put(id, copyDocument(data));
        }
        if (!Objects.equals(old, data)) {
            DocumentSnapshot snapshot = snapshot(collectionPath, id);
            List<Registration> registrations = listeners.get(collectionPath + "/" + id);
            if (registrations != null) {
                for (Registration registration : registrations) {
                    registration.deliver(snapshot);
                }
            }
        }
    }

    /** Registers a listener and sends it the document as it is now. */
    synchronized ListenerRegistration listen(String collectionPath, String id, EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(collectionPath + "/" + id, listener);
        List<Registration> registrations = listeners.get(registration.path);
        if (registrations == null) {
            registrations = new ArrayList<>();
            listeners.put(registration.path, registrations);
        }
        registrations.add(registration);
        registration.deliver(snapshot(collectionPath, id));
        return registration;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> copyDocument(HashMap<String, Object> data) {
        return (HashMap<String, Object>) copy(data);
    }

    /**
     * One snapshot listener. Each snapshot is posted to the main looper; one still waiting there
     * when the listener is removed is dropped.
     */
    private final class Registration implements ListenerRegistration {
        private final String path;
        private final EventListener<DocumentSnapshot> listener;
        private volatile boolean removed;

        Registration(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(DocumentSnapshot snapshot) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.this) {
                removed = true;
                List<Registration> registrations = listeners.get(path);
                if (registrations != null) {
                    registrations.remove(this);
                }
            }
        }
    }
}
