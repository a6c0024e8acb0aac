package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * In-memory stand-in for a failed sign-in or registration: a taken e-mail, an unknown e-mail or a
 * wrong password.
 */
public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String message) {
        super(message);
    }
}
