package com.gardavio.mypolice;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * The region work of the sync adapter: readies the polygons and checks the region of the last
 * known location again, as the tracker does online (the tracker asks for this run when offline).
 */
public final class RegionUpdater {

    public static void update() {
        PoliceApplication application = PoliceApplication.getInstance();
        if (PolygonCache.getInstance() == null) {
            PolygonCache.init(application);
        }
        PolygonCache polygons = PolygonCache.getInstance();
        if (polygons.loadMap() == null) {
            polygons.loadDefault();
        }
        Location location = application.getSessionManager().getLocationManager().getLastLocation();
        if (location == null) {
            try {
                LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
                location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } catch (SecurityException e) {
                location = null;
            }
        }
        if (location != null) {
            application.getSessionManager().getRegionManager().handleLocation(location);
        }
    }
}
