/*
 * Draws one bitmap as a DrawableItem: the bitmap is painted through the item's matrix with a Paint
 * whose alpha and anti-aliasing are set here, and the bitmap's pixel size is reported as the
 * item's width and height.
 */
package oms.mmc.widget.graphics.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 图片样式的的layer
 */
@SuppressWarnings("unused")
public class BitmapLayer extends DrawableItem {

    /**
     * Created in the constructor before the bitmap is set, so the paint setters and getters never
     * see it null.
     */
    private Paint paint;
    private Bitmap bitmap;

    public BitmapLayer(Bitmap bitmap) {
        super();
        initPaint();
        setBitmap(bitmap);
    }

    public BitmapLayer(int bitmapResId, Context context) {
        this(BitmapFactory.decodeResource(context.getResources(), bitmapResId));
    }

    private void initPaint() {
        paint = new Paint(); // 初始化
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmap(int bitmapResId, Context context) {
        setBitmap(BitmapFactory.decodeResource(context.getResources(), bitmapResId));
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    /**
     * 透明度
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    protected Paint getPaint() {
        return paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    /**
     * Width, height and onDraw read the bitmap directly, so a bitmap must be set before any of
     * them run.
     */
    @Override
    public float getBitmapWidth() {
        return bitmap.getWidth();
    }

    @Override
    public float getBitmapHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, getMatrix(), paint);
    }
}
