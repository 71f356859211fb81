/*
 * Draws a piece of text as a shape by wrapping it in a StaticLayout whose width is the text's
 * measured desired width, and reports that layout's size as the shape's size. Drawing and position
 * lookups go through the shape's matrix.
 */
package oms.mmc.widget.graphics.container;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextShape extends Shape
{

    private StaticLayout layout;

    private TextPaint paint = new TextPaint();

    public TextShape(String text)
    {
        setText(text);
    }

    public void setTextSize(float size)
    {
        paint.setTextSize(size);
        // The layout is measured with the paint's size when it is built, so it is rebuilt from its
        // own text.
        setText(getText());
    }

    public void setColor(int color)
    {
        paint.setColor(color);
    }

    public void setText(CharSequence text)
    {
        this.layout = new StaticLayout(text, paint,
                (int) StaticLayout.getDesiredWidth(text, paint),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    public CharSequence getText()
    {
        return layout.getText();
    }

    @Override
    protected void onDraw(Canvas c)
    {
        c.save();
        // The matrix applies only between save and restore, so it does not affect what is drawn on
        // the canvas afterwards.
        c.concat(getMatrix());
        layout.draw(c);
        c.restore();
    }

    @Override
    public float getHeight()
    {
        return layout.getHeight();
    }

    @Override
    public float getWidth()
    {
        return layout.getWidth();
    }

    public void setCenterY(float y)
    {
        // Half the height is subtracted, so the centre lands at y; a height of 20
        // at y 100 gives a top of 90.
        setTop(y - getHeight() / 2);
    }

    public void setCenterX(float x)
    {
        setLeft(x - getWidth() / 2);
    }

    public float getX()
    {
        // Maps the local origin, the layout's top-left corner, through mapPoints to give its
        // position.
        float[] dst = { 0, 0 };
        mapPoints(dst);
        return dst[0];
    }

    public float getY()
    {
        float[] dst = { 0, 0 };
        mapPoints(dst);
        return dst[1];
    }

}
