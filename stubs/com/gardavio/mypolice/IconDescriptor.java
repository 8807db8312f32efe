// Stand-in for the map library's BitmapDescriptor: a marker icon as made by BitmapDescriptorHolder's delegate.
package com.gardavio.mypolice;

public final class IconDescriptor {
    public final Object image;

    public IconDescriptor(Object image) {
        this.image = image;
    }
}
