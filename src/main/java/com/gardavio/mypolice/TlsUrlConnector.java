/*
 * Opens HTTP connections for measurement traffic with caches off, a 60000 ms connect timeout, a
 * 61000 ms read timeout, redirects not followed and input enabled. Below API 19, HTTPS connections
 * use a socket factory that wraps the platform default.
 */
package com.gardavio.mypolice;

import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class TlsUrlConnector extends InitializableComponent {
    public final SSLSocketFactory sslSocketFactory;

    public TlsUrlConnector(MeasurementRuntime appMeasurement) {
        super(appMeasurement);
        // On API 19 and later the field is null, and the platform's default factory stays in
        // effect.
        sslSocketFactory = Build.VERSION.SDK_INT < 19
                ? new TlsSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory())
                : null;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // Non-HTTP schemes are rejected with IOException before any setting is applied.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        if (sslSocketFactory != null && (urlConnection instanceof HttpsURLConnection)) {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
        }
        HttpURLConnection httpUrlConnection = (HttpURLConnection) urlConnection;
        // setDefaultUseCaches changes the default for URLConnections created afterwards, not only
        // for this one.
        httpUrlConnection.setDefaultUseCaches(false);
        runtime.getConfig();
        httpUrlConnection.setConnectTimeout(60000);
        runtime.getConfig();
        httpUrlConnection.setReadTimeout(61000);
        // Redirects are not followed, so a 3xx response reaches the caller unchanged.
        httpUrlConnection.setInstanceFollowRedirects(false);
        httpUrlConnection.setDoInput(true);
        return httpUrlConnection;
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }
}
