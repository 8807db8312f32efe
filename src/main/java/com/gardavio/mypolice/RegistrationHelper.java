package com.gardavio.mypolice;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gardavio.mypolice.service.RegistrationIntentService;

/**
 * Prepares push registration in this process: the token the messaging service already holds is
 * made known at once, before RegistrationIntentService refreshes it.
 */
public final class RegistrationHelper {

    public static void init(Context context) {
        if (RegistrationIntentService.getToken() == null) {
            try {
                RegistrationIntentService.token = FirebaseInstanceId.getInstance().getToken();
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}
