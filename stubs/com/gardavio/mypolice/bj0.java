// Stand-in for the measurement service's EventParcel (renamed bj0): an event's fields, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class bj0 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<bj0> CREATOR = new Parcelable.Creator<bj0>() {
        @Override
        public bj0 createFromParcel(Parcel in) {
            return new bj0(in.readBundle(bj0.class.getClassLoader()));
        }

        @Override
        public bj0[] newArray(int size) {
            return new bj0[size];
        }
    };

    public final Bundle data;

    public bj0(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}
