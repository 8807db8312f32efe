/*
 * Builds IntentRequest objects from a Parcel, looping until its data position reaches the bound
 * from the first reader call.
 */
package com.gardavio.mypolice;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.b(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            // A header whose tag is 1 is read as an Intent through Intent.CREATOR, others are
            // passed to another reader call; without such a header the IntentRequest wraps null.
            if (SafeParcelReader.a(header) != 1) {
                SafeParcelReader.r(parcel, header);
            } else {
                intent = SafeParcelReader.a(parcel, header, Intent.CREATOR);
            }
        }
        SafeParcelReader.d(parcel, end);
        return new IntentRequest(intent);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Returns an IntentRequest array so parcelled arrays get the correct element type.
        return new IntentRequest[size];
    }
}
