package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * The base of the app's observers. Its subclasses override different names for the same step,
 * so each step passes down a chain and an override at any link is reached:
 * onNext - onSuccess - onResponse - check - onResult; onError - onFailure - failure;
 * onComplete - onFinish. Disposing the observer stops its subscription.
 */
public abstract class TaskObserver<T> implements Observer<T>, SubscriptionHandle {
    public final AtomicReference<io.reactivex.disposables.Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (DisposableHelper.setOnce(upstream, d)) {
            onSubscribe((Disposable) this);
        }
    }

    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    public void onSuccess(T value) {
        onResponse(value);
    }

    public void onResponse(T value) {
        check(value);
    }

    public void check(T value) {
        onResult(value);
    }

    public void onResult(T value) {
    }

    @Override
    public void onError(Throwable error) {
        onFailure(error);
    }

    public void onFailure(Throwable error) {
        failure(error);
    }

    public void failure(Throwable error) {
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
