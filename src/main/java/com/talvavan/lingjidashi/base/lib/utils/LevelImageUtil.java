/*
 * Puts a level badge after a TextView's text. An empty URL clears the view's compound drawables.
 * Otherwise the bitmap is loaded through ImageLoader2, and in the callback it is scaled to the
 * text height and set as the right-hand drawable.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;

/**
 * Shows the user's level badge (an image URL) at the end of the name.
 */
public class LevelImageUtil {

    public static void setLevelImage(Context context, final TextView nameView, String levelImage) {
        if (TextUtils.isEmpty(levelImage)) {
            // All four compound drawables are cleared, so a badge shown for an earlier name does
            // not stay on a reused view.
            nameView.setCompoundDrawables(null, null, null, null);
            return;
        }
        ImageLoader2.getInstance().loadBitmap(context, levelImage, new ImageCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                BitmapDrawable badge = new BitmapDrawable(nameView.getResources(), bitmap);
                int height = (int) nameView.getTextSize();
                // Keeps the bitmap's aspect ratio at text height, multiplying before the integer
                // division: 14px text and a 40x20 bitmap give 14*40/20 = 28 wide. A zero-height
                // bitmap is drawn as a square.
                int width = bitmap.getHeight() == 0 ? height : height * bitmap.getWidth() / bitmap.getHeight();
                badge.setBounds(0, 0, width, height);
                // setCompoundDrawables draws with the bounds already set on the drawable, so
                // setBounds has to come first.
                nameView.setCompoundDrawables(null, null, badge, null);
            }
        });
    }
}
