// Stand-in for androidx FragmentManager under its renamed name: the manager in androidx.fragment.app.FragmentManager, handing out FragmentTransactionBuilder.
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentManagerCompat extends FragmentManager {

    public FragmentTransactionBuilder beginTransaction() {
        return new FragmentTransactionBuilder(this);
    }
}
