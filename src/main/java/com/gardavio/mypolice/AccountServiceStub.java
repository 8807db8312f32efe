/*
 * Fetches an account from a remote AccountProvider binder. It returns null when the service is
 * null or the remote call throws RemoteException.
 */
package com.gardavio.mypolice;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

public class AccountServiceStub extends AccountProvider.Stub {

    public static Account getAccount(AccountProvider service) {
        Account accountSync = null;
        if (service != null) {
            // The remote call runs with the caller's identity cleared, and the finally block
            // restores that identity even if the call fails.
            long orig = Binder.clearCallingIdentity();
            try {
                accountSync = service.requestAccount();
            } catch (RemoteException e) {
                //ignored
            } finally {
                Binder.restoreCallingIdentity(orig);
            }
        }
        return accountSync;
    }
}
