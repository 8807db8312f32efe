/*
 * Checks the main screen's tab pager and each tab's own back stack after a real login. Every test
 * creates a new account, logs in through AppDriver up to MainActivity, and then drives tabs,
 * toolbar menu items, the up arrow and Back. MainActivity's viewPager, currentPageFragment and
 * optionsMenu are read directly, so assertions see the activity's state rather than only what is
 * on screen.
 */
package com.gardavio.mypolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.fragment.MainFragment;
import com.gardavio.mypolice.fragment.instructions.InstructionMainFragment;
import com.gardavio.mypolice.fragment.maps.MapsFragment;
import com.gardavio.mypolice.fragment.menu.MainMenuFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationListFragment;
import com.gardavio.mypolice.fragment.workevaluation.RatingFragment;
import com.gardavio.mypolice.server.PoliceServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The main screen's five tabs, each with its own stack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    static PoliceServer server;
    /**
     * Static, so the count keeps growing across the tests of the class and each test gets a new
     * e-mail and phone. The first user's phone is +380504440001; from the tenth user on, the
     * number gains a digit.
     */
    static int users;
    AppDriver app;
    MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.server();
    }

    @After
    public void quiet() {
        AppDriver.quiet();
    }

    /** Logged in for the first time on the device: the demo, whose Back leads to the main screen. */
    @Before
    public void logIn() {
        String email = "tabs" + (++users) + "@example.com";
        server.createAccount(email, "secret12", "+38050444000" + users).setFullName("Franko", "Ivan", "Yakovych");
        app = new AppDriver();
        main = app.logInToMain(email, "secret12", false);
    }

    @Test
    public void fiveTabsEachShowTheirOwnPage() {
        TabLayout tabs = main.findViewById(R.id.result_tabs);
        assertEquals(5, tabs.getTabCount());
        // Index 2 is the main tab, which the screen opens on.
        assertEquals(2, main.viewPager.getCurrentItem());
        app.waitForScreen(MainFragment.class);

        // hosts and roots are indexed by tab position: the page fragment a tab holds, and the
        // screen at the root of its stack.
        Class<?>[] hosts = {InstructionTabFragment.class, EstimateTabFragment.class, MainTabFragment.class,
                MapTabFragment.class, ListTabFragment.class};
        Class<?>[] roots = {InstructionMainFragment.class, RatingFragment.class, MainFragment.class,
                MapsFragment.class, MainMenuFragment.class};
        // Tabs are visited out of order, so a check cannot pass just by staying on the previous
        // page.
        for (int index : new int[]{4, 0, 1, 3, 2}) {
            app.tab(index);
            assertEquals(index, main.viewPager.getCurrentItem());
            assertTrue(hosts[index].isInstance(main.currentPageFragment()));
            app.waitForScreen(roots[index].asSubclass(Fragment.class));
        }
    }

    @Test
    public void backAndTheUpArrowPopTheTabsStack() {
        app.waitForScreen(MainFragment.class);
        // The bell pushes the notifications onto the main tab; their own menu replaces the tab's.
        app.menu(R.id.show_notifications);
        app.waitForScreen(NotificationListFragment.class);
        assertNotNull(main.optionsMenu.findItem(R.id.notification_settings));
        app.back();
        app.waitForScreen(MainFragment.class);
        assertNotNull(main.optionsMenu.findItem(R.id.show_notifications));

        app.menu(R.id.show_notifications);
        app.waitForScreen(NotificationListFragment.class);
        // The up arrow must pop the stack just as Back does.
        navigationButton().performClick();
        // settle lets the pop run before the wait starts.
        app.settle();
        app.waitForScreen(MainFragment.class);

        // Another tab keeps its own root; at a tab's root Back leaves the app.
        app.tab(4);
        app.waitForScreen(MainMenuFragment.class);
        app.back();
        // At the root of the menu tab, Back finishes the activity.
        assertTrue(main.isFinishing());
    }

    View navigationButton() {
        // Scans the toolbar's direct children for the first ImageButton, where the Toolbar places
        // its navigation button. The test fails if the toolbar shows no such button.
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no up arrow");
    }
}
