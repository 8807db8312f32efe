package com.gardavio.mypolice;

import android.content.Context;

/**
 * Prepares push registration in this process, before RegistrationIntentService is started (at
 * application start and before a region sync). On this host the messaging stand-ins need no
 * set-up, so there is nothing to do: the token comes from RegistrationIntentService.
 */
public final class RegistrationHelper {

    public static void init(Context context) {
    }
}
