/*
 * Binder interface for delivering a client request's result to callbacks.
 */
package com.gardavio.mypolice;

import android.os.IInterface;

public interface RemoteResultListener extends IInterface {
   void deliverResult(GmsCallbacks callbacks, ClientRequest request);
}
