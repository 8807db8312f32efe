// Stand-in for the measurement service's ConditionalUserPropertyParcel (renamed ji0): a conditional user property's fields, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ji0 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ji0> CREATOR = new Parcelable.Creator<ji0>() {
        @Override
        public ji0 createFromParcel(Parcel in) {
            return new ji0(in.readBundle(ji0.class.getClassLoader()));
        }

        @Override
        public ji0[] newArray(int size) {
            return new ji0[size];
        }
    };

    public final Bundle data;

    public ji0(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}
