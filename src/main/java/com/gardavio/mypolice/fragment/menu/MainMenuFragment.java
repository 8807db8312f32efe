/*
 * Main menu screen whose tappable entries, wired by the view binding class, either open another
 * fragment (FAQ, language settings, feedback, news), show the logout dialog, start the demo
 * activity, or ask the presenter to refresh the profile. The presenter is created in onCreate and
 * handed out by getPresenter, so it is null before onCreate has run. The screen is reported to
 * analytics as "MenuScreen" both on resume while shown and whenever it becomes visible. The demo
 * entry is disabled when tapped and enabled again in onResume.
 */
package com.gardavio.mypolice.fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.BaseMapFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.MainMenuPresenter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.appinfo.FeedbackFragment;
import com.gardavio.mypolice.fragment.dialog.LogOutDialog;
import com.gardavio.mypolice.fragment.faq.FaqFragment;
import com.gardavio.mypolice.fragment.language.LanguageSettingsFragment;
import com.gardavio.mypolice.fragment.news.NewsWrapperFragment;
import com.gardavio.mypolice.model.profile.UserProfile;

public class MainMenuFragment extends BaseMapFragment<MainMenuPresenter> {
    public TextView demoButton;

    public MainMenuPresenter menuPresenter;

    @Override
    public void updateTitle() {
        getActivity().setTitle(R.string.menu_other);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than at field declaration, so getPresenter returns null if it is
        // asked before onCreate.
        menuPresenter = new MainMenuPresenter();
    }

    @Override
    public MainMenuPresenter getPresenter() {
        return menuPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("MenuScreen", getActivity());
        }
        // Relies on the view binding having filled demoButton before resume; this re-enables the
        // entry that showDemo disabled once the user comes back from the demo.
        demoButton.setEnabled(true);
    }

    public void onProfileChecked(boolean unverified) {

    }

    public void logOut() {
        final LogOutDialog logOutDialog = new LogOutDialog();
        DialogHelper.showDialog(getChildFragmentManager(), logOutDialog, getActivity());
    }

    public void openFaq() {
        openFragment(new FaqFragment());
    }

    public void openLanguageSettings() {
        openFragment(new LanguageSettingsFragment());
    }

    public void sendFeedback() {
        openFragment(new FeedbackFragment());
    }

    public void openNews() {
        openFragment(new NewsWrapperFragment());
    }

    public void openProfile() {
        // Offline, no refresh is attempted and the no-connection dialog is shown in the child
        // fragment manager instead.
        if (ConnectionHelper.isConnected()) {
            final UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileStore().getProfile();
            // The flag is true only when a profile is stored and its isPhoneVerified() returns
            // null; a missing profile or any non-null verification value passes false.
            menuPresenter.refreshProfile(profile != null && profile.isPhoneVerified() == null);
        } else {
            ConnectionHelper.showNoConnectionDialog(getChildFragmentManager());
        }
    }

    public void showDemo() {
        // Disabled before starting the activity so repeated taps cannot start several DemoActivity
        // instances before onResume re-enables it.
        demoButton.setEnabled(false);
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), DemoActivity.class));
        }
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("MenuScreen", getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_menu;
    }
}
