package com.gardavio.mypolice;

/**
 * The registration screen's checks before it talks to the server: the server can be reached only
 * with a connection, and without one the no-connection dialog is shown.
 */
public final class AuthUtils {

    public static boolean isAuthorized() {
        return ConnectionHelper.isConnected();
    }

    public static void showLogin(FragmentManagerCompat manager) {
        ConnectionHelper.showNoConnectionDialog(manager);
    }

    public static void showError() {
        ConnectionHelper.showError();
    }
}
