// Stand-in for Play services' Feature: a named, versioned feature of a service.
package com.gardavio.mypolice;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiFeature implements Parcelable {
    public static final Parcelable.Creator<ApiFeature> CREATOR = new Parcelable.Creator<ApiFeature>() {
        @Override
        public ApiFeature createFromParcel(Parcel in) {
            return new ApiFeature(in.readString(), in.readLong());
        }

        @Override
        public ApiFeature[] newArray(int size) {
            return new ApiFeature[size];
        }
    };

    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the name and version as two plain values, unlike Play services' Feature, which
        // writes a safe-parcel header with numbered fields.
        out.writeString(name);
        out.writeLong(version);
    }
}
