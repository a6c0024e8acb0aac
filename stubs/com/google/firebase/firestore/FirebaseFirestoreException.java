package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * In-memory stand-in for Firestore's failure, with the code the stand-in can produce.
 */
public class FirebaseFirestoreException extends FirebaseException {

    public enum Code {
        /** The document to update does not exist. */
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
