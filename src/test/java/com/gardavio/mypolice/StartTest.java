/*
 * Checks, under Robolectric, where the app goes when it starts and how the first-run guide ends.
 * Each test builds a new AppDriver, launches the app, waits for the activity it expects, and then
 * asserts on a view, the top activity or the registration slide. AppDriver.server() runs once
 * before the class, and AppDriver.quiet() runs after each test.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;

import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.activity.SplashScreenActivity;
import com.gardavio.mypolice.activity.UserGuideIntro;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationLicense;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Start routing and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    @Test
    public void firstRunShowsTheGuideAndLaterRunsWithoutUserTheLoginForm() {
        AppDriver app = new AppDriver();
        assertTrue(app.launch() instanceof SplashScreenActivity);
        // The first launch's guide is finished without being gone through, and settle lets that
        // finish take effect before the next launch. That second launch must reach EnterActivity
        // rather than the guide, which is what this test checks.
        app.waitForActivity(UserGuideIntro.class).finish();
        app.settle();

        app.launch();
        app.waitForActivity(EnterActivity.class);
        assertTrue(app.view(R.id.log_in).isShown());
    }

    @Test
    public void theSplashResumedWithinItsTwoSecondsOpensTheNextScreenOnce() {
        AppDriver app = new AppDriver();
        Activity splash = app.launch();
        // Back from a logo's site link: the splash pauses and resumes.
        new Instrumentation().callActivityOnPause(splash);
        new Instrumentation().callActivityOnResume(splash);
        Activity guide = app.waitForActivity(UserGuideIntro.class);
        // 2500 ms is past the splash's two seconds, so a second timer started by the resume would
        // have fired by now. The guide still being on top means only one next screen was opened.
        app.pause(2500);
        assertSame(guide, app.top());
    }

    @Test
    public void guideDoneOpensRegistrationOnItsFirstSlide() {
        AppDriver app = new AppDriver();
        app.launch();
        app.waitForActivity(UserGuideIntro.class);
        // Five clicks of next, counted as slides 2 to 6, reach the last slide, where done is
        // clicked.
        for (int slide = 2; slide <= 6; slide++) app.click(R.id.next);
        app.click(R.id.done);
        RegistrationActivity registration = app.waitForActivity(RegistrationActivity.class);
        assertEquals(SlideRegistrationLicense.class, registration.getCurrentSlide().getClass());
    }
}
