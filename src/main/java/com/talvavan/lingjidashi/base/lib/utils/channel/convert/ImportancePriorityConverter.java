/*
 * Maps a NotificationImportance value to a NotificationCompat priority constant. LOW, HIGH and MIN
 * each get their own constant, and any other value keeps PRIORITY_DEFAULT.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.convert;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;

public class ImportancePriorityConverter extends Converter<NotificationImportance, Integer> {

    @Override
    public Integer convert(NotificationImportance input) {
        // The compat priority constants carry no API-level annotation here. A null input throws
        // NullPointerException at the switch.
        int priority = NotificationCompat.PRIORITY_DEFAULT;
        switch (input) {
            case LOW:
                priority = NotificationCompat.PRIORITY_LOW;
                break;
            case HIGH:
                priority = NotificationCompat.PRIORITY_HIGH;
                break;
            case MIN:
                priority = NotificationCompat.PRIORITY_MIN;
                break;
        }
        return priority;
    }
}
