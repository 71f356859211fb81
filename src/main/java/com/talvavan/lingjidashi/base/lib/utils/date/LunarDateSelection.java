package com.talvavan.lingjidashi.base.lib.utils.date;

import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;

import io.reactivex.Observable;

/**
 * The dates picked in a lunar date dialog under this name ({@link LunarDateDialogRx}).
 */
public final class LunarDateSelection {

    private LunarDateSelection() {
    }

    public static Observable<LunarDate> selections(LunarDateDialog dialog) {
        return LunarDateDialogRx.dateSelections(dialog);
    }
}
