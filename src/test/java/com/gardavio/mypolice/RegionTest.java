/*
 * Runs the app under Robolectric against one PoliceServer shared by the class and checks how the
 * app detects a user's region and sends it. It covers a region found from the first location, the
 * profile's "update region" button, a region list that has changed on the server, and an offline
 * check that queues a sync which is later run through the app's sync adapter service. It also
 * covers the account authenticator's add-account intent, the package-replaced receiver,
 * point-in-polygon lookup and the staleness rule. Helpers log in a fresh account, read the
 * session's profile region and the server's request log, and bind manifest-declared services.
 * Tests record the request-log size first and only look at requests made after that point.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.widget.TextView;

import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.activity.SplashScreenActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.region.RegionDto;
import com.gardavio.mypolice.model.region.AliasPolygonMap;
import com.gardavio.mypolice.receiver.UpdateReceiver;
import com.gardavio.mypolice.server.PoliceServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

/**
 * Region detection and sync, the sync adapter and the account authenticator, the update
 * receiver. The bundled archive has the made-up regions zr (lat 49-50, lng 30-32), vt (lat
 * 49-50, lng 32-34) and ks (lat 47-49, lng 30-34, with a lake at lat 47.5-48.5, lng 31-32).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegionTest {
    /**
     * Created once in startServer and shared by every test, so accounts and renamed regions stay
     * on it from one test to the next.
     */
    static PoliceServer server;
    static int users;
    /**
     * Set per test by logInAt, or by the authenticator test, which has no logged-in user.
     */
    AppDriver app;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    /** A user of region zr logs in again on a device at the given place, up to the main screen. */
    PoliceServer.Account logInAt(double latitude, double longitude) {
        // Pre-increment, so the first user is region1 and no number repeats.
        String email = "region" + (++users) + "@example.com";
        PoliceServer.Account a = server.createAccount(email, "Secret12", "+38050666000" + users);
        a.setFullName("Франко", "Іван", "Якович");
        // The server-side account starts in zr, so placing the device elsewhere makes the app send
        // a change; tests then read a.region to see what the server received.
        a.region = "zr";
        app = new AppDriver();
        // The location is set before logging in so that the check run at startup already sees it.
        app.setLocation(latitude, longitude);
        app.logInToMain(email, "Secret12", true);
        return a;
    }

    AppComponent session() {
        // Looked up on each call rather than kept in a field, because
        // offlineCheckIsDoneBySyncAdapterRun replaces the application's sessionManager partway
        // through.
        return PoliceApplication.getInstance().getSessionManager();
    }

    String profileRegion() {
        RegionDto region = session().getProfileRepository().getProfile().getPolygonRegion();
        // Null while the profile has no polygon region, so waits written as
        // "vt".equals(profileRegion()) stay false instead of throwing.
        return region != null ? region.getAlias() : null;
    }

    /** Whether the region was sent since the given count of requests. */
    boolean regionSentSince(int requests) {
        List<String> all = server.requests();
        // Only requests from the given index on are counted, so calls made during login do not
        // count; the index must be a size read earlier from server.requests(), or subList throws.
        return all.subList(requests, all.size()).contains("PUT /v7/user/me/account/region");
    }

    boolean subscribedTo(String region) {
        Set<String> topics = FirebaseMessaging.getInstance().getTopics();
        // The alias is matched between dots, so only a topic with that exact alias segment counts.
        return topics.stream().anyMatch(t -> t.contains(".notifications." + region + "."));
    }

    void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device read as offline; online is a connected Wi-Fi
        // network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The string resource an attribute of the component's meta-data xml names. */
    static String metaDataString(ResolveInfo info, String name, String tag, String attribute) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The component's meta-data holds the id of an XML resource under the given name, and that
        // resource is parsed here.
        XmlResourceParser xml = context.getResources().getXml(info.serviceInfo.metaData.getInt(name));
        // The empty body only advances the parser until it stands on the first start tag with the
        // wanted name.
        while (xml.next() != XmlResourceParser.START_TAG || !tag.equals(xml.getName())) {
        }
        // The attribute is read as a resource reference in the Android namespace, then resolved to
        // its string.
        return context.getString(xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", attribute, 0));
    }

    /** The host's sync manager, calling as the system: binds the app's sync adapter and runs one sync. */
    SyncResult runSyncAdapter(Account account, String authority) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Limiting the intent to the app's package makes the resolution find the app's own sync
        // adapter service.
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA);
        // The manifest meta-data must name the same authority and account type as the test uses;
        // otherwise the host would not send this sync to this adapter.
        assertEquals(authority, metaDataString(info, "android.content.SyncAdapter", "sync-adapter", "contentAuthority"));
        assertEquals(account.type, metaDataString(info, "android.content.SyncAdapter", "sync-adapter", "accountType"));
        // The service class is taken from the resolved info and built and created through
        // Robolectric's service lifecycle, as the host would create it.
        Service service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), bind).create().get();
        // A one-element array lets the anonymous callback pass the result back to this method.
        SyncResult[] result = new SyncResult[1];
        // Binder calls made after this report the system uid as their caller, as a real sync
        // manager's would.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter.Stub.asInterface(service.onBind(bind)).startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult syncResult) {
                result[0] = syncResult;
            }
        }, authority, account, new Bundle());
        // startSync returns before the sync is done, so this waits up to 15 s for onFinished to
        // fill in the result.
        app.waitFor("sync to finish", 15000, () -> result[0] != null);
        return result[0];
    }

    @Test
    public void regionCheckFromTheStartSendsTheNewRegion() {
        // Read before login so that the region PUT sent during startup falls inside the counted
        // range.
        int requests = server.requests().size();
        // (49.5, 33.0) lies in vt (lat 49-50, lng 32-34), while the account is in zr.
        PoliceServer.Account a = logInAt(49.5, 33.0);

        // The device is in vt: the check sends it, the profile and the push topics follow.
        app.waitFor("region sent", 15000, () -> "vt".equals(a.region) && "vt".equals(profileRegion()));
        assertTrue(regionSentSince(requests));
        app.waitFor("topics of vt", 10000, () -> subscribedTo("vt") && !subscribedTo("zr"));

        // On the profile, "update region" asks for a fresh fix: the device is now in ks.
        app.tab(4);
        app.click(R.id.menu_profile);
        app.waitFor("profile", 10000, () -> app.top().findViewById(R.id.btnUpdateRegion) != null
                && app.top().findViewById(R.id.btnUpdateRegion).isShown());
        assertEquals("Вітрова область", ((TextView) app.view(R.id.header_region)).getText().toString());
        app.click(R.id.btnUpdateRegion);
        // The button stays disabled until the region check finishes; the wait below relies on it
        // being enabled again.
        assertFalse(app.view(R.id.btnUpdateRegion).isEnabled());
        // (48.8, 33.5) is in ks (lat 47-49, lng 30-34) and east of the lake (lng 31-32).
        app.setLocation(48.8, 33.5);
        app.waitFor("region change broadcast", 15000, () -> app.view(R.id.btnUpdateRegion).isEnabled());
        assertEquals("ks", a.region);
        assertEquals("Криштальна область", ((TextView) app.view(R.id.header_region)).getText().toString());
        assertEquals(app.top().getString(R.string.gps_refresh_region_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regionListIsFetchedWhenChangedAndKeptBySync() throws Exception {
        // The rename is made on the shared server, so the finally block restores the old names for
        // later tests.
        server.renameRegion("zr", "Зоряна область", "Zoriana Oblast");
        try {
            checkFetchesTheChangedRegionList();
        } finally {
            server.renameRegion("zr", "Зорянська область", "Zoriana Region");
        }
    }

    void checkFetchesTheChangedRegionList() throws Exception {
        // Counts full region lists the server has sent, as distinct from requests it answered
        // without a body.
        int sent = server.regionListsSent;
        logInAt(49.5, 31.0);
        // A non-zero positive-check date marks that the first region check has finished.
        app.waitFor("first check", 10000, () -> session().getLocationPrefs().getRegionPositiveCheckDate() != 0);
        assertTrue(server.regionListsSent > sent);

        // The next check asks whether the list changed since: it has not (304). The region's name
        // is the one the server holds.
        app.tab(4);
        app.click(R.id.menu_profile);
        app.waitFor("profile", 10000, () -> app.top().findViewById(R.id.btnUpdateRegion) != null
                && app.top().findViewById(R.id.btnUpdateRegion).isShown());
        int requests = server.requests().size();
        sent = server.regionListsSent;
        app.click(R.id.btnUpdateRegion);
        app.setLocation(49.5, 31.0);
        app.waitFor("region check", 15000, () -> app.view(R.id.btnUpdateRegion).isEnabled());
        // The GET shows up in the request log while regionListsSent does not change; this is how
        // the test tells a not-modified reply apart from a fresh list.
        assertTrue(server.requests().subList(requests, server.requests().size()).contains("GET /v5/regions.proto"));
        assertEquals(sent, server.regionListsSent);
        // No list arrived on this check, so the renamed name shown comes from the list fetched at
        // login after the rename.
        assertEquals("Зоряна область", ((TextView) app.view(R.id.header_region)).getText().toString());

        // The sync adapter's run builds the regions from the fetched list, not the archive.
        Account account = new Account(app.top().getString(R.string.sync_account_name), app.top().getString(R.string.account_type));
        assertFalse(runSyncAdapter(account, app.top().getString(R.string.account_sync_content_authority_region)).hasError());
        // The region repository now holds the renamed region, so the sync built the regions from
        // the fetched list.
        assertEquals("Зоряна область", session().getRegionRepository().findRegion("zr").getNameUkr());
    }

    @Test
    public void offlineCheckIsDoneBySyncAdapterRun() throws Exception {
        // (49.5, 31.0) lies in zr (lng 30-32), so the first check confirms the account's existing
        // region.
        PoliceServer.Account a = logInAt(49.5, 31.0);
        app.waitFor("first check", 10000, () -> session().getLocationPrefs().getRegionPositiveCheckDate() != 0);
        assertEquals("zr", profileRegion());
        int requests = server.requests().size();

        // The app starts again offline, half an hour later, in vt.
        setOnline(false);
        app.setLocation(49.5, 33.0);
        // Backdating the last request by the maximum age plus one second makes the restarted app
        // treat its location as stale and check again.
        session().getLocationPrefs().setLastLocationRequest(System.currentTimeMillis() - RegionTracker.LOCATION_MAX_AGE_MS - 1000);
        // Finishing the activity, letting the looper settle and installing a new AppComponent
        // makes the relaunch start with fresh session objects, like a new app start.
        app.top().finish();
        app.settle();
        PoliceApplication.getInstance().sessionManager = new AppComponent(PoliceApplication.getInstance());
        app.launch();
        app.waitForActivity(MainActivity.class);

        // Offline, the check asks the host for a sync of the app's account and region authority.
        Account account = new Account(app.top().getString(R.string.sync_account_name), app.top().getString(R.string.account_type));
        String authority = app.top().getString(R.string.account_sync_content_authority_region);
        // The status is null until a sync has been requested; exactly one request is expected.
        app.waitFor("sync request", 10000, () -> ShadowContentResolver.getStatus(account, authority, false) != null
                && ShadowContentResolver.getStatus(account, authority, false).syncRequests == 1);
        assertTrue(ContentResolver.getIsSyncable(account, authority) > 0);
        // While offline nothing is sent and the profile keeps zr; the region change is left to the
        // sync.
        assertFalse(regionSentSince(requests));
        assertEquals("zr", profileRegion());

        // Online again, the host runs the sync adapter, which sends the region.
        setOnline(true);
        // Online again, the adapter run itself performs the check that was left undone offline.
        SyncResult result = runSyncAdapter(account, authority);
        assertFalse(result.hasError());
        app.waitFor("region sent", 15000, () -> "vt".equals(a.region) && "vt".equals(profileRegion()));
    }

    @Test
    public void authenticatorAddAccountOpensTheSplashScreen() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver.notFirstRun();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA);
        String type = context.getString(R.string.account_type);
        assertEquals(type, metaDataString(info, AccountManager.AUTHENTICATOR_META_DATA_NAME, "account-authenticator", "accountType"));
        Service service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), bind).create().get();
        // Granted before the binder call, because an authenticator built on
        // AbstractAccountAuthenticator checks that its caller holds this permission.
        shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);

        // A one-element array lets the response callback pass its Bundle back.
        Bundle[] result = new Bundle[1];
        IAccountAuthenticator.Stub.asInterface(service.onBind(bind)).addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                result[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Any error reply fails the test with the authenticator's own message.
                throw new AssertionError(errorMessage);
            }
        }, type, null, null, new Bundle());
        // Read right after addAccount returns, so the authenticator must reply before returning or
        // result[0] is null.
        Intent intent = result[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The response travels with the intent so that the opened screen can report its outcome to
        // the account manager.
        assertNotNull(intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));

        // The account manager starts it: the app opens, and as no one is logged in, shows the login.
        app = new AppDriver();
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.waitForActivity(EnterActivity.class);
    }

    @Test
    public void updateReceiverTakesThePackageReplacedBroadcast() {
        Application context = RuntimeEnvironment.getApplication();
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(replaced, 0);
        // Exactly one receiver may be declared for the broadcast, and it must be UpdateReceiver.
        assertEquals(1, receivers.size());
        assertEquals(UpdateReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // The receiver must also be registered with the shadow application, so that sendBroadcast
        // reaches it.
        assertTrue(shadowOf(context).getReceiversForIntent(replaced).stream().anyMatch(r -> r instanceof UpdateReceiver));
        context.sendBroadcast(replaced);
        // The broadcast is delivered on the main looper, so the looper is idled before the
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(PoliceApplication.getInstance());
    }

    @Test
    public void regionIsTheOneWhosePolygonsHoldThePoint() {
        // Polygons are loaded from the bundled archive, with no server involved.
        AliasPolygonMap regions = new FilePolygonStore(RuntimeEnvironment.getApplication()).get();
        // (49.5, 31.0) is inside zr; (47.2, 33.0) is in ks south of the lake, whose latitude
        // starts at 47.5.
        assertEquals("zr", regions.getAliasByInnerPoint(new LatLng(49.5, 31.0)));
        assertEquals("ks", regions.getAliasByInnerPoint(new LatLng(47.2, 33.0)));
        // The lake is a hole of ks: inside two of its polygons is outside the region.
        assertNull(regions.getAliasByInnerPoint(new LatLng(48.0, 31.5)));
        // Latitude 51 is north of every region, so no alias is found.
        assertNull(regions.getAliasByInnerPoint(new LatLng(51.0, 31.0)));
        // On the border of zr and vt the point belongs to one of them only, east of the line; a
        // shared corner goes to the first region that has it.
        assertEquals("vt", regions.getAliasByInnerPoint(new LatLng(49.5, 32.0)));
        assertEquals("zr", regions.getAliasByInnerPoint(new LatLng(49.0, 32.0)));
    }

    @Test
    public void regionIsCheckedAgainOnlyWhenStale() {
        PoliceServer.Account a = logInAt(49.5, 31.0);
        // Kept in a variable because this test does not replace the session.
        DatePreferences prefs = session().getLocationPrefs();
        app.waitFor("first check", 10000, () -> prefs.getRegionPositiveCheckDate() != 0);
        int requests = server.requests().size();

        // The device moves to vt, but the last check is recent: nothing is asked.
        RegionTracker tracker = session().getRegionManager();
        app.setLocation(49.5, 33.0);
        // The last check is recent, so this call returns without asking for a location.
        tracker.refreshIfStale();
        // The one-second pause gives any asynchronous request time to reach the server before the
        // log is checked.
        app.pause(1000);
        assertFalse(regionSentSince(requests));

        // Once stale, a last known fix older than the age is not used: a fresh one is waited for.
        prefs.setLastLocationRequest(System.currentTimeMillis() - RegionTracker.LOCATION_MAX_AGE_MS - 1000);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // A last-known fix in ks is timestamped older than the maximum age; if it were used, ks
        // would be sent, so the assertion below shows it was ignored.
        Location old = new Location(LocationManager.GPS_PROVIDER);
        old.setLatitude(47.2);
        old.setLongitude(33.0);
        old.setTime(System.currentTimeMillis() - RegionTracker.LOCATION_MAX_AGE_MS - 1000);
        // The elapsed-realtime stamp is current, so only the fix's wall-clock time marks it as
        // old.
        old.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(old);
        tracker.refreshIfStale();
        app.pause(1000);
        assertFalse(regionSentSince(requests));
        // A fresh fix in vt ends the wait, and vt is what reaches the server.
        app.setLocation(49.5, 33.0);
        app.waitFor("region sent", 15000, () -> "vt".equals(a.region) && "vt".equals(profileRegion()));
    }
}
