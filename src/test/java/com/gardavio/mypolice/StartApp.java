package com.gardavio.mypolice;

import android.app.Activity;
import android.view.ViewGroup;

import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.activity.SplashScreenActivity;
import com.gardavio.mypolice.activity.UserGuideIntro;
import com.gardavio.mypolice.server.PoliceServer;
import com.google.firebase.iid.FirebaseInstanceId;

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

        // An account the server holds logs in: the demo the first time on the device, then the
        // main screen with its five tabs.
        PoliceServer.Account account = AppDriver.server().createAccount("olena@example.com", "Secret12", "+380501234567");
        account.setFullName("Petrenko", "Olena", "Ivanivna");
        app.setLocation(50.45, 30.52);
        app.logIn("olena@example.com", "Secret12");
        app.waitForActivity(DemoActivity.class);
        app.show("demo");
        // The push token went with the login: RegistrationIntentService took it from the messaging
        // stand-in.
        String token = FirebaseInstanceId.getInstance().getToken();
        System.out.println("== services run: " + app.servicesRun);
        System.out.println("   push token the server holds: " + account.gcmToken
                + (token.equals(account.gcmToken) ? " (the messaging stand-in's)" : " (the messaging stand-in's is " + token + ")"));
        app.back();
        MainActivity main = app.waitForActivity(MainActivity.class);
        app.pause(1000);
        app.show("main tab");
        String[] names = {"guides tab", "rating tab", "main tab", "map tab", "menu tab"};
        for (int tab : new int[]{0, 1, 3, 4}) {
            ((ViewGroup) main.findViewById(R.id.result_tabs)).getChildAt(tab).performClick();
            app.pause(1000);
            app.show(names[tab]);
        }
        app.menu(R.id.show_notifications);
        app.pause(1000);
        app.show("notifications");
    }
}
