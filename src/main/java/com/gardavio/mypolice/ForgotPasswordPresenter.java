/*
 * Remembers the last address the server refused and tells the dialog's check whether the field may
 * pass. resetPassword disables OK and shows loading. On the main thread it then re-enables OK and
 * either reports the reset, records the refused address or shows an error.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.ForgotPasswordDialog;
import com.gardavio.mypolice.model.api.profile.UsernameRequestBody;

/**
 * Asks the server to reset the password of an e-mail. An address the server refused is refused
 * on the form until the field holds another one.
 */
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordDialog> {
    /**
     * Until validation is enabled, every address is accepted.
     */
    public boolean validationEnabled;
    public String refusedEmail;

    public void setValidationEnabled(boolean enabled) {
        validationEnabled = enabled;
    }

    public boolean isEmailAccepted() {
        // The field is lowercased before comparing, so the refused address typed in capitals is
        // still refused. While refusedEmail is null, nothing is refused.
        return !validationEnabled || !isViewAttached()
                || !getView().editEmail.getText().toString().toLowerCase().equals(refusedEmail);
    }

    public void resetPassword(final String email) {
        if (isViewAttached()) {
            getView().setOkEnabled(false);
            getView().showLoading();
        }
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getAuthApi()
                .resetPassword(new UsernameRequestBody(email));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().setOkEnabled(true);
                // A 2xx answer completes the reset. Codes 400 to 499 (for example 404) mark the
                // address as refused. Anything else, such as 500, shows the generic error.
                if (response.isSuccessful()) {
                    getView().onPasswordReset();
                } else if (response.code() >= 400 && response.code() < 500) {
                    // Shown on the field by the form's own check.
                    refusedEmail = email;
                    getView().rememberPassword();
                } else {
                    ConnectionHelper.showError();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // A failed request re-enables OK but leaves refusedEmail unchanged.
                    getView().setOkEnabled(true);
                    ConnectionHelper.showError();
                }
            }
        }));
    }
}
