package com.gardavio.mypolice;

/**
 * Reacts to the start-up permission grant of the main screen: with location allowed, the region
 * tracker checks whether the stored region is stale and, if so, detects it again.
 */
public class PermissionHandler {

    public final AppComponent component;

    public PermissionHandler(AppComponent component) {
        this.component = component;
    }

    public void onPermissionsGranted() {
        component.getRegionManager().refreshIfStale();
    }
}
