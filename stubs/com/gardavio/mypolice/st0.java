// Stand-in for the measurement service's AppMetadata parcel (renamed st0): the app's metadata, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class st0 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<st0> CREATOR = new Parcelable.Creator<st0>() {
        @Override
        public st0 createFromParcel(Parcel in) {
            return new st0(in.readBundle(st0.class.getClassLoader()));
        }

        @Override
        public st0[] newArray(int size) {
            return new st0[size];
        }
    };

    public final Bundle data;

    public st0(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}
