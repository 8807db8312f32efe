// Stand-in for the map library's OnMapReadyCallback: told by GoogleMapFragment when its map is ready.
package com.gardavio.mypolice;

public interface AddressSelectionListener {
    void onAddressSelected(AddressItem map);
}
