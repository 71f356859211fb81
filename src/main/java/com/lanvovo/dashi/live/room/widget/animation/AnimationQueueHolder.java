/*
 * Plays animation URLs one at a time in arrival order, using either a video view or an SVGA view
 * from the inflated layout. enqueue adds to a FIFO list and calls playNext, which does nothing
 * while the shared playing flag is set. Each playback listener ends in onAnimationFinished, which
 * clears the flag, hides both views and starts the next entry, so the queue drains itself.
 * createView, bindView and attachPlayer must run before the first enqueue, because playNext uses
 * the bound views and the attached player.
 */
package com.lanvovo.dashi.live.room.widget.animation;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.animation.sequence.BaseAnimationStep;
import com.lanvovo.dashi.live.room.widget.animation.sequence.StepManager;
import com.lanvovo.dashi.live.room.widget.video.AnimVideoView;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

public class AnimationQueueHolder extends BaseAnimationStep {

    private SVGAImageView svgaView;

    private AnimVideoView videoView;

    private boolean playing = false;

    /**
     * URLs waiting to play; offer adds at the tail and poll takes from the head, so a URL enqueued
     * during playback waits behind earlier ones.
     */
    private LinkedList<String> playQueue = new LinkedList<>();

    private SVGAAnimationPlayer player;


    public AnimationQueueHolder(StepManager manager) {
        super(manager);
    }

    private boolean hasPendingAnimation() {
        return playQueue.size() > 0;
    }

    private void playNext() {
        if (playing) {
            return;
        }

        if (hasPendingAnimation()) {
            String play = playQueue.poll();
            // Only a null URL passed to enqueue reaches here; it is dropped without calling
            // playNext again, so entries behind it wait for the next enqueue.
            if (play == null) {
                return;
            }
            // Busy from the moment an item is taken, so one queued before it starts waits its turn.
            playing = true;
            if (play.endsWith("")) {
                videoView.setVideoURI(Uri.parse(play), null);
                videoView.setStateListener(new AnimVideoView.PlaybackListener() {
                    @Override
                    public void onStart() {
                        playing = true;
                        showViews(videoView);
                    }

                    @Override
                    public void onCompletion() {
                        // Only a completed playback stops FM audio; an error just moves on to the
                        // next entry.
                        stopFmAudio();
                        onAnimationFinished();
                    }

                    @Override
                    public void onError() {
                        onAnimationFinished();
                    }
                });
            } else {
                player.playFromUrl(play, svgaView, new SVGAAnimationPlayer.PlayerListener() {
                    @Override
                    public void onStart() {
                        playing = true;
                        showViews(svgaView);
                    }

                    @Override
                    public void onComplete() {
                        stopFmAudio();
                        onAnimationFinished();
                    }

                    @Override
                    public void onError() {
                        onAnimationFinished();
                    }
                });
            }
        }
    }

    private void stopFmAudio() {
        // The service is looked up by its route path; a null result means none is registered, and
        // then nothing is stopped.
        FMService s = (FMService) NavigationHelper.getService("/fms/main");
        if (s != null) {
            s.stopAudio();
        }
    }

    private void onAnimationFinished() {
        playing = false;
        // Both views are hidden whichever one played, then playNext takes the following entry, one
        // call per finished animation.
        hideViews(svgaView, videoView);
        playNext();
    }

    @Override
    public void bindView(View view) {
        svgaView = view.findViewById(R.id.animation_view);
        videoView = view.findViewById(R.id.video_view);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.live_room_animation_koi_block, parent, false);
    }

    @Override
    public void attachPlayer(SVGAAnimationPlayer player) {
        this.player = player;
    }

    /**
     * If something is already playing, playNext returns at once and this URL starts after the ones
     * ahead of it finish.
     */
    public void enqueue(String url) {
        playQueue.offer(url);
        playNext();
    }
}
