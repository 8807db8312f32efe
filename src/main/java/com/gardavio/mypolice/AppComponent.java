/*
 * Each getter creates its object on the first call and returns the same instance afterwards. Every
 * creating getter is synchronized on this container, so concurrent first calls cannot create two
 * instances. The many alias methods only forward to one of these getters, so every alias of an
 * object yields the same instance. Some objects are built over others: the profile repository over
 * the profile file store, region settings over the date preferences, and the storage manager, SOS
 * controller and permission handler over the container itself. The API client is not held here but
 * read from the application on each call.
 */
package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * The session container: one instance of each store, repository and manager, created on first
 * use. It is built before PoliceApplication.instance is set, so nothing here may call
 * PoliceApplication.getInstance(); the application is kept instead.
 */
public class AppComponent implements SessionManager {

    /**
     * context is the application itself, so every store created here gets an application context
     * that lives as long as the process.
     */
    public final PoliceApplication application;
    public final Context context;

    /**
     * Each of these stays null until its getter first runs; read them through the getters, not
     * directly.
     */
    public ProfileStorage profileStorage;
    public UserProfileRepository profileRepository;
    public UserSession userSession;
    public ServerConfig config;
    public RegionApi regionApi;
    public LocationUpdates locationUpdates;
    public DatePreferences datePreferences;
    public NotificationPrefs notificationPrefs;
    public NotificationSettings notificationSettings;
    public NotificationRepository notificationRepository;
    public NotificationStore notificationStore;
    public NewsStore newsStore;
    public HospitalMarkerQuery markerQuery;
    public RegionRepository regionRepository;
    public RegionTracker regionManager;
    public NotificationHelper notificationHelper;
    public PushNotificationFactory pushNotificationFactory;
    public PermissionHandler permissionHandler;
    public StorageManager storageManager;
    public RegionSettings regionSettings;
    public SosController sosController;
    public SosLocationManager sosLocationManager;

    public AppComponent(PoliceApplication application) {
        this.application = application;
        this.context = application;
        // ModelTable.open runs once per container, before any getter can create a store.
        ModelTable.open(application);
    }

    // Profile: one repository over one profile store, under every name the callers use.

    @Override
    public synchronized UserProfileRepository getProfileRepository() {
        if (profileRepository == null) {
            // getFileManager is synchronized on the same monitor, and Java locks are reentrant, so
            // calling it while holding this lock cannot deadlock; the repository and the storage
            // getters share one ProfileStorage.
            profileRepository = new UserProfileRepository(getFileManager());
        }
        return profileRepository;
    }

    /**
     * Every alias from here through getRegistrationRepository returns the one repository created
     * above.
     */
    public UserProfileRepository getUserProfileRepository() {
        return getProfileRepository();
    }

    public UserProfileRepository userProfileRepository() {
        return getProfileRepository();
    }

    public UserProfileRepository getProfileStore() {
        return getProfileRepository();
    }

    public UserProfileRepository profileStore() {
        return getProfileRepository();
    }

    public UserProfileRepository getProfileStorage() {
        return getProfileRepository();
    }

    public UserProfileRepository getProfileManager() {
        return getProfileRepository();
    }

    public UserProfileRepository getUserProfileManager() {
        return getProfileRepository();
    }

    public UserProfileRepository getUserRepository() {
        return getProfileRepository();
    }

    public UserProfileRepository getUserStore() {
        return getProfileRepository();
    }

    public UserProfileRepository getRegistrationRepository() {
        return getProfileRepository();
    }

    // The profile file store and its photo.

    public synchronized ProfileStorage getFileManager() {
        // This one ProfileStorage is also returned by fileManager, getPhotoRepository and
        // getDataStore.
        if (profileStorage == null) {
            profileStorage = new ProfileStorage(context);
        }
        return profileStorage;
    }

    public ProfileStorage fileManager() {
        return getFileManager();
    }

    public ProfileStorage getPhotoRepository() {
        return getFileManager();
    }

    public ProfileStorage getDataStore() {
        return getFileManager();
    }

    // Tokens and the login flag.

    public synchronized UserSession getUserSession() {
        if (userSession == null) {
            // getAuthState and getTokenStorage return this same UserSession, so token reads and
            // writes through either name see one state.
            userSession = new UserSession(context);
        }
        return userSession;
    }

    public UserSession getAuthState() {
        return getUserSession();
    }

    public UserSession getTokenStorage() {
        return getUserSession();
    }

    public synchronized StorageManager getStorageManager() {
        if (storageManager == null) {
            // The storage manager is handed this container itself rather than the context.
            storageManager = new StorageManager(this);
        }
        return storageManager;
    }

    // Server settings and APIs. The client is built by the application after this container, so
    // it is read from there on each call.

    public synchronized ServerConfig getConfig() {
        if (config == null) {
            // ServerConfig is created from the context on first use, independent of the API
            // client.
            config = new ServerConfig(context);
        }
        return config;
    }

    public ApiClient getApiClient() {
        // Not cached: each call, and each of the three service getters below, asks the
        // application, so they follow whatever client it holds at that moment.
        return application.getApiClient();
    }

    public PoliceApi getPoliceApi() {
        return getApiClient().police();
    }

    public AuthApi getAuthApi() {
        return getApiClient().auth();
    }

