/*
 * Handles the settings response: on 200 it stores the notification subscription categories and
 * applies the returned language before reporting success to the listener; other codes and
 * transport errors report "connection_fail" instead.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.settings.SettingsDto;

import java.io.IOException;

public class SettingsCallback extends ResponseObserver<ApiResponse<SettingsDto>> {

    private static final String CONNECTION_FAIL = "connection_fail";
    public final ProfileErrorListener listener;

    public SettingsCallback(ProfileErrorListener errorListener) {
        this.listener = errorListener;

    }

    @Override
    public void onNext(ApiResponse<SettingsDto> response) {
        switch (response.code()) {
            case 200:
                SettingsDto settings = response.body();
                // A 200 with no body skips the stored updates yet still reports success.
                if (settings != null) {
                    PoliceApplication.getInstance().getSessionManager().getSettingsStore().setCategories(
                            settings.getNotificationSettingDto().getSubscriptions());
                    LocaleHelper.setLocale(PoliceApplication.getInstance().getApplicationContext(),
                            settings.getLanguage());
                }
                listener.onSuccess();
                break;
            case 400:
                try {
                    // This case has no break, so after the error body is read control falls into
                    // default and the listener also gets the failure.
                    String mssg = "" + response.errorBody().readString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            default:
                listener.onFailure(CONNECTION_FAIL);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors thrown by the request itself, rather than a non-200 status, end here with the
        // same failure key.
        listener.onFailure(CONNECTION_FAIL);
        Log.e("SettingsCallback", Log.getStackTraceString(e));
    }
}
