/*
 * Handles the server reply to a profile photo deletion. A 200 response removes the locally stored
 * photo and clears the photo UUID in the cached profile, then notifies the listener. Other
 * statuses and transport failures are passed to the listener as error keys.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.profile.UserProfile;

public class PhotoDeleteCallback extends AsyncCallback<ApiResponse<EmptyBody>> {

    public final SessionListener callback;

    public PhotoDeleteCallback(SessionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<EmptyBody> response) {
        switch (response.getStatusCode()) {
            case 200:
                // Local state is updated before callback.onSuccess, so the listener already sees a
                // profile without a photo.
                AppComponent appComponent = PoliceApplication.getInstance().getSessionManager();
                appComponent.getDataStore().getPhotoStore().deletePhoto();
                UserProfileRepository userProfileRepository = appComponent.getUserProfileRepository();
                UserProfile userProfile = userProfileRepository.getProfile();
                userProfile.setPhotoUuid(null);
                userProfileRepository.setProfile(userProfile);
                callback.onSuccess();
                break;
            case 500:
                if (callback != null) callback.onError("internal_server_error");
                break;
            // Any status other than 200 or 500 is reported as unknown_error.
            default:
                if (callback != null) callback.onError("unknown_error");
                break;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure means no response arrived, so it is reported as connection_fail.
        if (callback != null) callback.onError("connection_fail");
        Log.getStackTraceString(throwable);
    }

    @Override
    public void onComplete() {
    }
}
