package com.talvavan.lingjidashi.base.lib.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Timer streams.
 */
public class RxTimerUtils {

    /**
     * Counts down from count to 0, one value every period: (0, 1, 3, SECONDS) gives 3, 2, 1, 0
     * at once and then one per second.
     */
    public static Observable<Integer> countdown(long initialDelay, long period, long count, TimeUnit unit) {
        return Observable.intervalRange(0, count + 1, initialDelay, period, unit)
                .map(tick -> (int) (count - tick));
    }
}
