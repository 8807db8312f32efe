// Stand-in for the map library's CameraUpdateFactory and CameraUpdate: a move of AddressItem's camera.
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdates {
    final LatLng target;
    final float zoom;

    CameraUpdates(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraUpdates toPosition(LatLng target) {
        return new CameraUpdates(target, Float.NaN);
    }

    public static CameraUpdates toZoom(float zoom) {
        return new CameraUpdates(null, zoom);
    }
}