    public FeedApi getFeedApi() {
        return getApiClient().feed();
    }

    public synchronized RegionApi getRegionApi() {
        if (regionApi == null) {
            // RegionApi is built without a context or a client.
            regionApi = new RegionApi();
        }
        return regionApi;
    }

    // Timestamps: sync dates, feed dates, places date and location checks.

    public synchronized DatePreferences getPreferences() {
        // getFeedPreferences, getDataSync and settingsRepository all return this same
        // DatePreferences.
        if (datePreferences == null) {
            datePreferences = new DatePreferences(context);
        }
        return datePreferences;
    }

    public DatePreferences getFeedPreferences() {
        return getPreferences();
    }

    public DatePreferences getDataSync() {
        return getPreferences();
    }

    public DatePreferences settingsRepository() {
        return getPreferences();
    }

    /**
     * The SessionManager location preferences are the same DatePreferences as getPreferences, so
     * location check times and sync dates share one store.
     */
    @Override
    public DatePreferences getLocationPrefs() {
        return getPreferences();
    }

    public synchronized RegionSettings getRegionSettings() {
        if (regionSettings == null) {
            // Built over the shared DatePreferences; getPreferences takes the same lock again,
            // which reentrancy allows.
            regionSettings = new RegionSettings(getPreferences());
        }
        return regionSettings;
    }

    // Push and unread counters.

    public synchronized NotificationPrefs pushNotificationManager() {
        // getBadgeCounter and unreadCounter return this same NotificationPrefs.
        if (notificationPrefs == null) {
            notificationPrefs = new NotificationPrefs(context);
        }
        return notificationPrefs;
    }

    public NotificationPrefs getBadgeCounter() {
        return pushNotificationManager();
    }

    public NotificationPrefs unreadCounter() {
        return pushNotificationManager();
    }

    // Notification categories.

    public synchronized NotificationSettings notificationSettings() {
        if (notificationSettings == null) {
            notificationSettings = new NotificationSettings(context);
        }
        return notificationSettings;
    }

    public NotificationSettings getSettingsStore() {
        return notificationSettings();
    }

    // Stored notifications, news, markers and regions.

    public synchronized NotificationRepository getNotificationRepository() {
        if (notificationRepository == null) {
            // NotificationRepository and NotificationStore are two separate objects with their own
            // fields; neither getter returns the other.
            notificationRepository = new NotificationRepository(context);
        }
        return notificationRepository;
    }

    public NotificationRepository notificationRepository() {
        return getNotificationRepository();
    }

    public synchronized NotificationStore getNotificationStore() {
        if (notificationStore == null) {
            notificationStore = new NotificationStore(context);
        }
        return notificationStore;
    }

    public NotificationStore notificationStore() {
        return getNotificationStore();
    }

    public synchronized NewsStore getNewsStore() {
        if (newsStore == null) {
            // NewsStore has a single getter, with no alias.
            newsStore = new NewsStore(context);
        }
        return newsStore;
    }

    public synchronized HospitalMarkerQuery getMarkerRepository() {
        // getHospitalMarkerQuery returns this same instance; the query is built without a context.
        if (markerQuery == null) {
            markerQuery = new HospitalMarkerQuery();
        }
        return markerQuery;
    }

    public HospitalMarkerQuery getHospitalMarkerQuery() {
        return getMarkerRepository();
    }

    public synchronized RegionRepository getRegionRepository() {
        if (regionRepository == null) {
            regionRepository = new RegionRepository(context);
        }
        return regionRepository;
    }

    public RegionRepository regionRepository() {
        return getRegionRepository();
    }

    public RegionRepository getRegionsQuery() {
        return getRegionRepository();
    }

    // Location.

    public synchronized LocationUpdates getLocationManager() {
        if (locationUpdates == null) {
            locationUpdates = new LocationUpdates(context);
        }
        return locationUpdates;
    }

    public synchronized SosController getSosController() {
        if (sosController == null) {
            // SosController is given this container, while SosLocationManager below is built on
            // its own, so the controller does not receive it at construction.
            sosController = new SosController(this);
        }
        return sosController;
    }

    public synchronized SosLocationManager getSosLocationManager() {
        if (sosLocationManager == null) {
            sosLocationManager = new SosLocationManager();
        }
        return sosLocationManager;
    }

    public synchronized RegionTracker getRegionManager() {
        if (regionManager == null) {
            // RegionTracker, unlike RegionRepository, is created without a context.
            regionManager = new RegionTracker();
        }
        return regionManager;
    }

    // System notifications and the start-up permission grant.

    public synchronized NotificationHelper getNotificationHelper() {
        if (notificationHelper == null) {
            // NotificationHelper and PushNotificationFactory each get the application context and
            // are separate instances.
            notificationHelper = new NotificationHelper(context);
        }
        return notificationHelper;
    }

    public synchronized PushNotificationFactory pushNotificationFactory() {
        if (pushNotificationFactory == null) {
            pushNotificationFactory = new PushNotificationFactory(context);
        }
        return pushNotificationFactory;
    }

    public synchronized PermissionHandler getPermissionHandler() {
        if (permissionHandler == null) {
            // PermissionHandler, like the SOS controller and the storage manager, gets this
            // container.
            permissionHandler = new PermissionHandler(this);
        }
        return permissionHandler;
    }
}
