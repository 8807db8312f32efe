/*
 * Request body for an OAuth bearer token call. It carries the grant type, client credentials, user
 * credentials or refresh token, a public key, a device identifier and a GCM token. Callers fill a
 * Builder through chained setters, then build() passes the builder to the private constructor,
 * which copies each field. The body itself offers getters only, though its fields are public. Any
 * parameter never set on the builder reaches the body as null.
 */
package com.gardavio.mypolice.model.api.police.oauth;

import com.gardavio.mypolice.SerializedName;

public class OAuthBearerBody {

    /**
     * Fields are public and start null. clientId is a boxed Integer, so it too can be left unset.
     */
    public static class Builder {

        public String grantType;
        public Integer clientId;
        public String clientSecret;
        public String username;
        public String password;
        public String refreshToken;
        public String publicKey;
        public String deviceIdentifier;
        public String gcmToken;

        /**
         * Each call creates a new body from the builder's current state, so one builder can
         * produce several bodies.
         */
        public OAuthBearerBody build() {

            return new OAuthBearerBody(this);
        }

        public Builder setClientId(Integer clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setDeviceIdentifier(String deviceIdentifier) {
            this.deviceIdentifier = deviceIdentifier;
            return this;
        }

        public Builder setGcmToken(String gcmToken) {
            this.gcmToken = gcmToken;
            return this;
        }

        public Builder setGrantType(String grantType) {
            this.grantType = grantType;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPublicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }
    }

    /**
     * Each JSON key matches its field name, so renaming a field here does not change the
     * serialized key.
     */
    @SerializedName("grantType")
    public String grantType;

    @SerializedName("clientId")
    public Integer clientId;

    @SerializedName("clientSecret")
    public String clientSecret;

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("publicKey")
    public String publicKey;

    @SerializedName("deviceIdentifier")
    public String deviceIdentifier;

    @SerializedName("gcmToken")
    public String gcmToken;

    /**
     * Private, so a Builder is the only way to create an instance. It copies all nine builder
     * fields one by one, and a field added to both classes must also be copied here.
     */
    private OAuthBearerBody(Builder builder) {

        grantType = builder.grantType;
        clientId = builder.clientId;
        clientSecret = builder.clientSecret;
        username = builder.username;
        password = builder.password;
        refreshToken = builder.refreshToken;
        publicKey = builder.publicKey;
        deviceIdentifier = builder.deviceIdentifier;
        gcmToken = builder.gcmToken;
    }

    public Integer getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getPassword() {
        return password;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUsername() {
        return username;
    }
}
