/*
 * Forwards lifecycle calls to a presenter that may not exist yet. Until requestPresenter supplies
 * one through viewStateListener, runWhenReady queues each callback in pendingCallbacks and merges
 * any Bundle it gets into savedState. The static helpers set the presenter and expose the queue
 * and saved state to code outside the class. Start, resume, pause and stop go straight to a
 * presenter when there is one, and otherwise trim queued callbacks at or above a given state.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class ConnectionHandler<T extends ConnectionEvent> {

    public T presenter;
    public Bundle savedState;
    /**
     * The same listener instance is passed to requestPresenter on every queued call.
     */
    public final ViewStateListener<T> viewStateListener = new PresenterReadyListener(this);

    public abstract void requestPresenter(ViewStateListener<T> listener);

    public T getPresenter() {
        return presenter;
    }


    /**
     * With a presenter, restoring is delegated to it; otherwise state stashed by runWhenReady is
     * copied into the given bundle. With neither, the bundle is left unchanged.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.restoreState(savedInstanceState);
        } else if (savedState != null) {
            savedInstanceState.putAll(savedState);
        }

    }

    public void saveState(Bundle outState) {
        // Without a presenter this callback is queued, and outState is also merged into
        // savedState.
        runWhenReady(outState, new BundleResultCallback(this, outState));
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState, Bundle datavScope) {
        // datavScope, not savedInstanceState, is the bundle merged into savedState while waiting
        // for the presenter.
        runWhenReady(datavScope, new ActivityCreatedAction(this, activity, savedInstanceState, datavScope));
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        runWhenReady(savedInstanceState, new CreateViewAction(this, root, inflater, container, savedInstanceState));
        // If the presenter was supplied during runWhenReady, the view action has already run; the
        // error view is drawn into root only when there is still none.
        if (presenter == null) {
            showError(root);
        }

        return root;
    }

    public void showError(FrameLayout root) {
        showErrorView(root);
    }

    /**
     * Gets the availability status code, shows its message in a vertical layout, and adds a button
     * only when a resolution intent exists; clicking the button hands that intent to
     * IntentClickListener.
     */
    public static void showErrorView(FrameLayout root) {
        AvailabilityChecker googleApiAvailability = AvailabilityChecker.getInstance();
        Context context = root.getContext();
        int result = googleApiAvailability.isAvailable(context);
        String errorText = ErrorStrings.getMessage(context, result);
        String buttonText = ErrorStrings.getButtonText(context, result);
        LinearLayout layout = new LinearLayout(root.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the layout sizes itself to
        // its children.
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(-2, -2);
        layout.setLayoutParams(layoutparams);
        root.addView(layout);
        TextView message = new TextView(root.getContext());
        message.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        message.setText(errorText);
        layout.addView(message);
        Intent intent = googleApiAvailability.getResolutionIntent(context, result, null);
        if (intent != null) {
            Button errorButton = new Button(context);
            errorButton.setId(android.R.id.button1);
            errorButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            errorButton.setText(buttonText);
            layout.addView(errorButton);
            errorButton.setOnClickListener(new IntentClickListener(context, intent));
        }

    }

    public void onPause() {
        if (presenter != null) {
            presenter.pause();
        } else {
            // With no presenter, drops queued callbacks whose state is 2 or higher.
            popBackStackTo(2);
        }

    }

    public void onResume() {
        if (presenter != null) {
            presenter.resume();
        } else {
            popBackStackTo(5);
        }

    }

    public void onLowMemory() {
        if (presenter != null) {
            presenter.onLowMemory();
        }

    }

    public void onCreate() {
        runWhenReady(null, new FinishCallback(this));
    }

    public void onDestroy() {
        runWhenReady(null, new DestroyAction(this));
    }

    public void onStart() {
        if (presenter != null) {
            presenter.start();
        } else {
            popBackStackTo(1);
        }

    }

    public void onStop() {
        if (presenter != null) {
            presenter.stop();
        } else {
            popBackStackTo(4);
        }

    }

    /**
     * Removes only from the tail and stops at the first callback whose state is below the given
     * level. With queued states [1, 3, 5], level 4 removes only 5; level 2 would then also remove
     * 3.
     */
    public final void popBackStackTo(int state) {
        while (!pendingCallbacks.isEmpty() && pendingCallbacks.getLast().getState() >= state) {
            pendingCallbacks.removeLast();
        }

    }

    /**
     * Created lazily by runWhenReady; it holds callbacks in arrival order until a presenter
     * exists.
     */
    public LinkedList<LifecycleCallback> pendingCallbacks;

    /**
     * With a presenter, the callback runs at once. Otherwise it is queued, and the bundle is
     * merged into the stash; the first bundle is cloned rather than kept as the caller's instance.
     * A presenter is then requested again on every call.
     */
    public final void runWhenReady(Bundle savedState, LifecycleCallback callback) {
        if (presenter != null) {
            callback.onReady(presenter);
        } else {
            if (pendingCallbacks == null) {
                pendingCallbacks = new LinkedList<>();
            }

            pendingCallbacks.add(callback);
            if (savedState != null) {
                if (this.savedState == null) {
                    this.savedState = (Bundle) savedState.clone();
                } else {
                    this.savedState.putAll(savedState);
                }
            }

            requestPresenter(viewStateListener);
        }

    }

    public static ConnectionEvent setPresenter(ConnectionHandler handler, ConnectionEvent presenter) {
        handler.presenter = presenter;
        return presenter;
    }

    public static LinkedList getPendingCallbacks(ConnectionHandler handler) {
        return handler.pendingCallbacks;
    }

    /**
     * Always returns null, the value just stored.
     */
    public static Bundle clearSavedState(ConnectionHandler handler, Bundle bundle) {
        handler.savedState = null;
        return null;
    }

    public static ConnectionEvent presenterOf(ConnectionHandler handler) {
        return handler.presenter;
    }

    /**
     * getState is the level popBackStackTo compares against; onReady receives the presenter once
     * it exists.
     */
    public interface LifecycleCallback {
        int getState();

        void onReady(ConnectionEvent connectionEvent);
    }
}
