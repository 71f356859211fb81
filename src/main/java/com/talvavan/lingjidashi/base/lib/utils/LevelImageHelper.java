/*
 * Passes a nickname TextView and a level-image URL straight to LevelImageLoader, which shows the
 * badge after the name.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * 同 {@link LevelImageLoader}
 */
public class LevelImageHelper {

    private LevelImageHelper() {
    }

    public static void show(Context context, TextView nickname, String levelImage) {
        LevelImageLoader.loadLevelImage(context, nickname, levelImage);
    }
}
