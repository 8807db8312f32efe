// Stand-in for androidx FragmentPagerAdapter under its renamed name: each page is a fragment kept in the manager under "android:switcher:<pager id>:<position>", detached when it leaves the pager.
package com.gardavio.mypolice;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapterBase extends PagerAdapter {

    final FragmentManagerCompat manager;
    FragmentTransactionBuilder transaction;
    Fragment primary;

    public FragmentPagerAdapterBase(FragmentManagerCompat manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /** Returns the fragment actually in the manager, which after a restore is not getItem's. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = manager.beginTransaction();
        // The tag uses the position itself, where androidx builds it from getItemId(position),
        // which this stub does not have.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = manager.beginTransaction();
        transaction.detach((Fragment) object);
        if (object == primary) primary = null;
    }

    /** Only the primary page hears setUserVisibleHint(true). */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) primary.setUserVisibleHint(false);
            // androidx also flips setMenuVisibility on the old and new primary page; this stub
            // changes only the visible hint.
            if (fragment != null) fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNow();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
