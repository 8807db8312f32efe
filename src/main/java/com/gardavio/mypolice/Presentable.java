package com.gardavio.mypolice;

/**
 * A view that owns a presenter. createPresenter and getPresenter name the same presenter, so an
 * implementer overrides whichever one it needs.
 */
public interface Presentable<P> {

    default P createPresenter() {
        return null;
    }

    default P getPresenter() {
        return createPresenter();
    }
}
