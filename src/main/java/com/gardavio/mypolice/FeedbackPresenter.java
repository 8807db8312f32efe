/*
 * Posts the feedback body through the police API and handles the answer on the main thread. The
 * subscription is handed to the presenter's disposables in onSubscribe, so it stops with the
 * presenter. Results reach the fragment only while it is attached.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.appinfo.FeedbackFragment;
import com.gardavio.mypolice.model.api.police.feedback.FeedbackBody;

/**
 * Sends the feedback text. Success shows the confirmation dialog; either way the send button
 * works again.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackFragment> {

    public void sendFeedback(String text) {
        // getView() is called here without an attachment check, so sendFeedback must be called
        // while the view is attached.
        getView().showProgress();
        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .sendFeedback(new FeedbackBody(text))
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ResponseObserver<ApiResponse<EmptyBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getDisposables().add(disposable);
                    }

                    @Override
                    public void onResult(ApiResponse<EmptyBody> response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().setSendButtonEnabled(true);
                            if (response.isSuccessful()) {
                                getView().showSuccessDialog();
                            } else {
                                // A server answer that is not successful shows the generic error,
                                // while a request that fails (failure below) shows the connection
                                // error.
                                ConnectionHelper.showError();
                            }
                        }
                    }

                    @Override
                    public void failure(Throwable error) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().setSendButtonEnabled(true);
                            ConnectionHelper.showConnectionError();
                        }
                    }
                });
    }
}
