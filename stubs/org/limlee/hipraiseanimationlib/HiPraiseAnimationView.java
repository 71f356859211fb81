// Stand-in for HiPraiseAnimation (org.limlee.hipraiseanimationlib), which no registry serves:
// a view on which each added praise bitmap floats up from where it was added and fades out while
// the view is started.
package org.limlee.hipraiseanimationlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HiPraiseAnimationView extends View {
    private static final long DURATION = 2000;

    private static final class Praise {
        final HiPraiseWithCallback info;
        final int x;
        final int y;
        final long start;

        Praise(HiPraiseWithCallback info, int x, int y, long start) {
            this.info = info;
            this.x = x;
            this.y = y;
            this.start = start;
        }
    }

    private final List<Praise> mPraises = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mStarted;

    public HiPraiseAnimationView(Context context) {
        super(context);
    }

    public HiPraiseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mStarted = true;
        invalidate();
    }

    /** Stops; pending praises are dropped. */
    public void stop() {
        mStarted = false;
        mPraises.clear();
        invalidate();
    }

    public void addPraise(HiPraiseWithCallback info, int x, int y) {
        if (!mStarted || info == null || info.bitmap == null) {
            return;
        }
        mPraises.add(new Praise(info, x, y, SystemClock.uptimeMillis()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Praise> it = mPraises.iterator();
        while (it.hasNext()) {
            Praise praise = it.next();
            float progress = (now - praise.start) / (float) DURATION;
            if (progress >= 1f) {
                it.remove();
                if (praise.info.listener != null) {
                    praise.info.listener.onEnd();
                }
                continue;
            }
            mPaint.setAlpha((int) (255 * (1f - progress)));
            float left = praise.x - praise.info.bitmap.getWidth() / 2f;
            float top = praise.y - praise.info.bitmap.getHeight() / 2f - progress * praise.y;
            canvas.drawBitmap(praise.info.bitmap, left, top, mPaint);
        }
        if (mStarted && !mPraises.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
