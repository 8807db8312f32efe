/*
 * Keeps the user's region in step with device location. refreshIfStale and forceRegionRefresh get
 * a location, either the passive provider's last fix or a fresh request through locationListener.
 * handleLocation then prepares the region API and calls detectRegion, which finds the containing
 * polygon and, if the region differs from the profile's, syncs it with the server or stores it
 * directly and updates push topics. Results are broadcast as regionChange intents only while the
 * static forceRefresh flag is set. Timestamps in the session's location preferences throttle
 * requests.
 */
package com.gardavio.mypolice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.region.RegionAlias;
import com.gardavio.mypolice.model.api.police.region.RegionDto;
import com.gardavio.mypolice.model.profile.Language;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.model.realm.region.Region;
import com.gardavio.mypolice.model.region.AliasPolygonMap;
import com.gardavio.mypolice.service.RegistrationIntentService;
import com.gardavio.mypolice.service.syncadapter.SyncAdapterRegionService;

import java.util.Calendar;
import java.util.Date;

public class RegionTracker {
    /**
     * Maximum age of a location fix, or of the last request, before a new one is made. Both
     * constants come from LocationIntervals.
     */
    public static final long LOCATION_MAX_AGE_MS = LocationIntervals.MAX_LOCATION_AGE.intValue();
    public static final long REFRESH_INTERVAL_MS = LocationIntervals.REFRESH_INTERVAL.intValue();
    /**
     * Set by forceRegionRefresh and cleared by the next broadcastRegionChange or
     * stopLocationUpdates. While it is false, no broadcast is sent.
     */
    public static boolean forceRefresh = false;

    /**
     * Last broadcast type, kept until consumePendingChange reads and clears it.
     */
    public static RegionChangeType typeMessage = null;

    /**
     * Handles a single fix: the first location received stops updates and cancels region API
     * requests, then the location goes to handleLocation.
     */
    public final LocationTracker locationListener = new LocationTracker(0L, 0L, 0L, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY) {
        @Override
        public void onLocationReceived(Location location) {
            stopLocationUpdates();
            debugColor(Color.parseColor("#FFFF00"));
            forwardLocation(RegionTracker.this, location);
        }
    };

    public static void detectRegion(final LatLng point, final boolean isSync) {
        // The lookup runs on a background runner named PolygonThread, and nothing happens when
        // there is no profile.
        BackgroundRunner.run("PolygonThread", () -> {
            UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getProfile();
            if (profile != null) {
                resolveRegion(point, new RequestCallback<Region>() {
                    @Override
                    public void onSuccess(Region newRegion) {
                        NotificationStore store = PoliceApplication.getInstance().getSessionManager().getNotificationStore();
                        RegionDto polygonRegion = profile.getPolygonRegion();
                        Region oldRegion = polygonRegion != null ? store.findRegion(polygonRegion.getAlias()) : null;
                        // Two null regions count as unchanged. Otherwise equals decides.
                        boolean regionUnchanged = oldRegion == null ? newRegion == null : oldRegion.equals(newRegion);
                        if (regionUnchanged) {
                            debugColor(Color.parseColor("#C08600"));
                            PoliceBaseActivity currentActivity = PoliceApplication.getInstance().getCurrentActivity();
                            if (currentActivity != null) {
                                // An unchanged region still sends NEW_REGION, but only if an
                                // activity is current. The name is in Ukrainian when the persisted
                                // language matches Ukrainian, in English otherwise, or null when
                                // there is no old region.
                                broadcastRegionChange(RegionChangeType.NEW_REGION, oldRegion != null
                                        ? LocaleHelper.getPersistedLanguage(currentActivity).equalsIgnoreCase(Language.UKRAINIAN.getName())
                                        ? oldRegion.getNameUkr() : oldRegion.getNameEng()
                                        : null);
                            }
                        } else {
                            debugColor(Color.parseColor("#999900"));
                            // When isSync is true, the new alias is sent to the server and the
                            // server's answer is applied. When it is false, the region is written
                            // to the profile at once.
                            if (isSync) {
                                syncRegion(oldRegion, newRegion);
                            } else {
                                applyRegionChange(oldRegion, newRegion);
                            }

                            // After a change, the location timestamps are reset to zero so the
                            // next refreshIfStale treats the last request as stale.
                            restartRegionUpdates();
                        }
                        // The store opened for the old-region lookup is closed once both branches
                        // finish.
                        store.close();

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        debugColor(Color.parseColor("#FFFFFF"));
                        RegionTracker.class.getClass().getSimpleName();
                        Log.getStackTraceString(error);
                        // Lookup failures are reported as CONNECT_PROBLEM with no region name.
                        broadcastRegionChange(RegionChangeType.CONNECT_PROBLEM, null);
                    }

                });
            }
        });
    }

