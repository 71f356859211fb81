/*
 * Combines recording and playback behind one object. Every ResourceCache call (start, stop,
 * cancel, remove file, listen for results, config, context) goes to a single VoiceRecorder.
 * Playback runs on a MediaPlayerController built on demand over the IjkPlayerProvider singleton.
 * The constructor hands its context only to the recorder; playback takes the app context from
 * AppContextHolder instead. Speed, play and url matching all go through the controller's uri
 * strategy, so they act on one shared player.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import io.reactivex.Observable;

public class AudioPlayer implements ResourceCache {

    /**
     * Created along with the object, so recording works as soon as the constructor has attached
     * the context.
     */
    private final ResourceCache cache = new VoiceRecorder();

    public AudioPlayer(Context context) {
        attachContext(context);
    }

    @Override
    public Observable<Boolean> startRecord(String url) {
        return cache.startRecord(url);
    }

    @Override
    public boolean removeFile(String url) {
        return cache.removeFile(url);
    }

    @Override
    public Observable<Boolean> cancelRecord(String url) {
        return cache.cancelRecord(url);
    }

    @Override
    public void setConfig(VoiceOptions options) {
        cache.setConfig(options);
    }

    @Override
    public boolean isRecording() {
        return cache.isRecording();
    }

    @Override
    public Observable<PlayResult> listenResult(String url) {
        return cache.listenResult(url);
    }

    @Override
    public Observable<Boolean> stopRecord(String url) {
        return cache.stopRecord(url);
    }

    @Override
    public void attachContext(Context context) {
        cache.attachContext(context);
    }

    // Playback: the app's one player (IjkPlayerProvider), as the FM live page drives it.

    private MediaPlayerController playback;

    /**
     * Built on the first call and reused after that, so every playback method works on the same
     * controller.
     */
    private MediaPlayerController playback() {
        if (playback == null) {
            playback = new MediaPlayerController(
                    IjkPlayerProvider.getInstance(AppContextHolder.getInstance().getContext()));
        }
        return playback;
    }

    public boolean isPlaying() {
        return playback().isPlaying();
    }

    public float getSpeed() {
        return playback().getUriStrategy().getSpeed();
    }

    public void setSpeed(float speed) {
        playback().getUriStrategy().setSpeed(speed);
    }

    /** Seeks to a percentage (0..100) of the duration. */
    public void seekTo(int percent) {
        // Goes straight to the player singleton rather than through the controller, and passes the
        // percentage on unchanged.
        IjkPlayerProvider.getInstance(AppContextHolder.getInstance().getContext()).seekTo(percent);
    }

    public Observable<Boolean> play(Context context, String url) {
        return playback().getUriStrategy().play(context, url);
    }

    public Observable<Boolean> playAt(Context context, String url, int progress) {
        return playback().getUriStrategy().play(context, url, progress);
    }

    /** The url or path a media item plays, or null when it has none. */
    public String getUrl(MediaSourceHolder media) {
        // A missing holder, media source or source returns null instead of throwing.
        if (media == null || media.getMediaSource() == null || media.getMediaSource().getSource() == null) {
            return null;
        }
        Object value = media.getMediaSource().getSource().getValue();
        return value == null ? null : value.toString();
    }

    /** Whether the player is playing the source with this url (or voice key). */
    public boolean isPlaying(String url) {
        MediaSourceHolder current = playback().getPlayerInfo();
        // An item that is loaded but not playing counts as no match, since isPlaying() must be
        // true first.
        if (url == null || current == null || current.getMediaSource() == null || !isPlaying()) {
            return false;
        }
        // Matches either form a caller may hold: the source string the uri strategy builds for the
        // current item, or that item's key. For example, with a voice item playing, passing its
        // key returns true even if the built source differs.
        return url.equals(playback().getUriStrategy().createSource(current)) || url.equals(current.getMediaSource().getKey());
    }
}
