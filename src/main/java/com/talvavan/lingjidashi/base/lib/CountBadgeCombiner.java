/*
 * Builds one square avatar bitmap from up to four source images in a grid. When four or more
 * images are given, the third is replaced by a yellow tile showing the constructor's count.
 * combineBitmap scales and crops each source to its cell, leaves a gap of proportion pixels
 * between cells, and draws a thin blue ring last.
 */
package com.talvavan.lingjidashi.base.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.othershe.combinebitmap.layout.ILayoutManager;

public class CountBadgeCombiner implements ILayoutManager {
    /**
     * Count given at construction; only createBadge reads it.
     */
    private int cacheDirty;

    public CountBadgeCombiner(int count) {
        this.cacheDirty = count;
    }

    /**
     * One character starts at width/2.5; two or more start at width/3.3, so "99+" uses the
     * two-digit offset.
     */
    private float textX(Bitmap bitmap, String text) {
        if (text.length() == 1) {
            return bitmap.getWidth() / 2.5f;
        } else if (text.length() == 2) {
            return bitmap.getWidth() / 3.3f;
        } else {
            return bitmap.getWidth() / 3.3f;
        }
    }

    private Bitmap createBadge(int pices) {
        String content;
        // The count is shown minus 3, and "99+" once count minus 3 exceeds 99; for example a count
        // of 10 shows "7", and 103 shows "99+".
        if (this.cacheDirty - 3 > 99) {
            content = "99+";
        } else if (this.cacheDirty - 3 > 9) {
            content = String.valueOf(this.cacheDirty - 3);
        } else {
            content = String.valueOf(this.cacheDirty - 3);
        }
        Paint paint = new Paint();
        paint.setTextSize(AppContextHolder.getInstance()
            .getContext().getResources()
            .getDimensionPixelSize(R.dimen.base_dimen_sp_10));
        paint.setColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(pices, pices, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FFC238"));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // The offset above is the usual text-centering shift; dividing the height by 2.2 puts the
        // text a little above the middle.
        float baseLine = bitmap.getHeight() / 2.2f + distance;

        canvas.drawText(content, textX(bitmap, content), baseLine, paint);
        return bitmap;
    }

    @Override
    public Bitmap combineBitmap(int pices, int width, int proportion, int color, Bitmap[] bitmaps) {
        // This overwrites the caller's array entry at index 2, the bottom-right cell; with fewer
        // than four images no badge is drawn.
        if (bitmaps.length >= 4) {
            bitmaps[2] = createBadge(pices);
        }
        Bitmap bitmap = Bitmap.createBitmap(pices, pices, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //设置背景
        canvas.drawColor(color == 0 ? Color.WHITE : color);
        //绘制图片
        int size = bitmaps.length > 4 ? 4 : bitmaps.length;
        // Cell corners in half-tile units: top-left, top-right, bottom-right, bottom-left. With
        // three images, the third moves to bottom-left and fills the bottom row.
        int[][] location = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        if (size == 3) {
            location[2][0] = 0;
            location[2][1] = 1;
        }

        for (int i = 0; i < size; i++) {
            Bitmap resource = bitmaps[i];

            if (resource == null) {
                continue;
            }

            resource = Bitmap.createScaledBitmap(resource, pices, pices, true);

            if (size == 2) {
                // For pices 100 and proportion 4, each cell is (100-4)/2 = 48 px, cropped from 26
                // to keep the center, and the second cell starts at 52, leaving a 4 px gap.
                resource = Bitmap.createBitmap(resource, (pices + proportion) / 4, 0, (pices - proportion) / 2, pices);
            } else if (size == 3 && i == 2) {
                resource = Bitmap.createBitmap(resource, 0, (pices + proportion) / 4, pices, (pices - proportion) / 2);
            } else if (size == 3 || size == 4) {
                resource = Bitmap.createBitmap(resource, (pices + proportion) / 4, (pices + proportion) / 4, (pices - proportion) / 2, (pices - proportion) / 2);
            }
            canvas.drawBitmap(resource, (pices + proportion) * location[i][0] / 2f, (pices + proportion) * location[i][1] / 2f, null);
        }
        int size1 = DensityUtils.dp2px(AppContextHolder.getInstance().getAppContext(), 1.0f);
        Paint paint1 = new Paint();
        paint1.setColor(Color.parseColor("#5A9CFF"));
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(size1);
        // Subtracting the stroke width keeps the 1dp ring inside the bitmap.
        canvas.drawCircle(pices / 2f, pices / 2f, (pices - size1) / 2f, paint1);
        return bitmap;
    }
}
