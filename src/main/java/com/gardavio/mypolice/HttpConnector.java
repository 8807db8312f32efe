/*
 * Opens configured HTTP(S) connections and reports network connectivity for the measurement
 * worker. Before API 19 each HTTPS connection gets a CompatSslSocketFactory that wraps the
 * platform default; from API 19 on the field is null and connections keep their own factory. The
 * two methods are independent, and isNetworkAvailable needs the worker initialized.
 */
package com.gardavio.mypolice;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnector extends ServiceWorker {
    public final SSLSocketFactory sslSocketFactory;

    public HttpConnector(HostActivity hostActivity) {
        super(hostActivity);
        this.sslSocketFactory = Build.VERSION.SDK_INT < 19 ? new CompatSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory()) : null;
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        // Non-HTTP schemes, such as file URLs, fail here.
        if (!(openConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        SSLSocketFactory sSLSocketFactory = this.sslSocketFactory;
        if (sSLSocketFactory != null && (openConnection instanceof HttpsURLConnection)) {
            ((HttpsURLConnection) openConnection).setSSLSocketFactory(sSLSocketFactory);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
        // setDefaultUseCaches changes the default for later URLConnections, not only for this one.
        httpURLConnection.setDefaultUseCaches(false);
        this.measurement.getConfig();
        // Connecting times out after 60 s and reading after 61 s; redirects are returned to the
        // caller instead of being followed.
        httpURLConnection.setConnectTimeout(60000);
        this.measurement.getConfig();
        httpURLConnection.setReadTimeout(61000);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setDoInput(true);
        return httpURLConnection;
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) measurement.getContext().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
        }
        // A SecurityException from the lookup leaves networkInfo null, so the result is false, as
        // it is when no network is active or connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
