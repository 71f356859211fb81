/*
 * Maps a NotificationImportance value to one of NotificationManager's importance constants. LOW,
 * HIGH and MIN each get their own constant, and any other value falls back to IMPORTANCE_DEFAULT.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.convert;

import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;

public class ImportanceLevelConverter extends Converter<NotificationImportance, Integer> {

    /**
     * NotificationManager's importance constants need API 24, which is why the method carries this
     * annotation. A null input throws NullPointerException at the switch.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public Integer convert(NotificationImportance input) {
        int level = NotificationManager.IMPORTANCE_DEFAULT;
        switch (input) {
            case LOW:
                level = NotificationManager.IMPORTANCE_LOW;
                break;
            case HIGH:
                level = NotificationManager.IMPORTANCE_HIGH;
                break;
            case MIN:
                level = NotificationManager.IMPORTANCE_MIN;
                break;
        }
        return level;
    }
}
