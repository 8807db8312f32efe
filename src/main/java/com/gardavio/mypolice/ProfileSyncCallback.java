package com.gardavio.mypolice;

import com.gardavio.mypolice.model.api.profile.ProfileDto;

/**
 * The account answer of loadProfile: a new profile is saved with its Last-Modified date; 304
 * means the stored one is current.
 */
public class ProfileSyncCallback extends RepositoryCallback<ProfileDto> {
    public ProfileSyncCallback(SessionListener listener) {
        super(listener);
    }

    @Override
    public void onResponse(ApiResponse<ProfileDto> response) {
        if (response.code() == 304) {
            listener.onProfileLoaded();
        } else {
            super.onResponse(response);
        }
    }

    @Override
    public void onSaved(ApiResponse<ProfileDto> response) {
        new ProfileSaveTask(response.headers().get("Last-Modified"), response.body(), listener).execute();
    }
}
