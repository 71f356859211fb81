package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap (for saving or sharing what a page shows). A view that was never
 * laid out is measured at its natural size first.
 */
public class ViewBitmapUtils {

    /** The view drawn over a background of this colour. */
    public static Bitmap viewToBitmap(View view, int backgroundColor) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /** The view drawn as it is (transparent where it draws nothing). */
    public static Bitmap createBitmap(View view) {
        return viewToBitmap(view, android.graphics.Color.TRANSPARENT);
    }
}
