package com.google.firebase.auth;

/**
 * In-memory stand-in for a Firebase user: an account's e-mail and its uid, which stays the same
 * for as long as the process keeps the account.
 */
public class FirebaseUser {
    private final String email;
    private final String uid;

    FirebaseUser(String email, String uid) {
        this.email = email;
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }
}
