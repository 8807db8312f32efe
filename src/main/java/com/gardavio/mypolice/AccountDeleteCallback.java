package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * Once the server has deleted the account, the local session and user data go too.
 */
public class AccountDeleteCallback extends RepositoryCallback<EmptyBody> {
    public AccountDeleteCallback(SessionListener listener) {
        super(listener);
    }

    @Override
    public void onSaved(ApiResponse<EmptyBody> response) {
        TokenRefreshInterceptor.logout(PoliceApplication.getInstance().getSessionManager());
        listener.onProfileLoaded();
    }
}
