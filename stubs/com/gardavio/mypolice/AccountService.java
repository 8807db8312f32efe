// Stand-in for Play services' IAccountAccessor as read from a binder: the local accessor, or a proxy that asks the remote one (call 2).
package com.gardavio.mypolice;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountService {
    public static final class Stub {
        public static AccountProvider asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(AccountProvider.DESCRIPTOR);
            if (local instanceof AccountProvider) {
                return (AccountProvider) local;
            }
            return new AccountProvider() {
                @Override
                public Account requestAccount() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        binder.transact(2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
