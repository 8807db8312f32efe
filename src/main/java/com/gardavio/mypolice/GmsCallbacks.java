/*
 * Declares three callbacks that a Play services binder delivers after initialization or account
 * validation. The nested Stub turns incoming binder transactions into calls to those methods,
 * which subclasses implement. It writes an empty no-exception reply for each call it handles.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface GmsCallbacks extends IInterface {

    void onPostInitComplete(int statusCode, IBinder iBinder, Bundle bundle);

    void onPostInitCompleteWithAccount(int statusCode, IBinder iBinder, FeatureBundle accountInfo);

    void onAccountValidationComplete(int statusCode, Bundle bundle);

abstract class Stub extends BinderBase implements GmsCallbacks {
    public Stub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1, 2 and 3 pick the callback. Each case reads the status int first, then the
        // binder if there is one, then the parcelable, and this order must match the order the
        // sender wrote them in.
        switch (code) {
            case 1:
                this.onPostInitComplete(data.readInt(), data.readStrongBinder(), ParcelHelper.readParcelable(data, Bundle.CREATOR));
                break;
            case 2:
                this.onAccountValidationComplete(data.readInt(), ParcelHelper.readParcelable(data, Bundle.CREATOR));
                break;
            case 3:
                this.onPostInitCompleteWithAccount(data.readInt(), data.readStrongBinder(), ParcelHelper.readParcelable(data, FeatureBundle.CREATOR));
                break;
            default:
                // Unknown codes return false and leave the reply untouched.
                return false;
        }

        reply.writeNoException();
        return true;
    }
}

}
