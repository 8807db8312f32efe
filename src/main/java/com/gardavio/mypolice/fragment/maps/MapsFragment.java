/*
 * Map screen that owns a MapsPresenter and routes results from its child screens into routing.
 * Screen lifecycle and visibility changes drive the presenter: it is attached, its network
 * receiver is registered and unregistered, and short and long updates are started and stopped. A
 * GoogleMapFragment child reports the chosen address back through onAddressSelected. Results
 * arrive through onActivityResult, keyed by request code. The addresses screen (0) and the marker
 * dialog (189) both lead to a ChooseAppDialog, whose answer (100) either starts an in-app route or
 * opens Google Maps.
 */
package com.gardavio.mypolice.fragment.maps;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.gardavio.mypolice.AddressItem;
import com.gardavio.mypolice.AddressSelectionListener;
import com.gardavio.mypolice.BaseMapFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.EnterView;
import com.gardavio.mypolice.FragmentTransactionBuilder;
import com.gardavio.mypolice.GoogleMapFragment;
import com.gardavio.mypolice.MapsPresenter;
import com.gardavio.mypolice.MarkerItem;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.MarkerItemDialogFragment;

/**
 * The type Maps fragment.
 */
public class MapsFragment extends BaseMapFragment<MapsPresenter> implements AddressSelectionListener, EnterView {
    /**
     * The constant PARCELABLE_KEY.
     */
    public static final String PARCELABLE_KEY = "destination";
    /**
     * The constant TARGET_DETAILED_ADDRESS_RESPONSE.
     */
    public static final int TARGET_DETAILED_ADDRESS_RESPONSE = 0;
    /**
     * The constant TARGET_CHOOSE_APP_DIALOG.
     */
    public static final int TARGET_CHOOSE_APP_DIALOG = 100;
    /**
     * The constant TARGET_ADDRESSES_FRAGMENT_RESPONSE.
     */
    public static final int TARGET_ADDRESSES_FRAGMENT_RESPONSE = 189;

    public MapsPresenter presenter;

    public Location lastLocation;

