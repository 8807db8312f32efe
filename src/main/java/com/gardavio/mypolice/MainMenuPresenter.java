/*
 * Presenter that reloads the user profile for the main menu fragment and drives its progress
 * indicator and result display. Every view call is guarded by isViewAttached because the load
 * callback may arrive after the fragment has detached.
 */
package com.gardavio.mypolice;

import android.app.Activity;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.menu.MainMenuFragment;
import com.gardavio.mypolice.fragment.profile.DisplayProfileFragment;

public class MainMenuPresenter extends BasePresenter<MainMenuFragment> {

    public void refreshProfile(boolean resetProfile) {
        if (this.isViewAttached()) {
            this.getView().showProgress();
        }
        // resetProfile is passed straight to the repository; the listener decides what the view
        // shows for each outcome.
        PoliceApplication.getInstance().getSessionManager().userProfileRepository().loadProfile(resetProfile, new SessionListener() {
            @Override
            public void onSuccess() {
                if (MainMenuPresenter.this.isViewAttached()) {
                    MainMenuPresenter.this.getView().hideProgress();
                    MainMenuPresenter.this.getView().showFragment(new DisplayProfileFragment());
                    MainMenuPresenter.this.getView().onProfileChecked(true);
                }
            }

            @Override
            public void onError(String message) {
                // A null message shows no dialog, but progress is still hidden below.
                if (message != null && MainMenuPresenter.this.isViewAttached()) {
                    Activity activity = MainMenuPresenter.this.getView().getActivity();
                    DialogHelper.showMessage(
                            activity,
                            message,
                            1);
                }
                if (MainMenuPresenter.this.isViewAttached()) {
                    MainMenuPresenter.this.getView().hideProgress();
                    // Both outcomes report true to onProfileChecked; only success opens
                    // DisplayProfileFragment.
                    MainMenuPresenter.this.getView().onProfileChecked(true);
                }
            }
        });
    }

}
