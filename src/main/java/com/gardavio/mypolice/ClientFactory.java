package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Makes the interceptor that signs requests: "Authorization: Bearer &lt;access token&gt;", or,
 * before a full login, the limited Authorization header the token endpoint returned.
 */
public final class ClientFactory {
    private ClientFactory() {
    }

    public static Interceptor createInterceptor() {
        return chain -> {
            Request request = chain.request();
            String authorization = authorization(PoliceApplication.getInstance().getSessionManager().getTokenStorage());
            if (authorization != null && request.header("Authorization") == null) {
                request = request.newBuilder().header("Authorization", authorization).build();
            }
            return chain.proceed(request);
        };
    }

    public static String authorization(UserSession session) {
        String token = session.getAccessToken();
        return token != null ? "Bearer " + token : session.getAuthorizationHeader();
    }
}
