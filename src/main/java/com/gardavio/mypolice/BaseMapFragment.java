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
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        onVisibilityChanged(selected);
        onUserVisibilityChanged(selected);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onUserVisibilityChanged(boolean visible) {
    }
}
