// Stand-in for Play services' ICertData: a certificate's bytes and hash over a binder.
package com.gardavio.mypolice;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertDataSource extends IInterface {
    IObjectWrapper getBytesWrapper() throws RemoteException;

    int getBearing() throws RemoteException;
}
