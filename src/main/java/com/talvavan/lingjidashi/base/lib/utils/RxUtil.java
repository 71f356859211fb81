/*
 * Shared RxJava helpers, each a thin wrapper. Thread switching comes from RxSchedulers.ioToMain
 * and lifecycle binding from LifecycleTransformers. ignoreResult and emptyObserver drop values,
 * and their error paths only log at warn level under TAG, so failures show in logcat but never
 * reach the caller.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Small RxJava helpers the modules share: schedulers (io, results on the main thread), lifecycle
 * binding, timers and the do-nothing subscribers.
 */
public class RxUtil {
    /**
     * Tag for both error logs in this class.
     */
    private static final String TAG = "RxUtil";

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return RxSchedulers.ioToMain();
    }

    public static <T> SchedulerTransformer<T> schedulers() {
        return RxSchedulers.ioToMain();
    }

    public static <T> LifecycleTransformers.LifecycleBinding<T> bindLifecycle(LifecycleOwner owner) {
        return LifecycleTransformers.bindLifecycle(owner);
    }

    /** Drops the values. */
    public static <T> Consumer<T> ignoreResult() {
        return t -> {
        };
    }

    /** Drops the error (logged only). */
    public static Consumer<Throwable> ignoreError() {
        // Logging instead of leaving the body empty keeps the error visible, and because it is a
        // supplied handler, RxJava treats the error as handled.
        return t -> Log.w(TAG, "ignored error", t);
    }

    public static Consumer<Throwable> defaultErrorHandler() {
        return ignoreError();
    }

    public static <T> Observer<T> emptyObserver() {
        // This observer keeps no Disposable, so it cannot cancel; the source runs to its own end.
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "ignored error", e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public static <T> Observer<T> defaultSubscriber() {
        return emptyObserver();
    }

    public static Observable<Long> timer(long delay, TimeUnit unit) {
        // Emits a single 0L after the delay and then completes; delayed below is the same call.
        return Observable.timer(delay, unit);
    }

    public static Observable<Long> delayed(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }

    public static Observable<Long> interval(long period, TimeUnit unit) {
        // The first value comes after one period, not at once, and the stream never completes.
        return Observable.interval(period, unit);
    }

    /**
     * Counts down from {@code count} to 0, one value every {@code period} after {@code initialDelay}.
     */
    public static Observable<Integer> countdown(long initialDelay, long period, final int count, TimeUnit unit) {
        // Adding 1L widens the value to long, so a count of Integer.MAX_VALUE does not overflow.
        // With count 3 and a period of 1 second, intervalRange emits 0..3, the map turns these
        // into 3, 2, 1, 0, and the stream then completes. A count of -1 gives an empty stream, and
        // anything lower is rejected by intervalRange.
        return Observable.intervalRange(0, count + 1L, initialDelay, period, unit)
                .map(i -> (int) (count - i));
    }
}
