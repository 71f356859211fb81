/*
 * Describes one playback event for one media source: which phase the player is in and which
 * MediaSourceHolder it belongs to. The constructor is private, so states come only from the static
 * of* factories; each factory sets exactly one of the eight flags plus the source, leaving the
 * rest false. No setters exist, so a state does not change once returned, and PlaybackObserver
 * reads it through the is* getters.
 */
package com.lanvovo.dashi.mediaplayer;

/**
 * <pre>
 *     @desc : media play state
 * </pre>
 */
public class PlaybackState {

    private boolean completed = false;
    private boolean error = false;
    private boolean ready = false;
    private boolean buffering = false;
    private boolean retrying = false;
    private boolean paused = false;
    private boolean playing = false;
    private boolean stopped = false;
    private int retryCount = 0;
    /**
     * Null if the factory was given null; nothing here checks it.
     */
    private MediaSourceHolder source;

    /**
     * Private so that a state with no flag, or with several flags at once, cannot be made outside
     * the factories.
     */
    private PlaybackState() {
    }

    /**
     * Example: ofCompleted(h) gives isCompleted() true, the seven other is* getters false, and
     * getSource() returning h; every factory below follows this same shape with its own flag.
     */
    public static PlaybackState ofCompleted(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.completed = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofError(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.error = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofReady(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.ready = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofBuffering(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.buffering = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofRetrying(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.retrying = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofPaused(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.paused = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofPlaying(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.playing = true;
        state.source = source;
        return state;
    }

    public static PlaybackState ofStopped(MediaSourceHolder source) {
        PlaybackState state = new PlaybackState();
        state.stopped = true;
        state.source = source;
        return state;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isRetrying() {
        return retrying;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isError() {
        return error;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPaused() {
        return paused;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public MediaSourceHolder getSource() {
        return source;
    }
}
