package com.gardavio.mypolice;

import android.content.Context;

/**
 * Reads the server settings once, before the client is built. The system property
 * mypolice.api.baseUrl, when set, replaces the base URLs of the resources (tests and the start
 * point the app at the local server this way).
 */
public final class ApiInitializer {
    public static final String BASE_URL_PROPERTY = "mypolice.api.baseUrl";

    public static String apiBaseUrl;
    public static String feedBaseUrl;
    public static String directionsBaseUrl;

    private ApiInitializer() {
    }

    public static void init(Context context) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        apiBaseUrl = override != null ? override : context.getString(R.string.api_base_url);
        feedBaseUrl = override != null ? override : context.getString(R.string.feed_base_url);
        directionsBaseUrl = override != null ? override : context.getString(R.string.directions_base_url);
        ClientConfig.ClientIdentity.clientId = context.getResources().getInteger(R.integer.oauth_client_id);
    }

    public static String baseUrl() {
        return apiBaseUrl != null ? apiBaseUrl : System.getProperty(BASE_URL_PROPERTY);
    }

    public static String feedBaseUrl() {
        return feedBaseUrl != null ? feedBaseUrl : System.getProperty(BASE_URL_PROPERTY);
    }

    public static String directionsBaseUrl() {
        return directionsBaseUrl != null ? directionsBaseUrl : System.getProperty(BASE_URL_PROPERTY);
    }
}
