// Stand-in for the location library's LocationCallback under the second name the app uses (MapLocationHolder).
package com.gardavio.mypolice;

public abstract class LocationResultCallback extends LocationCallback {
    /** Receives the result of a location-settings check (LocationSettingsCallback). */
    public void onResult(LocationServiceResult result) {
    }
}
