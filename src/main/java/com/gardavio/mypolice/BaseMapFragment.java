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

    /**
     * A tab root has no back arrow: Back at a root goes to the tab, which leaves the app.
     */
    @Override
    public void registerBackListener() {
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
