package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory stand-in for a Firestore document snapshot: the document as it was when read. Each
 * call to get or getData returns a fresh copy, so changing it changes neither the snapshot nor the
 * store.
 */
public class DocumentSnapshot {
    private final String id;
    /** The fields, or null when the document does not exist. */
    private final HashMap<String, Object> data;

    DocumentSnapshot(String id, HashMap<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** Returns the field's value, or null when the field or the document is missing. */
    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.copy(data.get(field));
    }

    /** Returns all fields as a HashMap, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) FirebaseFirestore.copy(data);
    }

    public String getId() {
        return id;
    }
}
