/*
 * Draws six bitmaps over its own content: one in each corner and one centred on the top and bottom
 * edges, each at its natural pixel size. Callers pass six image URLs to setBitmaps or loadBubbles.
 * loadBubbles loads them together, stores the results in the six fields and calls invalidate. draw
 * then paints every non-null bitmap after the normal background and children, so the bubbles sit
 * on top. Until a load finishes, all six fields are null and the layout draws like a plain
 * FrameLayout.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.BitmapModel;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class BaseBubbleFrameLayout extends FrameLayout {
    int bubbleOffset;
    /**
     * Each of these six stays null until loadBubbles completes, and draw skips any that are null.
     */
    private Bitmap topLeftBitmap;
    private Bitmap bottomLeftBitmap;
    private Bitmap topRightBitmap;
    private Bitmap bottomRightBitmap;
    private Bitmap topCenterBitmap;
    private Bitmap bottomCenterBitmap;
    /**
     * A single Rect is reused for every bitmap in draw, so no objects are allocated per frame;
     * each block sets all four edges before drawing.
     */
    private Rect rect = new Rect();
    Paint paint = new Paint();

    public BaseBubbleFrameLayout(Context context) {
        this(context, null);
    }

    public BaseBubbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        // A FrameLayout normally skips its own drawing pass, and without this the overridden draw
        // would not run when there is no background.
        setWillNotDraw(false);
    }

    /**
     * Padding set in code is ignored, so getPaddingLeft in draw only sees padding applied by some
     * other route.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
    }

    /**
     * Zip combiner: it copies each model's bitmap into its field and returns true only to give the
     * stream an item. Exceptions from getBitmap go to the error consumer.
     */
    private Boolean setBitmaps(BitmapModel topLeftBitmap,
                               BitmapModel bottomLeftBitmap,
                               BitmapModel topRightBitmap,
                               BitmapModel bottomRightBitmap,
                               BitmapModel topCenterBitmap,
                               BitmapModel bottomCenterBitmap) throws Exception {
        this.topLeftBitmap = topLeftBitmap.getBitmap();
        this.bottomLeftBitmap = bottomLeftBitmap.getBitmap();
        this.topRightBitmap = topRightBitmap.getBitmap();
        this.bottomRightBitmap = bottomRightBitmap.getBitmap();
        this.topCenterBitmap = topCenterBitmap.getBitmap();
        this.bottomCenterBitmap = bottomCenterBitmap.getBitmap();
        return true;
    }


    private int toPx(int size) {
        return DensityUtils.dipToPx(getContext(), size);
    }


    /**
     * The activity must also be a LifecycleOwner, because the cast below would otherwise throw
     * ClassCastException. The subscription is then tied to that lifecycle.
     */
    public void loadBubbles(Activity activity, String topLeftUrl, String bottomLeftUrl, String topRightUrl, String bottomRightUrl, String topCenterUrl, String bottomCenterUrl) {
        final BitmapModel finalBitmapModel = new BitmapModel();
        // zip waits for an item from all six loads and combines them in one call.
        // onErrorReturnItem swaps a failed load for the shared empty BitmapModel, so one bad URL
        // does not stop the other five from showing.
        Observable.zip(
                ViewDrawableUtils.loadBitmapModel(activity, topLeftUrl).onErrorReturnItem(finalBitmapModel),
                ViewDrawableUtils.loadBitmapModel(activity, bottomLeftUrl).onErrorReturnItem(finalBitmapModel),
                ViewDrawableUtils.loadBitmapModel(activity, topRightUrl).onErrorReturnItem(finalBitmapModel),
                ViewDrawableUtils.loadBitmapModel(activity, bottomRightUrl).onErrorReturnItem(finalBitmapModel),
                ViewDrawableUtils.loadBitmapModel(activity, topCenterUrl).onErrorReturnItem(finalBitmapModel),
                ViewDrawableUtils.loadBitmapModel(activity, bottomCenterUrl).onErrorReturnItem(finalBitmapModel),
                (topLeft, bottomLeft, topRight, bottomRight, topCenter, bottomCenter) ->
                        setBitmaps(topLeft, bottomLeft, topRight, bottomRight, topCenter, bottomCenter)
        ).as(LifecycleTransformers.bindToLifecycle((LifecycleOwner) activity)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                bubbleOffset = DensityUtils.dipToPx(getContext(), 38);
                // Runs after the fields are set, so the next draw pass picks up the new bitmaps.
                invalidate();
            }
        }, RxClickUtils.errorConsumer());

    }

    @Override
    public void draw(Canvas canvas) {
        // Calling super first paints the background and children, so the bitmaps land on top of
        // them.
        super.draw(canvas);
        if (topLeftBitmap != null) {
            rect.top = 0;
            rect.left = 0;
            rect.right = topLeftBitmap.getWidth();
            rect.bottom = topLeftBitmap.getHeight();
            canvas.drawBitmap(topLeftBitmap, null, rect, paint);
        }
        if (bottomLeftBitmap != null) {
            // Anchored to the bottom edge, for example a height of 200 and a 30px-tall bitmap give
            // rect.top 170 and rect.bottom 200.
            rect.top = getHeight() - bottomLeftBitmap.getHeight();
            rect.left = 0;
            rect.right = bottomLeftBitmap.getWidth();
            rect.bottom = getHeight();
            canvas.drawBitmap(bottomLeftBitmap, null, rect, paint);
        }
        if (topRightBitmap != null) {
            rect.top = 0;
            rect.left = getWidth() - topRightBitmap.getWidth();
            rect.right = getWidth();
            rect.bottom = topRightBitmap.getHeight();
            canvas.drawBitmap(topRightBitmap, null, rect, paint);
        }
        if (bottomRightBitmap != null) {
            rect.top = getHeight() - bottomRightBitmap.getHeight();
            rect.left = getWidth() - bottomRightBitmap.getWidth();
            rect.right = getWidth();
            rect.bottom = getHeight();
            canvas.drawBitmap(bottomRightBitmap, null, rect, paint);
        }

        if (topCenterBitmap != null) {
            rect.top = 0;
            // getWidth()/2 uses integer division, then the result is shifted left by 1.5 × left
            // padding. For example, width 300, bitmap width 40 and padding 10 give 150 − 20 − 15 =
            // 115, so the bitmap spans 115 to 155.
            rect.left = (int) (getWidth() / 2 - topCenterBitmap.getWidth() / 2 - 1.5F * getPaddingLeft());
            rect.right = rect.left + topCenterBitmap.getWidth();
            rect.bottom = topCenterBitmap.getHeight();
            canvas.drawBitmap(topCenterBitmap, null, rect, paint);
        }

        if (bottomCenterBitmap != null) {
            rect.top = getHeight() - bottomCenterBitmap.getHeight();
            rect.left = (int) (getWidth() / 2 - bottomCenterBitmap.getWidth() / 2 - 1.5F * getPaddingLeft());
            rect.right = rect.left + bottomCenterBitmap.getWidth();
            rect.bottom = getHeight();
            canvas.drawBitmap(bottomCenterBitmap, null, rect, paint);
        }

    }

    /**
     * Public entry point with the same work as loadBubbles; it only forwards the six URLs.
     */
    public void setBitmaps(Activity activity, String topLeftUrl, String bottomLeftUrl, String topRightUrl,
                           String bottomRightUrl, String topCenterUrl, String bottomCenterUrl) {
        loadBubbles(activity, topLeftUrl, bottomLeftUrl, topRightUrl, bottomRightUrl, topCenterUrl, bottomCenterUrl);
    }
}
