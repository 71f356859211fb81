/*
 * Turns a stream of PlayResult events into calls on empty hook methods that subclasses override.
 * It keeps the subscription handle so a subclass can cancel through disposeSubscription.
 */
package com.lanvovo.dashi.mediaplayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p> 播放状态观察者 </p>
 */
public class PlayStateObserver implements Observer<PlayResult> {

    private Disposable disposable;

    @Override
    public void onNext(@io.reactivex.annotations.NonNull PlayResult result) {
        // Flags are tested in this fixed order, and only the first true one fires a hook: paused
        // calls onStart, stopped onPause, started onProgress, buffering onStop and completed
        // onError. A result with no flag set calls nothing.
        if (result.isPaused()) {
            // 开始
            onStart();
        } else if (result.isStopped()) {
            // 暂停
            onPause();
        } else if (result.isStarted()) {
            // 缓存
            onProgress(result.getPath(), result.getUrl(), result.getProgress(), result.isReady());
        } else if (result.isBuffering()) {
            // 停止
            onStop();
        } else if (result.isCompleted()) {
            // 发生错误
            onError(result.getError());
        }
    }

    /**
     * Does nothing before onSubscribe has run.
     */
    public final void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
        disposable = d;
        onSubscribed(d);
    }

    public void onSubscribed(@io.reactivex.annotations.NonNull Disposable d) {

    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onProgress(String path, String url, int progress, boolean ready) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
