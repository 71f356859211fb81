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
     * Only the last scheduled removal is tracked, so remove() cancels just that one; earlier
     * timers still fire for their keys.
     */
    private Runnable pendingRemoval;
    private AppHandler handler;
    Map<KEY,VALUE> cache = new HashMap<>();

    private void removeAndRun(Object key, Runnable runnable){
        cache.remove(key);
        runnable.run();
    }

    public void remove(KEY key){
        cache.remove(key);
        handler.removeCallbacks(pendingRemoval);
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
        pendingRemoval = () -> {
            removeAndRun(key,runnable);
        };
        // A new handler is made on every put, and remove() can only cancel on the most recent one.
        // Calling remove() before any put throws because handler is null.
        handler = new AppHandler(LooperHolder.getInstance().getLooper());
        handler.postDelayed(pendingRemoval,delay);
    }
}
