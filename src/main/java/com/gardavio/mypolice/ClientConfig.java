package com.gardavio.mypolice;

/**
 * Client settings: the OAuth client identity the app signs in with.
 */
public class ClientConfig {

    public static final class ClientIdentity {
        /** Set from R.integer.oauth_client_id by ApiInitializer. */
        public static Integer clientId;
        /** The secret the login screen sends; the refresh grant sends the same. */
        public static final String clientSecret = "YOUR_CLIENT_SECRET";

        private ClientIdentity() {
        }
    }
}
