package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;

/**
 * A user's level badge (an image URL) shown after the nickname.
 */
public class LevelImageLoader {

    private LevelImageLoader() {
    }

    /** Loads the badge and puts it at the nickname's right; no badge clears the drawables. */
    public static void loadLevelImage(Context context, final TextView nickname, String levelImage) {
        BadgeUtils.clearDrawables(nickname);
        if (TextUtils.isEmpty(levelImage)) {
            return;
        }
        ImageLoader2.getInstance().loadBitmap(context, levelImage, new ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // 16dp high, as wide as the image's proportions give; 4dp after the name.
                int height = 16;
                int width = bitmap.getHeight() == 0 ? height : bitmap.getWidth() * height / bitmap.getHeight();
                BadgeUtils.setRightBitmapDrawable(nickname, bitmap, width, height, 4);
            }
        });
    }
}
