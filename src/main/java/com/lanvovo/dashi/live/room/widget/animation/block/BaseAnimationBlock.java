/*
 * Base for animation blocks that adds itself to its manager when built. It also gives shared
 * helpers to show or hide views, and passes duration, text and play calls to AnimationHelper with
 * itself as the target.
 */
package com.lanvovo.dashi.live.room.widget.animation.block;

import android.view.View;

public abstract class BaseAnimationBlock implements AnimationBlock {

    private AnimationManager animationManager;

    /**
     * Adding itself here means no subclass has to call addBlock.
     */
    public BaseAnimationBlock(AnimationManager animationManager) {
        this.animationManager = animationManager;
        animationManager.addBlock(this);
    }

    public void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    public void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDuration(int durationMillis) {
        AnimationHelper.setDuration(this, durationMillis);
    }

    @Override
    public void setText(String text){
        AnimationHelper.setText(this,text);
    }

    @Override
    public void play() {
        AnimationHelper.play(this);
    }
}
