package com.gardavio.mypolice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.BadgeHelper;
import com.gardavio.mypolice.DrawableCompat;
import com.gardavio.mypolice.EstimateTabFragment;
import com.gardavio.mypolice.FragmentManagerCompat;
import com.gardavio.mypolice.FragmentPagerAdapterBase;
import com.gardavio.mypolice.InstructionTabFragment;
import com.gardavio.mypolice.ListTabFragment;
import com.gardavio.mypolice.ListenerHolder;
import com.gardavio.mypolice.MainPresenter;
import com.gardavio.mypolice.MainTabFragment;
import com.gardavio.mypolice.MapTabFragment;
import com.gardavio.mypolice.NotificationCountListener;
import com.gardavio.mypolice.NotificationRepository;
import com.gardavio.mypolice.PermissionRequest;
import com.gardavio.mypolice.PermissionResultDispatcher;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.StartupTasks;
import com.gardavio.mypolice.TabbedFragment;
import com.gardavio.mypolice.appintro.main.AppIntroViewPager;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.notifications.NotificationConfirmViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationGpsViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationListFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationSingleViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationSosViewFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationViewFragment;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts five tabs in a pager that cannot be swiped. It routes notification extras to the current
 * tab and receives unread counts while resumed.
 */
