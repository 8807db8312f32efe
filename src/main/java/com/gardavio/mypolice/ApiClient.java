/*
 * Builder makes one OkHttpClient with equal connect, read and write timeouts and, when a key is
 * set, a header interceptor. From that client it derives a token-refresh AuthApi before the
 * caller's interceptor is added. The constructor then adds the TokenRefreshInterceptor as
 * authenticator. It creates the police, auth and regions services on the main base URL and the
 * feed service on its own URL, all sharing that one client. The directions service is built lazily
 * on a separate default client.
 */
package com.gardavio.mypolice;

import android.util.Base64;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The HTTP client of the app and its API services. Every request carries the server key as
 * X-Api-Key and passes the given interceptor; a 401 answer is retried once with refreshed tokens.
 */
public final class ApiClient {
    public final OkHttpClient http;
    public final PoliceApi police;
    public final AuthApi auth;
    public final FeedApi feed;
    public final RegionsApi regions;
    public DirectionsApi directions;

    public ApiClient(OkHttpClient http, AuthApi refreshApi) {
        // newBuilder shares the given client's pool and interceptors, but only this copy gets the
        // authenticator, so the client behind refreshApi never triggers a refresh itself.
        this.http = http.newBuilder().authenticator(new TokenRefreshInterceptor(refreshApi)).build();
        Retrofit api = retrofit(this.http, ApiInitializer.baseUrl());
        police = api.create(PoliceApi.class);
        auth = api.create(AuthApi.class);
        regions = api.create(RegionsApi.class);
        feed = retrofit(this.http, ApiInitializer.feedBaseUrl()).create(FeedApi.class);
    }

    public static Retrofit retrofit(OkHttpClient client, String baseUrl) {
        // Retrofit tries converter factories and call adapter factories in the order they are
        // added, so EmptyBody wins over protobuf and protobuf wins over Gson for any type that
        // more than one of them accepts.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new EmptyBody.Factory())
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(JsonSupport.gson()))
                .addCallAdapterFactory(new TaskCallAdapterFactory())
                .addCallAdapterFactory(new ExecutorCallAdapterFactory(command -> MainThreadScheduler.get().scheduleDirect(command)))
                .build();
    }

    public PoliceApi police() {
        return police;
    }

    public AuthApi auth() {
        return auth;
    }

    public FeedApi feed() {
        return feed;
    }

    /**
     * The directions service is a third party: it gets neither the server key nor the tokens.
     */
    public synchronized DirectionsApi getDirectionsApi() {
        // A default OkHttpClient uses OkHttp's own timeouts, not the Builder's timeout.
        if (directions == null) {
            directions = retrofit(new OkHttpClient(), ApiInitializer.directionsBaseUrl()).create(DirectionsApi.class);
        }
        return directions;
    }

    public static final class Builder {
        public byte[] key;
        public long timeout = 10L;
        public Interceptor interceptor;

        public Builder setKey(byte[] key) {
            this.key = key;
            return this;
        }

        /** Connect, read and write timeout in seconds. */
        public Builder setTimeout(long seconds) {
            this.timeout = seconds;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public ApiClient build() {
            OkHttpClient.Builder http = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS);
            // A null or empty key adds no header; NO_WRAP keeps line breaks out of the header
            // value.
            if (key != null && key.length > 0) {
                String apiKey = Base64.encodeToString(key, Base64.NO_WRAP);
                http.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-Api-Key", apiKey).build()));
            }
            // Refreshing tokens goes through a client without the interceptor and the authenticator.
            AuthApi refreshApi = retrofit(http.build(), ApiInitializer.baseUrl()).create(AuthApi.class);
            // Added only after the refresh client was built, so token refresh requests skip this
            // interceptor but still send X-Api-Key.
            if (interceptor != null) {
                http.addInterceptor(interceptor);
            }
            return new ApiClient(http.build(), refreshApi);
        }
    }
}
