/*
 * Ties a presenter to the activity's lifecycle, attaching this view on every onStart and detaching
 * it once in onDestroy after the base cleanup.
 */
package com.gardavio.mypolice.activity;

import com.gardavio.mypolice.BasePresenter;
import com.gardavio.mypolice.EnterView;
import com.gardavio.mypolice.Presentable;

public abstract class PoliceBaseActivityWithPresenter<P extends BasePresenter> extends PoliceBaseActivity implements Presentable<P>, EnterView {

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) getPresenter().detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including returns from the background, so a presenter may get
        // several attachView calls before one detachView.
        getPresenter().attachView(this);
    }

}
