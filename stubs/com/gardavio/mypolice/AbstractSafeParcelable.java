// Stand-in for Play services' AbstractSafeParcelable: a Parcelable written in the safe-parcel layout.
package com.gardavio.mypolice;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
