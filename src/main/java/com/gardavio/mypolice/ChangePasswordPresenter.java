/*
 * Runs the change-password request for its fragment. It locks the submit button and shows
 * progress, hands both passwords to the user profile repository, and on either answer restores the
 * button and progress before reacting to the outcome.
 */
package com.gardavio.mypolice;

import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.profile.ChangePasswordFragment;

/**
 * Sends the password change. A wrong current password is shown on its field; the screen closes
 * once the server has taken the new one.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordFragment> {

    public void changePassword(String oldPassword, String newPassword) {
        // The request is sent even when no view is attached; only the screen updates are skipped.
        if (isViewAvailable()) {
            getView().setSubmitEnabled(false);
            getView().showProgress();
        }
        PoliceApplication.getInstance().getSessionManager().getUserProfileRepository()
                .changePassword(oldPassword, newPassword, new ProfileErrorListener() {
                    @Override
                    public void onComplete() {
                        // The answer can arrive after the fragment has left its activity, and then
                        // nothing on screen is touched.
                        if (!isViewAvailable()) {
                            return;
                        }
                        getView().hideProgress();
                        getView().setSubmitEnabled(true);
                        DialogHelper.showToast(getView().getActivity(), R.string.changes_are_saved, Toast.LENGTH_LONG);
                        getView().navigateBack();
                    }

                    @Override
                    public void onFailure(String error) {
                        if (!isViewAvailable()) {
                            return;
                        }
                        getView().hideProgress();
                        getView().setSubmitEnabled(true);
                        // Only the "invalid_password" code is told apart; any other code,
                        // including null, gives the generic request-failed toast.
                        if ("invalid_password".equals(error)) {
                            InputValidators.showError(getView().oldPasswordLayout, getView().getString(R.string.wrong_old_password));
                        } else {
                            ConnectionHelper.showError();
                        }
                    }
                });
    }
}
