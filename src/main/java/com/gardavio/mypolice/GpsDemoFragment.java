/*
 * Fragment that shows the demo GPS layout and supplies a GpsDemoPresenter from createFragment.
 */
package com.gardavio.mypolice;

public class GpsDemoFragment extends MvpFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_gps;
    }

    @Override
    public MvpFragment createFragment() {
        return new GpsDemoPresenter();
    }


}
