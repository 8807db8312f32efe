package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationEmail;
import com.gardavio.mypolice.model.api.profile.UsernameRequestBody;

/**
 * Asks the server whether an e-mail is still free for registration: a free one confirms the
 * slide, a taken one (409) is shown on the field.
 */
public class EmailAvailabilityPresenter extends BasePresenter<SlideRegistrationEmail> {

    public void checkEmail(String email) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getAuthApi()
                .checkUsername(new UsernameRequestBody(email));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                if (response.isSuccessful()) {
                    getView().setConfirmed(true);
                } else {
                    // setConfirmed(false) ends the pending check, so the next tap checks again.
                    getView().setConfirmed(false);
                    if (response.code() == 409) {
                        getView().showEmailAlreadyRegistered();
                    } else {
                        ConnectionHelper.showError();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().setConfirmed(false);
                    ConnectionHelper.showError();
                }
            }
        }));
    }
}
