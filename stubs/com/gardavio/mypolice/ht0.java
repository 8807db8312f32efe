// Stand-in for the measurement service's UserAttributeParcel (renamed ht0): a user property's fields, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ht0 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ht0> CREATOR = new Parcelable.Creator<ht0>() {
        @Override
        public ht0 createFromParcel(Parcel in) {
            return new ht0(in.readBundle(ht0.class.getClassLoader()));
        }

        @Override
        public ht0[] newArray(int size) {
            return new ht0[size];
        }
    };

    public final Bundle data;

    public ht0(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}
