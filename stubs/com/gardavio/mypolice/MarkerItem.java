// Stand-in for the map library's Marker (a marker on AddressItem); MarkerListAdapter also uses the name for its rows (marker, distance).
package com.gardavio.mypolice;

import com.gardavio.mypolice.model.realm.Marker;
import com.google.android.gms.maps.model.LatLng;

public class MarkerItem {
    /** List row: the stored place and its distance in metres. */
    public Marker marker;
    public int distance;

    /** Map marker. */
    public LatLng position;
    public String title;
    public String snippet;
    public IconDescriptor icon;

    public MarkerItem() {
    }

    MarkerItem(MarkerConfig config) {
        position = config.position;
        title = config.title;
        snippet = config.snippet;
        icon = config.icon;
    }

    public String getSnippet() {
        return snippet;
    }
}
