/*
 * Lets the user pick a user type from a list during registration and writes the chosen type's
 * server name into the registration builder. The list and its adapter are built in
 * onActivityCreated, where the initial selection is also set. The adapter's selected position is
 * saved into the instance state so that a recreated fragment can return to it.
 */
package com.gardavio.mypolice.fragment.registration;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.DividerDecoration;
import com.gardavio.mypolice.UserTypeAdapter;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;
import com.gardavio.mypolice.model.profile.UserType;

/**
 * Экран выбора типа пользователя при регистрации
 */
public class SlideRegistrationUserType extends BaseRegistrationFragment {

    @Override
    public int getLayoutId() {
        return R.layout.slide_registration_user_type;
    }

    @Override
    public boolean fillRegistration(RegistrationDto.Builder registrationDtoBuilder) {
        registrationDtoBuilder.setUserType(userTypeAdapter.getSelectedItem().getServerName());
        AnalyticsLogger.logEvent("registration_selected_user_type", 2);
        return true;
    }

    public RecyclerView recyclerViewUserType;

    public UserTypeAdapter userTypeAdapter;

    @Override
    public void onResume() {
        super.onResume();
        PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationUserTypeScreen", getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The adapter exists only after onActivityCreated, so state saved before that point stores
        // no position.
        if(userTypeAdapter != null){
            outState.putInt("selected_item_position", userTypeAdapter.getSelectedPosition());
        }
        super.onSaveInstanceState(outState);
    }

    public final void setupRecyclerView(Bundle savedInstanceState){
        recyclerViewUserType.setLayoutManager(new LinearLayoutManager(getContext()));

        // 1 = vertical orientation
        DividerDecoration dividerItemDecoration = new DividerDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(getContext()
                .getResources().getDrawable(R.drawable.divider_line_decorator));

        recyclerViewUserType.addItemDecoration(dividerItemDecoration);

        userTypeAdapter = new UserTypeAdapter();
        recyclerViewUserType.setAdapter(userTypeAdapter);

        // A server name from getUserTypeServerName takes priority over a saved position, and with
        // neither of them the first item is chosen.
        if(getUserTypeServerName() == null && (savedInstanceState == null || !savedInstanceState.containsKey("selected_item_position"))){
            userTypeAdapter.setSelectedPosition(0); // Устанавливаем дефолтное значение
        } else if(getUserTypeServerName() != null){
            userTypeAdapter.setSelectedItem(UserType.getUserTypeByServerNameOrDefault(getUserTypeServerName()));
        } else {
            // This branch is reached only when the server name is null and the saved bundle holds
            // the key, so savedInstanceState is non-null here.
            userTypeAdapter.setSelectedPosition(savedInstanceState.getInt("selected_item_position")); // На случай, если пересоздали фрагмент
        }
    }
}
