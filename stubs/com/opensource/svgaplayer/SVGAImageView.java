// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// an ImageView that "plays" its SVGADrawable: with no decoded frames a run ends at once and the
// callback hears onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback mCallback;
    private int mLoops;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return mCallback;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /**
     * The count is stored but never read in this stub, so a run ends at once whatever is set,
     * unlike SVGAPlayer, where it sets how many times the animation plays.
     */
    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        mAnimating = true;
        post(() -> {
            if (!mAnimating) {
                return;
            }
            mAnimating = false;
            if (mCallback != null) {
                mCallback.onFinished();
            }
        });
    }

    public void stopAnimation(boolean clear) {
        mAnimating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
