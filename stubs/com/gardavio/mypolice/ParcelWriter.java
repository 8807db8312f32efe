// Stand-in for Play services' SafeParcelWriter under the second name the library copies use (header calls spelled beginHeader/finishHeader).
package com.gardavio.mypolice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter extends SafeParcelWriter {
    public static int beginHeader(Parcel out) {
        return beginObjectHeader(out);
    }

    public static void finishHeader(Parcel out, int start) {
        finishObjectHeader(out, start);
    }
}
