/*
 * Shows the details of one map marker and lets the user send its position back as a route
 * destination. onCreateDialog opens a HospitalMarkerQuery from the session's AppComponent, looks
 * the marker up by the "snippet" argument, renders its phone list and fills the title, address and
 * time views. createRoute turns the marker's coordinates into a Location and delivers it to the
 * target fragment. onDestroy closes the query that was opened during creation.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.JsonTypeToken;
import com.gardavio.mypolice.HospitalMarkerQuery;
import com.gardavio.mypolice.JsonConverter;
import com.gardavio.mypolice.model.api.police.place.Phone;
import com.gardavio.mypolice.model.realm.Marker;
import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.PhoneListRenderer;
import com.gardavio.mypolice.MapsPresenter;

import java.util.List;

public class MarkerItemDialogFragment extends LayoutDialogFragment{

    /**
     * Set only in onCreateDialog, which is why onDestroy checks it for null before closing it.
     */
    public HospitalMarkerQuery realm;
    /**
     * Stays null when the lookup fails, so the view filling and createRoute both check it before
     * use.
     */
    public Marker marker;

    public TextView title;
    public TextView address;
    public TextView time;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_marker_item;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        PhoneListRenderer renderer = new PhoneListRenderer();
        AppComponent holder = PoliceApplication.getInstance().getSessionManager();
        realm = holder.getHospitalMarkerQuery();
        // Any exception in this block is caught, for example missing arguments, an id that yields
        // no marker, or phone JSON that cannot be parsed. In that case the stored maps date is set
        // to 0L and the exception is reported.
        try {
            marker = MapsPresenter.findMarkerById(getArguments().getString("snippet"), realm);
            List<Phone> phones  = new JsonConverter().fromJson(marker.getPhone(), new JsonTypeToken<List<Phone>>() {}.getType());
            renderer.render(getHostActivity(), phones, R.id.marker_title);
        } catch (Exception e) {
            holder.getDataSync().setMapsDate(0L);
            Log.getStackTraceString(e);
            CrashReporter.getInstance().reportException(e);
        }
        // A marker found before a later step failed, such as bad phone JSON, is still shown here.
        if (marker != null) {
            title.setText(marker.getTitle());
            address.setText(marker.getAddress());
            time.setText(marker.getTime());
        }
        return dialog;
    }

    public void createRoute(){
        if (marker == null) {
            dismiss();
            return;
        }
        // The marker's x becomes the latitude and its y the longitude; "passive" is only the
        // provider label given to the Location.
        Location loc = new Location("passive");
        loc.setLatitude(marker.getX());
        loc.setLongitude(marker.getY());
        returnLocation (loc);
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        if (realm != null){
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Does nothing without a target fragment. Otherwise the Location travels under the
     * "destination" extra, with the target's own request code and RESULT_OK.
     */
    public final void returnLocation (Location location){
        if (getTargetFragment() == null) return;
        Intent i = new Intent();
        i.putExtra("destination", location);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
    }
}
