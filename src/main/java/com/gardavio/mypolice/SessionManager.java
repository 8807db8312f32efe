package com.gardavio.mypolice;

/**
 * The part of the session that the region tracker reads: location timestamps and the profile.
 */
public interface SessionManager {

    DatePreferences getLocationPrefs();

    UserProfileRepository getProfileRepository();
}
