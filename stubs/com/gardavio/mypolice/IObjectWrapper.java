// Stand-in for Play services' IObjectWrapper: an object passed across a binder.
package com.gardavio.mypolice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class a extends Binder implements IObjectWrapper {
        /** asInterface: the local wrapper, or a holder of the remote binder. */
        public static IObjectWrapper a(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
