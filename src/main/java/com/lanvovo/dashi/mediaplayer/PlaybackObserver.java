/*
 * Turns RxJava PlaybackState events into calls on per-state hook methods that subclasses override;
 * every hook here is empty by default. onSubscribe keeps the Disposable so disposeSubscription()
 * can end the subscription later, then calls the onSubscribed hook. onNext first asks shouldSkip,
 * then checks the state's flags in a fixed order and calls the first matching hook with the
 * state's source.
 */
package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;

/**
 * <pre>
 *     @desc : simple observer
 * </pre>
 */
public class PlaybackObserver implements Observer<PlaybackState> {

    /**
     * Null until onSubscribe runs, so disposeSubscription() does nothing before then.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.disposable = d;
        onSubscribed(d);
    }

    public void onSubscribed(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(PlaybackState state) {
        // shouldSkip returns false here, so every state is dispatched unless a subclass filters
        // some out.
        if (shouldSkip(state)) {
            return;
        }
        final MediaSourceHolder media = state.getSource();
        // Only the first true flag gets a hook; states from PlaybackState's factories set just one
        // flag, so the order matters only if that changes.
        if (state.isCompleted()) {
            handleCompleted(media);
        } else if (state.isError()) {
            handleSeeking(media);
        } else if (state.isReady()) {
            handleReady(media);
        } else if (state.isBuffering()) {
            handleBuffering(media);
        } else if (state.isRetrying()) {
            handleRetry(media);
        } else if (state.isPlaying()) {
            // Playing alone passes the whole state; that overload forwards its source to
            // handlePlaying(MediaSourceHolder).
            handlePlaying(state);
        } else if (state.isPaused()) {
            handlePaused(media);
        } else if (state.isStopped()) {
            handleStopped(media);
        }
    }

    public boolean shouldSkip(PlaybackState state) {
        return false;
    }

    public void handleReady(MediaSourceHolder source) {
    }

    public void handlePlaying(PlaybackState state) {
        handlePlaying(state.getSource());
    }

    public void handleBuffering(MediaSourceHolder source) {
    }

    public void handlePaused(MediaSourceHolder source) {
    }

    public void handleSeeking(MediaSourceHolder source) {
    }

    public void handleCompleted(MediaSourceHolder source) {
    }

    public void handleRetry(MediaSourceHolder source) {
    }

    public final void disposeSubscription() {
        if (null != disposable) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only prints the trace; no hook is called for an error from the stream itself.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    /** The player stopped (stop() or a new source replacing this one). */
    public void handleStopped(MediaSourceHolder source) {
    }

    /** Playing, by its source (the form the answer module's players override). */
    public void handlePlaying(MediaSourceHolder source) {
    }
}
