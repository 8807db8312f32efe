package com.gardavio.mypolice;

/**
 * A view that can show a blocking loading indicator while a request runs.
 */
public interface EnterView {

    void showLoading();

    void hideLoading();

    /**
     * False while the view is paused or hidden, so results are not shown on it.
     */
    boolean isActive();
}
