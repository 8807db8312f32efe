// Stand-in for Play services' binder-call parcel reader: a presence flag, then the value; booleans as ints.
package com.gardavio.mypolice;

import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelReader {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
