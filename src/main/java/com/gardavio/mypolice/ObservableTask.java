/*
 * Wraps an RxJava Observable so callers can chain operators and subscribe without naming
 * schedulers each time. Each operator returns a new task over the extended Observable. The two
 * flags record whether the caller chose schedulers, and scheduled() adds defaults only for the
 * unset ones. The handler from onError stays only on the task that onError returns, and
 * subscribe(Consumer) uses it when it is there.
 */
package com.gardavio.mypolice;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * A cold stream of values over an RxJava Observable. Unless subscribeOn says otherwise the work
 * runs on the IO scheduler, and unless observeOn says otherwise results come on the main thread.
 */
public class ObservableTask<T> {
    /**
     * The chain built so far; nothing runs until a subscribe method subscribes to scheduled().
     */
    public Observable<T> source;
    /**
     * True once subscribeOn or scheduleOn has been called anywhere earlier in the chain;
     * scheduled() then adds no IO scheduler.
     */
    public boolean subscribeSet;
    /**
     * True once observeOn has been called; results then come on that scheduler instead of the main
     * thread.
     */
    public boolean observeSet;
    /**
     * Set only by onError and not copied by next or the scheduler methods, so chaining any
     * operator after onError leaves it null again.
     */
    public Consumer<? super Throwable> errorHandler;

    public ObservableTask(Observable<T> source) {
        this.source = source;
    }

    public ObservableTask(Observable<T> source, boolean subscribeSet, boolean observeSet) {
        this.source = source;
        this.subscribeSet = subscribeSet;
        this.observeSet = observeSet;
    }

    public static <T> ObservableTask<T> wrap(Observable<T> source) {
        return new ObservableTask<>(source);
    }

    public static <T> ObservableTask<T> fromCallable(Callable<? extends T> callable) {
        return new ObservableTask<>(Observable.fromCallable(callable));
    }

    public static <T> ObservableTask<T> create(TaskBody<T> body) {
        // Adapts RxJava's emitter to TaskEmitter, so the body needs no RxJava types.
        return new ObservableTask<>(Observable.create(emitter -> body.subscribe(new TaskEmitter<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                // tryOnError drops the error when the subscriber has already disposed, instead of
                // sending it to RxJava's global error handler.
                emitter.tryOnError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        })));
    }

    /**
     * The new task keeps both scheduler flags but not errorHandler.
     */
    public <R> ObservableTask<R> next(Observable<R> source) {
        return new ObservableTask<>(source, subscribeSet, observeSet);
    }

    /** Fails with a TimeoutException when nothing arrives in time. */
    public ObservableTask<T> timeout(long time, TimeUnit unit, Scheduler scheduler) {
        // The given scheduler runs the timer, which applies to the first item and to each gap
        // between items.
        return next(source.timeout(time, unit, scheduler));
    }

    /** The task is already single-shot. */
    public ObservableTask<T> a() {
        return this;
    }

    public ObservableTask<T> observeOn(Scheduler scheduler) {
        return new ObservableTask<>(source.observeOn(scheduler), subscribeSet, true);
    }

    public ObservableTask<T> subscribeOn(Scheduler scheduler) {
        return new ObservableTask<>(source.subscribeOn(scheduler), true, observeSet);
    }

    public ObservableTask<T> scheduleOn(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    /**
     * Hands an error to the handler and ends the task quietly. What the subscriber's own code then
     * throws goes to the handler too.
     */
    public ObservableTask<T> onError(Consumer<? super Throwable> handler) {
        // doOnError has to come before onErrorResumeNext: after that point the error is replaced
        // by an empty stream, and the handler would never see it.
        ObservableTask<T> task = next(source.doOnError(handler::accept).onErrorResumeNext(Observable.empty()));
        task.errorHandler = handler;
        return task;
    }

    public ObservableTask<T> mergeWith(ObservableTask<? extends T> other) {
        return next(source.mergeWith(other.source));
    }

    public ObservableTask<T> sorted(Comparator<? super T> comparator) {
        return next(source.sorted(comparator));
    }

    public ObservableTask<T> take(long count) {
        return next(source.take(count));
    }

    /** The source with the default schedulers added. */
    public Observable<T> scheduled() {
        Observable<T> o = source;
        // This is added at the end of the chain, so when the flag is false the work subscribes on
        // IO.
        if (!subscribeSet) {
            o = o.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        if (!observeSet) {
            // Added last, so the subscriber's callbacks run on the main thread.
            o = o.observeOn(MainThreadScheduler.get());
        }
        return o;
    }

    public void subscribe(TaskObserver<? super T> observer) {
        scheduled().subscribe(observer);
    }

    /**
     * Returns the same observer, so the caller can subscribe and keep a reference in one
     * expression.
     */
    public <E extends TaskObserver<? super T>> E subscribeWith(E observer) {
        subscribe(observer);
        return observer;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        // Without a handler, RxJava's one-argument subscribe sends any error to its global error
        // handler as OnErrorNotImplementedException.
        io.reactivex.disposables.Disposable d = errorHandler != null
                ? scheduled().subscribe(onNext::accept, errorHandler::accept)
                : scheduled().subscribe(onNext::accept);
        // Adapts the RxJava disposable to the app's own Disposable type; both methods forward to
        // it.
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
