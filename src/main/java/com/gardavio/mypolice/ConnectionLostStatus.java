/*
 * Holds one shared Status that reports a lost connection to Google Play services.
 */
package com.gardavio.mypolice;

import com.google.android.gms.common.api.Status;

public final class ConnectionLostStatus {
    public static final Status connectionLost = new Status(8, "The connection to Google Play services was lost");
}
