package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory stand-in for Firebase Auth: accounts are e-mail and password pairs kept in this
 * process only, with no tokens and no network. Results come as Tasks that have already completed;
 * their listeners run on the main looper.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Accounts by e-mail. */
    private final Map<String, Account> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Registers an account and signs it in. Fails when the e-mail is already registered. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("The email address is already in use by another account."));
        }
        Account account = new Account(password, new FirebaseUser(email, UUID.randomUUID().toString()));
        accounts.put(email, account);
        currentUser = account.user;
        return Tasks.forResult(new AuthResult());
    }

    /** Fails on an unknown e-mail or a wrong password; the signed-in user then stays as it was. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = accounts.get(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException("The password is invalid."));
        }
        currentUser = account.user;
        return Tasks.forResult(new AuthResult());
    }

    /** Returns the signed-in user, or null before any sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private static final class Account {
        final String password;
        /** The same user, with the same uid, every time this account signs in. */
        final FirebaseUser user;

        Account(String password, FirebaseUser user) {
            this.password = password;
            this.user = user;
        }
    }
}
