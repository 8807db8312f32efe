package com.gardavio.mypolice;

import android.app.Activity;

import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.activity.SplashScreenActivity;
import com.gardavio.mypolice.activity.UserGuideIntro;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric (its host here) against the backend stand-in, from the
 * launcher through the screens it reaches, printing each screen and saving a PNG of it under
 * target/screens/. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        // First run: the splash screen, then the user guide.
        app.launch();
        app.show("splash");
        app.waitForActivity(UserGuideIntro.class);
        app.show("guide, first slide");
        for (int slide = 2; slide <= 6; slide++) app.click(R.id.next);
        app.show("guide, last slide");
        app.click(R.id.done);
        app.waitForActivity(RegistrationActivity.class);
        app.show("registration");
        app.back();
        Activity enter = app.waitForActivity(EnterActivity.class);
        app.show("login form");
        enter.finish();
        app.settle();

        // Started again, with no user: the splash screen, then the login form.
        app.launch();
        app.waitForActivity(SplashScreenActivity.class);
        app.show("splash again");
        app.waitForActivity(EnterActivity.class);
        app.show("login form again");
    }
}