    public static void syncRegion(Region o, Region p) {
        syncRegionAlias(o, p);
    }

    public static void restartRegionUpdates() {
        resetLocationState();
    }


    public static void resolveRegion(LatLng point, RequestCallback<Region> listener) {
        // The callback runs once PolygonCache supplies the alias polygon map. A point outside
        // every polygon yields a null region rather than a failure.
        PolygonCache.getInstance().addListener(new RequestCallback<AliasPolygonMap>() {
            @Override
            public void onSuccess(AliasPolygonMap regions) {
                {
                    String regionAlias = regions.getAliasByInnerPoint(point);
                    if (regionAlias != null) {
                        NotificationStore store = PoliceApplication.getInstance().getSessionManager().getNotificationStore();
                        Region region = store.findRegion(regionAlias);
                        listener.onSuccess(region);
                        // The store is closed only after the listener returns, so the region is
                        // used while its store is still open.
                        store.close();
                    } else {
                        listener.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                debugColor(Color.parseColor("#FFFFFF"));
                listener.onFailure(error);
            }
        });
    }

    public static void applyRegionChange(Region oldRegion, Region newRegion) {
        updateProfileRegion(oldRegion, newRegion);
    }

    public static void resetLocationState() {
        SessionManager session = PoliceApplication.getInstance().getSessionManager();

        // Clears the pending flag and zeroes the three timestamps. A zero last-request time makes
        // the next staleness check in refreshIfStale pass.
        session.getLocationPrefs().setRegionPending(false, null);
        session.getLocationPrefs().setLastLocationRequest(0);
        session.getLocationPrefs().setLastRegionSync(0);
        session.getLocationPrefs().setLastRegionNotice(0);
    }

    public void refreshIfStale() {
        SessionManager session = PoliceApplication.getInstance().getSessionManager();
        UserProfile profile = session.getProfileRepository().getProfile();
        if (profile != null) {
            debugColor(Color.parseColor("#ff0000")); // red
            location:
            {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // The fix is stale when more than LOCATION_MAX_AGE_MS has passed since the last
                // request. A new request records currentTime, so calls within that window make no
                // request.
                if ((currentTime - session.getLocationPrefs().getLastLocationRequest()) > LOCATION_MAX_AGE_MS) {
                    // checkSelfPermission returns 0 when a permission is granted. If either fine
                    // or coarse permission is missing, the request is skipped and the last-request
                    // time stays unchanged, so the next call tries again.
                    if (ColorResolver.checkSelfPermission(PoliceApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != 0 || ColorResolver.checkSelfPermission(PoliceApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                        break location;
                    }

                    requestLastKnownLocation();
                    session.getLocationPrefs().setLastLocationRequest(currentTime);
                    // scheduleLocationCheck acts only when location services are off.
                    scheduleLocationCheck(currentTime);
                } else {
                    debugColor(Color.parseColor("#020075")); //blue
                }
            }
        }
    }


    public void forceRegionRefresh() {
        SessionManager session = PoliceApplication.getInstance().getSessionManager();
        UserProfile profile = session.getProfileRepository().getProfile();
        if (profile != null) {
            debugColor(Color.parseColor("#ff0000")); // red
            location:
            {
                if (LocationHelper.isLocationEnabled()) {
                    debugColor(Color.parseColor("#00FF00")); // green
                    // forceRefresh is raised before the request so the resulting outcome is
                    // broadcast. A forced request times out after 15, against 120 for a normal
                    // refresh.
                    forceRefresh = true;
                    locationListener.requestLocationWithTimeout(15, LocationTracker.RegionErrorType.REGION_FORCE);
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    session.getLocationPrefs().setLastLocationRequest(currentTime);
                } else {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // With location disabled, no request is made and no request time is recorded.
                    // scheduleLocationCheck chooses between a timer task and a GPS warning.
                    scheduleLocationCheck(currentTime);
                    debugColor(Color.parseColor("#001E70"));
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
    public final void requestLastKnownLocation() {
        LocationManager locationManager = (LocationManager) PoliceApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // The passive provider returns the latest fix any app obtained without starting a new one,
        // and it may be null.
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        debugColor(Color.parseColor("#00FF00"));// green
        if (lastLocation != null) {
            Calendar currentTime = Calendar.getInstance();
            // A fix younger than LOCATION_MAX_AGE_MS is used directly. An older or missing fix
            // triggers a fresh request with a 120 timeout.
            if (currentTime.getTimeInMillis() - lastLocation.getTime() < LOCATION_MAX_AGE_MS) {
                handleLocation(lastLocation);
            } else {
                locationListener.requestLocationWithTimeout(120, LocationTracker.RegionErrorType.REGION_FULL);
            }
        } else {
            locationListener.requestLocationWithTimeout(120, LocationTracker.RegionErrorType.REGION_FULL);
        }
    }

    public static void forwardLocation(RegionTracker tracker, Location location) {
        tracker.handleLocation(location);
    }

    public final void handleLocation(Location location) {
        // When offline, region resolution is handed to a sync-adapter request for the startup sync
        // account instead.
        if (ConnectionHelper.isOnline()) {
            PoliceApplication.getInstance().getSessionManager().getRegionApi().prepare(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The positive-check date is recorded after a successful prepare, before
                    // detection starts. Detection then runs with isSync true.
                    PoliceApplication.getInstance().getSessionManager().getLocationPrefs().setRegionPositiveCheckDate(new Date().getTime());
                    detectRegion(latLng, true);
                }

                @Override
                public void onFailure(Throwable error) {
                    debugColor(Color.parseColor("#000000"));
                    // A failed preparation broadcasts NEW_REGION with no name, not
                    // CONNECT_PROBLEM.
                    broadcastRegionChange(RegionChangeType.NEW_REGION, null);
                    RegionTracker.this.getClass().getName();
                    Log.getStackTraceString(error);

                }
            });
        } else {
            debugColor(Color.parseColor("#00FFFF"));
            SyncAdapterRegionService.requestRegionSync(StartupTasks.getSyncAccount());
        }
    }

    public static RegionChangeType consumePendingChange() {
        // Read-and-clear, so each stored type is returned at most once.
        RegionChangeType type = typeMessage;
        typeMessage = null;
        return type;
    }

    public static void broadcastRegionChange(RegionChangeType typeMessage, String messageRefreshRegion) {
        // Only one broadcast is sent per forced refresh. The flag is cleared before sending, so
        // later outcomes of the same refresh are dropped.
        if (forceRefresh) {
            forceRefresh = false;
            Intent intent = new Intent("regionChange");
            intent.putExtra("messageRefreshRegion", messageRefreshRegion);
            intent.putExtra("typeMessage", typeMessage.name());
            PoliceApplication.getInstance().sendBroadcast(intent);
            // The parameter shadows the static field, so the class name is needed to store it.
            RegionTracker.typeMessage = typeMessage;
        }
    }

    public static void updateProfileRegion(final Region oldRegion, final Region newRegion) {
        UserProfileRepository profileRepository = PoliceApplication.getInstance().getSessionManager().getProfileRepository();
        UserProfile profile = profileRepository.getProfile();
        // The profile is saved before the broadcast, so receivers that read the profile see the
        // new region.
        profile.setPolygonRegion(newRegion != null ? new RegionDto(newRegion) : null);
        profileRepository.setProfile(profile);

        PoliceBaseActivity currentActivity = PoliceApplication.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            broadcastRegionChange(RegionChangeType.NEW_REGION, newRegion != null
                    ? LocaleHelper.getPersistedLanguage(currentActivity).equalsIgnoreCase(Language.UKRAINIAN.getName())
                    ? newRegion.getNameUkr() : newRegion.getNameEng()
                    : null);
        }

        boolean oldRegionWasNull = oldRegion == null;
        boolean newRegionIsNull = newRegion == null;
        // The region has changed when it goes from null to non-null, from non-null to null, or
        // between unequal regions. For example, old null and new present subscribes to all topics.
        boolean regionChanged = oldRegionWasNull ? !newRegionIsNull : !oldRegion.equals(newRegion);
        if (regionChanged) {
            if (oldRegionWasNull) {
                RegistrationIntentService.subscribeToAllTopics();
            } else if (newRegionIsNull) {
                // Losing a region unsubscribes only the old region's topics. Moving between
                // regions refreshes topics from the old alias to the new one.
                RegistrationIntentService.unsubscribeFromRegionTopics(oldRegion.getAlias());
                debugColor(Color.parseColor("#FF99FF")); // pink
            } else {
                RegistrationIntentService.refreshTopics(oldRegion.getAlias(), newRegion.getAlias());
            }
        }
    }

    public static void syncRegionAlias(Region oldRegion, final Region newRegion) {
        // Aliases are captured now, and the regions are looked up again in a fresh store when the
        // server answers.
        final String oldRegionAlias = oldRegion != null ? oldRegion.getAlias() : null;
        final String newRegionAlias = newRegion != null ? newRegion.getAlias() : null;
        PoliceApplication.getInstance().getSessionManager().getRegionApi().updateRegion(new RegionAlias(newRegionAlias), new RequestCallback<RegionAlias>() {
            @Override
            public void onSuccess(RegionAlias serverRegion) {
                NotificationStore store = PoliceApplication.getInstance().getSessionManager().getNotificationStore();
                Region oRegion = oldRegionAlias != null ? store.findRegion(oldRegionAlias) : null;
                // The alias the server returns, not newRegion, decides which region is applied. A
                // null server response applies a null region.
                Region serverRegion1 = serverRegion != null ? store.findRegion(serverRegion.getRegion()) : null;
                applyRegionChange(oRegion, serverRegion1);
                store.close();
                debugColor(Color.parseColor("#00FF00"));
            }

            @Override
            public void onFailure(Throwable error) {
                RegionTracker.class.getClass().getName();
                Log.getStackTraceString(error);
                debugColor(Color.parseColor("#FFFFFF"));

                // A server failure leaves the profile unchanged and reports CONNECT_PROBLEM.
                broadcastRegionChange(RegionChangeType.CONNECT_PROBLEM, null);
            }
        });

    }

    public enum RegionChangeType {
        NEW_REGION,
        ERROR,
        CONNECT_PROBLEM,
        TIME_OUT;
    }

    public void stopLocationUpdates() {
        // Clearing forceRefresh first stops work still in flight from broadcasting.
        forceRefresh = false;
        locationListener.stopLocationUpdates();
        PoliceApplication.getInstance().getSessionManager().getRegionApi().cancelRequests();
    }

    public final void scheduleLocationCheck(long currentTimeMills) {
        // Acts only when location services are off. If more than REFRESH_INTERVAL_MS has passed
        // since the last request, it creates a timer task; otherwise it shows a GPS warning one
        // second later on the main thread.
        if (!LocationHelper.isLocationEnabled()) {
            long lastMapLocationRequest = PoliceApplication.getInstance().getSessionManager().getLocationPrefs().getLastLocationRequest();
            if ((currentTimeMills - lastMapLocationRequest) > REFRESH_INTERVAL_MS) {
                new RegionLocationIntentService().createTimerTask();
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The current activity is looked up when the delay ends, since it may have
                    // changed in the meantime.
                    PoliceBaseActivity currentActivity = PoliceApplication.getInstance().getCurrentActivity();
                    if (currentActivity != null) {
                        LocationHelper.showGpsWarning(currentActivity);
                    }
                }, 1000);
            }
        }
    }

    // Intentionally empty.
    public static void debugColor(int color) {
    }

}
