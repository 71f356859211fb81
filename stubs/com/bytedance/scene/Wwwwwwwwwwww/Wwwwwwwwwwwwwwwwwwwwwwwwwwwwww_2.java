// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// the push animation set through NavigationScene, built with its own builder calls (obfuscated
// names as the callers write them); the stand-in shows scenes without animation.
package com.bytedance.scene.Wwwwwwwwwwww;

import android.content.Context;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    private int mEnterAnim;
    private int mExitAnim;

    /** the builder */
    public static Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return new Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2();
    }

    /** sets the enter and exit animation resources */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Context context, int enterAnim, int exitAnim) {
        mEnterAnim = enterAnim;
        mExitAnim = exitAnim;
        return this;
    }

    /** build */
    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return this;
    }
}
