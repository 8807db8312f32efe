// Stand-in for the measurement service's UserAttributeParcel: a user property's fields, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new Parcelable.Creator<UserAttributeParcel>() {
        @Override
        public UserAttributeParcel createFromParcel(Parcel in) {
            return new UserAttributeParcel(in.readBundle(UserAttributeParcel.class.getClassLoader()));
        }

        @Override
        public UserAttributeParcel[] newArray(int size) {
            return new UserAttributeParcel[size];
        }
    };

    public final Bundle data;

    public UserAttributeParcel(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the whole parcel as one Bundle, whereas the service's UserAttributeParcel writes
        // each field separately in safe-parcel form.
        out.writeBundle(data);
    }
}
