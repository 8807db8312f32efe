// Stand-in for the measurement service's EventParcel: an event's fields, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel in) {
            return new EventParcel(in.readBundle(EventParcel.class.getClassLoader()));
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final Bundle data;

    public EventParcel(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one bundle, not the service's safe-parcelable name, params, origin and time.
        out.writeBundle(data);
    }
}
