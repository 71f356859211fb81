/*
 * Maps NotificationImportance to a score from -2 for MIN up to 1 for HIGH.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.priority;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;

public class ImportanceToScore extends Converter<NotificationImportance, Integer> {
    @Override
    public Integer convert(NotificationImportance notificationImportance) {
        int outImportance = 0;
        // DEFAULT and any unlisted value give 0. A null argument throws NullPointerException from
        // the switch.
        switch (notificationImportance) {
            case MIN:
                outImportance = -2;
                break;
            case LOW:
                outImportance = -1;
                break;
            case HIGH:
                outImportance = 1;
                break;
            case DEFAULT:
            default:
                outImportance = 0;
                break;
        }
        return outImportance;
    }
}
