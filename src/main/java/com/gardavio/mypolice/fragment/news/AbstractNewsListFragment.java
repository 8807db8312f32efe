/*
 * Base for news list screens: subclasses supply the queries to load (createRequests) and the
 * result source the list adapter shows (createNewsSource). fetchNews runs one or two queries on
 * the IO scheduler, and the observer saves each News item into the session's news store on the
 * main thread while a header progress bar is shown. The first load is started in onCreateView;
 * when offline, a connectivity receiver is built so that a CONNECTED broadcast starts the load.
 * That receiver is registered in onResume, unregistered in onPause, and unregistered and cleared
 * by hideHeaderProgress. onDestroy disposes every collected subscription before closing the store.
 */
package com.gardavio.mypolice.fragment.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardavio.mypolice.BaseFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.Disposable;
import com.gardavio.mypolice.DisposableBag;
import com.gardavio.mypolice.IoScheduler;
import com.gardavio.mypolice.MainThreadScheduler;
import com.gardavio.mypolice.NationalNewsListFragment;
import com.gardavio.mypolice.NewsAdapter;
import com.gardavio.mypolice.NewsQuery;
import com.gardavio.mypolice.NewsStore;
import com.gardavio.mypolice.NewsSubscriber;
import com.gardavio.mypolice.NotificationResults;
import com.gardavio.mypolice.RegionalNewsListFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.realm.News;
import com.gardavio.mypolice.view.RecyclerViewWithEmptyView;

import java.util.List;

public abstract class AbstractNewsListFragment extends BaseFragment {
    /**
     * Set once the first load has been started from onCreateView, so a re-created view does not
     * fetch again; it stays false while offline, so the next view creation tries again.
     */
    public boolean dataRequested = false;
    /**
     * Set by newInstance; when true the header progress is never shown, though hiding it still
     * works.
     */
    public boolean suppressProgress = false;
    public View emptyView;
    public LinearLayout headerProgress;
    public RecyclerViewWithEmptyView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Non-null only between registerConnectivityReceiver and hideHeaderProgress; onResume and
     * onPause use that to decide whether to register or unregister it.
     */
    public BroadcastReceiver connectivityReceiver;
    public DisposableBag subscriptions = new DisposableBag();
    public IntentFilter connectivityFilter;
    public NewsStore newsStore;
    public NewsAdapter newsAdapter;

