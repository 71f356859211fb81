package com.talvavan.lingjidashi.base.lib.utils.date;

import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateTimeWrapper;

import io.reactivex.Observable;

/**
 * The dates picked in a lunar date dialog, as a stream (the dialog's current date first).
 */
public final class LunarDateDialogRx {

    private LunarDateDialogRx() {
    }

    public static Observable<LunarDate> dateSelections(LunarDateDialog dialog) {
        return LunarDateTimeWrapper.wrap(dialog).map(LunarDate::new);
    }
}
