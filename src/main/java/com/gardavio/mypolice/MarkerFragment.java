/*
 * newInstance puts the list choice into the arguments, and onCreateView builds the recycler with
 * its empty view and fills it through refresh. refresh queries the session's HospitalMarkerQuery
 * and sets a new MarkerListAdapter over the result. The view reference is cleared in
 * onDestroyView, so refresh does nothing while the fragment has no view.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.realm.Marker;
import com.gardavio.mypolice.view.RecyclerViewWithEmptyView;

/**
 * One page of the address list: the stored police offices or hospitals, nearest first. A row
 * sends its place back to the map through the parent fragment's target.
 */
public class MarkerFragment extends Fragment {
    /**
     * Argument key of the boolean passed to queryHospitals: true for the hospitals page, false for
     * police offices.
     */
    public static final String HOSPITALS = "hospitals";

    public RecyclerViewWithEmptyView recyclerView;

    public static MarkerFragment newInstance(boolean hospitals) {
        MarkerFragment fragment = new MarkerFragment();
        Bundle args = new Bundle();
        args.putBoolean(HOSPITALS, hospitals);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marker_list, container, false);
        recyclerView = view.findViewById(R.id.markers_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(view.findViewById(R.id.empty_view));
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        recyclerView = null;
        super.onDestroyView();
    }

    public void refresh() {
        // refresh is also called from MapsPagerAdapter.refreshPages, which can reach a page whose
        // view has not been created yet or is already destroyed.
        if (recyclerView == null) {
            return;
        }
        HospitalMarkerQuery query = PoliceApplication.getInstance().getSessionManager().getHospitalMarkerQuery();
        // The cast needs queryHospitals to return NotificationResults; each refresh builds a new
        // adapter over the new result instead of updating the old one.
        NotificationResults<Marker> places = (NotificationResults<Marker>) query.queryHospitals(getArguments().getBoolean(HOSPITALS));
        recyclerView.setAdapter(new MarkerListAdapter(getActivity(), places, this));
    }
}
