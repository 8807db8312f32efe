package com.gardavio.mypolice;

/**
 * The result of a profile update: ProfileCallback stores the profile the server returns.
 */
public class ProfileUpdateCallback extends ProfileCallback {
    public ProfileUpdateCallback(SessionListener listener) {
        super(listener);
    }
}
