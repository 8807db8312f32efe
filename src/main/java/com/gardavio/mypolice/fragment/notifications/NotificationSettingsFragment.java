/*
 * Lets the user pick which of three notification categories to receive, and saves the choice
 * through NotificationSettingsPresenter. onViewCreated builds the category list and marks the
 * types already stored in the session's notification settings. saveSetting, wired to the save
 * button, collects the enabled keys. Only when they differ from the stored ones does it
 * unsubscribe from the current region's topics and ask the presenter to save. The button stays
 * disabled while a save is pending; onSettingsSaved and onSaveFailed enable it again.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.DividerDecoration;
import com.gardavio.mypolice.NotificationSettingsPresenter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.adapter.NotificationTypeAdapter;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.service.RegistrationIntentService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationSettingsFragment extends BaseMvpFragment<NotificationSettingsPresenter> {

    public RecyclerView recyclerView;
    public Button btnSaveSetting;
    public NotificationTypeAdapter typeAdapter;
    public NotificationSettingsPresenter presenter;

    @Override
    public int getMenuResId() {
        super.getMenuResId();
        return R.menu.clear_menu;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_settings);
    }

    /**
     * Re-enables the button so the user can retry, and shows the shared connection error.
     */
    public void onSaveFailed() {
        btnSaveSetting.setEnabled(true);
        ConnectionHelper.showConnectionError();
    }

    public void onSettingsSaved() {
        // Popping is skipped when there is no fragment manager or its state is already saved,
        // because popping after the state is saved throws IllegalStateException. The toast and
        // button reset still happen.
        if (getFragmentManager() != null &&
                !getFragmentManager().isStateSaved()) {
            getFragmentManager().popBackStack();
        }
        btnSaveSetting.setEnabled(true);
        DialogHelper.showToast(
                getActivity(), R.string.changes_are_saved,
                Toast.LENGTH_LONG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before the view exists, so getPresenter returns it for
        // the rest of the fragment's life.
        presenter = new NotificationSettingsPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isActive()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationSettingsScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<NotificationTypeAdapter.NotificationType> notifications = new ArrayList<>();

        // The third argument is the type key that saveSetting later lowercases and compares with
        // the stored types.
        notifications.add(new NotificationTypeAdapter.NotificationType(
                getString(R.string.notification_settings_emergency_title),
                getString(R.string.notification_settings_emergency_description), "emergency"));
        notifications.add(new NotificationTypeAdapter.NotificationType(
                getString(R.string.notification_settings_operative_title),
                getString(R.string.notification_settings_operative_description), "operational"));
        notifications.add(new NotificationTypeAdapter.NotificationType(
                getString(R.string.notification_settings_information_title),
                getString(R.string.notification_settings_information_description), "information"));

        typeAdapter = new NotificationTypeAdapter(notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration(getContext(),
                LinearLayoutManager.VERTICAL);
        //noinspection deprecation
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable
                .divider_line_decorator));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(typeAdapter);
        AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
        // The stored selection is applied after the adapter is attached, so the initial checks
        // reflect the session's saved settings.
        typeAdapter.updateSelectedTypes(sessionManager.notificationSettings().selectedTypes());
    }

    public void saveSetting() {
        // Without a connection nothing changes: the error is shown and the button stays enabled.
        if (ConnectionHelper.isConnected()) {
            btnSaveSetting.setEnabled(false);
            List<String> selectedTypes = new ArrayList<>();
            for (NotificationTypeAdapter.NotificationType item : typeAdapter.getItems()) {
                if (item.isEnabled()) {
                    selectedTypes.add(item.getTypeKey().toLowerCase());
                }
            }
            // The array is presized to the list's length, so toArray fills it in place.
            String[] types = new String[selectedTypes.size()];
            types = selectedTypes.toArray(types);
            String[] prevSelectedTypes =
                    PoliceApplication.getInstance().getSessionManager().notificationSettings()
                            .selectedTypes();
            // Arrays.equals compares element by element in order. With stored
            // {"emergency","information"} and the same two keys selected, no request is made and
            // the save is treated as done. The same keys in a different order, or a null stored
            // array, count as a change.
            if (!Arrays.equals(prevSelectedTypes, types)) {
                UserProfile profile =
                        PoliceApplication.getInstance().getSessionManager().profileStore()
                                .getProfile();
                // Topics of the current region are left only when a profile with a polygon region
                // exists. Otherwise the settings are saved without unsubscribing.
                if (profile != null && profile.getPolygonRegion() != null) {
                    RegistrationIntentService
                            .unsubscribeFromRegionTopics(profile.getPolygonRegion().getAlias());
                }
                presenter.saveSettings(types);
            } else {
                // With nothing changed, the success path runs directly, which pops the screen and
                // shows the saved toast.
                onSettingsSaved();
            }
        } else {
            ConnectionHelper.showConnectionError();
        }
    }

    @Override
    public NotificationSettingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationSettingsScreen", getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_settings;
    }
}
