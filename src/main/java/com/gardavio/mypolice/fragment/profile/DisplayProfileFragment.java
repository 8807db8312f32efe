/*
 * Shows the signed-in user's profile read-only: a name header, the region, contact, medical and
 * insurance details, and a photo, all taken from the session's profile manager when the view is
 * created. When no profile exists, a log-out dialog is shown instead. The user can ask for a
 * region refresh, and the button stays disabled until a result arrives. The result comes either as
 * a "regionChange" broadcast, received only while the fragment is resumed, or as a pending change
 * in RegionTracker that onResume picks up. Both paths end in showRegionResult, which reports the
 * outcome and re-enables the button.
 */
package com.gardavio.mypolice.fragment.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardavio.mypolice.ColorResolver;
import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.LocationHelper;
import com.gardavio.mypolice.RegionTracker;
import com.gardavio.mypolice.AuthHelper;
import com.gardavio.mypolice.BaseScreenFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.ErrorDialog;
import com.gardavio.mypolice.fragment.dialog.LogOutDialog;
import com.gardavio.mypolice.model.api.police.region.RegionDto;
import com.gardavio.mypolice.model.profile.Language;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.io.File;

public class DisplayProfileFragment extends BaseScreenFragment {

    public TextView textViewHeaderName;

    public TextView textViewHeaderRegion;

    public TextView textViewEmail;

    public TextView textViewPhone;

    public TextView textViewAge;

    public TextView textViewAddress;

    public TextView textViewFriendName;

    public TextView textViewFriendPhoneNumber;

    public TextView textViewBloodType;

    public TextView textViewChronicDiseases;

    public TextView textViewAl;

    public TextView textViewInsurance;

    public ImageView userPhoto;

    public TextView btnUpdateRegion;

    /**
     * Created in onCreateView, registered in onResume and unregistered in onPause, so broadcasts
     * reach it only while the fragment is resumed.
     */
    public BroadcastReceiver regionChangeReceiver;

