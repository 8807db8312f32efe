/*
 * Keeps sync timestamps and dates in the preference store opened under the name "build_time", one
 * key per value. Each setter writes a single key through edit() and apply(), and each getter
 * returns 0, or null for news dates, when the key was never written. getLastSyncTime is the
 * SettingsRepository view of the notifications date, so both read the same key.
 */
package com.gardavio.mypolice;

import android.content.Context;

public class DatePreferences extends PreferencesStore implements SettingsRepository {
    public DatePreferences(Context context){
        super(context, "build_time");
    }

    /**
     * isNational picks between the national and regional key, so the two news dates never
     * overwrite each other.
     */
    public void setNewsDate(boolean isNational, String date){
        preferences.edit()
                .putString(isNational ? "news_date_national" : "news_date_regional",
                        date).apply();
    }

    public String getNewsDate(boolean isNational){
        // Returns null until the matching setNewsDate call has stored a value.
        return preferences.getString(isNational ? "news_date_national" : "news_date_regional",
                null);
    }

    public void setNotificationsDate(long date){
        preferences.edit()
                .putLong("notifications_date",
                        date).apply();
    }

    public long getNotificationsDate(){
        return preferences.getLong("notifications_date",0);
    }

    public void setProfileDate(long date){
        preferences.edit()
                .putLong("profile_date",
                        date).apply();
    }

    public long getProfileDate(){
        return preferences.getLong("profile_date",0);
    }

    public void setRegionCheckDate(long date) {
        preferences.edit()
                .putLong("region_check_date",date)
                .apply();
    }

    public long getRegionCheckDate(){
        return preferences.getLong("region_check_date",0);
    }

    public void setNewsDateApiRegional(long date) {
        preferences.edit()
                .putLong("news_date_api_regional",date)
                .apply();
    }

    public long getNewsDateApiRegional(){
        return preferences.getLong("news_date_api_regional",0);
    }

    public void setMapsDate(long date) {
        preferences.edit()
                .putLong("maps_date", date)
                .apply();
    }

    public long getMapsDate(){
        return preferences.getLong("maps_date",0);
    }

    public void setRegionPositiveCheckDate(long date) {
        preferences.edit()
                .putLong("region_positive_check_date",date).apply();
    }

    public long getRegionPositiveCheckDate(){
        return preferences.getLong("region_positive_check_date",0);
    }

    /**
     * The last notification sync, sent as If-Modified-Since.
     */
    @Override
    public long getLastSyncTime() {
        // Shares the notifications_date key, so setNotificationsDate also moves this value.
        return getNotificationsDate();
    }

    public long getLastLocationRequest() {
        return preferences.getLong("last_location_request", 0);
    }

    public void setLastLocationRequest(long date) {
        preferences.edit().putLong("last_location_request", date).apply();
    }

    public void setLastRegionSync(long date) {
        preferences.edit().putLong("last_region_sync", date).apply();
    }

    /**
     * The Last-Modified of the region list last fetched, sent as If-Modified-Since.
     */
    public long getLastRegionSync() {
        return preferences.getLong("last_region_sync", 0);
    }

    public void setLastRegionNotice(long date) {
        preferences.edit().putLong("last_region_notice", date).apply();
    }

    /**
     * Whether a region change waits to be sent, and its alias.
     */
    public void setRegionPending(boolean pending, String alias) {
        // Both keys are written in one edit, so the flag and alias are applied together.
        preferences.edit()
                .putBoolean("region_pending", pending)
                .putString("region_pending_alias", alias)
                .apply();
    }

    /**
     * Only the two region check dates go back to 0, the value the getters also return for
     * never-written keys; news, notification, profile, map and sync dates are kept.
     */
    public void resetDates(){
        setRegionCheckDate(0);
        setRegionPositiveCheckDate(0);
    }
}
