// Stand-in for Play services' IObjectWrapper: an object passed across a binder.
package com.gardavio.mypolice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface lv extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class a extends Binder implements lv {
        /** asInterface: the local wrapper, or a holder of the remote binder. */
        public static lv a(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof lv) {
                return (lv) local;
            }
            return () -> binder;
        }
    }
}