public class MainActivity extends PoliceBaseActivityWithPresenter<MainPresenter>
        implements NotificationCountListener {

    public AppIntroViewPager viewPager;
    public Bundle pendingExtras;
    public boolean hasPendingNotification = false;
    public PermissionRequest exitHelper;
    public Menu optionsMenu;
    public MainPresenter presenter;
    public View.OnClickListener backClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // Window features must be requested before any content is set, or Android throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills viewPager, which setupTabs needs, so keep binding before setupTabs.
        ButterKnife.bind(this);
        setupToolbar();
        setupTabs();
        presenter = new MainPresenter();
        AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
        if(sessionManager.getUserStore().getUser() != null) {
            sessionManager.getUserStore().getUser().toString();
        }
        // With no user it hands over to EnterActivity and finishes. The tabs above are already set
        // up by then.
        if (sessionManager.getUserStore().getUser() == null) {
            Intent intent = new Intent(this, EnterActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Startup tasks and the user refresh run once per fresh launch, not after recreation.
            if(savedInstanceState == null) {
                StartupTasks.run();
                sessionManager.getUserStore().refreshUser();
            }
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu. An id of 0 leaves the menu
     * empty.
     */
    public final void inflateMenu(int id) {
        if(optionsMenu != null) {
            optionsMenu.clear();
            if(id != 0) {
                getMenuInflater().inflate(id, optionsMenu);
            }
        }
    }

    /**
     * Acts only while resumed and once the menu exists. A count of 0 or less leaves the icon
     * unchanged.
     */
    public final void showUnreadBadge(int count) {
        if(isActive()) {
            if (optionsMenu != null) {
                Drawable iconDrawable = DrawableCompat.getDrawable(getApplicationContext(), R.drawable.ic_bullhorn);
                if (count > 0) {
                    BadgeHelper.setBadgeCount(this, optionsMenu.findItem(R.id.show_notifications), iconDrawable, BadgeHelper.BadgeColor.RED, count);
                }
            }
        }
    }

    public final TabbedFragment currentPageFragment() {
        MainActivity.MainPagerAdapter pagerAdapter = (MainActivity.MainPagerAdapter) viewPager.getAdapter();
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * The count stays until the notification list is read; the list resets it.
     */
    public final int unreadNotificationCount() {
        NotificationRepository repository = PoliceApplication.getInstance().getSessionManager().getNotificationRepository();
        return repository.getUnreadCount();
    }

    /**
     * First replays extras deferred by handleNotificationArgs, then the launch intent's extras. A
     * launch from recents is skipped because its extras would be stale. "notification" is removed
     * so a later resume does not show it again.
     */
    public void handlePendingNotification() {
        if(hasPendingNotification) {
            hasPendingNotification = false;
            handleNotificationArgs(pendingExtras);
        }
        Intent intent = getIntent();
        int flags = intent.getFlags();
        Bundle extras = intent.getExtras();
        if ((flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && extras != null) {
            handleNotificationArgs(extras);
            intent.removeExtra("notification");
        }
    }

    /**
     * With paging disabled and a scroll factor of 0, pages change only through tab taps, without
     * animation.
     */
    public final void setupTabs() {

        setupPager(viewPager);
        viewPager.setPagingEnabled(false);
        viewPager.setScrollDurationFactor(0.0);

        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                resetToolbar();
                refreshMenu();
                ((MainActivity.MainPagerAdapter) viewPager.getAdapter())
                        .getItem(position).setSelectedTab(true);
            }

        });

        TabLayout tabs = (TabLayout) findViewById(R.id.result_tabs);
        tabs.setupWithViewPager(viewPager);
        // Icon positions must match the addFragment order in setupPager. Tab 2 uses a custom
        // layout and is left out of icon tinting.
        for(int index=0; index < tabs.getTabCount(); index++) {
            switch(index) {
                case 4:
                    tabs.getTabAt(index).setIcon(R.drawable.ic_list);
                    break;
                case 3:
                    tabs.getTabAt(index).setIcon(R.drawable.ic_map_marker);
                    break;
                case 2:
                    tabs.getTabAt(index).setCustomView(R.layout.tab_custom_main);
                    break;
                case 1:
                    tabs.getTabAt(index).setIcon(R.drawable.ic_estimate);
                    break;
                case 0:
                    tabs.getTabAt(index).setIcon(R.drawable.ic_order);
                    break;
            }
            if(index != 2) {
                tabs.getTabAt(index).getIcon().setColorFilter(
                        getResources().getColor(R.color.noActiveWhite), PorterDuff.Mode.SRC_IN);
            }
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Makes that tab's fragment pop its own stack.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((MainActivity.MainPagerAdapter) viewPager.getAdapter())
                        .getItem(tab.getPosition()).popFragment();
            }

            // Tints the tab inactive and marks its fragment unselected. It clears focus only if
            // the fragment already has a view.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tab 2 has no plain icon, so the ImageView inside its custom layout is tinted
                // instead.
                if (tab.getPosition() == 2) {
                    ((ImageView) tab.getCustomView().findViewById(R.id.icon)).getDrawable()
                            .setColorFilter(getResources().getColor(R.color.noActiveWhite), PorterDuff.Mode.SRC_IN);
                } else {
                    tab.getIcon().setColorFilter(
                            getResources().getColor(R.color.noActiveWhite), PorterDuff.Mode.SRC_IN);
                }
                ((MainActivity.MainPagerAdapter) viewPager.getAdapter())
                        .getItem(tab.getPosition()).setSelectedTab(false);
                View view = ((MainActivity.MainPagerAdapter) viewPager.getAdapter())
                        .getItem(tab.getPosition()).getView();
                if(view != null) {
                    view.clearFocus();
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    ((ImageView) tab.getCustomView().findViewById(R.id.icon)).getDrawable()
                            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN );
                } else {
                    tab.getIcon().setColorFilter(
                            Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }
        });
        // Called after the listeners are attached, so the main tab (index 2) gets its selection
        // handling.
        viewPager.setCurrentItem(2);
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * This order fixes the tab positions used everywhere, e.g. 2 = MainTabFragment.
     */
    public final void setupPager(ViewPager viewPager) {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new InstructionTabFragment());
        adapter.addFragment(new EstimateTabFragment());
        adapter.addFragment(new MainTabFragment());
        adapter.addFragment(new MapTabFragment());
        adapter.addFragment(new ListTabFragment());
        viewPager.setAdapter(adapter);
    }

    /**
     * Only R.menu.main shows the badge.
     */
    public void refreshMenu() {
        int menuId = currentPageFragment().getMenuId();
        inflateMenu(menuId);
        if(menuId == R.menu.main) {
            showUnreadBadge(unreadNotificationCount());
        }
    }

    /**
     * Drops the custom back handler, so the next Back goes to the page's navigateBack.
     */
    public void resetToolbar() {
        backClickListener = null;
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(null);
        }
    }

    public void resetPage() {
        currentPageFragment().popFragment();
        resetToolbar();
    }

    @Override
    public void onBackPressed() {
        // A listener set through setBackClickListener takes priority. It is called with a null
        // view.
        if(backClickListener == null) {
            currentPageFragment().navigateBack();
        } else {
            backClickListener.onClick(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the first menu is kept. Page changes rebuild it through inflateMenu.
        if(optionsMenu == null) {
            optionsMenu = menu;
            getMenuInflater().inflate(currentPageFragment().getMenuId(), menu);
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if(intent != null) {
            // Any new intent clears the badge counter, even one without extras.
            PoliceApplication.getInstance().getSessionManager().getBadgeCounter().setCount(0);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                handleNotificationArgs(extras);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is forwarded to the current tab and reported as handled.
        currentPageFragment().onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The count listener is cleared here and set again in onResume, so counts reach only a
        // resumed activity.
        ListenerHolder.getInstance().clearListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultDispatcher.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(exitHelper != null && exitHelper.shouldRequestAgain()) {
            showExitConfirmation(this);
        }
        // Pending notifications are handled before the presenter resumes.
        handlePendingNotification();
        presenter.resume();
        ListenerHolder.getInstance().setListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. Denial restarts with CLEAR_TOP and kills the process.
        showExitConfirmation(this);
    }

    @Override
    public MainPresenter getPresenter() {
        return presenter;
    }

    /**
     * Maps the type to a screen. An unknown type leaves index -1, and nothing is shown. A bundle
     * without a "notification" parcelable is kept and retried on the next resume.
     */
    public final void handleNotificationArgs(Bundle bundle) {
        NotificationShortDto notification =
                bundle.getParcelable("notification");
        if (notification != null) {
            String type = notification.getType();
            if(type != null) {
                int index = -1;
                switch (type) {
                    case "notification":
                        index = 0;
                        break;
                    case "emergency_message":
                        index = 1;
                        break;
                    case "sos_response":
                        index = 2;
                        break;
                    case "gps_warning":
                        index = 3;
                        break;
                    case "single_notification":
                        index = 4;
                        break;
                    case "confirm_phone_notification":
                        index = 5;
                        break;
                }
                Fragment fragment;
                switch (index) {
                    case 2:
                        fragment = new NotificationSosViewFragment();
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                        break;
                    case 3:
                        fragment = new NotificationGpsViewFragment();
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                        break;
                    case 4:
                        fragment = new NotificationSingleViewFragment();
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                        break;
                    case 5:
                        fragment = new NotificationConfirmViewFragment();
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                        break;
                    case 0:
                    case 1:
                        if (!notification.isSingle()) {
                            showFragment(new NotificationListFragment());
                        } else {
                            // Adds this flag to the same bundle before it becomes the fragment's
                            // arguments.
                            bundle.putBoolean("isGoingToMain", true);
                            fragment = new NotificationViewFragment();
                            fragment.setArguments(bundle);
                            showFragment(fragment);
                        }
                        break;
                }
            }
        } else {
            pendingExtras = bundle;
            hasPendingNotification = true;
        }
    }

    public void showFragment(Fragment fragment) {
        currentPageFragment().showFragment(fragment);
    }

    /**
     * Denial restarts MainActivity with an "Exit me" extra, finishes and kills the process. A
     * grant notifies the session's permission handler. exitHelper is kept so onResume can ask
     * again.
     */
    public final void showExitConfirmation(final Activity activity) {
        PermissionRequest.PermissionRequestBuilder exitRequestBuilder =
                new PermissionRequest.PermissionRequestBuilder();
        exitRequestBuilder.setActivity(this);
        exitRequestBuilder.setOnDeniedListener(() -> {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("Exit me", true);
                    startActivity(intent);
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
        });
        exitRequestBuilder.setOnGrantedListener(() -> PoliceApplication.getInstance().getSessionManager().getPermissionHandler().onPermissionsGranted());
        exitHelper = exitRequestBuilder.build();
        exitHelper.request();
    }

    @Override
    public void setBadgeCount(int count) {
        // The badge is always updated on the UI thread, whatever thread calls this.
        runOnUiThread(() -> showUnreadBadge(count));
    }

    /**
     * fragments holds instances in tab order. fragmentsByPosition holds what super.instantiateItem
     * returned, which may differ from the list entry.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapterBase {

        public final List<TabbedFragment> fragments = new ArrayList<>();

        public SparseArray<TabbedFragment> fragmentsByPosition = new SparseArray<>();

        public MainPagerAdapter(FragmentManagerCompat fm) {
            super(fm);
        }

        public void addFragment(TabbedFragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (fragmentsByPosition.indexOfKey(position) > 0) {
                fragmentsByPosition.remove(position);
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TabbedFragment fragment = (TabbedFragment) super.instantiateItem(container, position);
            fragmentsByPosition.put(position, fragment);
            return fragment;
        }

        @Override
        public TabbedFragment getItem(int position) {
            if(fragmentsByPosition.indexOfKey(position) >= 0) {
                return fragmentsByPosition.get(position);
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No titles: tabs show only the icons or the custom layout set in setupTabs.
            return null;
        }

    }

    /**
     * Shows a back arrow. onClick also becomes the Back-key handler.
     */
    public void setBackClickListener(View.OnClickListener onClick) {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24px);
            backClickListener = onClick;
            // With null, the Back key goes to navigateBack, while the arrow pops the back stack.
            // It pops only while active and before state is saved, since a pop after that throws.
            if(onClick == null) {
                MainActivity activity = this;
                onClick = v -> {
                    if (activity.isActive() &&
                            !getSupportFragmentManager().isStateSaved()) {
                        getSupportFragmentManager().popBackStack();
                    }
                };
            }
            toolbar.setNavigationOnClickListener(onClick);
        }
    }
}
