// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// options of a pop (its animation resources), built with PopOptions.Builder; the stand-in shows
// scenes without animation.
package com.bytedance.scene.interfaces;

import android.content.Context;

public class PopOptions {
    private int mEnterAnim;
    private int mExitAnim;

    public static class Builder {
        private final PopOptions mOptions = new PopOptions();

        /** sets the enter and exit animation resources */
        public Builder setAnimation(Context context, int enterAnim, int exitAnim) {
            mOptions.mEnterAnim = enterAnim;
            mOptions.mExitAnim = exitAnim;
            return this;
        }

        public PopOptions build() {
            return mOptions;
        }
    }
}
