// Stand-in for Play services' RegisterListenerMethod: registers a listener with a client.
package com.gardavio.mypolice;

import android.os.RemoteException;

public interface RegistrationMethod<A, L> {
    ApiFeature[] getFeatures();

    boolean isFeatureRequired();

    void register(A client, TaskSource<Void> source) throws RemoteException;

    /** The key of the registered listener, or null. */
    Object getKey();
}