    @Override
    public int getMenuResId() {
        // The base value is discarded, so this screen always uses its own menu.
        super.getMenuResId();
        return R.menu.menu_profile;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_profile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_display;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileManager().getProfile();
        if (profile != null) {
            showProfile(profile);
        } else {
            // Without a profile no field is filled, but the setup below still runs so the receiver
            // exists for onResume.
            DialogHelper.showDialog(getChildFragmentManager(), new LogOutDialog(), getActivity());
        }

        userPhoto.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        regionChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                // Its return value is ignored; the change type and the region name come from the
                // intent extras instead.
                RegionTracker.consumePendingChange();
                String refreshRegion = i.getStringExtra("messageRefreshRegion");
                // valueOf throws if the "typeMessage" extra is missing or names no constant of
                // RegionChangeType.
                RegionTracker.RegionChangeType typeMessage = RegionTracker.RegionChangeType.valueOf(i.getStringExtra("typeMessage"));
                if (typeMessage != RegionTracker.RegionChangeType.TIME_OUT) {
                    showRegionResult(typeMessage, refreshRegion);
                } else {
                    // A broadcast timeout is shown as a generic error
                    showRegionResult(RegionTracker.RegionChangeType.ERROR, refreshRegion);

                }
            }
        };

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.editProfileData) {
            showFragment(new EditProfileFragment());
            return true;
        }
        // Other menu items are not passed to the base class and are reported as not handled.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on the matching registration in onResume, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(regionChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isParentEnabled()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfileDisplayScreen", getActivity());
        }
        // The exported flag exists from API 33, and RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(regionChangeReceiver, new IntentFilter("regionChange"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(regionChangeReceiver, new IntentFilter("regionChange"));
        }
        // Picks up a region result that arrived while the receiver was not registered; null means
        // none is pending.
        RegionTracker.RegionChangeType resultRefreshRegion = RegionTracker.consumePendingChange();

        if (resultRefreshRegion != null) {
            RegionDto region = PoliceApplication.getInstance().getSessionManager().getProfileManager().getProfile().getPolygonRegion();
            String regionName = null;
            if (region != null) {
                // The Ukrainian name is used when the persisted language equals
                // Language.UKRAINIAN's name, ignoring case, and the English name otherwise. A null
                // region leaves regionName null, which showRegionName turns into
                // not_running_region.
                regionName = LocaleHelper.getPersistedLanguage(getContext()).equalsIgnoreCase(Language.UKRAINIAN.getName()) ? region.getNameUkr() : region.getNameEng();
            }
            showRegionResult(resultRefreshRegion, regionName);
            btnUpdateRegion.setEnabled(true);
        }
    }

    /**
     * Bound to the update-region button. It checks location first, then network; only when both
     * pass is the button disabled and a forced refresh started. The button stays disabled until
     * showRegionResult or onResume re-enables it.
     */
    public void refreshRegion() {
        if (LocationHelper.isLocationEnabled()) {
            if (AuthHelper.isNetworkAvailable()) {
                btnUpdateRegion.setEnabled(false);
                PoliceApplication.getInstance().getSessionManager().getRegionManager().forceRegionRefresh();
            } else {
                AuthHelper.showNoConnectionError();
            }
        } else {
            LocationHelper.showGpsWarning(getContext());
        }
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfileDisplayScreen", getActivity());
        }
    }


    public final void showProfile(UserProfile userProfile) {
        // The header is the surname, a space and the name, plus a space and the patronymic for
        // citizens. For example, surname A, name B and patronymic C for a citizen gives "A B C".
        StringBuilder headerName = new StringBuilder();
        headerName.append(userProfile.getSurname())
                .append(" ")
                .append(userProfile.getName());
        if (userProfile.isCitizen()) {
            headerName.append(" ").append(userProfile.getPatronymic());
        }

        textViewHeaderName.setText(headerName.toString());

        RegionDto region = userProfile.getPolygonRegion();

        // There are three cases. A region id of 0 gives unknown_region, a non-zero id with no
        // polygon region gives not_running_region, and otherwise the region's name is shown in the
        // persisted language.
        String regionName = PoliceApplication.getInstance().getSessionManager().getRegionSettings().getRegionId() != 0L
                ? region != null ? LocaleHelper.getPersistedLanguage(getContext()).equalsIgnoreCase(Language.UKRAINIAN.getName()) ? region.getNameUkr() : region.getNameEng() : getString(R.string.not_running_region)
                : getString(R.string.unknown_region);

        showRegionName(regionName);
        // Age is written only when a birth date exists; otherwise the view keeps its current text.
        if(userProfile.getBornDate()!=null) {
            textViewAge.setText(String.valueOf(userProfile.getAge()));
        }
        textViewAddress.setText(userProfile.getAddress());
        textViewFriendName.setText(userProfile.getFriend().getName());
        textViewFriendPhoneNumber.setText(userProfile.getFriend().getPhone());
        textViewChronicDiseases.setText(userProfile.getChronicDiseases());
        textViewAl.setText(userProfile.getAllergies());
        textViewInsurance.setText(userProfile.getInsurance());
        textViewEmail.setText(userProfile.getEmail());
        SpannableStringBuilder phoneBuilder = new SpannableStringBuilder();
        phoneBuilder.append(userProfile.getPhone());
        if(!userProfile.isPhoneVerified()) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(ColorResolver.getColor(getContext(), R.color.sosButtonColor));
            phoneBuilder.append(" ");
            String noConfirmed = getString(R.string.phone_not_confirmed);
            phoneBuilder.append(noConfirmed);
            try {
                // The span covers just the appended label. With phone "12345" and a 3-character
                // label the text is "12345 xyz", length 9, so the colour applies to [6, 9).
                phoneBuilder.setSpan(fcs, phoneBuilder.length()-noConfirmed.length(), phoneBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {
                // A span failure is sent to the crash reporter, and the phone is still shown, just
                // uncoloured.
                CrashReporter.getInstance().recordException(new IllegalStateException("Illegal span: "+phoneBuilder.toString()+" "+noConfirmed));
            }
        }
        textViewPhone.setText(phoneBuilder);
        // A blood type id of 0 clears the text instead of showing a value.
        if (userProfile.getBloodType().getId() != 0) {
            textViewBloodType.setText(userProfile.getBloodType().toString(getContext()));
        } else {
            textViewBloodType.setText(null);
        }

        File photoFile = PoliceApplication.getInstance().getSessionManager().getFileManager().getPhotoStore().getPhotoFile();
        if (photoFile != null) {
            // createFromPath returns null when the file cannot be decoded, and that clears the
            // image. With no photo file at all, the view keeps its current image.
            Drawable d = Drawable.createFromPath(photoFile.getAbsolutePath());
            userPhoto.setImageDrawable(d);
        }
    }

    public void showRegionName(String regionName) {
        // A null name falls back to not_running_region.
        if (regionName == null) regionName = getString(R.string.not_running_region);
        textViewHeaderRegion.setText(regionName);
    }

    public final void showRegionResult(RegionTracker.RegionChangeType typeMessage, String refreshRegion) {
        // Only NEW_REGION updates the header. CONNECT_PROBLEM shows the connection error and
        // TIME_OUT shows an error dialog, while any other value, such as ERROR, shows nothing and
        // only re-enables the button.
        switch (typeMessage) {
            case NEW_REGION:
                DialogHelper.showToast(getActivity(), R.string.gps_refresh_region_success, Toast.LENGTH_LONG);
                showRegionName(refreshRegion);
                break;
            case CONNECT_PROBLEM:
                AuthHelper.showNoConnectionError();
                break;
            case TIME_OUT: {
                ErrorDialog errorDialog = ErrorDialog.newInstance(getString(R.string.gps_no_found_title));
                DialogHelper.showDialog(getFragmentManager(), errorDialog, getActivity());
            }
        }
        // Runs for every type, ending the disabled state set by refreshRegion.
        btnUpdateRegion.setEnabled(true);
    }

}
