package com.google.firebase.auth;

/**
 * In-memory stand-in for the result of a sign-in or registration. The app only checks whether the
 * Task succeeded and then asks FirebaseAuth for the current user, so it carries nothing.
 */
public final class AuthResult {

    AuthResult() {
    }
}
