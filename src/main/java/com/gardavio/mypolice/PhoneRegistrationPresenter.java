/*
 * Runs the phone step of registration. onViewReady loads the account and fills in its phone.
 * submitPhone sends the typed number and then opens the code confirmation screen for it, or
 * reports why it cannot. Each request joins the presenter's disposables and is observed on the
 * main thread, and each view call is guarded by isViewAvailable, so an answer that arrives after
 * the view is gone changes nothing.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.phone.CodeRegistrationConfirmFragment;
import com.gardavio.mypolice.fragment.phone.PhoneRegistrationConfirmFragment;
import com.gardavio.mypolice.model.api.police.phone.PhoneDto;
import com.gardavio.mypolice.model.api.profile.ProfileDto;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Phone verification of an account whose login was refused as not confirmed: it runs on the
 * limited token that answer carried. The number goes to the server, which sends the SMS code,
 * and the code screen follows.
 */
public class PhoneRegistrationPresenter extends BasePresenter<PhoneRegistrationConfirmFragment> {

    /**
     * Fills in the number the account holds, if any.
     */
    public void onViewReady() {
        // The account request returns the whole profile, but only its phone field is used here.
        ObservableTask<ApiResponse<ProfileDto>> call = PoliceApplication.getInstance().getSessionManager().getPoliceApi().getAccount();
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<ProfileDto>>() {
            @Override
            public void onSuccess(ApiResponse<ProfileDto> response) {
                // Each check guards the next one. An unsuccessful answer, an empty body or an
                // account without a phone leaves the field as it is.
                if (isViewAvailable() && response.isSuccessful() && response.body() != null && response.body().getPhone() != null) {
                    try {
                        getView().showPhoneNumber(PhoneNumberUtil.getInstance().parse(response.body().getPhone(), "001"));
                    } catch (NumberParseException e) {
                        // Left for the user to type.
                    }
                }
            }
        }));
    }

    /**
     * The submit button is enabled again in every outcome below, so the user can submit again
     * after any failure.
     */
    public void submitPhone(final String phone) {
        if (isViewAvailable()) {
            getView().showProgress();
        }
        // The number goes out exactly as passed in, and the code screen below gets the same
        // string.
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getPoliceApi().updatePhone(new PhoneDto(phone));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAvailable()) {
                    return;
                }
                getView().hideProgress();
                getView().setSubmitEnabled(true);
                // Two kinds of 429 (Too Many Requests) are told apart by the server's error code.
                // "too_many_requests" gets the view's own message, and any other 429 gets a long
                // toast about the code limit. Any other unsuccessful status shows the generic
                // connection error.
                if (response.isSuccessful()) {
                    ((EnterActivity) getView().getActivity()).showFragmentWithBackStack(CodeRegistrationConfirmFragment.newInstance(phone));
                } else if (response.code() == 429 && "too_many_requests".equals(RepositoryCallback.errorCode(response))) {
                    getView().showTooManyRequests();
                } else if (response.code() == 429) {
                    DialogHelper.showToast(getView().getActivity(), R.string.phone_code_limit, android.widget.Toast.LENGTH_LONG);
                } else {
                    ConnectionHelper.showError();
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failure with no HTTP answer restores the form the same way and shows the
                // connection error.
                if (isViewAvailable()) {
                    getView().hideProgress();
                    getView().setSubmitEnabled(true);
                    ConnectionHelper.showError();
                }
            }
        }));
    }
}
