package com.gardavio.mypolice;

/**
 * The result of a registration; errors come as duplicate_email, duplicate_phone, user_blocked or
 * too_many_requests.
 */
public class RegistrationCallback extends RepositoryCallback<EmptyBody> {
    public RegistrationCallback(SessionListener listener) {
        super(listener);
    }
}
