// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// the scene base of the callers, with its transition, animation and loading switches (the
// stand-in shows scenes without transitions).
package com.bytedance.scene.ui.template;

import com.bytedance.scene.group.GroupScene;

public abstract class AppCompatScene extends GroupScene {
    private boolean mTransitionEnabled = true;
    private boolean mAnimationEnabled = true;
    private boolean mAllowLoading;

    public boolean isTransitionEnabled() {
        return mTransitionEnabled;
    }

    public void setTransitionEnabled(boolean enabled) {
        mTransitionEnabled = enabled;
    }

    public boolean isAnimationEnabled() {
        return mAnimationEnabled;
    }

    public void setAnimationEnabled(boolean enabled) {
        mAnimationEnabled = enabled;
    }

    public boolean isAllowLoading() {
        return mAllowLoading;
    }

    public void setAllowLoading(boolean allowLoading) {
        mAllowLoading = allowLoading;
    }
}
