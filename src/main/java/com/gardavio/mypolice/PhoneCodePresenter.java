/*
 * Presenter for the phone code screen: sendCode requests a code for a number and on success starts
 * a 60-second resend countdown, and submitCode sends the entered code and maps the HTTP status to
 * a view action or toast. Both calls observe results on the main thread and add their
 * subscriptions to the presenter's disposables. The countdown is a Runnable posted on a
 * main-looper Handler, sharing countdownSeconds and countdownTask with restartCountdown and
 * detach, which remove pending posts. View calls sit behind isViewAttached because responses and
 * ticks can arrive after the view detaches.
 */
package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.gardavio.mypolice.application.PoliceApplication;
import com.google.gson.Gson;
import com.gardavio.mypolice.fragment.phone.CodeRegistrationConfirmFragment;
import com.gardavio.mypolice.model.api.police.oauth.OAuthError;
import com.gardavio.mypolice.model.api.police.phone.CodeDto;
import com.gardavio.mypolice.model.api.police.phone.PhoneDto;

public class PhoneCodePresenter extends BasePresenter<CodeRegistrationConfirmFragment> {

    /**
     * Seconds left before a resend; set back to 60 when a countdown starts or finishes.
     */
    public int countdownSeconds = 60;
    /**
     * The latest countdown Runnable, kept so its pending posts can be removed.
     */
    public Runnable countdownTask;
    /**
     * Bound to the main looper, so countdown ticks update the view on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public void submitCode(String code) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        AppComponent appComponent = PoliceApplication.getInstance().getSessionManager();
        final ApiCall<ApiResponse<EmptyBody>> call = appComponent.getPoliceApi()
                .verifyPhone(new CodeDto(code));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                // 200 confirms the phone; 400, 409 and 429 each show their own toast; any other
                // code shows the generic connection error.
                switch (response.code()) {
                    case 200:
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onPhoneConfirmed();
                        }
                        // Logged even when the view has detached, since it sits outside the attach
                        // check.
                        AnalyticsLogger.logEvent("registration_end_phone_confirmation", 9);
                        break;
                    case 400:
                        if (isViewAttached()) {
                            DialogHelper.showToast(getView().getActivity(), R.string.code_mismatch_error, Toast.LENGTH_LONG);
                        }
                        break;
                    case 409:
                        if (isViewAttached()) {
                            DialogHelper.showToast(getView().getActivity(), R.string.phone_already_confirmed, Toast.LENGTH_LONG);
                        }
                        break;
                    case 429:
                        if (isViewAttached()) {
                            DialogHelper.showToast(getView().getActivity(), R.string.phone_code_limit, Toast.LENGTH_LONG);
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            ConnectionHelper.showError();
                        }
                }
                // Runs for every status, so the progress indicator is hidden once any response
                // arrives; on 200 hideProgress is called twice.
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    ConnectionHelper.showError();
                }
            }
        }));
    }

    public void sendCode(String number) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        AppComponent appComponent = PoliceApplication.getInstance().getSessionManager();
        final ApiCall<ApiResponse<EmptyBody>> call = appComponent.getPoliceApi()
                .updatePhone(new PhoneDto(number));
        getDisposables().add(call.observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onSuccess(ApiResponse<EmptyBody> response) {
                switch (response.code()) {
                    case 200:
                        // Restarts the countdown only on 200, whether or not the view is attached,
                        // because restartCountdown guards its own view calls.
                        restartCountdown();
                        if (isViewAttached()) {
                            DialogHelper.showToast(getView().getActivity(), R.string.code_send, Toast.LENGTH_LONG);
                        }
                        break;
                    case 429:
                        if (isViewAttached()) {
                            try {
                                // The 429 error body is parsed as OAuthError JSON; only the value
                                // "too_many_requests" leaves the screen and shows the
                                // too-many-requests view. A null body, a null error field or a
                                // parse failure throws, and the exception is reported to
                                // CrashReporter instead.
                                OAuthError error = new Gson().fromJson(response.errorBody().string(), OAuthError.class);
                                if (error.getError().equals("too_many_requests")) {
                                    getView().popBackStackSafely();
                                    getView().showTooManyRequests();
                                } else {
                                    ConnectionHelper.showError();
                                }
                            } catch (Exception e) {
                                CrashReporter.get().report(e);
                            }
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            // Re-enables resend so the user can retry; the 429 path does not
                            // re-enable it.
                            getView().setResendEnabled(true);
                            ConnectionHelper.showError();
                        }
                }
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(Throwable error) {
                // Logged before the attach check, so failures are recorded even with no view.
                Log.e("PhoneCodePresenter", Log.getStackTraceString(error));
                if (isViewAttached()) {
                    getView().setResendEnabled(true);
                    getView().hideProgress();
                    ConnectionHelper.showError();
                }
            }
        }));

    }

    /**
     * Each call builds a new Runnable and stores it in countdownTask, replacing the earlier
     * reference.
     */
    public final Runnable createCountdownTask() {
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Example: starting at 60, the first tick shows 60 and posts the next one a second
                // later; after the tick that shows 1 the counter is 0, and the next tick ends the
                // countdown about 60 s after the start.
                if (countdownSeconds > 0) {
                    if (isViewAttached()) {
                        getView().setTimerText(getView().getString(R.string.resend_time, countdownSeconds));
                    }
                    countdownSeconds--;
                    handler.postDelayed(this, 1000);
                } else {
                    if (isViewAttached()) {
                        getView().setCountdownActive(false);
                    }
                    // The reset lets a later countdown start from 60, and removeCallbacks drops
                    // any other queued post of this Runnable.
                    countdownSeconds = 60;
                    handler.removeCallbacks(this);
                }
            }
        };
        return countdownTask;

    }

    public void restartCountdown() {
        // Removing the old task first stops two countdowns ticking together and each decrementing
        // the shared counter every second.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        if (isViewAttached()) {
            getView().setCountdownActive(true);
        }
        countdownSeconds = 60;
        // post runs the first tick immediately rather than after one second.
        handler.post(createCountdownTask());
    }

    @Override
    public void detach() {
        super.detach();
        // Removes pending ticks so the Runnable stops re-posting after detach; countdownSeconds
        // keeps its current value.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }
}
