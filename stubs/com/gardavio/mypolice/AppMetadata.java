// Stand-in for the measurement service's AppMetadata parcel: the app's metadata, carried as a bundle.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new Parcelable.Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            return new AppMetadata(in.readBundle(AppMetadata.class.getClassLoader()));
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };

    public final Bundle data;

    public AppMetadata(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the whole bundle with writeBundle, unlike the Play services AppMetadata, which
        // writes its values as numbered safe-parcel fields.
        out.writeBundle(data);
    }
}
