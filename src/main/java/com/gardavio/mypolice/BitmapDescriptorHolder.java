/*
 * Holds a process-wide BitmapFactoryDelegate in a static field and uses it to turn resource ids
 * into IconDescriptor objects. setDelegate has to run before fromResource, because getDelegate
 * passes the stored value to Checks.checkNotNull with a not-initialized message.
 */
package com.gardavio.mypolice;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptorHolder {

    public static BitmapFactoryDelegate delegate;

    public static BitmapFactoryDelegate getDelegate() {
        BitmapFactoryDelegate factory = delegate;
        Checks.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
        return factory;
    }

    /**
     * Only the first call stores a delegate; once the field is set, later calls leave it unchanged
     * even when they pass a different delegate.
     */
    public static void setDelegate(BitmapFactoryDelegate delegate) {
        if (BitmapDescriptorHolder.delegate == null) {
            Checks.checkNotNull(delegate);
            BitmapDescriptorHolder.delegate = delegate;
        }
    }

    public static IconDescriptor fromResource(int iconSurfer) {
        try {
            return new IconDescriptor(getDelegate().fromResource(iconSurfer));
        } catch (RemoteException e) {
            // The checked RemoteException from the delegate is rethrown as the Maps library's
            // unchecked RuntimeRemoteException, so callers need no throws clause.
            throw new RuntimeRemoteException(e);
        }
    }
}
