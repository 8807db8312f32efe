// Stand-in for Play services' IObjectWrapper under the name the map proxies use: the IObjectWrapper interface, read from a binder by Stub.asInterface.
package com.gardavio.mypolice;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObjectWrapper extends IObjectWrapper {
    final class Stub {
        public static RemoteObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteObjectWrapper) {
                return (RemoteObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
