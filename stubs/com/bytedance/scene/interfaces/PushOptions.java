// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// options of a push (its animation resources; the stand-in shows scenes without animation).
package com.bytedance.scene.interfaces;

import android.content.Context;

public class PushOptions {
    final int enterAnim;
    final int exitAnim;

    PushOptions(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public static class Builder {
        private int enterAnim;
        private int exitAnim;

        public Builder setAnimation(Context context, int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            return this;
        }

        public PushOptions build() {
            return new PushOptions(enterAnim, exitAnim);
        }
    }
}
