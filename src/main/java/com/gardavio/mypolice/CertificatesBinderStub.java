/*
 * Base binder stub for the certificates API, whose asInterface turns an IBinder into a
 * CertificatesApi.
 */
package com.gardavio.mypolice;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CertificatesBinderStub extends BaseStub implements CertificatesApi {

    /**
     * A null binder gives null; a binder in this process returns its own implementation; a remote
     * binder is wrapped in CertificatesApiProxy so that calls go over IPC.
     */
    public static CertificatesApi asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iInterface = obj.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
            if (iInterface instanceof CertificatesApi) {
                return (CertificatesApi) iInterface;
            } else {
                CertificatesApiProxy proxy = new CertificatesApiProxy(obj);
                return proxy;
            }
        }
    }

    protected CertificatesBinderStub() {
        super(null);
    }

}
