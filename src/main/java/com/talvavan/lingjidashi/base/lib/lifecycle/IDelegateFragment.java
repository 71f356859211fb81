package com.talvavan.lingjidashi.base.lib.lifecycle;

/**
 * Callbacks registered here fire once, at the first matching lifecycle event after registration,
 * and are then removed.
 */
public interface IDelegateFragment {
    /**
     * 在当前Fragment 执行resume时执行的callback
     *
     * @param callback callback
     */
    IDelegateFragment resume(FragmentCallback callback);

    /**
     * 在状态[status]时执行callback，timeMillis大于0时延迟这么多毫秒后再注册
     */
    IDelegateFragment schedule(FragmentCallback callback, Status status, long timeMillis);

    /**
     * 在执行onStart的时候执行callback
     *
     * @param callback
     */
    IDelegateFragment start(FragmentCallback callback);

    /**
     * 在状态[status]执行时候执行的callback
     *
     * @param callback
     */
    IDelegateFragment dispatch(FragmentCallback callback, Status status);

    /**
     * 延迟milliseconds毫秒后注册，在Fragment执行onResume方法时执行callback
     *
     * @param callback
     * @param milliseconds
     */
    IDelegateFragment resumeDelayed(FragmentCallback callback, long milliseconds);

    /**
     * 当Fragment执行onDestroy的时候会执行[callback]
     * <p>
     * ********************** 注意 ***************************
     * <p>
     * onDestroy方法执行的比较晚，如果用来关闭资源，执行这个方法可能会导致资源一直没有被释放，
     * 所以在执行有关资源回收的时候，不建议使用这个方法，请使用{@link #detach(FragmentCallback)}或者{@link #pause(FragmentCallback)}
     *
     * @param callback
     */
    IDelegateFragment destroy(FragmentCallback callback);

    /**
     * 当Fragment执行onStop的时候会执行[callback]
     *
     * @param callback
     */
    IDelegateFragment stop(FragmentCallback callback);

    /**
     * 延迟delayTimeMillis执行runnable
     *
     * @param runnable        执行的runnable
     * @param delayTimeMillis 延迟时间
     */
    IDelegateFragment postOnMain(Runnable runnable, long delayTimeMillis);

    /**
     * 释放掉Fragment中所有的回调
     */
    void releaseAll();

    /**
     * 在主线程上执行
     *
     * @param runnable
     */
    IDelegateFragment post(final Runnable runnable);

    /**
     * Drops the stored callbacks but leaves the observers registered; an observer that fires
     * afterwards finds no stored callback.
     */
    void clearCallbacks();

    /**
     * 当Fragment执行onPause时执行
     *
     * @param callback callback
     */
    IDelegateFragment pause(final FragmentCallback callback);

    /**
     * 当Fragment onDetach执行时，执行callback
     *
     * @param callback
     */
    IDelegateFragment detach(FragmentCallback callback);

    /**
     * BaseDelegateFragment compares statuses by ordinal, so adding an entry needs a matching
     * observer branch there.
     */
    enum Status {
        ATTACH,
        START,
        RESUME,
        PAUSE,
        STOP,
        DESTROY,
        DETACH
    }

    interface FragmentCallback {
        void execute(BaseDelegateFragment fragment);
    }

    /**
     * Told when the delegate fragment is destroyed, so its owner can drop its record.
     */
    interface DestroyCallback {
        void onDestroy(BaseDelegateFragment fragment);
    }
}
