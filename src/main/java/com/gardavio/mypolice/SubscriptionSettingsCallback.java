/*
 * Observer for the settings response: a 200 with a body stores its notification subscriptions as
 * the session's settings categories. A 401 or 400 reads the error body into a local message, and
 * other codes are ignored.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.settings.SettingsDto;

import java.io.IOException;

public class SubscriptionSettingsCallback extends ResponseObserver<ApiResponse<SettingsDto>>{

    @Override
    public void onSuccess(ApiResponse<SettingsDto> response) {
        String message = "";
        switch (response.code()){
            case 200:
                SettingsDto notificationDto = response.body();
                // A 200 with no body leaves the stored categories unchanged.
                if (notificationDto != null) {
                    PoliceApplication.getInstance().getSessionManager().getSettingsStore().setCategories(
                            notificationDto.getNotificationSettingDto().getSubscriptions());
                }
                break;

            case 401:
                try {
                    // Reading the error body can throw IOException; it is printed and the callback
                    // returns normally.
                    message += response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 400:
                try {
                    message += response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport and other errors are logged with their full stack trace.
        Log.e("SettingsCallback2", Log.getStackTraceString(e));
    }
}
