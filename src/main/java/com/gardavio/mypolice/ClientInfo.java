/*
 * Abstract value type pairing a client Platform with ClientDetails user info. Instances come only
 * through builder(), which hands out a ClientInfoImpl.Builder where each field is set before
 * build().
 */
package com.gardavio.mypolice;

public abstract class ClientInfo {

    public enum Platform {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        Platform(int value) {
        }


    }

    public abstract Platform getPlatform();

    public abstract ClientDetails getUserInfo();

    /**
     * @return new Builder for {@link ClientInfo}
     */
    public static ClientInfoBuilder builder() {
        // A new builder is returned on every call, so separate callers never share builder state.
        return new ClientInfoImpl.Builder();
    }

    /**
     * Builder will create a {@link ClientInfo}.
     */
    public abstract static class ClientInfoBuilder {
        public abstract ClientInfoBuilder setPlatform(Platform value);

        public abstract ClientInfoBuilder setUserInfo(ClientDetails value);

        public abstract ClientInfo build();
    }

}
