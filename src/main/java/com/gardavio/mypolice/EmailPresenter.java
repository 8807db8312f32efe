/*
 * Sends the resend request through the auth API, keeps its subscription in the presenter's
 * disposables, and handles the answer on the main thread. The dialog shows loading while it runs,
 * then a toast on success, or an error and a re-enabled button otherwise.
 */
package com.gardavio.mypolice;

import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.enter.EmailConfirmationDialog;
import com.gardavio.mypolice.model.api.profile.UsernameRequestBody;

/**
 * Sends the account-confirmation e-mail again. After a sent e-mail the resend button stays
 * disabled; a failure turns it back on.
 */
public class EmailPresenter extends BasePresenter<EmailConfirmationDialog> {

    public void resendConfirmation(String email) {
        // The request is sent even with no view attached; only the loading indicator is skipped.
        if (isViewAttached()) {
            getView().showLoading();
        }
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getAuthApi()
                .resendEmailConfirmation(new UsernameRequestBody(email));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                // The dialog may have gone while the request ran, and then the answer is dropped.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                if (response.isSuccessful()) {
                    DialogHelper.showToast(getView().getActivity(), R.string.email_resent, Toast.LENGTH_LONG);
                } else {
                    // Any unsuccessful answer is handled like a network error, so the user can try
                    // again.
                    getView().setResendEnabled(true);
                    ConnectionHelper.showError();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setResendEnabled(true);
                    ConnectionHelper.showError();
                }
            }
        }));
    }
}
