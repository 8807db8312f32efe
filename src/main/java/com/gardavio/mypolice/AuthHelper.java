package com.gardavio.mypolice;

/**
 * Connection checks and notices as the profile screens and the notification sync name them.
 */
public final class AuthHelper {

    public static boolean isNetworkAvailable() {
        return ConnectionHelper.isConnected();
    }

    public static void showNoConnectionError() {
        ConnectionHelper.showNoConnectionError();
    }

    public static void showTimeoutMessage() {
        ConnectionHelper.showTimeoutMessage();
    }
}
