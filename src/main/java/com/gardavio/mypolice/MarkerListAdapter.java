/*
 * Shows stored markers as cards ordered by distance from the device. addMarkers wraps each marker
 * in a MarkerItem holding its rounded distance in metres and keeps items sorted ascending.
 * onBindViewHolder reads items by position, parses the marker's phone JSON and formats the
 * distance. Each view holder owns one MarkerClickListener, which setData points at a new item on
 * every bind. That listener sends the chosen marker's coordinates, and whether the route button
 * was pressed, to the parent fragment's target fragment.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.place.Phone;
import com.gardavio.mypolice.model.realm.Marker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarkerListAdapter extends LiveRecyclerAdapter<Marker, MarkerListAdapter.MarkerViewHolder> {

    public final Fragment fragment;
    public final PhoneListRenderer phoneRenderer;
    /**
     * Items in display order; this same list object is handed to every click listener through
     * setData.
     */
    public ArrayList<MarkerItem> items = new ArrayList<>();
    public final JsonMapper gson = new JsonMapper();
    /**
     * Built once, so each bind parses phone JSON as a list of Phone without rebuilding the type
     * token.
     */
    public final Type phoneListType = new JsonTypeToken<List<Phone>>(){}.getType();

    /**
     * fragment is assigned before addMarkers, which reads its activity for a fallback location. It
     * must also be a MarkerFragment for the cast in MarkerClickListener.
     */
    public MarkerListAdapter(Context context, NotificationResults<Marker> data, Fragment fragment) {
        super(context, data, true);
        this.fragment = fragment;
        addMarkers(data);
        phoneRenderer = new PhoneListRenderer();

    }

    public final void addMarkers(NotificationResults<Marker> data) {
        for(Marker marker : data) {
            MarkerItem item = new MarkerItem();
            item.marker = marker;
            Location currentLocation;
            // Location comes from the location manager's last fix, falling back to the activity's last
            // known location. With neither, the item's distance is left unset.
            currentLocation = PoliceApplication.getInstance().getSessionManager().getLocationManager().getLastLocation();
            if (currentLocation == null) {
                currentLocation = LocationUtils.getLastKnown(fragment.getActivity());
            }
            if (currentLocation != null){
                Location markerLoc = new Location(LocationManager.PASSIVE_PROVIDER);
                // getX is used as latitude and getY as longitude; returnResult sends the same pair
                // as x_coordinate and y_coordinate.
                markerLoc.setLatitude(marker.getX());
                markerLoc.setLongitude(marker.getY());
                float distance = currentLocation.distanceTo(markerLoc);
                item.distance = Math.round(distance);
            }
            items.add(item);
            // The list is re-sorted after each addition, ascending by whole metres: for example,
            // items at 1200 and 300 end up ordered 300, 1200.
            Collections.sort(items, new Comparator<MarkerItem>() {
                @Override
                public int compare(MarkerItem lhs, MarkerItem rhs) {
                    return lhs.distance - rhs.distance;
                }
            });
        }
    }

    @Override
    public MarkerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_marker, parent, false);
        return new MarkerViewHolder(view, new MarkerClickListener(fragment));
    }

    @Override
    public void onBindViewHolder(final MarkerViewHolder holder, final int position) {
        final float distance = items.get(position).distance;
        final Marker marker = items.get(position).marker;
        holder.titleView.setText(marker.getTitle());

        try {
            // If parsing or rendering the phones fails, 0 is stored as the maps date and the
            // exception is reported; the remaining fields below are still bound.
            List<Phone> phones = gson.fromJson(marker.getPhone(), phoneListType);
            phoneRenderer.render(holder.itemView, phones, R.id.marker_title_and_distance);
        } catch (Exception e) {
            // In case of possible errors
            PoliceApplication.getInstance().getSessionManager().getPreferences().setMapsDate(0L);
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
        }

        holder.addressView.setText(marker.getAddress());
        holder.timeView.setText(marker.getTime());

        // Holders are recycled, so the listener's list and position are reset on each bind.
        holder.clickListener.setData(items, position);
        // A distance of exactly 0 clears the distance text.
        if (distance != 0.0) {
            // Below 1000 the value is shown in metres. Otherwise it is divided by 1000 as a float
            // and rounded, so 1499 gives 1 and 1500 gives 2.
            if (distance < 1000.0) {
                holder.distanceView.setText(fragment.getString(R.string.meters, String.valueOf(Math.round(distance))));
            } else {
                holder.distanceView.setText(fragment.getString(R.string.kilometers, String.valueOf(Math.round(distance / 1000))));
            }
        } else {
            holder.distanceView.setText("");
        }
    }

    public static class MarkerClickListener implements View.OnClickListener {
        public ArrayList<MarkerItem> markers;
        public int position;
        public final MarkerFragment fragment;
        public MarkerClickListener(Fragment fragment) {
            this.fragment = (MarkerFragment) fragment;
        }

        public void setData(ArrayList<MarkerItem> markers, int position) {
            this.position = position;
            this.markers = markers;
        }

        @Override
        public void onClick(View v) {
            try {
                // Among the two views this listener is attached to, only the route button is a
                // Button. A Button click therefore requests a route, and a card click does not.
                if(v instanceof Button) {
                    returnResult(true);
                } else {
                    returnResult(false);
                }
            } catch (Exception e) {
                if (fragment == null || fragment.getActivity() == null) {
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> {
                    DialogHelper.show(fragment.getActivity(), R.string.google_maps_error, Toast.LENGTH_LONG);
                });
            }
        }

        public void returnResult(boolean isButtonClicked) {
            // The activity must be a PoliceBaseActivity, and nothing is sent while it reports
            // itself inactive.
            if(!((PoliceBaseActivity)fragment.getActivity()).isActive()){
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("x_coordinate", markers.get(position).marker.getX());
            intent.putExtra("y_coordinate", markers.get(position).marker.getY());
            intent.putExtra("is_route", isButtonClicked);
            // The activity handles back before the result is delivered, with request code 0 and
            // RESULT_OK, to the parent fragment's target fragment.
            fragment.getActivity().onBackPressed();
            fragment.getParentFragment().getTargetFragment().onActivityResult(0, Activity.RESULT_OK, intent);
        }

    }

    public class MarkerViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView titleView;
        public final TextView distanceView;
        public final TextView addressView;
        public final TextView timeView;
        public final Button routeButton;
        public final MarkerClickListener clickListener;

        public MarkerViewHolder(View view, MarkerClickListener clickListener) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            titleView = view.findViewById(R.id.marker_title);
            distanceView = view.findViewById(R.id.marker_distance);
            addressView = view.findViewById(R.id.marker_address);
            timeView = view.findViewById(R.id.marker_time);
            routeButton = view.findViewById(R.id.marker_way);
            this.clickListener = clickListener;
            cardView.setOnClickListener(clickListener);
            routeButton.setOnClickListener(clickListener);
        }
    }
}
