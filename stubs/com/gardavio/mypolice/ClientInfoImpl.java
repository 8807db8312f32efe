// Stand-in for the generated value class of ClientInfo and its builder.
package com.gardavio.mypolice;

/**
 * Unlike the generated AutoValue class, lacks equals, hashCode and toString, so instances compare
 * by identity.
 */
public final class ClientInfoImpl extends ClientInfo {
    public final Platform platform;
    public final ClientDetails userInfo;

    public ClientInfoImpl(Platform platform, ClientDetails userInfo) {
        this.platform = platform;
        this.userInfo = userInfo;
    }

    @Override
    public Platform getPlatform() {
        return platform;
    }

    @Override
    public ClientDetails getUserInfo() {
        return userInfo;
    }

    public static final class Builder extends ClientInfo.ClientInfoBuilder {
        public Platform platform;
        public ClientDetails userInfo;

        @Override
        public ClientInfo.ClientInfoBuilder setPlatform(Platform value) {
            platform = value;
            return this;
        }

        @Override
        public ClientInfo.ClientInfoBuilder setUserInfo(ClientDetails value) {
            userInfo = value;
            return this;
        }

        @Override
        public ClientInfo build() {
            return new ClientInfoImpl(platform, userInfo);
        }
    }
}
