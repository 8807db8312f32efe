// Stand-in for the measurement service's ConditionalUserPropertyParcel: a conditional user property's fields, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalUserPropertyParcel> CREATOR = new Parcelable.Creator<ConditionalUserPropertyParcel>() {
        @Override
        public ConditionalUserPropertyParcel createFromParcel(Parcel in) {
            return new ConditionalUserPropertyParcel(in.readBundle(ConditionalUserPropertyParcel.class.getClassLoader()));
        }

        @Override
        public ConditionalUserPropertyParcel[] newArray(int size) {
            return new ConditionalUserPropertyParcel[size];
        }
    };

    public final Bundle data;

    public ConditionalUserPropertyParcel(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one plain bundle, not the numbered safe-parcel fields the measurement service's
        // class writes.
        out.writeBundle(data);
    }
}
