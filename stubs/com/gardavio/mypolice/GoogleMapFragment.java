// Stand-in for the map library's SupportMapFragment: a plain coloured view whose AddressItem map is handed to the listener once the view exists.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class GoogleMapFragment extends Fragment {
    public final AddressItem map = new AddressItem();
    public AddressSelectionListener listener;
    public boolean viewReady;
    /** Set by setAddressSelectionListener until the listener has been told. */
    public boolean pending;

    public void setAddressSelectionListener(AddressSelectionListener listener) {
        this.listener = listener;
        pending = true;
        notifyListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map library installs its icon factory when a map is made; the icon is its resource id.
        BitmapDescriptorHolder.setDelegate(resourceId -> resourceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE8E4D8);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        notifyListener();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    // Like the library, the map is handed over later on the main thread.
    void notifyListener() {
        if (pending && viewReady) {
            pending = false;
            AddressSelectionListener target = listener;
            new Handler(Looper.getMainLooper()).post(() -> target.onAddressSelected(map));
        }
    }
}
