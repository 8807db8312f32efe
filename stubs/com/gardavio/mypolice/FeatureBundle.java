// Stand-in for Play services' ConnectionInfo: the service's extras and features, read by BundleParcelCreator.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcelable;

public final class FeatureBundle {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FeatureBundle> CREATOR = new BundleParcelCreator();

    public final Bundle extras;
    public final ApiFeature[] features;

    public FeatureBundle(Bundle extras, ApiFeature[] features) {
        this.extras = extras;
        this.features = features;
    }
}
