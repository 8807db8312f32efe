package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.notifications.NotificationSettingsFragment;
import com.gardavio.mypolice.model.api.police.notification.NotificationSettingDto;
import com.gardavio.mypolice.service.RegistrationIntentService;

/**
 * Saves the chosen notification kinds on the server. The fragment has dropped the region topics
 * before; once the server answers, the topics of the kinds stored then (the new ones, or the old
 * ones after a failure) are subscribed again.
 */
public class NotificationSettingsPresenter extends BasePresenter<NotificationSettingsFragment> {

    public void saveSettings(String[] types) {
        PoliceApplication.getInstance()
                .getSessionManager()
                .getPoliceApi()
                .updateNotificationSettings(new NotificationSettingDto(types))
                .observeOn(MainThreadScheduler.get())
                .subscribe(new SettingsCallback(new ProfileErrorListener() {
                    @Override
                    public void onComplete() {
                        subscribeSelectedTopics();
                        if (isViewAttached()) {
                            getView().onSettingsSaved();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        subscribeSelectedTopics();
                        if (isViewAttached()) {
                            getView().onSaveFailed();
                        }
                    }
                }));
    }

    public void subscribeSelectedTopics() {
        for (String type : PoliceApplication.getInstance().getSessionManager().notificationSettings().selectedTypes()) {
            RegistrationIntentService.subscribeToUserTopic(type);
        }
    }
}
