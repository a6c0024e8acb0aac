package com.google.firebase.firestore;

import java.util.HashMap;

/**
 * In-memory stand-in for a document in a query result. Such a document always exists.
 */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, HashMap<String, Object> data) {
        super(id, data);
    }
}
