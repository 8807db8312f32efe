/*
 * Client-side binder proxy for the ICertData interface. Each call sends a transaction with a fixed
 * code (1 for the wrapped object, 2 for an int), reads the reply parcel and recycles it before
 * returning the value.
 */
package com.gardavio.mypolice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxy implements CertDataSource {
  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final IObjectWrapper getBytesWrapper() throws RemoteException {
    Parcel parcel = transact(1, obtainData());
    IObjectWrapper objectWrapper = IObjectWrapper.a.a(parcel.readStrongBinder());
    parcel.recycle();
    return objectWrapper;
  }

  @Override
  public final int getBearing() throws RemoteException {
    Parcel parcel = transact(2, obtainData());
    int i = parcel.readInt();
    parcel.recycle();
    return i;
  }
}
