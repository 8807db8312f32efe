package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.View;

/**
 * A screen outside the tabs with its own presenter: a BasePresenter is attached once the view
 * exists (before onActivityCreated) and detached in onDestroy.
 */
public abstract class PresenterFragment<P> extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    public P getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getPresenter() instanceof BasePresenter) {
            ((BasePresenter) getPresenter()).attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() instanceof BasePresenter) {
            ((BasePresenter) getPresenter()).detach();
        }
    }
}
