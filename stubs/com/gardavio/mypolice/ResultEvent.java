// Stand-in for Play services' ConnectionResult: the status code of a connection attempt (0 is success).
package com.gardavio.mypolice;

import android.app.PendingIntent;

public final class ResultEvent {
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ResultEvent(int statusCode) {
        this(1, statusCode, null, null);
    }

    public ResultEvent(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + PlayServicesStatus.describe(statusCode) + ", resolution=" + resolution
                + ", message=" + message + "}";
    }
}
