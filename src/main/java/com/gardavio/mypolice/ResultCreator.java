/*
 * Rebuilds a ResultEvent from a parcel in safe-parcel format. The object header gives the end
 * position, then each field header is dispatched by id: 1 and 2 as ints, 3 as a PendingIntent and
 * 4 as a string, with unknown ids skipped.
 */
package com.gardavio.mypolice;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int b = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, a);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, a);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, a, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, a);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        // Fails if reading stopped anywhere but the recorded end; fields absent from the parcel
        // keep 0 or null.
        SafeParcelReader.ensureAtEnd(parcel, b);
        // Field 1 comes first in the constructor, then field 2.
        return new ResultEvent(i2, i, pendingIntent, str);
    }

    public final Object[] newArray(int i) {
        return new ResultEvent[i];
    }
}
