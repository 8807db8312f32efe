package com.gardavio.mypolice.fragment.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.Consumer;
import com.gardavio.mypolice.NotificationAdapter;
import com.gardavio.mypolice.NotificationRepository;
import com.gardavio.mypolice.NotificationResults;
import com.gardavio.mypolice.NotificationStore;
import com.gardavio.mypolice.NotificationSyncer;
import com.gardavio.mypolice.ObservableTask;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.Schedulers;
import com.gardavio.mypolice.SilentErrorHandler;
import com.gardavio.mypolice.UnreadCounter;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.realm.Notification;
import com.gardavio.mypolice.view.RecyclerViewWithEmptyView;

/**
 * Lists stored notifications and syncs them on first show, on swipe, or when the network returns.
 * It also clears the unread badge on resume.
 */
public class NotificationListFragment extends BackNavigationFragment {

    /**
     * The three views come from the view binding. The other fields are set in code.
     */
    public RecyclerViewWithEmptyView recyclerView;
    public View emptyView;
    public SwipeRefreshLayout refreshLayout;
    public NotificationAdapter adapter;
    public BroadcastReceiver connectivityReceiver;
    public IntentFilter connectivityFilter;
    public NotificationStore store;
    public NotificationRepository repository;
    /**
     * This flag survives view recreation on the same instance, so the automatic first sync runs
     * once per fragment.
     */
    public boolean initialized = false;

    public static void refreshFromConnectivity(NotificationListFragment fragment) {
        fragment.reloadNotifications();
    }

    @Override
    public int getMenuResId() {
        // The result of super is discarded, so this menu is always the one used.
        super.getMenuResId();
        return R.menu.menu_notifications;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_notification);
    }

    public final void resetUnreadCount() {
        UnreadCounter unreadCounter =
                PoliceApplication
                        .getInstance()
                        .getSessionManager()
                        .unreadCounter();
        // The badge and counter are touched only when something is unread. The count is then set
        // to 0.
        if (unreadCounter.getUnreadCount() > 0) {
            unreadCounter.getCounterBadge().update(25);
            unreadCounter.setUnreadCount(0);
        }
    }

    public final void initConnectivityReceiver() {
        // This receiver exists only after an offline first load. It triggers a reload when a
        // network reports CONNECTED.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                // Intents without network info, and any state other than CONNECTED, cause no
                // reload.
                NetworkInfo networkInfo = (NetworkInfo) extras.getParcelable("networkInfo");
                if (networkInfo != null) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        refreshFromConnectivity(NotificationListFragment.this);
                    }
                }
            }
        };

        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(emptyView);
        // A swipe while offline stops the spinner at once. Otherwise the spinner would keep
        // turning.
        refreshLayout.setOnRefreshListener(() -> {
            if (ConnectionHelper.isConnected()) {
                reloadNotifications();
            } else {
                refreshLayout.setRefreshing(false);
                ConnectionHelper.showNoConnection(getActivity().getSupportFragmentManager());
            }
        });

        // The adapter is rebuilt on each view creation because the RecyclerView is new each time.
        initAdapter();

        // On first creation with no network, an error is shown and the receiver is armed, so the
        // sync happens when the connection returns.
        if (!initialized) {
            if (ConnectionHelper.isConnected()) {
                reloadNotifications();
            } else {
                ConnectionHelper.showConnectionError();
                if (connectivityReceiver == null) {
                    initConnectivityReceiver();
                }
            }
            initialized = true;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // Both fields are null if the view was never created, since only initAdapter assigns them.
        if (repository != null) {
            repository.cancel();
        }
        if (store != null) {
            store.cancel();
        }
        super.onDestroy();
        if (PoliceApplication
                .getInstance()
                .getSessionManager()
                .profileStore()
                .getProfile() == null &&
                !getActivity().isFinishing()) {
            startActivity(new Intent(getActivity(), EnterActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.notification_settings:
                showFragmentWithBackStack(new NotificationSettingsFragment());
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is no longer
        // registered throws IllegalArgumentException, which is caught here.
        try {
            if (connectivityReceiver != null)
                getActivity().unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isActive()) {
            PoliceApplication.getInstance()
                    .getAnalyticsTracker().trackScreen("NotificationListScreen",
                    getActivity());
        }
        resetUnreadCount();
        // Registered only while a first sync is still pending.
        if (connectivityReceiver != null) {
            getActivity().registerReceiver(connectivityReceiver, connectivityFilter);
        }
    }

    public final void initAdapter() {
        AppComponent sessionManager =
                PoliceApplication.getInstance().getSessionManager();
        store = sessionManager.notificationStore();
        repository = sessionManager.notificationRepository();
        // The adapter is given these results and the store taken from the session.
        NotificationResults<Notification> results = repository.getNotifications();
        adapter = new NotificationAdapter(
                getContext(),
                results,
                getActivity(),
                store
        );
        recyclerView.setAdapter(adapter);
    }

    public final void reloadNotifications() {
        // The callback runs on the main thread because it touches views.
        ObservableTask.fromCallable(() -> new NotificationSyncer()
                .syncNotifications(getActivity()))
                .observeOn(Schedulers.mainThread())
                .onError(new SilentErrorHandler())
                .subscribe((Consumer<Boolean>) result -> {
                    if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                    // After a completed sync the receiver is no longer needed. Nulling it also
                    // stops onResume from registering it again.
                    if (connectivityReceiver != null) {
                        try {
                            getActivity().unregisterReceiver(connectivityReceiver);
                            connectivityReceiver = null;
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    }
                });

    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationListScreen", getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_list;
    }
}