    /**
     * Only builds the receiver and its filter; registration happens later, in onResume.
     */
    public final void registerConnectivityReceiver() {
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The connectivity broadcast carries its state in the "networkInfo" extra; only a
                // CONNECTED state starts a load, with requiresLogin false so a failure shows a
                // message rather than a dialog.
                NetworkInfo networkInfo = intent.getExtras().getParcelable("networkInfo");
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    fetchNews(false);
                }
            }
        };

        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    /**
     * Store, source and adapter are created only on the first call; on later view re-creations the
     * same adapter is attached to the new RecyclerView, keeping its source.
     */
    public final void setupAdapter() {
        if (newsAdapter == null) {
            newsStore = PoliceApplication.getInstance().getSessionManager().getNewsStore();
            NotificationResults<News> newsSource = createNewsSource();
            newsAdapter = new NewsAdapter(getContext(), newsSource, getActivity());
        }
        recyclerView.setAdapter(newsAdapter);
    }

    public abstract List<NewsQuery> createRequests();

    public abstract NotificationResults<News> createNewsSource();

    public final void showHeaderProgress() {
        // With suppressProgress true the bar stays hidden during loads.
        if (!suppressProgress) {
            headerProgress.setVisibility(View.VISIBLE);
        }
    }

    public final void hideHeaderProgress() {
        // The bar is only touched while the fragment is visible.
        if (isVisible()) {
            headerProgress.setVisibility(View.GONE);
        }

        // Ending a load also removes the connectivity receiver and clears the field, so onResume
        // will not register it again.
        if (connectivityReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // caught and the field is then left as it was.
            try {
                getContext().unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            } catch (Exception exception) {
                getClass().getSimpleName();
                Log.getStackTraceString(exception);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(emptyView);
        // A pull-to-refresh passes requiresLogin true so a failed load shows a dialog; offline
        // shows the dialog at once. The spinner is stopped immediately either way, and load
        // progress is shown by the header bar instead.
        refreshLayout.setOnRefreshListener(() -> {
            if (ConnectionHelper.isConnected()) {
                fetchNews(true);
            } else {
                ConnectionHelper.showNoConnectionDialog(getActivity().getSupportFragmentManager());
            }
            refreshLayout.setRefreshing(false);
        });
        setupAdapter();
        if (!dataRequested) {
            if (ConnectionHelper.isConnected()) {
                fetchNews(false);
                dataRequested = true;
            } else {
                // load once the network comes back
                if(connectivityReceiver == null){
                    registerConnectivityReceiver();
                }
                ConnectionHelper.showNoConnectionMessage();
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposing before closing the store stops onNext from saving into a closed store.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
        if (newsStore != null) {
            newsStore.close();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The catch covers a receiver that is not currently registered, in which case
        // unregisterReceiver throws.
        try {
            if (connectivityReceiver != null) {
                getActivity().unregisterReceiver(connectivityReceiver);
            }
        } catch (final Exception exception) {
            getClass().getSimpleName();
            Log.getStackTraceString(exception);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (connectivityReceiver != null) {
            getActivity().registerReceiver(connectivityReceiver, connectivityFilter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    /**
     * requiresLogin only chooses between a dialog and a message when the load fails. A list of
     * size 1 or 2 starts a load; any other size, including 0, matches no case, so nothing is
     * loaded and no progress is shown.
     */
    public final void fetchNews(boolean requiresLogin) {
        List<NewsQuery> requests = createRequests();
        switch (requests.size()) {
            case 1:
                // Loading runs on the IO scheduler while every observer callback, including the
                // store save, runs on the main thread.
                requests.get(0).load(getContext()).subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(createObserver(requiresLogin));
                break;
            case 2:
                // both sources together, newest first, at most 10 items
                requests.get(0).load(getContext())
                        .mergeWith(requests.get(1).load(getContext()))
                        .sorted(((news, news1) -> news1.getDate().compareTo(news.getDate())))
                        .take(10L).subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get())
                        .subscribe(createObserver(requiresLogin));
                break;
        }

    }

    /**
     * onSubscribe keeps the disposable for onDestroy and shows the progress bar; onNext saves each
     * item; both onError and onComplete end by hiding the bar, which also drops the connectivity
     * receiver.
     */
    public final NewsSubscriber<News> createObserver(boolean requiresLogin) {
        return new NewsSubscriber<News>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subscriptions.add(disposable);
                showHeaderProgress();
            }

            @Override
            public void onNext(News news) {
                newsStore.save(news);
            }

            @Override
            public void onError(Throwable error) {
                // Refreshes (requiresLogin true) fail with a dialog; initial and
                // connectivity-triggered loads fail with a message.
                if (requiresLogin) {
                    ConnectionHelper.showNoConnectionDialog(getActivity().getSupportFragmentManager());
                } else {
                    ConnectionHelper.showNoConnectionMessage();
                }
                hideHeaderProgress();
            }

            @Override
            public void onComplete() {
                hideHeaderProgress();
            }
        };
    }

    /**
     * national chooses NationalNewsListFragment, otherwise RegionalNewsListFragment.
     * suppressProgress is set on the field and not put into the arguments bundle, so a fragment
     * the system re-creates from its arguments gets false.
     */
    public static Fragment newInstance(boolean national, boolean suppressProgress) {
        final AbstractNewsListFragment fragment;
        if (national) {
            fragment = new NationalNewsListFragment();
        } else {
            fragment = new RegionalNewsListFragment();
        }
        fragment.setArguments(new Bundle());
        fragment.suppressProgress = suppressProgress;
        return fragment;
    }
}
