// Stand-in for the measurement SDK's event listener across a binder.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
