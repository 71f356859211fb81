/*
 * Keeps animation steps in the order they were added and fans out setup calls to each of them.
 * inflateSteps builds and binds every step's view, and attachPlayer hands one SVGA player to all
 * steps. Only steps that are already registered at call time are included.
 */
package com.lanvovo.dashi.live.room.widget.animation.sequence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

import java.util.ArrayList;

public class StepManager {
    private ArrayList<AnimationStep> steps = new ArrayList<>();

    public void removeStep(final AnimationStep step) {
        steps.remove(step);
    }

    public void addStep(final AnimationStep step) {
        steps.add(step);
    }

    /**
     * For each step in turn, its view is added to the container as MATCH_PARENT in both directions
     * and only then bound. Later steps get higher child indexes, so they are drawn above earlier
     * ones.
     */
    public void inflateSteps(final LayoutInflater inflater, final ViewGroup container) {
        for (final AnimationStep step : steps) {
            final View view = step.createView(inflater, container);
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            step.bindView(view);
        }
    }

    public void attachPlayer(final SVGAAnimationPlayer player) {
        for (final AnimationStep step : steps) {
            step.attachPlayer(player);
        }
    }
}
