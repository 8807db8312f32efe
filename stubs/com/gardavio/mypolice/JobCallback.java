// Stand-in for firebase-jobdispatcher's IJobCallback: the binder through which a remote job reports back.
package com.gardavio.mypolice;

import android.os.IBinder;
import android.os.IInterface;

public interface JobCallback extends IInterface {

    final class Stub {
        static final String DESCRIPTOR = "com.firebase.jobdispatcher.IJobCallback";

        /** The local callback when the binder lives in this process, else a holder of the binder. */
        public static JobCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof JobCallback) {
                return (JobCallback) local;
            }
            return () -> binder;
        }
    }
}
