// Stand-in for the map library's LocationSource: supplies the my-location fixes of AddressItem.
package com.gardavio.mypolice;

import android.location.Location;

public interface MapLocationSource {
    void activate(Listener listener);

    void deactivate();

    interface Listener {
        void onLocationChanged(Location location);
    }
}
