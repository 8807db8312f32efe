/*
 * Sends the new number and maps the server's answer. Success opens the code screen for that
 * number. A 429 with error code too_many_requests shows the too-many-requests state, and any other
 * 429 shows the code-limit toast. Everything else, including transport failures, shows the generic
 * error.
 */
package com.gardavio.mypolice;

import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.phone.PhoneChangeFragment;
import com.gardavio.mypolice.fragment.phone.PhoneConfirmFragment;
import com.gardavio.mypolice.model.api.police.phone.PhoneDto;

/**
 * Sends the profile's new phone number; the server sends an SMS code to it and the code screen
 * follows.
 */
public class PhoneConfirmPresenter extends BasePresenter<PhoneConfirmFragment> {

    public void submitPhone(final String phone) {
        if (isViewAvailable()) {
            getView().showProgress();
        }
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getPoliceApi().updatePhone(new PhoneDto(phone));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAvailable()) {
                    return;
                }
                getView().hideProgress();
                // Submit is re-enabled on every answer, including success, so the screen can be
                // used again when the user comes back.
                getView().setSubmitEnabled(true);
                if (response.isSuccessful()) {
                    // The phone is handed on so the code screen knows which number it confirms.
                    getView().openFragment(PhoneChangeFragment.newInstance(phone));
                } else if (response.code() == 429 && "too_many_requests".equals(RepositoryCallback.errorCode(response))) {
                    getView().showTooManyRequests();
                } else if (response.code() == 429) {
                    DialogHelper.showToast(getView().getActivity(), R.string.phone_code_limit, Toast.LENGTH_LONG);
                } else {
                    ConnectionHelper.showError();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAvailable()) {
                    getView().hideProgress();
                    getView().setSubmitEnabled(true);
                    ConnectionHelper.showError();
                }
            }
        }));
    }
}
