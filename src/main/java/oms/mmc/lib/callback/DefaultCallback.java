/*
 * Wraps a ResultHandler so each submitted result is delivered on the shared WorkThreadPool, and
 * lets the latest queued delivery be withdrawn through cancel.
 */
package oms.mmc.lib.callback;

import oms.mmc.lib.thread.WorkThreadPool;

public class DefaultCallback<T> implements Cancelable<T> {
    private static final String TAG = "DefaultCallback";

    private ResultHandler<T> delegate = null;
    /**
     * Only the most recently submitted task is tracked, so cancel withdraws just that one; earlier
     * queued tasks are not removed.
     */
    private Runnable pendingTask = null;

    public DefaultCallback(ResultHandler<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void submit(final T result) {
        if (null == delegate) return;

        pendingTask = new Runnable() {
            @Override
            public void run() {
                try {
                    delegate.deliver(result);
                    synchronized (DefaultCallback.this) {
                        // Clear the field only if no newer submit has replaced this task; if
                        // deliver throws, the field stays set.
                        if (pendingTask == this) pendingTask = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        //最终跑在了不同的线程中：WorkThreadPool
        WorkThreadPool.getInstance().execute(pendingTask);
    }

    @Override
    public synchronized void cancel() {
        WorkThreadPool.getInstance();

        WorkThreadPool.remove(pendingTask);
        pendingTask = null;
    }
}
