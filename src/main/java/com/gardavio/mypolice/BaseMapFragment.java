package com.gardavio.mypolice;

/**
 * A tab root with a presenter. Preparing the menu sets the title; the tab's (de)selection reaches
 * onVisibilityChanged and onUserVisibilityChanged.
 */
public abstract class BaseMapFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    @Override
    public void prepareMenu() {
        updateTitle();
    }

    public void updateTitle() {
    }

    @Override
    public void onLoadingChanged(boolean visible) {
        super.onLoadingChanged(visible);
        onVisibilityChanged(visible);
        onUserVisibilityChanged(visible);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onUserVisibilityChanged(boolean visible) {
    }
}
