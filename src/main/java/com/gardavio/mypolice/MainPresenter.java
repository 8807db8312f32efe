package com.gardavio.mypolice;

import android.view.View;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.MainFragment;
import com.gardavio.mypolice.model.profile.UserProfile;

/**
 * Presenter of the main screen: for MainActivity it shows the unread count on resume, for
 * MainFragment it shows the phone verification prompt while the phone is not verified.
 */
public class MainPresenter extends BasePresenter<Object> {

    public void resume() {
        if (getView() instanceof NotificationCountListener) {
            int count = PoliceApplication.getInstance().getSessionManager().getNotificationRepository().getUnreadCount();
            ((NotificationCountListener) getView()).setBadgeCount(count);
        }
    }

    public void loadData() {
        if (getView() instanceof MainFragment) {
            UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getProfile();
            boolean unverified = profile != null && Boolean.FALSE.equals(profile.isPhoneVerified());
            ((MainFragment) getView()).setPhoneVerificationVisibility(unverified ? View.VISIBLE : View.GONE);
        }
        // The SMS number for an SOS that can't go over the internet is kept beforehand.
        PoliceApplication.getInstance().getSessionManager().getSosController().loadSmsNumber(null);
    }
}
