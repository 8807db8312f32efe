// Stand-in for Play services' GmsClientSupervisor: the one supervisor of the process's service connections.
package com.gardavio.mypolice;

import android.content.Context;

public final class ServiceSupervisor {
    private static ServiceSupervisor instance;
    public final Context context;

    private ServiceSupervisor(Context context) {
        this.context = context;
    }

    public static synchronized ServiceSupervisor getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceSupervisor(context.getApplicationContext());
        }
        return instance;
    }
}
