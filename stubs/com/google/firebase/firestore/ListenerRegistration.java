package com.google.firebase.firestore;

/**
 * In-memory stand-in for a Firestore listener registration: removing it stops the calls.
 */
public interface ListenerRegistration {

    /** Stops the listener; a call already waiting on the main looper is dropped too. */
    void remove();
}
