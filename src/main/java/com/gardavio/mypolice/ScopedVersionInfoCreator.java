/*
 * Rebuilds a ScopedVersionInfo from a SafeParcel-encoded Parcel. It holds three int fields and a
 * typed Scope array, matched by field id rather than by position.
 */
package com.gardavio.mypolice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopedVersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults, 0 or null.
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        Scope[] scopes = null;
        // The returned value is the position where this object ends; fields are read until that
        // point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ScopedVersionInfo(field1, field2, field3, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScopedVersionInfo[size];
    }
}
