// Stand-in for androidx.fragment.app.Fragment: a fragment with a real lifecycle, run by its FragmentManagerCompat in step with the host activity or parent fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gardavio.mypolice.FragmentManagerCompat;

public class Fragment {

    int state = FragmentManager.INITIALIZING;
    boolean added, removing, detached, hasMenu, retainInstance, userVisibleHint = true;
    int containerId;
    String tag;
    FragmentManager manager;
    FragmentManager childManager;
    FragmentActivity host;
    View view;
    Bundle arguments, savedState;
    SparseArray<Parcelable> savedViewState;
    Fragment target;
    int targetRequestCode;
    Object enterTransition, exitTransition;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    public FragmentManagerCompat getFragmentManager() {
        return (FragmentManagerCompat) manager;
    }

    public FragmentManagerCompat getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManagerCompat();
            childManager.parent = this;
            childManager.activity = host;
            childManager.state = state;
        }
        return (FragmentManagerCompat) childManager;
    }

    public Fragment getParentFragment() {
        return manager != null ? manager.parent : null;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        target = fragment;
        targetRequestCode = requestCode;
    }

    public Fragment getTargetFragment() {
        return target;
    }

    public int getTargetRequestCode() {
        return targetRequestCode;
    }

    public boolean isAdded() {
        return host != null && added;
    }

    /** Added, its view attached to a window and VISIBLE. */
    public boolean isVisible() {
        // The library's isVisible also requires the fragment not to be hidden; this stub has no
        // hidden state to check.
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public void startActivity(Intent intent) {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        host.startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult through the host activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        host.startActivityFromFragment(this, intent, requestCode);
    }

    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded()) host.invalidateOptionsMenu();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public void setEnterTransition(Object transition) {
        enterTransition = transition;
    }

    public void setExitTransition(Object transition) {
        exitTransition = transition;
    }

    /**
     * The lifecycle callbacks here are empty, and nothing checks that overrides call super. The
     * library throws SuperNotCalledException when an override of onAttach, onCreate, onStart,
     * onResume, onPause, onStop, onDestroyView, onDestroy or onDetach skips the super call.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The inflater handed to onCreateView; DialogFragmentBase builds its Dialog here. */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The library sets its child fragment manager's factory on this inflater. Here the clone
        // keeps only the factories of the host's inflater.
        return host.getLayoutInflater().cloneInContext(host);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // The steps FragmentManager runs, each followed (going up) or preceded (going down) by the
    // child manager.

    void performCreate(FragmentActivity activity) {
        host = activity;
        if (childManager != null) childManager.activity = activity;
        onAttach(activity);
        if (savedState != null && savedState.getBundle("android:child") != null) {
            getChildFragmentManager();
            childManager.restoreAll(savedState.getBundle("android:child"));
        }
        onCreate(savedState);
        if (childManager != null) childManager.dispatch(FragmentManager.CREATED);
    }

    void performCreateView(ViewGroup container) {
        view = onCreateView(onGetLayoutInflater(savedState), container, savedState);
        if (view != null) {
            if (container != null) container.addView(view);
            onViewCreated(view, savedState);
        }
        onActivityCreated(savedState);
        if (childManager != null) childManager.dispatch(FragmentManager.ACTIVITY_CREATED);
        if (view != null && savedViewState != null) view.restoreHierarchyState(savedViewState);
        savedViewState = null;
        onViewStateRestored(savedState);
    }

    void performStart() {
        onStart();
        if (childManager != null) childManager.dispatch(FragmentManager.STARTED);
    }

    void performResume() {
        onResume();
        if (childManager != null) childManager.dispatch(FragmentManager.RESUMED);
        savedState = null;
    }

    void performPause() {
        if (childManager != null) childManager.dispatch(FragmentManager.STARTED);
        onPause();
    }

    void performStop() {
        if (childManager != null) childManager.dispatch(FragmentManager.ACTIVITY_CREATED);
        onStop();
    }

    void performDestroyView() {
        if (childManager != null) childManager.dispatch(FragmentManager.CREATED);
        if (view != null) {
            savedViewState = new SparseArray<>();
            view.saveHierarchyState(savedViewState);
        }
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    void performDestroy() {
        if (childManager != null) childManager.dispatch(FragmentManager.INITIALIZING);
        onDestroy();
        onDetach();
        host = null;
        if (removing) {
            childManager = null;
            savedViewState = null;
            savedState = null;
        }
    }

    Bundle performSaveInstanceState() {
        if (state == FragmentManager.INITIALIZING) return savedState;
        Bundle out = new Bundle();
        onSaveInstanceState(out);
        if (childManager != null) out.putBundle("android:child", childManager.saveAll());
        if (view != null) {
            savedViewState = new SparseArray<>();
            view.saveHierarchyState(savedViewState);
        }
        savedState = out;
        return out;
    }
}
