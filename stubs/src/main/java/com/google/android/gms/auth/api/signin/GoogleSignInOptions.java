// Stand-in for Google Sign-In's GoogleSignInOptions: what the sign-in asks for (id token, email).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Unlike Google Sign-In, whose default also asks for the user's id and basic profile, this
     * default asks for nothing.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();

    final String serverClientId;
    final boolean email;

    private GoogleSignInOptions(Builder builder) {
        serverClientId = builder.serverClientId;
        email = builder.email;
    }

    public static class Builder {
        private String serverClientId;
        private boolean email;

        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public Builder requestIdToken(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
