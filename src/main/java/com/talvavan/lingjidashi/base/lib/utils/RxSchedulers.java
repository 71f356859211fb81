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
}
