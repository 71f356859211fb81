/*
 * A FrameLayout that fades its children out toward chosen edges. Each child is drawn into an
 * offscreen layer. A paint in DST_OUT mode then covers the edge strips, and it carries a
 * white-to-transparent vertical gradient, which erases pixels in proportion to the gradient's
 * alpha. The gradient is built once from XML attributes and rebuilt on each size change. One
 * horizontal strip is rotated and translated to reach the other edges, and edgePosition chooses
 * which edges get faded.
 */
package com.lanvovo.dashi.fm.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class EdgeTransparentView extends FrameLayout {

    private Paint edgePaint;

    /**
     * A bit mask of the flags below. 0 means all four edges. For example, 3 fades only the top and
     * bottom.
     */
    private int edgePosition;
    /**
     * Bits 1, 2, 4 and 8 for top, bottom, left and right.
     */
    private int edgeTopFlag = 1;
    private int edgeBottomFlag = edgeTopFlag << 1;
    private int edgeLeftFlag = edgeTopFlag << 2;
    private int edgeRightFlag = edgeTopFlag << 3;

    /**
     * The thickness of each faded strip in pixels, 20dp by default. It is also the length of the
     * gradient.
     */
    private float edgeWidth;
    private boolean edgeVisible;

    /**
     * Gradient stop positions in the range 0 to 1 along the strip's thickness. At start the paint
     * is fully opaque white, so the child is fully erased; at end it is transparent, so the child
     * is untouched.
     */
    private float edgeStartPosition;
    private float edgeEndPosition;

    private int viewWidth;
    private int viewHeight;

    /**
     * Only the alpha counts under DST_OUT: 0xFF removes the child's pixel, 0 keeps it.
     */
    private int[] gradientColors = new int[]{0xFFFFFFFF, 0};

    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient depends only on edgeWidth and the stops, not on the view size. The cached
        // sizes below are what place the strips in drawChild.
        updateGradient();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void updateGradient() {
        float[] range = new float[]{edgeStartPosition, edgeEndPosition};
        // The gradient runs vertically from y=0 to y=edgeWidth and is clamped beyond that. Every
        // strip is therefore drawn in a frame whose top is the edge being faded.
        LinearGradient gradient = new LinearGradient(0, 0, 0, edgeWidth, gradientColors, range, Shader.TileMode.CLAMP);
        edgePaint.setShader(gradient);
    }

    @SuppressLint("CustomViewStyleable")
    private void initAttributes(Context context, AttributeSet attrs) {
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the child's pixels only where the paint is transparent. This is what makes
        // the strips fade rather than paint white.
        edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FMEdgeTransparentView);
        edgePosition = typedArray.getInt(R.styleable.FMEdgeTransparentView_fm_edge_position, 0);
        edgeWidth = typedArray.getDimension(R.styleable.FMEdgeTransparentView_fm_edge_width, DensityUtils.dp2px(getContext(), 20.0F));
        edgeVisible = typedArray.getBoolean(R.styleable.FMEdgeTransparentView_fm_edge_visible, false);
        edgeStartPosition = typedArray.getFloat(R.styleable.FMEdgeTransparentView_fm_edge_start_position, 0);
        // Read as a plain float, like the start position.
        edgeEndPosition = typedArray.getFloat(R.styleable.FMEdgeTransparentView_fm_edge_end_position, 1);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Each child gets its own layer, so DST_OUT erases only that child's pixels and not what
        // lies beneath this view. The layer is composited when restoreToCount runs.
        int layerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        boolean result = super.drawChild(canvas, child, drawingTime);
        // With fading off, the child is still drawn through the layer but nothing is erased.
        if (!edgeVisible) {
            canvas.restoreToCount(layerCount);
            return result;
        }
        if (edgePosition == 0 || (edgePosition & edgeTopFlag) != 0) {
            // 上
            canvas.drawRect(0, 0, viewWidth, edgeWidth, edgePaint);
        }
        if (edgePosition == 0 || (edgePosition & edgeBottomFlag) != 0) {
            // 下
            int bottom = canvas.save();
            // Rotating 180 degrees about the center turns the top strip into the bottom strip,
            // with the gradient's opaque side at the bottom edge.
            canvas.rotate(180F, viewWidth / 2F, viewHeight / 2F);
            canvas.drawRect(0, 0, viewWidth, edgeWidth, edgePaint);
            canvas.restoreToCount(bottom);
        }
        // 绘制左右两边时，矩形长度需从宽度补齐到高度，再旋转过去
        float star = (viewHeight - viewWidth) / 2F;
        if (edgePosition == 0 || (edgePosition & edgeLeftFlag) != 0) {
            // 左
            int left = canvas.save();
            canvas.rotate(270F, viewWidth / 2F, viewHeight / 2F);
            // Worked for a 100 by 200 view: star is 50. After the 270-degree turn and this shift,
            // the rect's x from -50 to 150 maps onto the full 200-pixel height at the left edge,
            // and its y from 0 to edgeWidth maps onto the left strip.
            canvas.translate(0, star);
            canvas.drawRect(0 - star, 0, viewWidth + star, edgeWidth, edgePaint);
            canvas.restoreToCount(left);
        }
        if (edgePosition == 0 || (edgePosition & edgeRightFlag) != 0) {
            // 右
            int right = canvas.save();
            // Mirrors the left case with a 90-degree turn, so the same rect lands on the right
            // edge with its opaque side outward.
            canvas.rotate(90F, viewWidth / 2F, viewHeight / 2F);
            canvas.translate(0, star);
            canvas.drawRect(0 - star, 0, viewWidth + star, edgeWidth, edgePaint);
            canvas.restoreToCount(right);
        }
        canvas.restoreToCount(layerCount);
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * 设置边缘透明是否显示
     */
    public void setEdgeVisible(boolean visible) {
        // postInvalidateOnAnimation schedules the redraw for the next animation frame, and it can
        // be called from a non-UI thread.
        edgeVisible = visible;
        postInvalidateOnAnimation();
    }
}