    public void addFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        // The transaction is skipped when there is no fragment manager or when one already holds a
        // fragment tagged with this class name; otherwise the container's content is replaced and
        // the change can be undone with back.
        if ((getFragmentManager() != null) && (getFragmentManager().findFragmentByTag(name) == null)) {
            FragmentTransactionBuilder fragmentTransactionBuilder =
                    getFragmentManager().beginTransaction();
            fragmentTransactionBuilder.addToBackStack(null);
            fragmentTransactionBuilder
                    .replace(R.id.fragment_container, fragment);
            fragmentTransactionBuilder.commit();
        }
    }

    @Override
    public void updateTitle() {
        getActivity().setTitle(R.string.menu_maps);
    }

    public final void dismissMarkerDialog() {
        Fragment foundedFragment = null;
        if (getFragmentManager() != null) {
            // Looks the marker dialog up by its class-name tag and dismisses it only if one is
            // found. This runs before the addresses screen opens, before a new marker dialog is
            // shown and when the view is destroyed.
            foundedFragment = getFragmentManager().findFragmentByTag(MarkerItemDialogFragment.class.getName());
        }
        if ((foundedFragment != null) && (foundedFragment instanceof MarkerItemDialogFragment)) {
            ((MarkerItemDialogFragment) foundedFragment).dismiss();
        }
    }

    public final void showAddresses() {
        dismissMarkerDialog();

        MapsAddressesFragment fragment = new MapsAddressesFragment();
        fragment.setTargetFragment(this, TARGET_DETAILED_ADDRESS_RESPONSE);
        addFragment(fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is attached here and again each time the screen becomes visible in
        // onUserVisibilityChanged.
        presenter.onAttach(getActivity());

        GoogleMapFragment googleMapFragment =
                (GoogleMapFragment) getChildFragmentManager().findFragmentByTag("GOOGLE_MAP_FRAGMENT");

        // Reusing the child found under "GOOGLE_MAP_FRAGMENT" stops recreation from adding a
        // second map. The listener is set on both paths, so address selection always reaches this
        // fragment.
        if (googleMapFragment == null) {
            googleMapFragment = new GoogleMapFragment();

            FragmentTransactionBuilder transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.map, googleMapFragment, "GOOGLE_MAP_FRAGMENT");
            transaction.commit();
        }

        googleMapFragment.setAddressSelectionListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored before any data is read, so ChooseAppDialog's
        // cancel, which passes null data, never reaches the extras.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TARGET_ADDRESSES_FRAGMENT_RESPONSE:
                    Location location = data.getParcelableExtra(PARCELABLE_KEY);
                    showChooseAppDialog(location);
                    break;
                case TARGET_CHOOSE_APP_DIALOG:
                    handleChooseAppResult(data);
                    break;
                case TARGET_DETAILED_ADDRESS_RESPONSE:
                    // Missing extras fall back to 0, so a result without coordinates moves the
                    // camera to LatLng(0, 0).
                    double x = data.getDoubleExtra("x_coordinate", 0);
                    double y = data.getDoubleExtra("y_coordinate", 0);
                    LatLng selectedLatLng = new LatLng(x, y);
                    boolean isRoute = data.getBooleanExtra("is_route", false);
                    presenter.moveCameraToLatLng(selectedLatLng);
                    if (isRoute) {
                        // lastLocation is kept in a field and filled from the b and c fields of
                        // selectedLatLng before the dialog asks how to route there.
                        lastLocation = new Location(LocationManager.PASSIVE_PROVIDER);
                        lastLocation.setLatitude(selectedLatLng.b);
                        lastLocation.setLongitude(selectedLatLng.c);
                        showChooseAppDialog(lastLocation);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new MapsPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Long updates can still be running here, since only the ChooseAppDialog result path stops
        // them earlier, so both kinds are stopped.
        presenter.stopShortUpdates();
        presenter.stopLongUpdates();
    }

    @Override
    public void onDestroyView() {
        dismissMarkerDialog();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.unregisterNetworkReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both steps depend on the screen being visible, so a hidden tab neither records the
        // screen nor registers the network receiver that onPause later unregisters.
        if (isScreenVisible()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("MapsScreen", getActivity());
        }

        if (isScreenVisible()) {
            presenter.registerNetworkReceiver();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onPauseUpdates in onStop, which runs whether or not the screen is visible.
        if (isScreenVisible()) {
            presenter.onStopUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.onPauseUpdates();
    }

    public void setBuilder() {
        showAddresses();
    }

    @Override
    public void onUserVisibilityChanged(boolean value) {
        // Becoming visible repeats the attach and start work that the lifecycle methods do and
        // also starts short updates; becoming hidden undoes the receiver and update work.
        if (value) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("MapsScreen", getActivity());
            presenter.onAttach(getActivity());
            presenter.moveCameraToDefault();
            presenter.registerNetworkReceiver();
            presenter.onStopUpdates();
            presenter.startShortUpdates();
        } else {
            presenter.unregisterNetworkReceiver();
            presenter.onPauseUpdates();
            presenter.stopShortUpdates();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maps;
    }

    public final void openExternalMap(Location location) {
        Intent intent = new Intent();
        Uri uri = Uri.parse("http://maps.google.com/maps?daddr="
                + location.getLatitude() + "," + location.getLongitude());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.google.android.apps.maps");
        intent.setData(uri);

        try {
            startActivity(intent);
        } catch (Exception e) {
            if (ConnectionHelper.isConnected()) {
                presenter.onLocationChanged(location);
            } else {
                ConnectionHelper.showConnectionError(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onAddressSelected(AddressItem item) {
        // Map setup waits for this callback, and short updates start only when the screen is
        // visible; otherwise onUserVisibilityChanged starts them later.
        presenter.onMapReady(item);

        presenter.setMapListeners();
        if (isScreenVisible()) {
            presenter.startShortUpdates();
        }
    }

    @Override
    public MapsPresenter getPresenter() {
        return presenter;
    }

    public final void showChooseAppDialog(Location destination) {
        ChooseAppDialog dialog =
                ChooseAppDialog.newInstance(destination.getLatitude(), destination.getLongitude());
        dialog.setTargetFragment(this, TARGET_CHOOSE_APP_DIALOG);
        DialogHelper.showDialog(getFragmentManager(), dialog,
                getActivity());
    }

    public void onMarkerClicked(MarkerItem item) {
        dismissMarkerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("snippet", item.getSnippet());
        MarkerItemDialogFragment dialog = new MarkerItemDialogFragment();
        dialog.setArguments(bundle);
        dialog.setTargetFragment(this, TARGET_ADDRESSES_FRAGMENT_RESPONSE);

        // The dialog is shown only while the fragment is visible, after any earlier marker dialog
        // has been dismissed. Its result returns with request code 189 and a Location under
        // PARCELABLE_KEY.
        if (isVisible()) {
            DialogHelper.showDialog(getFragmentManager(),
                    dialog, getActivity());
        }
    }

    public final void handleChooseAppResult(Intent data) {
        // Long updates are stopped before either routing choice starts.
        presenter.stopLongUpdates();
        Location destination = new Location(LocationManager.PASSIVE_PROVIDER);
        // A missing "selected_application" extra defaults to 0, the in-app route. A result of 1
        // opens Google Maps instead. Any other value does nothing after long updates have been
        // stopped.
        int selectedApplication = data.getIntExtra("selected_application", 0);
        destination.setLatitude(data.getDoubleExtra("destination_latitude", 0));
        destination.setLongitude(data.getDoubleExtra("destination_longitude", 0));

        switch (selectedApplication) {
            case 0:
                // The in-app route is handed to the presenter only when a connection is available;
                // without one the user sees a connection error and nothing is routed.
                if (ConnectionHelper.isConnected()) {
                    presenter.onLocationChanged(destination);
                } else {
                    ConnectionHelper.showConnectionError(getActivity().getSupportFragmentManager());
                }
                break;
            case 1:
                openExternalMap(destination);
                break;
            default:
                break;
        }
    }
}
