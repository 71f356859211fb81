/*
 * Hosts an animation on a plain View by handing sizing, touch, focus and detach events to a
 * private NotifyItem subclass and painting each frame in onDraw through its drawFrame. The first
 * size change sets the dimensions and starts the manager if it is not running. Gaining focus
 * resumes it, losing focus pauses it, and detaching releases it. Its requestDraw posts an
 * invalidate and blocks the calling thread until that runnable has run, so the frame itself is
 * painted later by onDraw.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.widget.graphics.container.NotifyItem;

public class SimpleAnimView extends View
{

    /**
     * Bound to the looper of the thread that constructs the view, which is where requestDraw's
     * invalidate runs.
     */
    private Handler handler = new Handler();

    private SimpleDrawManager drawManager = new SimpleDrawManager();

    public SimpleAnimView(Context context)
    {
        this(context, null);
    }

    public SimpleAnimView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SimpleAnimView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        drawManager.init(context);
    }

    /**
     * Typed as NotifyItem, so callers see only NotifyItem's accessible members.
     */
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
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawManager.drawFrame(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height are set before start, so a manager started here already knows its size;
        // later size changes only update them.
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
        // super is not called, so View's own click handling is skipped and the manager's result
        // alone decides whether the rest of the gesture arrives.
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
     * Each override only calls super; redeclaring NotifyItem's protected methods in this package
     * is what lets the enclosing view call them.
     */
    private class SimpleDrawManager extends NotifyItem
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

        // Blocks until the UI thread has invalidated the view.
        @Override
        protected void requestDraw()
        {
            // Posting while holding the lock means the runnable cannot reach notifyAll until wait
            // has released the lock, so the wake-up is not missed.
            synchronized (this)
            {
                handler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run()
                    {
                        SimpleAnimView.this.invalidate();
                        synchronized (SimpleDrawManager.this)
                        {
                            SimpleDrawManager.this.notifyAll();
                        }
                    }

                });
                try
                {
                    wait();
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

}
