/*
 * Binder interface for starting and stopping a job across processes, laid out in the usual AIDL
 * form. Stub.asInterface returns the local implementation when the binder is in this process and
 * otherwise wraps it in Proxy. Proxy methods write their arguments into a Parcel and send a
 * one-way transaction. Stub.onTransact reads them back in the same order and dispatches to start
 * or stop, which implementors supply.
 */
package com.gardavio.mypolice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteJobService extends IInterface {

    abstract class Stub extends Binder implements RemoteJobService {

        public static class Proxy implements RemoteJobService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void start(Bundle bundle, JobCallback jobCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // Each payload starts with the descriptor token, which onTransact checks with
                    // enforceInterface before reading anything else.
                    data.writeInterfaceToken("com.firebase.jobdispatcher.IRemoteJobService");
                    if (bundle != null) {
                        // A leading 1 or 0 says whether a Bundle follows, so onTransact can
                        // rebuild a null Bundle as null.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder binder = null;
                    if (jobCallback != null) {
                        binder = jobCallback.asBinder();
                    }
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(binder);
                    // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so the call
                    // returns without waiting for the remote method.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void stop(Bundle bundle, boolean sendResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.firebase.jobdispatcher.IRemoteJobService");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The sendResult flag goes after the optional Bundle, matching the read order
                    // in onTransact.
                    data.writeInt(sendResult ? 1 : 0);
                    this.remote.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so in-process
            // callers skip Parcel marshalling.
            attachInterface(this, "com.firebase.jobdispatcher.IRemoteJobService");
        }

        public static RemoteJobService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.firebase.jobdispatcher.IRemoteJobService");
            // Any binder that is not a local RemoteJobService, including one from another process,
            // is wrapped in a Proxy.
            if (localInterface == null || !(localInterface instanceof RemoteJobService)) {
                return new Proxy(binder);
            }
            return (RemoteJobService) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.firebase.jobdispatcher.IRemoteJobService");
                    // Arguments are read in the exact order Proxy wrote them; changing one side
                    // without the other corrupts the call.
                    this.start(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, JobCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    data.enforceInterface("com.firebase.jobdispatcher.IRemoteJobService");
                    this.stop(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                    return true;
                // This code is IBinder.INTERFACE_TRANSACTION, which is answered with the
                // descriptor string.
                case 1598968902:
                    reply.writeString("com.firebase.jobdispatcher.IRemoteJobService");
                    return true;
                default:
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void start(Bundle bundle, JobCallback jobCallback) throws RemoteException;

    void stop(Bundle bundle, boolean sendResult) throws RemoteException;
}
