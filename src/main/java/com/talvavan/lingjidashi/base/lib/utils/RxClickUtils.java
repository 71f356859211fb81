/*
 * Factory methods for RxJava streams from views, using RxBinding clicks and text changes, plus
 * timers, countdowns and do-nothing subscribers. Most methods are aliases. Every Throwable
 * consumer resolves to errorConsumer, which logs at warn level under TAG. Every value consumer
 * resolves to emptyConsumer, and both observer methods resolve to emptyObserver. The throttled
 * click streams pass only the first click in each one-second window.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 注明：点击、文本变化、定时的 Rx 流，以及常用的空/错误订阅者
 */
public class RxClickUtils {
    /**
     * Tag shared by the logs of errorConsumer and emptyObserver.
     */
    private static final String TAG = "RxClickUtils";

    public static Observable<Object> clicks(View view) {
        // RxBinding installs its own OnClickListener on the view, replacing any listener already
        // set, and emits one item per click.
        return RxView.clicks(view);
    }

    /** Clicks with repeats within a second dropped. */
    public static Observable<Object> throttleClicks(View view) {
        // throttleFirst behaves like this: clicks at 0s, 0.4s and 1.2s pass the first and third
        // and drop the second.
        return clicks(view).throttleFirst(1, TimeUnit.SECONDS);
    }

    public static Observable<CharSequence> textChanges(TextView view) {
        // RxTextView.textChanges emits the current text as soon as it is subscribed, then again on
        // every change.
        return RxTextView.textChanges(view);
    }

    public static Observable<Long> timer(long delay, TimeUnit unit) {
        // Emits a single 0L after the delay and then completes.
        return Observable.timer(delay, unit);
    }

    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        // Emits 0, 1, 2 and so on, first after initialDelay and then every period, and never
        // completes on its own.
        return Observable.interval(initialDelay, period, unit);
    }

    /**
     * 倒计时：依次发出 count, count-1, ..., 0
     */
    public static Observable<Integer> intervalCountdown(long initialDelay, long period, int count, TimeUnit unit) {
        // interval ticks start at 0, so take(count + 1) is needed to reach 0: count 3 keeps ticks
        // 0..3, which the map turns into 3, 2, 1, 0. A count of 0 gives a single 0.
        return Observable.interval(initialDelay, period, unit)
                .take(count + 1)
                .map(tick -> count - tick.intValue());
    }

    public static Observable<Integer> countdown(long initialDelay, long period, int count, TimeUnit unit) {
        return intervalCountdown(initialDelay, period, count, unit);
    }

    public static <T> Consumer<T> emptyConsumer() {
        return t -> {
        };
    }

    public static <T> Consumer<T> defaultConsumer() {
        return emptyConsumer();
    }

    public static Consumer<Throwable> errorConsumer() {
        // The error is logged and not rethrown. Passed as onError, it keeps subscribe from raising
        // an unhandled-error exception.
        return throwable -> Log.w(TAG, "stream error", throwable);
    }

    public static Consumer<Throwable> getErrorConsumer() {
        return errorConsumer();
    }

    public static Consumer<Throwable> ignoreError() {
        return errorConsumer();
    }

    public static Consumer<Throwable> errorHandler() {
        return errorConsumer();
    }

    public static Consumer<Throwable> getErrorHandler() {
        return errorConsumer();
    }

    public static Consumer<Throwable> throwableHandler() {
        return errorConsumer();
    }

    public static Consumer<Throwable> emptyErrorConsumer() {
        return errorConsumer();
    }

    public static <T> Consumer<T> getDefaultConsumer() {
        return emptyConsumer();
    }

    public static <T> Consumer<T> getEmptyConsumer() {
        return emptyConsumer();
    }

    public static Action getEmptyAction() {
        return () -> {
        };
    }

    public static <T> Observer<T> emptyObserver() {
        // This observer keeps no Disposable, so it can never cancel; the source runs until it ends
        // by itself.
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "stream error", e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public static <T> Observer<T> getDefaultObserver() {
        return emptyObserver();
    }

    /** 请求的线程切换（io 执行、主线程回调）；解除订阅由调用方持有的请求列表负责 */
    public static <T> SchedulerTransformer<T> bindToLifecycle() {
        return ProviderFactory.create();
    }

    /** Clicks (repeats within a second dropped), each handed on as the activity. */
    public static Observable<android.app.Activity> clicks(View view, final androidx.fragment.app.FragmentActivity activity) {
        // Each throttled click is mapped to the same activity instance, so subscribers get it
        // without capturing it themselves.
        return throttleClicks(view).map(new io.reactivex.functions.Function<Object, android.app.Activity>() {
            @Override
            public android.app.Activity apply(Object o) {
                // The activity stays referenced for as long as this subscription lives.
                return activity;
            }
        });
    }

    /** The throttled clicks of a view ({@link #throttleClicks}). */
    public static Observable<Object> click(View view) {
        return throttleClicks(view);
    }

    public static Consumer<Throwable> createErrorConsumer() {
        return errorConsumer();
    }

    public static <T> Consumer<T> ignoreResult() {
        return emptyConsumer();
    }
}
