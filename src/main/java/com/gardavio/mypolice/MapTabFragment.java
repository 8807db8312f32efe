/*
 * Tab fragment whose root content is a MapsFragment placed into the tab's fragment container.
 * Whenever the tab becomes selected, it prepares the connection helper if needed and prompts the
 * user when location is off.
 */
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.fragment.dialog.NoGpsDialogFragment;
import com.gardavio.mypolice.fragment.maps.MapsFragment;

public class MapTabFragment extends TabbedFragment {

    @Override
    public void setSelectedTab(boolean isSelected) {
        super.setSelectedTab(isSelected);
        // These checks run on every selection, so the no-GPS dialog can appear again each time the
        // tab is reopened while location stays disabled.
        if (isSelected) {
            if (!ConnectionHelper.isReady()) {
                ConnectionHelper.prepare();
            }

            if (!LocationHelper.isLocationEnabled()) {
                DialogHelper.showDialog(getFragmentManager(), new NoGpsDialogFragment(), getActivity());
            }
        }
    }

    @Override
    public Fragment createRootFragment() {
        return new MapsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_map;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
