package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * The result of a registration; errors come as duplicate_email, duplicate_phone, user_blocked or
 * too_many_requests.
 */
public class RegistrationCallback extends RepositoryCallback<EmptyBody> {
    public RegistrationCallback(SessionListener listener) {
        super(listener);
    }

    /**
     * The answer's limited Authorization header lets the code screen confirm the phone before the
     * first login, as after a login refused with non_confirmed_account.
     */
    @Override
    public void onSaved(ApiResponse<EmptyBody> response) {
        PoliceApplication.getInstance().getSessionManager().getTokenStorage().setAuthorizationHeader(response.headers().get("Authorization"));
        super.onSaved(response);
    }
}
