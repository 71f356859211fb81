/*
 * Maps the NotificationImportance enum to the matching NotificationManager importance constant,
 * which needs API 24 or later.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.priority;

import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;

public class ImportanceToPriority extends Converter<NotificationImportance, Integer> {
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public Integer convert(NotificationImportance notificationImportance) {
        // Starts at IMPORTANCE_HIGH, so the HIGH case only breaks. DEFAULT and any unlisted value
        // get IMPORTANCE_DEFAULT.
        int outPriority = NotificationManager.IMPORTANCE_HIGH;
        // A null argument throws NullPointerException from the switch.
        switch (notificationImportance) {
            case MIN:
                outPriority = NotificationManager.IMPORTANCE_MIN;
                break;
            case LOW:
                outPriority = NotificationManager.IMPORTANCE_LOW;
                break;
            case HIGH:
                break;
            case DEFAULT:
            default:
                outPriority = NotificationManager.IMPORTANCE_DEFAULT;
                break;
        }
        return outPriority;
    }
}
