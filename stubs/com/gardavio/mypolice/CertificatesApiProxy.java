// Stand-in for the client side of Play services' IGoogleCertificatesApi.
package com.gardavio.mypolice;

import android.os.IBinder;

public final class CertificatesApiProxy extends RemoteProxy implements CertificatesApi {
    public CertificatesApiProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
