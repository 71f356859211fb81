package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.AppHandler;
import com.talvavan.lingjidashi.base.lib.thread.LooperHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 可延時移除的 緩存
 */

public class DelayedRemovalCache<KEY,VALUE> {


    /**
     * The last scheduled removal; each key's current removal is tracked in pendingRemovals,
     * and a timer that is no longer current for its key does nothing when it fires.
     */
    private Runnable pendingRemoval;
    private final Map<KEY,Runnable> pendingRemovals = new HashMap<>();
    private AppHandler handler;
    Map<KEY,VALUE> cache = new HashMap<>();

    private void removeAndRun(Object key, Runnable runnable){
        cache.remove(key);
        runnable.run();
    }

    public void remove(KEY key){
        cache.remove(key);
        Runnable pending = pendingRemovals.remove(key);
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
    }

    public boolean contains(KEY key){
        // A key mapped to a null value counts as absent.
        return cache.get(key) != null;
    }

    /**
     * 將 {@code value}加入cache。
     * @param value 待存儲的值
     * @param delay 延時删除緩存的間隔 毫秒
     * @param runnable key删除後 執行的回調
     */
    public void putDelayed(final KEY key, VALUE value, final Runnable runnable, long delay) {
        cache.put(key,value);
        pendingRemoval = new Runnable() {
            @Override
            public void run() {
                if (pendingRemovals.get(key) == this) {
                    pendingRemovals.remove(key);
                    removeAndRun(key,runnable);
                }
            }
        };
        pendingRemovals.put(key, pendingRemoval);
        // A new handler is made on every put, and remove() can only cancel on the most recent one;
        // a timer it misses is no longer current for its key and does nothing.
        handler = new AppHandler(LooperHolder.getInstance().getLooper());
        handler.postDelayed(pendingRemoval,delay);
    }
}
