/*
 * Keeps an ordered list of animation blocks, inflates each into one parent container and then
 * starts each with a shared SVGA player. Blocks are usually added by the BaseAnimationBlock
 * constructor, so list order is creation order, and both inflation and start follow that order.
 */
package com.lanvovo.dashi.live.room.widget.animation.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

import java.util.ArrayList;

public class AnimationManager {

    private ArrayList<AnimationBlock> blocks = new ArrayList<>();

    /**
     * Removes only the first entry equal to the block; the list does not stop duplicates, so a
     * block added twice stays once.
     */
    public void removeBlock(AnimationBlock block) {
        blocks.remove(block);
    }

    public void addBlock(AnimationBlock block) {
        blocks.add(block);
    }

    /**
     * Each block's view fills the parent; bindView runs only after addView, so the block gets a
     * view that is already attached.
     */
    public void inflateBlocks(LayoutInflater inflater, ViewGroup parent) {
        for (AnimationBlock block : blocks) {
            View view = block.inflate(inflater, parent);
            parent.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            block.bindView(view);
        }
    }

    public void playBlocks(SVGAAnimationPlayer svgAnimatorPlayer) {
        for (AnimationBlock block : blocks) {
            block.start(svgAnimatorPlayer);
        }
    }

}
