package com.gardavio.mypolice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.NoInternetDialog;

/**
 * Network state and the no-connection notices: a NoInternetDialog where a fragment manager is
 * given, a toast otherwise.
 */
public final class ConnectionHelper {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) PoliceApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    public static boolean isOnline() {
        return isConnected();
    }

    public static boolean isReady() {
        return isConnected();
    }

    /**
     * The map needs the network: without it the user is told to connect.
     */
    public static void prepare() {
        showNoConnectionMessage();
    }

    public static void connect() {
        showNoConnectionMessage();
    }

    public static void showNoConnectionDialog(FragmentManagerCompat manager) {
        DialogHelper.showDialog(manager, new NoInternetDialog(), PoliceApplication.getInstance().getCurrentActivity());
    }

    public static void showNoConnection(FragmentManagerCompat manager) {
        showNoConnectionDialog(manager);
    }

    public static void showConnectDialog(FragmentManagerCompat manager) {
        showNoConnectionDialog(manager);
    }

    public static void showConnectionError(FragmentManagerCompat manager) {
        showNoConnectionDialog(manager);
    }

    public static void showNoConnectionMessage() {
        DialogHelper.showToast(PoliceApplication.getInstance(), R.string.error_no_internet_connection_title, Toast.LENGTH_LONG);
    }

    public static void showNoConnectionError() {
        showNoConnectionMessage();
    }

    public static void showConnectionError() {
        showNoConnectionMessage();
    }

    public static void notifyNoConnection() {
        showNoConnectionMessage();
    }

    /**
     * A request that reached the server failed: the user is asked to try again.
     */
    public static void showError() {
        DialogHelper.showToast(PoliceApplication.getInstance(), R.string.error_request_failed, Toast.LENGTH_LONG);
    }

    public static void showTimeoutMessage() {
        DialogHelper.showToast(PoliceApplication.getInstance(), R.string.error_request_timeout, Toast.LENGTH_LONG);
    }

    /**
     * Forgets the limited Authorization header a refused login left for phone verification.
     */
    public static void clearLoginState() {
        PoliceApplication.getInstance().getSessionManager().getTokenStorage().setAuthorizationHeader(null);
    }
}
