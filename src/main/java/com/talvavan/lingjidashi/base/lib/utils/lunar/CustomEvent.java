package com.talvavan.lingjidashi.base.lib.utils.lunar;

import com.talvavan.lingjidashi.base.lib.utils.dialog.DateSetEvent;

import oms.mmc.widget.LunarDateTimeView;

/**
 * A date set on the lunar date dialog (the picker's DateSetEvent under the name this dialog uses).
 */
public class CustomEvent extends DateSetEvent {

    public CustomEvent(LunarDateTimeView picker, int type, int year, int month, int day, int hour, String chinese) {
        super(picker, type, year, month, day, hour, chinese);
    }
}
