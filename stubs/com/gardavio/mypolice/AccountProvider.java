// Stand-in for Play services' IAccountAccessor: a binder that hands out an account.
package com.gardavio.mypolice;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountProvider extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    Account requestAccount() throws RemoteException;

    /** The local side: hands out the account it holds. */
    class Stub extends Binder implements AccountProvider {
        public Account account;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public Account requestAccount() {
            return account;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
