/*
 * Handles the profile API response. On HTTP 200 with a body, it stores a UserProfile in the
 * application's profile store and notifies the listener that the profile loaded; every other
 * outcome ends in onProfileError. A 400 reports the error field of the JSON error body parsed as
 * OAuthError. Other codes report the code as text, and a network failure reports a fixed
 * connection message.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.oauth.OAuthError;
import com.gardavio.mypolice.model.api.profile.ProfileDto;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.io.IOException;

public class ProfileCallback extends AsyncCallback<ApiResponse<ProfileDto>> {
    public final SessionListener listener;

    public ProfileCallback(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ApiResponse<ProfileDto> profileResponse) {
        ProfileDto profileDto = profileResponse.body();
        // A 200 with no body still counts as an error and is reported as "200".
        if (profileResponse.code() == 200) {
            if (profileDto != null) {
                UserProfile profile = new UserProfile(profileDto);
                PoliceApplication.getInstance().getSessionManager().getProfileStore().setProfile(profile);
                listener.onProfileLoaded();
            } else
                listener.onProfileError(String.valueOf(profileResponse.code()));
        } else if (profileResponse.code() == 400) {
            // Stays "fail" if reading or parsing the error body throws, including a
            // RuntimeException from a null parse result.
            String error = "fail";
            try {
                OAuthError oAuthError = JsonSupport.gson().fromJson(profileResponse.errorBody().string(), OAuthError.class);
                error = oAuthError.getError();
            } catch (IOException | RuntimeException e) {
                String log = Log.getStackTraceString(e);
            }
            listener.onProfileError(error);
        } else {
            listener.onProfileError(String.valueOf(profileResponse.code()));
            String log = String.valueOf(profileResponse.code());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        String log = Log.getStackTraceString(e);
        listener.onProfileError("failed connect to server");
    }

    @Override
    public void onComplete() {
    }
}
