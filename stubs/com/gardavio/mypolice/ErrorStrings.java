// Stand-in for Play services' error-dialog texts: the message and button label for a ConnectionResult code.
package com.gardavio.mypolice;

import android.content.Context;

public final class ErrorStrings {
    public static String getMessage(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "This app needs Google Play services, which are not installed.";
            case 2:
                return "This app needs a newer version of Google Play services.";
            case 3:
                return "This app needs Google Play services, which are disabled.";
            case 18:
                return "Google Play services are being updated.";
            default:
                return "This app cannot reach Google Play services (" + PlayServicesStatus.describe(errorCode) + ").";
        }
    }

    /** The label of the button that starts the resolution intent. */
    public static String getButtonText(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return "OK";
        }
    }
}
