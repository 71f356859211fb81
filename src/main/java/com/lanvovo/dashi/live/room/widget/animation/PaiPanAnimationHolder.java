/*
 * Shows a one-off SVGA intro from the app assets over a dim overlay with a tip text, then hides
 * all three when it ends. bindView sets the loop count before play runs. attachPlayer must supply
 * the player first, since play calls it directly.
 */
package com.lanvovo.dashi.live.room.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.animation.sequence.BaseAnimationStep;
import com.lanvovo.dashi.live.room.widget.animation.sequence.StepManager;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.opensource.svgaplayer.SVGAImageView;

public class PaiPanAnimationHolder extends BaseAnimationStep {

    private static final String introFileName = "";

    private View dimMark;

    private SVGAImageView svgaView;

    private SVGAAnimationPlayer player;

    private TextView tipView;

    public PaiPanAnimationHolder(StepManager manager) {
        super(manager);
    }

    @Override
    public void bindView(View view) {
        dimMark = view.findViewById(R.id.dim_mark);
        svgaView = view.findViewById(R.id.animation_view);
        tipView = view.findViewById(R.id.tip);
        // The view loops three times per play call, so the overlay stays up across all three
        // passes before onComplete hides it.
        svgaView.setLoops(3);

        // Consume clicks on the dim overlay
        dimMark.setOnClickListener(v -> {
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.live_room_animation_pai_pan_block, parent, false);
    }

    @Override
    public void attachPlayer(SVGAAnimationPlayer player) {
        this.player = player;
    }

    @Override
    public void play() {
        // Overlay, animation and tip appear together only once the player reports a start. The
        // same three are hidden on completion or on error, so a failed load does not leave the dim
        // overlay blocking the room.
        player.playFromAsset(introFileName, svgaView, new SVGAAnimationPlayer.PlayerListener() {
            @Override
            public void onStart() {
                showViews(dimMark, svgaView, tipView);
            }

            @Override
            public void onComplete() {
                hideViews(dimMark, svgaView, tipView);
            }

            @Override
            public void onError() {
                hideViews(dimMark, svgaView, tipView);
            }
        });
    }
}
