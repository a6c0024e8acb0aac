package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * In-memory stand-in for a Firestore query: the documents of one collection, all of them or those
 * whose field equals a value, in the order they were first written.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    /** The field to compare, or null to take every document. */
    private final String field;
    private final Object value;

    Query(FirebaseFirestore firestore, String collectionPath, String field, Object value) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.field = field;
        this.value = value;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.query(collectionPath, field, value));
    }
}
