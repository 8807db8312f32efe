package com.gardavio.mypolice.fragment.maps;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

/**
 * The type Maps fragment view binding.
 */
public class MapsFragment_ViewBinding implements Unbinder {

    /**
     * Instantiates a new Maps fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public MapsFragment_ViewBinding(final MapsFragment target, View source) {

        View view;
        // The addresses button calls setBuilder, which opens MapsAddressesFragment through
        // showAddresses. No fields are bound here.
        view = ViewFinder.findView(source, R.id.button_addresses, "method 'setBuilder'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.setBuilder();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
