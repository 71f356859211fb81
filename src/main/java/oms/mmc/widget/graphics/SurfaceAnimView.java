/*
 * Hosts an animation on a SurfaceView with the same wiring as the plain-view variant: size changes
 * set the dimensions and start a private NotifyItem subclass if it is not running, focus changes
 * resume or pause it, detaching releases it, and touches go to it. Here requestDraw paints
 * synchronously on the calling thread by locking the surface canvas, running drawFrame and posting
 * the result, with no invalidate or onDraw involved.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import oms.mmc.widget.graphics.container.NotifyItem;

public class SurfaceAnimView extends SurfaceView
{

    private SurfaceDrawManager drawManager = new SurfaceDrawManager();

    public SurfaceAnimView(Context context)
    {
        this(context, null);
    }

    public SurfaceAnimView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SurfaceAnimView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        drawManager.init(context);
    }

    public NotifyItem getDrawManager()
    {
        return drawManager;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        drawManager.release();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dimensions are set before start, so a manager started here already has its size.
        drawManager.setWidth(w);
        drawManager.setHeight(h);

        if (!drawManager.isRunning())
        {
            drawManager.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // super is not called, so the manager's return value alone decides whether later events of
        // the gesture are delivered.
        return drawManager.handleTouch(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus)
        {
            drawManager.resume();
        } else
        {
            drawManager.pause();
        }
    }

    /**
     * The super-only overrides redeclare NotifyItem's protected methods in this package so the
     * enclosing view can call them.
     */
    private class SurfaceDrawManager extends NotifyItem
    {

        @Override
        protected boolean handleTouch(MotionEvent event)
        {
            return super.handleTouch(event);
        }

        @Override
        protected void init(Context context)
        {
            super.init(context);
        }

        @Override
        protected void setWidth(int width)
        {
            super.setWidth(width);
        }

        @Override
        protected void setHeight(int height)
        {
            super.setHeight(height);
        }

        @Override
        protected void resume()
        {
            super.resume();
        }

        @Override
        protected void pause()
        {
            super.pause();
        }

        @Override
        protected void release()
        {
            super.release();
        }

        @Override
        protected void start()
        {
            super.start();
        }

        @Override
        protected void drawFrame(Canvas c)
        {
            super.drawFrame(c);
        }

        // Draws straight onto the surface's canvas.
        @Override
        protected void requestDraw()
        {
            // lockCanvas yields null while the surface is unavailable, and that frame is then
            // skipped; each successful lock is followed by unlockCanvasAndPost, which shows the
            // frame and frees the canvas.
            Canvas c = getHolder().lockCanvas();
            if (c != null)
            {
                // drawManager is this same instance, reached through the enclosing view's field.
                drawManager.drawFrame(c);
                getHolder().unlockCanvasAndPost(c);
            }
        }

    }

}
