/*
 * Submits a rating through the police API while a progress indicator shows, then reports the
 * outcome to the attached fragment: a success dialog for a successful response, a generic error
 * for any other response, and a connection error when the call itself fails. The subscription is
 * added to the presenter's disposables.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.workevaluation.RatingFragment;
import com.gardavio.mypolice.model.api.police.rating.RatingDto;
import com.gardavio.mypolice.model.api.police.region.RegionAlias;

/**
 * Sends a rating of police work. The form is cleared once the server has taken it; the send
 * button is enabled again either way.
 */
public class RatingPresenter extends BasePresenter<RatingFragment> {

    public void sendRating(RatingDto ratingDto) {
        getView().showProgress();
        ApiCall<ApiResponse<RegionAlias>> call = PoliceApplication.getInstance().getSessionManager().getPoliceApi().submitRating(ratingDto);
        getDisposables().add(call.subscribeWith(new ResponseObserver<ApiResponse<RegionAlias>>() {
            @Override
            public void onResult(ApiResponse<RegionAlias> response) {
                // A result that arrives after the view has detached is dropped, with no UI update.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().setRatingButtonEnabled(true);
                if (response.isSuccessful()) {
                    getView().showSuccessDialog();
                } else {
                    // A non-successful HTTP status still counts as a completed call, so it gets
                    // the generic error rather than the connection error.
                    ConnectionHelper.showError();
                }
            }

            @Override
            public void failure(Throwable error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().setRatingButtonEnabled(true);
                    ConnectionHelper.showConnectionError();
                }
            }
        }));
    }
}
