package com.gardavio.mypolice.model.api.police.oauth;

/**
 * The token endpoint's answer. The encryption key and IV are Base64 of RSA-encrypted bytes.
 */
public class OAuthBearerToken {
    public String accessToken;
    public String refreshToken;
    public String tokenType;
    public long expiresIn;
    public String encryptionKey;
    public String initialVector;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getInitialVector() {
        return initialVector;
    }
}
