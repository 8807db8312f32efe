package com.gardavio.mypolice;

import android.app.Activity;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.language.LanguageSettingsFragment;

/**
 * Sends the chosen language. The answer stores and applies it (SettingsCallback through
 * LocaleHelper); the screen is then made again, so it shows that language's strings.
 */
public class LanguagePresenter extends BasePresenter<LanguageSettingsFragment> {

    public void changeLanguage(String language) {
        getView().showProgress();
        PoliceApplication.getInstance().getSessionManager().getProfileStore().changeLanguage(language, new ProfileErrorListener() {
            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    Activity activity = getView().getActivity();
                    if (activity != null) {
                        activity.recreate();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    ConnectionHelper.showError();
                }
            }
        });
    }
}
