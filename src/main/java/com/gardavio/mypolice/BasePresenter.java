package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

/**
 * Holds the attached view and the subscriptions of its requests. Every detach name ends in
 * detach(), which drops the view and disposes what is still running.
 */
public class BasePresenter<V> {

    public V view;
    public final DisposableBag disposables = new DisposableBag();
    public final RequestState requestState = new RequestState();

    /**
     * The request state of this presenter: reset drops the requests still running, so only the
     * answer to the next request reaches the view.
     */
    public class RequestState {
        public void reset() {
            disposables.clear();
        }
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void attach(V view) {
        attachView(view);
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    public void detachView() {
        detach();
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Attached, and for a fragment also still added to its activity.
     */
    public boolean isViewAvailable() {
        if (view instanceof Fragment) {
            return ((Fragment) view).isAdded();
        }
        return isViewAttached();
    }

    public DisposableBag getDisposables() {
        return disposables;
    }

    public RequestState getRequestState() {
        return requestState;
    }
}
