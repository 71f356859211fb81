/*
 * Plays the bundled star-sky SVGA asset behind a dim overlay and removes both when it ends. The
 * view is created and bound first, the player is supplied through attachPlayer, and play then
 * starts the asset. Unlike the intro step, no loop count is set here, so the view keeps its
 * default.
 */
package com.lanvovo.dashi.live.room.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.animation.sequence.BaseAnimationStep;
import com.lanvovo.dashi.live.room.widget.animation.sequence.StepManager;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.opensource.svgaplayer.SVGAImageView;

public class StarSkyAnimationHolder extends BaseAnimationStep {

    private View dimMark;

    private SVGAImageView svgaView;

    /**
     * Loaded from the app assets by file name through playFromAsset, not from a URL.
     */
    private static final String skyFileName = "live_room_stars_in_sky.svga";

    private SVGAAnimationPlayer player;

    public StarSkyAnimationHolder(StepManager manager) {
        super(manager);
    }

    @Override
    public void bindView(View view) {
        svgaView = view.findViewById(R.id.animation_view);

        dimMark = view.findViewById(R.id.dim_mark);
        // Consume clicks on the dim overlay
        dimMark.setOnClickListener(v -> {

        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.live_room_animation_view_with_dim_mark, parent, false);
    }

    @Override
    public void attachPlayer(SVGAAnimationPlayer svgaAnimationPlayer) {
        this.player = svgaAnimationPlayer;
    }

    @Override
    public void play() {
        // Views stay hidden until the player reports a start, so nothing dims the room while the
        // asset loads; completion and error both hide them again.
        player.playFromAsset(skyFileName, svgaView, new SVGAAnimationPlayer.PlayerListener() {
            @Override
            public void onStart() {
                showViews(dimMark, svgaView);
            }

            @Override
            public void onComplete() {
                hideViews(dimMark, svgaView);
            }

            @Override
            public void onError() {
                hideViews(dimMark, svgaView);
            }
        });
    }
}
