package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 线程切换：上游在 io 线程执行，结果回到主线程（同 {@link ProviderFactory}）
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> SchedulerTransformer<T> create() {
        return ProviderFactory.create();
    }

    public static <T> SchedulerTransformer<T> ioToMain() {
        return ProviderFactory.create();
    }

    public static <T> SchedulerTransformer<T> ioMain() {
        return ProviderFactory.create();
    }

    /** Results on the main thread; the upstream runs where it is subscribed. */
    public static <T> io.reactivex.ObservableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** The io scheduler (for subscribeOn). */
    public static io.reactivex.Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    /** Results on the main thread; the upstream keeps its own thread. */
    public static <T> SchedulerTransformer<T> toMain() {
        return new SchedulerTransformer<>(io.reactivex.schedulers.Schedulers.trampoline(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
