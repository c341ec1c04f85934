// Stand-in for Firebase's AuthResult: the outcome of a sign-in; the game reads only its task's success.
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
