package com.gardavio.mypolice;

/**
 * The result of a password change.
 */
public class PasswordChangeCallback extends RepositoryCallback<EmptyBody> {
    public PasswordChangeCallback(SessionListener listener) {
        super(listener);
    }
}
