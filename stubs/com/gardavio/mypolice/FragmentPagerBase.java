// Stand-in for the second renamed copy of androidx FragmentPagerAdapter: the same adapter as FragmentPagerAdapterBase.
package com.gardavio.mypolice;

public abstract class FragmentPagerBase extends FragmentPagerAdapterBase {

    public FragmentPagerBase(FragmentManagerCompat manager) {
        super(manager);
    }
}
