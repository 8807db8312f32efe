package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.region.RegionAlias;

/**
 * The region requests of the location tracker, with callbacks on the main thread.
 */
public class RegionApi {
    public final DisposableBag requests = new DisposableBag();

    /**
     * Stores the user's region on the server; the callback gets the region the server kept.
     */
    public void updateRegion(RegionAlias alias, RequestCallback<RegionAlias> callback) {
        requests.add(PoliceApplication.getInstance().getSessionManager().getPoliceApi().updateRegion(alias)
                .subscribeWith(new TaskObserver<ApiResponse<RegionAlias>>() {
                    @Override
                    public void onResult(ApiResponse<RegionAlias> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onFailure(new HttpStatusException(response));
                        }
                    }

                    @Override
                    public void failure(Throwable error) {
                        callback.onFailure(error);
                    }
                }));
    }

    /**
     * The region polygons ship with the app, so there is nothing to fetch first.
     */
    public void prepare(RequestCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void cancelRequests() {
        requests.clear();
    }
}
