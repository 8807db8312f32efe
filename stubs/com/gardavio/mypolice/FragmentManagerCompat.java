// Stand-in for androidx FragmentManager under its renamed name: the obfuscated members the code calls, over the manager in androidx.fragment.app.FragmentManager.
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentManagerCompat extends FragmentManager {

    public FragmentTransactionBuilder beginTransaction() {
        return new FragmentTransactionBuilder(this);
    }

    /** beginTransaction */
    public FragmentTransactionBuilder a() {
        return beginTransaction();
    }

    /** findFragmentById */
    public Fragment a(int id) {
        return findFragmentById(id);
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        return findFragmentByTag(tag);
    }

    /** popBackStack(name, flags); a null name with POP_BACK_STACK_INCLUSIVE pops everything. */
    public void a(String name, int flags) {
        popBackStack(name, flags);
    }

    /** getBackStackEntryCount */
    public int c() {
        return getBackStackEntryCount();
    }

    /** isStateSaved */
    public boolean e() {
        return isStateSaved();
    }

    /** popBackStack */
    public void f() {
        popBackStack();
    }
}
