/*
 * Covers notifications from the server's publish to the screen. That includes the list filled by
 * sync, the toolbar badge, settings that switch kinds and their Firebase topics, and pushes shown
 * in the system tray and opened through their PendingIntent. It also covers the filters on age,
 * topic and duplicates. Each test clears the server's notifications, creates a fresh account and
 * logs in with the device placed in zr. It then waits until the subscribed topics are exactly zr's
 * three kinds. Assertions read the rendered rows, the shadow NotificationManager, the repository's
 * stored notifications and the server's request log, so a single test can check one notification
 * at every stage.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.notifications.NotificationConfirmViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationListFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationSettingsFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationSingleViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationSosViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationViewFragment;
import com.gardavio.mypolice.model.realm.Notification;
import com.gardavio.mypolice.server.PoliceServer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The notification list and one notification, notification settings, push handling, the push
 * token and topics; then the two-day cut, the topic check and the dedup. The user's
 * region is zr (the bundled archive's made-up region at lat 49-50, lng 30-32); vt lies east of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {
    /**
     * Topic names are this prefix, then the region, then ".citizen." and the kind, as regionTopics
     * builds them.
     */
    static final String TOPIC = "/topics/v4.mypol.prod.notifications.";
    /**
     * One day in milliseconds, 86,400,000.
     */
    static final long DAY = 24 * 3600_000L;
    static PoliceServer server;
    static int users;
    AppDriver app;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    @Before
    public void clearNotifications() {
        // The server is shared by the class, so notifications published by earlier tests are
        // removed first.
        server.clearNotifications();
    }

    /**
     * A user without a region logs in on a device in zr, up to the main screen: the region check
     * gives the profile region zr and subscribes its topics.
     */
    PoliceServer.Account logIn() {
        String email = "notif" + (++users) + "@example.com";
        PoliceServer.Account a = server.createAccount(email, "Secret12", "+38050777000" + users);
        a.setFullName("Українка", "Леся", "Петрівна");
        app = new AppDriver();
        // The location is set before login, so the region check finds zr.
        app.setLocation(49.5, 31.0);
        app.logInToMain(email, "Secret12", true);
        // The whole topic set is compared, so a stale topic or a missing one keeps the wait going,
        // for up to 15 seconds.
        app.waitFor("topics of zr", 15000, () -> topics().equals(regionTopics("zr", "emergency", "operational", "information")));
        return a;
    }

    AppComponent session() {
        return PoliceApplication.getInstance().getSessionManager();
    }

    static Set<String> topics() {
        return FirebaseMessaging.getInstance().getTopics();
    }

    /**
     * regionTopics("zr", "emergency") gives TOPIC followed by "zr.citizen.emergency". Set.equals
     * compares by content, so the TreeSet matches any set type.
     */
    static Set<String> regionTopics(String region, String... kinds) {
        Set<String> topics = new TreeSet<>();
        for (String kind : kinds) {
            topics.add(TOPIC + region + ".citizen." + kind);
        }
        return topics;
    }

    static NotificationManager notificationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** Taps the shown system notification: its intent is sent as the system does. */
    void tap(int id) throws PendingIntent.CanceledException {
        // send fires the PendingIntent as the tray would, and settle then runs whatever it
        // started.
        shadowOf(notificationManager()).getNotification(id).contentIntent.send();
        app.settle();
    }

    List<Notification> stored() {
        // Copied, so later changes to the repository do not change a list a test already holds.
        return new ArrayList<>(session().getNotificationRepository().getNotifications());
    }

    void openList() {
        app.menu(R.id.show_notifications);
        app.waitFor("notification list", 10000, () -> app.fragment(NotificationListFragment.class) != null);
    }

    /** Pulls the list down and waits until that sync has ended. */
    void pullList() {
        SwipeRefreshLayout layout = app.fragment(NotificationListFragment.class).refreshLayout;
        long time = SystemClock.uptimeMillis();
        // A synthetic drag at x 50 from y 10 to y 600, all at one timestamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 50, step[1], 0));
        }
        // Checks the drag started a refresh, so a gesture that fell short fails here instead of
        // timing out below.
        assertTrue(layout.isRefreshing());
        app.waitFor("sync on the pull", 10000, () -> !layout.isRefreshing());
    }

    /** The list rows by title, each with whether its unread dot shows. */
    List<String> rows() {
        RecyclerView list = app.fragment(NotificationListFragment.class).recyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Builds each row as "title • / region", where the dot means unread. A row with no
            // region ends in "/ ".
            rows.add(((TextView) row.findViewById(R.id.notification_title)).getText()
                    + (row.findViewById(R.id.push_indicator).getVisibility() == View.VISIBLE ? " •" : "")
                    + " / " + ((TextView) row.findViewById(R.id.notification_region)).getText());
        }
        return rows;
    }

    /** Whether the server was asked for the notifications since the given count of requests. */
    static boolean fetchedSince(int requests) {
        List<String> all = server.requests();
        // Only requests made after the given count are searched, so the count must not be larger
        // than the log's current size.
        return all.subList(requests, all.size()).contains("GET /v5/user/notifications");
    }

    static String html(android.webkit.WebView view) {
        // The HTML that the Robolectric WebView shadow loaded last.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void listShowsTheRegionsNotificationsAndOneOpensAsRead() {
        // Two zr notifications and one for vt are published before login. Only zr's are expected
        // in the list.
        PoliceServer.Notification road = server.publishNotification("zr", "information", "Дорогу перекрито", "<p>Вулицю Зоряну перекрито до 18:00.</p>");
        server.publishNotification("zr", "emergency", "Штормове попередження", "<p>Не виходьте з дому.</p>");
        server.publishNotification("vt", "emergency", "Інша область", "<p>Не для зр.</p>");
        // Counted before login, so fetchedSince looks at everything sent from the login onward.
        int requests = server.requests().size();
        logIn();

        // The bell: the first show syncs the notifications of the user's region, newest first.
        openList();
        app.waitFor("two rows", 10000, () -> rows().size() == 2);
        // The emergency notice was published later, so it comes first, and both rows show the
        // unread dot.
        assertEquals(Arrays.asList("Штормове попередження • / Зорянська область", "Дорогу перекрито • / Зорянська область"), rows());
        assertTrue(fetchedSince(requests));
        // createdAt is formatted as dd.MM.yyyy HH:mm in the default time zone and must appear on
        // screen.
        assertTrue(app.shows(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(road.createdAt))));

        app.clickText("Дорогу перекрито");
        NotificationViewFragment view = app.fragment(NotificationViewFragment.class);
        assertEquals("Дорогу перекрито", view.notificationTitle.getText().toString());
        assertTrue(html(view.notificationText).contains("<p>Вулицю Зоряну перекрито до 18:00.</p>"));

        app.back();
        app.waitFor("list again", 10000, () -> app.fragment(NotificationViewFragment.class) == null);
        // After being opened, the road notice loses its dot and the other row keeps its dot.
        assertEquals(Arrays.asList("Штормове попередження • / Зорянська область", "Дорогу перекрито / Зорянська область"), rows());
    }

    /** The count on the bell of the main screen's toolbar, null when it shows none. */
    String badge() {
        // Casts the top activity to MainActivity. The result is the BadgeDrawable's text, or null
        // when there is no bell or the bell has a plain icon.
        android.view.MenuItem bell = ((com.gardavio.mypolice.activity.MainActivity) app.top()).optionsMenu.findItem(R.id.show_notifications);
        return bell != null && bell.getIcon() instanceof BadgeHelper.BadgeDrawable ? ((BadgeHelper.BadgeDrawable) bell.getIcon()).text : null;
    }

    @Test
    public void theBellCountsUnreadPushesUntilTheListIsRead() {
        logIn();
        server.publishNotification("zr", "emergency", "Штормове попередження", "<p>Не виходьте з дому.</p>");
        server.publishNotification("zr", "information", "Дорогу перекрито", "<p>До 18:00.</p>");
        app.settle();
        // Two unread pushes show "2", and switching tabs away and back keeps the count.
        assertEquals("2", badge());
        app.tab(0);
        app.tab(2);
        assertEquals("2", badge());
        server.publishNotification("zr", "operational", "Розшук", "<p>Зник пес.</p>");
        app.settle();
        assertEquals("3", badge());

        openList();
        // Opening the list removed the tray notification with id 25, the id these region pushes
        // use.
        assertNull(shadowOf(notificationManager()).getNotification(25));
        // A national notification, newest, takes the first row: it shows no region.
        server.publishNotification(null, "information", "Для всієї країни", "<p>Усім.</p>");
        pullList();
        app.waitFor("the national row", 10000, () -> rows().get(0).startsWith("Для всієї країни"));
        assertEquals("Для всієї країни • / ", rows().get(0));
        app.back();
        app.waitFor("main screen", 10000, () -> app.fragment(NotificationListFragment.class) == null);
        // Reading the list clears the badge completely.
        assertNull(badge());
    }

    @Test
    public void listSyncsWhenTheNetworkReturnsAndOnAPull() {
        logIn();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Offline from here, so opening the list cannot sync.
        shadowOf(network).setActiveNetworkInfo(null);
        // National notifications come by the list only, not as pushes.
        server.publishNotification(null, "information", "Для всієї країни", "<p>Перше.</p>");
        int requests = server.requests().size();
        openList();
        // No notification fetch happened while offline.
        assertFalse(fetchedSince(requests));

        shadowOf(network).setActiveNetworkInfo(connected);
        // The broadcast is sent by hand because changing the shadow sends none.
        app.top().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", connected));
        app.waitFor("synced when online", 10000, () -> rows().size() == 1);

        server.publishNotification(null, "information", "Ще для всієї країни", "<p>Друге.</p>");
        pullList();
        // Newest first, and both rows are unread with an empty region.
        assertEquals(Arrays.asList("Ще для всієї країни • / ", "Для всієї країни • / "), rows());
    }

    @Test
    public void switchingAKindOffReachesTheServerAndDropsItsTopic() {
        PoliceServer.Account a = logIn();
        openList();
        app.menu(R.id.notification_settings);
        NotificationSettingsFragment settings = app.fragment(NotificationSettingsFragment.class);
        // Row 2 is the information kind, and the title check confirms the index.
        View information = settings.recyclerView.getChildAt(2);
        assertEquals("Інформаційні", ((TextView) information.findViewById(R.id.tvTitle)).getText().toString());
        information.findViewById(R.id.switchNotification).performClick();
        app.click(R.id.save_settings);

        // The server receives the kinds still switched on, in their list order.
        app.waitFor("settings saved", 10000, () -> a.subscriptions.equals(Arrays.asList("emergency", "operational")));
        app.waitFor("topics follow", 10000, () -> topics().equals(regionTopics("zr", "emergency", "operational")));
        // The stored settings hold the same two kinds.
        assertEquals(Arrays.asList("emergency", "operational"), Arrays.asList(session().notificationSettings().selectedTypes()));
    }

    @Test
    public void pushesOfTheRegionStackInOneNotificationWhoseTapOpensThem() throws Exception {
        logIn();
        server.publishNotification("zr", "emergency", "Штормове попередження", "<p>Не виходьте з дому.</p>");
        // Read with no settle, so the test expects the push to be stored by the time publish
        // returns.
        Notification stored = stored().get(0);
        assertFalse(stored.isRead());
        // Id 25 is the tray notification for region pushes.
        android.app.Notification shown = shadowOf(notificationManager()).getNotification(25);
        assertEquals("Штормове попередження", shadowOf(shown).getContentTitle().toString());
        assertEquals("Не виходьте з дому.", shadowOf(shown).getContentText().toString());

        // One push: the tap opens it, and it is read.
        tap(25);
        NotificationViewFragment view = app.fragment(NotificationViewFragment.class);
        assertEquals("Штормове попередження", view.notificationTitle.getText().toString());
        assertTrue(html(view.notificationText).contains("Не виходьте з дому."));
        assertEquals(1, stored().size());
        assertTrue(stored().get(0).isRead());

        // Two more: one notification that counts them, whose tap opens the list.
        server.publishNotification("zr", "information", "Дорогу перекрито", "<p>До 18:00.</p>");
        server.publishNotification("zr", "operational", "Розшук", "<p>Зник пес.</p>");
        // The tray still holds one entry: the two new pushes replace id 25 with a count of 2,
        // which excludes the one already read.
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());
        shown = shadowOf(notificationManager()).getNotification(25);
        assertEquals(PoliceApplication.getInstance().getString(R.string.push_count, "2"), shadowOf(shown).getContentTitle().toString());
        tap(25);
        // Tapping the count opens the list with all three rows.
        app.waitFor("list", 10000, () -> app.fragment(NotificationListFragment.class) != null && rows().size() == 3);
    }

    @Test
    public void otherPushTypesShowTheirNotificationAndScreen() throws Exception {
        logIn();
        String[][] pushes = {
                {"sos_response", "Поліція їде", "Екіпаж буде за 5 хвилин."},
                {"single_notification", "Лист від поліції", "Дякуємо за звернення."},
                {"confirm_phone_notification", "Підтвердіть телефон", "Підтвердіть свій номер."}};
        // screens is indexed like pushes, giving the fragment each type must open.
        Class<? extends androidx.fragment.app.Fragment>[] screens = new Class[]{NotificationSosViewFragment.class, NotificationSingleViewFragment.class, NotificationConfirmViewFragment.class};
        for (int i = 0; i < pushes.length; i++) {
            // Delivers each message straight to the app. Its data carries the type, title, body
            // and time.
            FirebaseMessaging.deliver(app.top(), new RemoteMessage.Builder("1234567890")
                    .addData("type", pushes[i][0])
                    .addData("notification_title", pushes[i][1])
                    .addData("notification_body", pushes[i][2])
                    .addData("time", "2026-08-01T10:00:00.000+03:00")
                    .build());
            // These types show under id 41, each replacing the one before.
            assertEquals(pushes[i][1], shadowOf(shadowOf(notificationManager()).getNotification(41)).getContentTitle().toString());
            tap(41);
            assertTrue(app.fragment(screens[i]).isVisible());
            assertTrue(app.shows(pushes[i][1]));
        }
        // None of these types is kept in the notification repository.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void tokenIsSentAtLoginAndTopicsFollowTheRegion() {
        PoliceServer.Account a = logIn();
        // The push token RegistrationIntentService took from the messaging stand-in goes with the login.
        assertNotNull(a.gcmToken);
        // The token sent with the login is the one Firebase's instance ID holds.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), a.gcmToken);

        // On the profile, "update region" with the device now in vt moves the topics there.
        app.tab(4);
        app.click(R.id.menu_profile);
        app.waitFor("profile", 10000, () -> app.top().findViewById(R.id.btnUpdateRegion) != null
                && app.top().findViewById(R.id.btnUpdateRegion).isShown());
        app.click(R.id.btnUpdateRegion);
        // The device moves east to lng 33 after the tap, and the wait of up to 15 seconds lets the
        // region check see the new position.
        app.setLocation(49.5, 33.0);
        app.waitFor("topics of vt", 15000, () -> topics().equals(regionTopics("vt", "emergency", "operational", "information")));
        assertEquals("vt", a.region);
    }

    @Test
    public void notificationsOlderThanTwoDaysAreNeitherPushedNorFetched() {
        logIn();
        long now = System.currentTimeMillis();
        // A notification three days old is neither shown in the tray nor stored.
        server.publishNotification("zr", "information", "Давнє", "<p>Три дні тому.</p>", now - 3 * DAY);
        assertNull(shadowOf(notificationManager()).getNotification(25));
        assertTrue(stored().isEmpty());
        // One a day old is stored.
        server.publishNotification("zr", "information", "Вчорашнє", "<p>Вчора.</p>", now - DAY);
        assertEquals(1, stored().size());

        openList();
        pullList();
        // A pull brings only the recent notification into the list.
        assertEquals(Arrays.asList("Вчорашнє • / Зорянська область"), rows());
    }

    @Test
    public void pushesFromOtherTopicsAreDroppedAndUnsubscribed() {
        logIn();
        // Left from an earlier region, and one of a suffix the app is not configured for.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC + "vt.citizen.emergency");
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC + "zr.citizen.archive");
        server.publishNotification("vt", "emergency", "Інша область", "<p>Для вт.</p>");
        server.publishNotification("zr", "archive", "Архів", "<p>Стара розсилка.</p>");
        // Pushes on those topics make the app drop them, leaving exactly zr's three topics.
        app.waitFor("stale topics dropped", 10000, () -> topics().equals(regionTopics("zr", "emergency", "operational", "information")));
        assertNull(shadowOf(notificationManager()).getNotification(25));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aNotificationSeenTwiceIsKeptOnce() {
        logIn();
        server.publishNotification("zr", "emergency", "Штормове попередження", "<p>Не виходьте з дому.</p>");
        // The push is stored once and counted as one unread.
        assertEquals(1, stored().size());
        assertEquals(1, session().unreadCounter().getUnreadCount());

        // The list syncs the same notification: it stays one row, and the unread count and the
        // pushed notification are cleared.
        openList();
        pullList();
        // The synced copy of the pushed notification stays one row.
        assertEquals(Arrays.asList("Штормове попередження • / Зорянська область"), rows());
        assertEquals(1, stored().size());
        assertEquals(0, session().unreadCounter().getUnreadCount());
        // The count falls to zero and the tray entry with id 25 is cleared.
        assertNull(shadowOf(notificationManager()).getNotification(25));
    }
}
