/*
 * Keeps one shared map from event id to the first millisecond timestamp recorded for it, so
 * callers can record an event once, ask whether it is still unrecorded, and measure time since it,
 * until clear() empties every entry.
 */
package com.lanvovo.dashi.live;

import java.util.HashMap;
import java.util.Map;

/**
 * 间隔计时器
 */
public class ActionIntervalTimer {
    private Map<String, Long> timestamps = new HashMap<>(1);

    public static ActionIntervalTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final ActionIntervalTimer INSTANCE = new ActionIntervalTimer();
    }

    public boolean isMissing(String id) {
        return timestamps.isEmpty() || timestamps.get(id) == null;
    }

    /**
     * 记录时间（已有记录时不覆盖）
     *
     * @param id   事件id
     * @param time 时间
     */
    public void recordTime(String id, long time) {
        // Only the first time per id is kept; a later call for the same id leaves the earlier
        // value untouched.
        if (isMissing(id)) {
            timestamps.put(id, time);
        }
    }

    /**
     * 是否尚未记录指定事件的时间
     *
     * @param id 事件id
     * @return 未记录时为true
     */
    public boolean isAllowed(String id) {
        return timestamps == null || isMissing(id);
    }

    /**
     * 根据事件id获取从事件发生到当前的时间间隔
     *
     * @param id 事件id
     * @return 从事件发生到当前的时间间隔
     */
    public long elapsed(String id) {
        // The id must already be recorded, because a missing entry unboxes null and throws
        // NullPointerException.
        return System.currentTimeMillis() - timestamps.get(id);
    }

    /**
     * 清除所有事件的时间记录
     */
    public void clear() {
        timestamps.clear();
    }
}
