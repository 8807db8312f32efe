/*
 * Handles the profile download response: on HTTP 200 it applies the server's language setting to
 * the app locale and starts a save task with the profile and the Last-Modified header, otherwise
 * it reports an error to the session listener.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.profile.ProfileWithSettingsDto;

public class ProfileLoadCallback extends AsyncCallback<ApiResponse<ProfileWithSettingsDto>> {

    public final SessionListener listener;

    public ProfileLoadCallback(final SessionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResponse(ApiResponse<ProfileWithSettingsDto> response) {
        // The body is read before the status check but used only on the 200 path.
        ProfileWithSettingsDto dto = response.body();
        if (response.code() != 200) {
            listener.onError("error loading profile data from server");
        } else {
            String lastModified = response.headers().get("Last-Modified");
            LocaleHelper.setLocale(PoliceApplication.getInstance().getApplicationContext(), dto.getSettingsDto().getLanguage());
            new ProfileSaveTask(lastModified, dto.getProfileDto(), listener).execute();
        }

    }

    @Override
    public void onFailure(Throwable t) {
        // The trace string is built but not logged.
        Log.getStackTraceString(t);
        // Every transport failure maps to this one connect message.
        listener.onError("failed to connect");
    }

    @Override
    public void onFinish() {

    }
}
