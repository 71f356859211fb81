package com.talvavan.lingjidashi.base.lib.utils;

public class ProviderFactory {

    private ProviderFactory() {
    }

    /**
     * Each call returns a new RxObserver typed as SchedulerTransformer.
     */
    public static <T> SchedulerTransformer<T> create() {
        return new RxObserver<>();
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return create();
    }

    /** io 线程执行，主线程回调 */
    public static <T> SchedulerTransformer<T> ioToMain() {
        return create();
    }

    public static <T> SchedulerTransformer<T> transformer() {
        return create();
    }

    public static <T> SchedulerTransformer<T> ioMain() {
        return create();
    }

    public static <T> SchedulerTransformer<T> createAdapter() {
        return create();
    }

    /** A result consumer that does nothing with the value. */
    public static <T> io.reactivex.functions.Consumer<T> createEmpty() {
        return RxClickUtils.emptyConsumer();
    }

    /** An error consumer that logs the error and goes on. */
    public static io.reactivex.functions.Consumer<Throwable> createThrowable() {
        return RxClickUtils.getErrorConsumer();
    }
}
