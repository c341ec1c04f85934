// Stand-in for Firebase's FirebaseAuth: one per process; signs in from a Google id token at once.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The id token is "email\nname"; a token without an email fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential.idToken;
        int end = token == null ? -1 : token.indexOf('\n');
        if (end <= 0) {
            return new Task<>(null, new IllegalArgumentException("Invalid id token"));
        }
        currentUser = new FirebaseUser(token.substring(0, end), token.substring(end + 1));
        return new Task<>(new AuthResult(), null);
    }
}
