package com.google.firebase.firestore;

/**
 * In-memory stand-in for Firestore's snapshot listener. Here error is always null.
 */
public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
