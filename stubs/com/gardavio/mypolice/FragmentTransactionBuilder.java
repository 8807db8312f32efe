// Stand-in for androidx FragmentTransaction under its renamed name: records add/replace/remove/attach/detach and commits them through FragmentManagerCompat.
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentTransactionBuilder extends FragmentManager.Transaction {

    FragmentTransactionBuilder(FragmentManagerCompat manager) {
        super(manager);
    }

    public FragmentTransactionBuilder add(Fragment fragment, String tag) {
        addOp(ADD, 0, fragment, tag);
        return this;
    }

    public FragmentTransactionBuilder add(int containerId, Fragment fragment, String tag) {
        addOp(ADD, containerId, fragment, tag);
        return this;
    }

    public FragmentTransactionBuilder replace(int containerId, Fragment fragment, String tag) {
        addOp(REPLACE, containerId, fragment, tag);
        return this;
    }

    public FragmentTransactionBuilder replace(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    /**
     * remove, attach and detach are package-private here, unlike the public methods of androidx
     * FragmentTransaction.
     */
    FragmentTransactionBuilder remove(Fragment fragment) {
        addOp(REMOVE, 0, fragment, null);
        return this;
    }

    FragmentTransactionBuilder attach(Fragment fragment) {
        addOp(ATTACH, 0, fragment, null);
        return this;
    }

    FragmentTransactionBuilder detach(Fragment fragment) {
        addOp(DETACH, 0, fragment, null);
        return this;
    }

    public FragmentTransactionBuilder addToBackStack(String name) {
        setBackStackName(name);
        return this;
    }

    /** Runs on the main Handler after the current message, like the real commit (state loss allowed). */
    public void commit() {
        enqueue(false);
    }

    void commitNow() {
        enqueue(true);
    }
}
