/*
 * Runs the code screen of a phone change. Results come on the main thread, and each subscription
 * goes into the presenter's disposables. A main-thread handler drives a once-a-second countdown
 * that gates resending. A successful resend restarts the countdown. A confirmed code reloads the
 * profile and then closes the number and code screens. Failed answers map to toasts or the generic
 * error. detach removes any pending tick, so no tick reaches the view once the presenter is
 * detached.
 */
package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.phone.PhoneChangeFragment;
import com.gardavio.mypolice.fragment.phone.PhoneConfirmFragment;
import com.gardavio.mypolice.model.api.police.phone.CodeDto;

/**
 * Confirms the profile's new phone with the SMS code, with the same rules as PhoneCodePresenter:
 * resend after a 60-second countdown, and the answers 400 (wrong code), 409 (already confirmed)
 * and 429 (too many attempts).
 */
public class PhoneChangePresenter extends BasePresenter<PhoneChangeFragment> {
    /**
     * Seconds left before resending is allowed; changed only on the main thread by startCountdown
     * and tick.
     */
    public int countdownSeconds;
    /**
     * Bound to the main looper, so tick always runs on the UI thread and can update the view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: startCountdown sets 60, so the text shows 60, 59, ... 1 a second apart; 60
            // seconds after the start the count is 0 and updateResendState(false) ends the
            // countdown.
            if (countdownSeconds > 0) {
                if (isViewAvailable()) {
                    getView().setTimerText(getView().getString(R.string.resend_time, countdownSeconds));
                }
                countdownSeconds--;
                // Reposts itself until the count reaches zero; the else branch does not post
                // again, so the loop stops.
                handler.postDelayed(this, 1000);
            } else if (isViewAvailable()) {
                getView().updateResendState(false);
            }
        }
    };

    public void startCountdown() {
        // Removing the pending tick first keeps a restart from running two loops, which would
        // count down twice a second.
        handler.removeCallbacks(tick);
        if (isViewAvailable()) {
            getView().updateResendState(true);
        }
        countdownSeconds = 60;
        handler.post(tick);
    }

    public void resendCode() {
        if (isViewAvailable()) {
            // Resend is disabled before the call, so it can't be sent twice while one is in
            // flight.
            getView().setResendEnabled(false);
            getView().showProgress();
        }
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getPoliceApi().resendPhoneVerification();
        // Observed on the main thread because the callbacks touch the view.
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAvailable()) {
                    return;
                }
                getView().hideProgress();
                // Any 2xx answer counts as sent, which restarts the full 60-second countdown.
                if (response.isSuccessful()) {
                    startCountdown();
                    DialogHelper.showToast(getView().getActivity(), R.string.code_send, Toast.LENGTH_LONG);
                } else if (response.code() == 429 && "too_many_requests".equals(RepositoryCallback.errorCode(response))) {
                    getView().navigateBack();
                    getView().showTooManyRequests();
                } else {
                    // Re-enabled so the user can try again at once; the countdown is not
                    // restarted.
                    getView().setResendEnabled(true);
                    ConnectionHelper.showError();
                }
            }

            @Override
            public void onError(Throwable error) {
                // A transport failure re-enables resend but shows no message.
                if (isViewAvailable()) {
                    getView().hideProgress();
                    getView().setResendEnabled(true);
                }
            }
        }));
    }

    /**
     * A confirmed phone reloads the profile, so the screens show it verified.
     */
    public void confirmCode(String code, String phone) {
        if (isViewAvailable()) {
            getView().showProgress();
        }
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance().getSessionManager().getPoliceApi().verifyPhone(new CodeDto(code));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                if (!isViewAvailable()) {
                    return;
                }
                // Only exactly 200 counts as confirmed; any other 2xx falls to the default branch
                // and shows the generic error.
                if (response.code() == 200) {
                    DialogHelper.showToast(getView().getActivity(), R.string.phone_confirmed, Toast.LENGTH_LONG);
                    // The profile is reloaded before leaving, so the screen below shows the phone
                    // confirmed.
                    PoliceApplication.getInstance().getSessionManager().getUserProfileRepository().loadProfile(true, new SessionListener() {
                        @Override
                        public void onComplete() {
                            leave();
                        }

                        @Override
                        public void onFailure(String error) {
                            leave();
                        }
                    });
                    // Returns before hideProgress, so the progress stays visible until leave()
                    // hides it.
                    return;
                }
                getView().hideProgress();
                switch (response.code()) {
                    case 400:
                        DialogHelper.showToast(getView().getActivity(), R.string.code_mismatch_error, Toast.LENGTH_LONG);
                        break;
                    case 409:
                        DialogHelper.showToast(getView().getActivity(), R.string.phone_already_confirmed, Toast.LENGTH_LONG);
                        break;
                    case 429:
                        DialogHelper.showToast(getView().getActivity(), R.string.phone_code_limit, Toast.LENGTH_LONG);
                        break;
                    default:
                        ConnectionHelper.showError();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAvailable()) {
                    getView().hideProgress();
                    ConnectionHelper.showError();
                }
            }
        }));
    }

    /**
     * Back to the screen the phone change started from: the number and code screens both close.
     */
    public final void leave() {
        if (!isViewAvailable()) {
            return;
        }
        PhoneChangeFragment view = getView();
        view.hideProgress();
        // Popping after the state has been saved would throw IllegalStateException, so the screens
        // stay open instead.
        if (!view.getFragmentManager().isStateSaved()) {
            // Popping inclusively by PhoneConfirmFragment's name removes that entry and everything
            // above it, so both screens close. The cast requires the fragment to be hosted in
            // MainActivity.
            view.getFragmentManager().popBackStack(PhoneConfirmFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ((MainActivity) view.getActivity()).resetToolbar();
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Removes the pending tick so no more ticks run after the view has gone.
        handler.removeCallbacks(tick);
    }
}
