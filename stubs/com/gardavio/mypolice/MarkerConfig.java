// Stand-in for the map library's MarkerOptions: the settings of a marker to add to AddressItem.
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerConfig {
    LatLng position;
    String title;
    String snippet;
    IconDescriptor icon;

    public MarkerConfig setPosition(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public MarkerConfig setSnippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerConfig setIcon(IconDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
