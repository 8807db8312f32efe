package com.gardavio.mypolice;

/**
 * A layout fragment whose layout holds child screens (see TabbedFragment).
 */
public abstract class BaseListFragment extends BaseFragment {
}
