// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose FragmentManagerCompat follows its lifecycle, saves its fragments, and passes them menus, activity results and Back.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.gardavio.mypolice.FragmentManagerCompat;

public class FragmentActivity extends Activity {

    final FragmentManager fragments = new FragmentManagerCompat();
    /** Fragments waiting for an activity result, keyed by the upper 16 bits of the request code. */
    final SparseArray<Fragment> resultFragments = new SparseArray<>();
    int nextResultIndex = 1;

    public FragmentActivity() {
        fragments.activity = this;
    }

    /**
     * Declared here to return the program's FragmentManagerCompat type, whereas androidx's
     * getSupportFragmentManager is declared to return FragmentManager.
     */
    public FragmentManagerCompat getSupportFragmentManager() {
        return (FragmentManagerCompat) fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle("android:support:fragments") != null) {
            fragments.restoreAll(savedInstanceState.getBundle("android:support:fragments"));
        }
        fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.execPending();
        fragments.dispatch(FragmentManager.ACTIVITY_CREATED);
        fragments.dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.execPending();
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatch(FragmentManager.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatch(FragmentManager.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("android:support:fragments", fragments.saveAll());
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popImmediate()) super.onBackPressed();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        return featureId == Window.FEATURE_OPTIONS_PANEL && fragments.dispatchOptionsItemSelected(item);
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        int index = nextResultIndex++;
        resultFragments.put(index, fragment);
        // The request code is cut to its low 16 bits without any check, whereas androidx throws
        // IllegalArgumentException when a fragment's request code uses the higher bits.
        startActivityForResult(intent, (index << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = resultFragments.get(index);
            resultFragments.remove(index);
            if (fragment != null) fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
