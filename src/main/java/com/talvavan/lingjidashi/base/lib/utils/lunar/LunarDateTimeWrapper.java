/*
 * Non-instantiable factory that turns a LunarDateDialog into a LunarDateTimeObservable by passing
 * it to that constructor.
 */
package com.talvavan.lingjidashi.base.lib.utils.lunar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class LunarDateTimeWrapper {
    private LunarDateTimeWrapper() {
        throw new AssertionError("No instances.");
    }
    @CheckResult
    @NonNull
    public static LunarDateTimeObservable wrap(LunarDateDialog picker) {
        return new LunarDateTimeObservable(picker);
    }
}
