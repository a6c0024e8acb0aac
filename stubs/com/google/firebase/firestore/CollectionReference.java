package com.google.firebase.firestore;

/**
 * In-memory stand-in for a Firestore collection reference. As a query it returns all of the
 * collection's documents.
 */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, FirebaseFirestore.checkSegment(documentPath));
    }

    /** The value is compared in its stored form, so an Integer matches a stored Long. */
    public Query whereEqualTo(String field, Object value) {
        return new Query(firestore, collectionPath, field, FirebaseFirestore.toStored(value));
    }
}
