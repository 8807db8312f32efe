package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.View;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseScreenFragment implements Presentable<T> {


    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPresenter() may be null at destroy and is checked here. onViewCreated has no such
        // check and needs getPresenter() to be non-null.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attachView(this);
    }

}
