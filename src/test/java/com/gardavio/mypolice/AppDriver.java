package com.gardavio.mypolice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.server.PoliceServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the start example and the tests: runs the backend stand-in in-process and
 * points the app at it, launches the manifest's LAUNCHER activity, starts the activities the app
 * asks for (delivering their results), runs the services it starts, runs the main looper, and
 * prints and captures screens.
 */
public final class AppDriver {

    private static PoliceServer server;

    /**
     * Starts the backend stand-in once and points the app at it; call it from @BeforeClass, before
     * the app is created. Each Robolectric sandbox has its own server, so the address is set again
     * for every test class.
     */
    public static synchronized PoliceServer server() {
        if (server == null) {
            try {
                server = new PoliceServer().start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("mypolice.api.baseUrl", server.baseUrl());
        return server;
    }

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** A service the app started and that has not ended, with the id of its latest start. */
    private static final class Running {
        final ServiceController<? extends Service> controller;
        int startId;

        Running(ServiceController<? extends Service> controller) {
            this.controller = controller;
        }
    }

    /** The app's running services by class name; the ones still running end with the test (quiet). */
    private static final Map<String, Running> services = new LinkedHashMap<>();
    /** The class names of the services run since the app started, in the order they were created. */
    public final List<String> servicesRun = new ArrayList<>();

    private final List<Screen> stack = new ArrayList<>();
    private int shots;

    /** Grants the manifest's permissions (the user accepts them) and launches the LAUNCHER activity. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        start(main, -1);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Screen(controller, intent, requestCode));
        controller.setup();
        if (stack.size() > 1) {
            Screen below = stack.get(stack.size() - 2);
            if (!below.controller.get().isFinishing()) below.controller.stop();
        }
    }

    /**
     * Runs the services the app starts in its own package as the platform does: created at the
     * first start, handed each start's intent through onStartCommand (an IntentService handles it
     * on its worker thread), and destroyed once stopped (stopService) or once it stops itself
     * after its latest start. True if any service was started or ended.
     */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (Intent stop = shadowOf(app).getNextStoppedService(); stop != null; stop = shadowOf(app).getNextStoppedService()) {
            Running s = stop.getComponent() == null ? null : services.remove(stop.getComponent().getClassName());
            if (s != null) s.controller.destroy();
            changed |= s != null;
        }
        for (String name : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(name).controller.get());
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == services.get(name).startId)) {
                services.remove(name).controller.destroy();
                changed = true;
            }
        }
        for (Intent start = shadowOf(app).getNextStartedService(); start != null; start = shadowOf(app).getNextStartedService()) {
            if (start.getComponent() == null || !start.getComponent().getPackageName().equals(app.getPackageName())) continue;
            String name = start.getComponent().getClassName();
            Running s = services.get(name);
            if (s == null) {
                try {
                    s = new Running(Robolectric.buildService((Class<? extends Service>) Class.forName(name), start).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, s);
                servicesRun.add(name.substring(name.lastIndexOf('.') + 1));
            }
            s.controller.withIntent(start).startCommand(0, ++s.startId);
            changed = true;
        }
        return changed;
    }

    /** The running service of the class that the app started, or null. */
    public <T extends Service> T service(Class<T> cls) {
        Running s = services.get(cls.getName());
        return s == null ? null : cls.cast(s.controller.get());
    }

    /** Runs the main looper, starts the activities and services asked for and closes the finished ones, until nothing changes. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = runServices();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                int requestCode = -1;
                Activity from = top();
                if (from != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
                    }
                }
                // As the platform does, a single-top intent for the top activity's class reaches its onNewIntent.
                if (from != null && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                        && from.getClass().getName().equals(next.getComponent().getClassName())) {
                    stack.get(stack.size() - 1).controller.newIntent(next);
                } else {
                    start(next, requestCode);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (!s.controller.get().isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop) s.controller.pause();
                if (s.requestCode >= 0 && i > 0) {
                    ShadowActivity finished = shadowOf(s.controller.get());
                    shadowOf(stack.get(i - 1).controller.get()).receiveResult(s.intent,
                            finished.getResultCode(), finished.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1).controller;
                    below.restart();
                    below.resume();
                }
                s.controller.stop().destroy();
                changed = true;
            }
            if (!changed && next == null) return;
        }
    }

    /**
     * Lets the work still running at the end of a test (requests in flight, their answers posted to
     * the main looper) finish in that test rather than in the next one: runs the main looper until
     * the server has seen no new request for a while (5 s at most), then ends the services still
     * running, as the end of the app's process would. Call it from @After.
     */
    public static void quiet() {
        long end = System.currentTimeMillis() + 5000;
        long stableSince = System.currentTimeMillis();
        int last = -1;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int seen = server == null ? 0 : server.requests().size();
            if (seen != last) {
                last = seen;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 700) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        for (Running s : services.values()) s.controller.destroy();
        services.clear();
    }

    /** Runs the looper (with real time passing, for timers and network threads) until the condition holds. */
    public void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <T extends Activity> T waitForActivity(Class<T> cls) {
        waitFor(cls.getSimpleName(), 10000, () -> cls.isInstance(top()));
        return cls.cast(top());
    }

    public void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("time", millis + 1000, () -> System.currentTimeMillis() >= end);
    }

    /** The topmost showing dialog, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Finds a shown view by id, in the topmost dialog first, then in the top activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View v = shownView(d.getWindow().getDecorView(), id);
            if (v != null) return (T) v;
        }
        View v = shownView(top().getWindow().getDecorView(), id);
        if (v == null) throw new AssertionError("no shown view " + top().getResources().getResourceEntryName(id));
        return (T) v;
    }

    private static View shownView(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View v = shownView(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    public void click(int id) {
        View v = view(id);
        if (!v.performClick()) throw new AssertionError("nothing handled the click on " + v);
        settle();
    }

    /** Clicks the shown text (a list row, say): the nearest view up from it that has a click listener. */
    public void clickText(String text) {
        List<View> found = new ArrayList<>();
        Dialog d = dialog();
        findText(d != null && d.getWindow() != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), text, found);
        if (found.isEmpty()) throw new AssertionError("no shown text " + text + " in " + texts());
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        if (!v.performClick()) throw new AssertionError("nothing handled the click on " + text);
        settle();
    }

    private static void findText(View v, String text, List<View> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findText(g.getChildAt(i), text, out);
        }
    }

    public void type(int id, String text) {
        EditText e = view(id);
        e.requestFocus();
        e.setText(text);
        settle();
    }

    /** Clicks a toolbar menu item of the top activity. */
    public void menu(int itemId) {
        if (!shadowOf(top()).clickMenuItem(itemId)) throw new AssertionError("menu item not handled");
        settle();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    /** Sets the device's location, as the host does. */
    public void setLocation(double latitude, double longitude) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location l = new Location(provider);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
        }
        settle();
    }

    /**
     * Logs in through the login form of EnterActivity and waits for the next screen, or for a
     * dialog other than the "please wait" one shown while the login runs.
     */
    public Activity logIn(String login, String password) {
        waitFor("login form", 10000, () -> top() != null && top().findViewById(R.id.log_in) != null && top().findViewById(R.id.log_in).isShown());
        Activity enter = top();
        type(R.id.input_log_in, login);
        type(R.id.input_password, password);
        click(R.id.log_in);
        waitFor("next screen after login", 15000, () -> top() != enter || dialog() != null && !loading(dialog()));
        return top();
    }

    /** Whether the dialog is the "please wait" one of PoliceBaseActivity.showLoading. */
    private boolean loading(Dialog d) {
        return top() instanceof PoliceBaseActivity && ((PoliceBaseActivity) top()).loadingFragment != null
                && ((PoliceBaseActivity) top()).loadingFragment.dialog == d;
    }

    /** The app ran on this device before: its start leads past the guide. */
    public static void notFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
    }

    /**
     * Starts the app as on a device where it ran before and logs in up to the main screen: through
     * the demo, which the first login on a device shows, unless a login was seen there before.
     */
    public MainActivity logInToMain(String login, String password, boolean loggedInBefore) {
        notFirstRun();
        if (loggedInBefore) {
            PoliceApplication.getInstance().getSessionManager().getUserSession().setLoggedIn(true);
        }
        launch();
        logIn(login, password);
        if (!loggedInBefore) {
            waitForActivity(DemoActivity.class);
            back();
        }
        return waitForActivity(MainActivity.class);
    }

    /** Selects a tab of the main screen: 0 guides, 1 rating, 2 main, 3 map, 4 menu. */
    public void tab(int index) {
        ((ViewGroup) top().findViewById(R.id.result_tabs)).getChildAt(index).performClick();
        settle();
    }

    /** The screen on top of the main screen's current tab. */
    public Fragment screen() {
        TabbedFragment tab = ((MainActivity) top()).currentPageFragment();
        return tab.getChildFragmentManager().findFragmentById(tab.getContainerId());
    }

    public <T extends Fragment> T waitForScreen(Class<T> cls) {
        waitFor(cls.getSimpleName(), 10000, () -> cls.isInstance(screen()) && screen().isVisible());
        return cls.cast(screen());
    }

    /** All texts shown on the screen, dialogs included. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    public boolean shows(String text) {
        for (String t : texts()) if (t.contains(text)) return true;
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The fragments added to the top activity, children indented under their parents. */
    public List<String> fragments() {
        List<String> out = new ArrayList<>();
        if (top() instanceof FragmentActivity) {
            fragments(((FragmentActivity) top()).getSupportFragmentManager(), "", out);
        }
        return out;
    }

    /** The first added fragment of the class in the top activity, children searched too; null if none. */
    public <T extends Fragment> T fragment(Class<T> cls) {
        return top() instanceof FragmentActivity ? find(((FragmentActivity) top()).getSupportFragmentManager(), cls) : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        try {
            Field added = FragmentManager.class.getDeclaredField("added");
            added.setAccessible(true);
            for (Fragment f : new ArrayList<>((List<Fragment>) added.get(fm))) {
                T found = cls.isInstance(f) ? cls.cast(f) : find(f.getChildFragmentManager(), cls);
                if (found != null) return found;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void fragments(FragmentManager fm, String indent, List<String> out) {
        try {
            Field added = FragmentManager.class.getDeclaredField("added");
            added.setAccessible(true);
            for (Fragment f : new ArrayList<>((List<Fragment>) added.get(fm))) {
                out.add(indent + f.getClass().getSimpleName() + (f.isVisible() ? "" : " (hidden)"));
                fragments(f.getChildFragmentManager(), indent + "  ", out);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen (activity, fragments, dialog, texts) and saves a PNG of it under target/screens/. */
    public void show(String name) {
        Activity a = top();
        Dialog d = dialog();
        System.out.println("== " + name + ": " + a.getClass().getSimpleName()
                + (d != null ? " with dialog " + d.getClass().getSimpleName() : ""));
        for (String f : fragments()) System.out.println("   fragment " + f);
        System.out.println("   texts " + texts());
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0) return;
        Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        root.draw(canvas);
        if (d != null && d.getWindow() != null && d.getWindow().getDecorView().getWidth() > 0) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        String file = String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9_-]", "_"));
        try (FileOutputStream o = new FileOutputStream(new File(dir, file))) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
