package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.region.RegionAlias;

import java.util.Date;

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
     * Fetches the region list if it changed since the last fetch; the regions are then built from
     * it. The polygons stay those that ship with the app.
     */
    public void prepare(RequestCallback<Void> callback) {
        AppComponent session = PoliceApplication.getInstance().getSessionManager();
        long lastSync = session.getPreferences().getLastRegionSync();
        RegionsApi api = session.getApiClient().regions;
        ApiCall<ApiResponse<MessageList>> call = lastSync == 0 ? api.getRegions()
                : api.getRegionsIfModified(new DateFormatter().format(new Date(lastSync), DateFormatType.PREFERENCES.getPrimaryPattern()));
        requests.add(call.subscribeWith(new TaskObserver<ApiResponse<MessageList>>() {
            @Override
            public void onResult(ApiResponse<MessageList> response) {
                if (response.isSuccessful()) {
                    session.getRegionRepository().sync(response.body());
                    Date lastModified = response.headers().getDate("Last-Modified");
                    session.getPreferences().setLastRegionSync(lastModified != null ? lastModified.getTime() : 0);
                    callback.onSuccess(null);
                } else if (response.code() == 304) {
                    callback.onSuccess(null);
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

    public void cancelRequests() {
        requests.clear();
    }
}
