/*
 * Binder interface whose single call sends a service request along with a callback.
 */
package com.gardavio.mypolice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClientCallbacks2 extends IInterface {
  void onView(ServiceRequest singleMapOptions, ServiceCallback observable) throws RemoteException;
}
