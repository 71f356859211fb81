/*
 * Draws a filled rectangle with one Paint, kept as a RectF whose right and bottom edges are
 * computed from the current left and top.
 */
package oms.mmc.widget.graphics.container;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends BaseShape
{

    private Paint paint = new Paint();

    private RectF rect = new RectF();

    public void setWidth(float width)
    {
        // Uses the current left, so set left first: left 10 with width 50 gives right 60, and a
        // later setLeft(20) leaves right at 60, shrinking the width to 40.
        rect.right = rect.left + width;
    }

    public void setHeight(float height)
    {
        rect.bottom = rect.top + height;
    }

    public void setTop(float top)
    {
        rect.top = top;
    }

    public void setLeft(float left)
    {
        rect.left = left;
    }

    public void setColor(int color)
    {
        paint.setColor(color);
    }

    public float getWidth()
    {
        return rect.width();
    }

    public float getHeight()
    {
        return rect.height();
    }

    public float getTop()
    {
        return rect.top;
    }

    public float getLeft()
    {
        return rect.left;
    }

    @Override
    protected void onDraw(Canvas c)
    {
        c.drawRect(rect, paint);
    }

}
