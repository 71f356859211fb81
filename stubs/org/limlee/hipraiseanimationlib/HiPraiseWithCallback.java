// Stand-in for HiPraiseAnimation (org.limlee.hipraiseanimationlib), which no registry serves:
// one praise to animate: its bitmap and who to tell when it has finished.
package org.limlee.hipraiseanimationlib;

import android.graphics.Bitmap;

public class HiPraiseWithCallback {
    /** Told when the praise animation has finished. */
    public interface OnEndListener {
        void onEnd();
    }

    final Bitmap bitmap;
    final OnEndListener listener;

    public HiPraiseWithCallback(Bitmap bitmap, OnEndListener listener) {
        this.bitmap = bitmap;
        this.listener = listener;
    }
}
