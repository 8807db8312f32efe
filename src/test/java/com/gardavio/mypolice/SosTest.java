package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.server.PoliceServer;
import com.gardavio.mypolice.service.UpdateLocationService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The SOS button, the location track after it, the demo SOS and the trusted person, from the
 * app's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SosTest {
    static PoliceServer server;
    static int users;
    Application context;
    AppDriver app;
    PoliceServer.Account account;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    /** Logged in for the first time on the device: the demo opens. */
    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        String email = "sos" + (++users) + "@example.com";
        account = server.createAccount(email, "secret12", "+38050555000" + users);
        account.setFullName("Ukrainka", "Lesia", "Petrivna");
        AppDriver.notFirstRun();
        app = new AppDriver();
        app.launch();
        app.logIn(email, "secret12");
        app.waitForActivity(DemoActivity.class);
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    MainActivity openMain() {
        app.back();
        MainActivity main = app.waitForActivity(MainActivity.class);
        app.waitFor("SOS button", 10000, () -> main.findViewById(R.id.determinateMain) != null);
        return main;
    }

    /**
     * From here frames run only as the clock goes (not all at once), so a hold on the button lasts
     * the time the test gives it.
     */
    void holdsTakeTime() {
        ShadowChoreographer.setPaused(true);
    }

    /** Waits while the clock goes on, so that frames, answers and timers run. */
    void waitFor(String what, BooleanSupplier condition) {
        app.waitFor(what, 10000, () -> {
            idle(20);
            return condition.getAsBoolean();
        });
    }

    /** A text as the screen shows it, in the app's language. */
    String string(int id) {
        return app.top().getString(id);
    }

    void touch(int id, int action) {
        View button = app.view(id);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, button.getWidth() / 2f, button.getHeight() / 2f, 0);
        button.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets the given time pass on the main looper, frame by frame: the hold, the circle's animation. */
    void idle(long millis) {
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    List<PoliceServer.SosCall> calls() {
        return server.sosCalls().stream().filter(c -> c.account == account).collect(Collectors.toList());
    }

    PoliceServer.SosCall waitForCall() {
        waitFor("the SOS at the server", () -> calls().size() == 1);
        return calls().get(0);
    }

    /** On the main screen, with a location set, the SOS button held for 2.5 s. */
    PoliceServer.SosCall sendSos() {
        openMain();
        app.setLocation(50.4501, 30.5234);
        holdsTakeTime();
        touch(R.id.determinateMain, MotionEvent.ACTION_DOWN);
        idle(2500);
        touch(R.id.determinateMain, MotionEvent.ACTION_UP);
        return waitForCall();
    }

    /** The location service the SOS started, as the host runs it. */
    UpdateLocationService startedService(PoliceServer.SosCall call) {
        // The app starts it once the server's answer has reached the main thread.
        waitFor("the location service", () -> app.service(UpdateLocationService.class) != null);
        UpdateLocationService service = app.service(UpdateLocationService.class);
        assertEquals(call.id, service.callId);
        return service;
    }

    void disableLocation() {
        LocationManager lm = context.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    static double latitude(JsonObject fix) {
        return fix.get("latitude").getAsDouble();
    }

    @Test
    public void heldSosReachesTheServerWithTheLocationAndThenItsTrack() {
        PoliceServer.SosCall call = sendSos();
        JsonObject location = call.body.getAsJsonObject("data").getAsJsonObject("location");
        assertEquals(50.4501, latitude(location.getAsJsonObject("data")), 1e-6);
        waitFor("the notice", () -> app.shows(string(R.string.police_call_text)));

        // Every 30 s the service sends the best fix to the call's track.
        UpdateLocationService updates = startedService(call);
        app.setLocation(50.4601, 30.5334);
        idle(20);
        updates.locationTask.run();
        waitFor("the track", () -> call.track.size() == 1);
        assertEquals(50.4601, latitude(call.track.get(0)), 1e-6);
    }

    @Test
    public void theHoldMustLastTwoAndAHalfSecondsAndResumesWhereItStopped() {
        openMain();
        app.setLocation(50.4501, 30.5234);
        holdsTakeTime();
        touch(R.id.determinateMain, MotionEvent.ACTION_DOWN);
        idle(2300);
        touch(R.id.determinateMain, MotionEvent.ACTION_UP);
        idle(3000);
        app.pause(300);
        assertTrue(calls().isEmpty());

        // Pressed again while the circle is still 60% full, only the rest of the hold is needed.
        touch(R.id.determinateMain, MotionEvent.ACTION_DOWN);
        idle(1500);
        touch(R.id.determinateMain, MotionEvent.ACTION_UP);
        touch(R.id.determinateMain, MotionEvent.ACTION_DOWN);
        idle(900);
        app.pause(300);
        assertTrue(calls().isEmpty());
        idle(200);
        touch(R.id.determinateMain, MotionEvent.ACTION_UP);
        waitForCall();
    }

    @Test
    public void withoutALocationTheSosGoesAndTheNoGpsDialogShows() {
        openMain();
        disableLocation();
        holdsTakeTime();
        touch(R.id.determinateMain, MotionEvent.ACTION_DOWN);
        idle(2500);
        touch(R.id.determinateMain, MotionEvent.ACTION_UP);
        PoliceServer.SosCall call = waitForCall();
        assertNull(call.body.getAsJsonObject("data").get("location"));
        waitFor("the no-GPS dialog", () -> app.shows(string(R.string.sos_no_gps_text)));
    }

    @Test
    public void theTrackEndsAfterTwentySends() {
        PoliceServer.SosCall call = sendSos();
        UpdateLocationService updates = startedService(call);
        int runs = 0;
        while (!shadowOf(updates).isStoppedBySelf() && runs < 30) {
            updates.locationTask.run();
            int sent = ++runs;
            // The runs come 30 s apart, so each send is answered before the next run.
            waitFor("the send", () -> call.track.size() == sent || app.service(UpdateLocationService.class) == null);
        }
        assertEquals(20, runs);
        // The 20th run stops the service, and its end may cancel that last send.
        assertNull(app.service(UpdateLocationService.class));
        assertTrue(call.track.size() >= 19);
    }

    @Test
    public void theTrackStopsOn401() {
        PoliceServer.SosCall call = sendSos();
        UpdateLocationService updates = startedService(call);
        server.revokeTokens(account);
        updates.locationTask.run();
        waitFor("the stop on 401", () -> shadowOf(updates).isStoppedBySelf());
        assertEquals(1, updates.updateCount);
        assertTrue(call.track.isEmpty());
    }

    @Test
    public void theDemoSosSucceedsWithoutTheServer() {
        holdsTakeTime();
        int before = server.requests().size();
        touch(R.id.button_sos, MotionEvent.ACTION_DOWN);
        idle(2500);
        assertTrue(app.shows(string(R.string.demo_sos_searching)));
        idle(2000);
        assertTrue(app.shows(string(R.string.demo_sos_success)));
        assertTrue(app.view(R.id.image_view_ok).isShown());
        List<String> sent = server.requests().subList(before, server.requests().size());
        assertFalse(sent.toString(), sent.stream().anyMatch(r -> r.contains("sos")));

        // Next: the location page, then the main screen.
        app.menu(R.id.menu_next);
        waitFor("the location page", () -> app.shows(string(R.string.demo_gps_title)));
        app.menu(R.id.menu_next);
        waitFor("the main screen", () -> app.top() instanceof MainActivity);
    }

    @Test
    public void theTrustedPersonsPhoneReachesTheProfileAndGetsTheLocation() {
        openMain();
        app.setLocation(50.4501, 30.5234);
        app.menu(R.id.find_me);
        app.waitFor("the trusted person dialog", 5000, () -> app.dialog() != null);
        app.type(R.id.input_friend_number, "+38 (050) 999-88-77");
        assertEquals("+380509998877", ((android.widget.EditText) app.view(R.id.input_friend_number)).getText().toString());
        app.click(R.id.button_Ok);
        app.waitFor("the phone at the server", 10000,
                () -> account.profile.has("friendPhone") && "+380509998877".equals(account.profile.get("friendPhone").getAsString()));
        app.waitFor("the send dialog", 5000, () -> app.dialog() != null && app.shows(string(R.string.send_location_title)));

        app.view(R.id.button_Ok).performClick();
        Intent sms = shadowOf(context).getNextStartedActivity();
        assertEquals("smsto:+380509998877", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("50.450100,30.523400"));
    }
}
