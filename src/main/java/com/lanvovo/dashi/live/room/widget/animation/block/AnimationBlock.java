package com.lanvovo.dashi.live.room.widget.animation.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

/**
 * One block of an {@link AnimationManager}: inflated into the parent, bound, then started with
 * the shared SVGA player.
 */
public interface AnimationBlock {

    View inflate(LayoutInflater inflater, ViewGroup parent);

    void bindView(View view);

    void start(SVGAAnimationPlayer player);

    void setDuration(int durationMillis);

    void setText(String text);

    void play();
}
