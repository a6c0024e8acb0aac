package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * In-memory stand-in for a Firestore document reference. Writes change the store at once and
 * return a Task that has already completed; its listeners run on the main looper.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, this.collectionPath + "/" + id + "/" + FirebaseFirestore.checkSegment(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(collectionPath, id));
    }

    /** Replaces the document with a map, or with an object's public fields and getters. */
    public Task<Void> set(Object data) {
        firestore.write(collectionPath, id, FirebaseFirestore.toDocument(data));
        return Tasks.forResult(null);
    }

    /** Fails with NOT_FOUND, as Firestore does, when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        if (!firestore.update(collectionPath, id, field, value)) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "No document to update: " + collectionPath + "/" + id, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        return Tasks.forResult(null);
    }

    /** Deletes the document but not its subcollections, as Firestore does. */
    public Task<Void> delete() {
        firestore.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }

    /**
     * Calls the listener with the document as it is now and again after every change to it,
     * until the registration is removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(collectionPath, id, listener);
    }
}
