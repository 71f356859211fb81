/*
 * Carries one playback event. Each static factory makes a new instance with a single state flag
 * set, and the getters let a consumer branch on that flag. There are no setters, so a result keeps
 * what its factory gave it, and a plain new PlayResult() has every flag false.
 */
package com.lanvovo.dashi.mediaplayer;

/**
 * 播放结果
 */
public class PlayResult {
    // 暂停
    private boolean paused = false;
    // 停止
    private boolean stopped = false;
    // 出错
    private boolean completed = false;
    // 缓冲
    private boolean buffering = false;
    // 是否已经完成
    private boolean ready = false;
    // 已开始
    private boolean started;
    // 源地址
    private String url;
    // 路径
    private String path;
    // 进度
    private int progress;
    // 错误
    private Throwable error;

    /**
     * Only paused is set. Path, url and error stay null, and progress stays 0.
     */
    public static PlayResult ofPaused() {
        PlayResult callback = new PlayResult();
        callback.paused = true;
        return callback;
    }

    public static PlayResult ofStopped() {
        PlayResult callback = new PlayResult();
        callback.stopped = true;
        return callback;
    }

    public static PlayResult ofBuffering() {
        PlayResult callback = new PlayResult();
        callback.buffering = true;
        return callback;
    }

    /**
     * The cache argument is stored as path. Progress is kept as given with no range check, and
     * ready is passed through unchanged.
     */
    public static PlayResult ofStarted(String cache, String url, int progress, boolean ready) {
        PlayResult callback = new PlayResult();
        callback.path = cache;
        callback.started = true;
        callback.url = url;
        callback.progress = progress;
        callback.ready = ready;
        return callback;
    }

    /**
     * Sets the completed flag, so isCompleted is how a consumer detects this error case.
     */
    public static PlayResult ofError(Throwable throwable) {
        PlayResult callback = new PlayResult();
        callback.completed = true;
        callback.error = throwable;
        return callback;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public boolean isReady() {
        return ready;
    }

    public String getPath() {
        return path;
    }

    public Throwable getError() {
        return error;
    }

    public String getUrl() {
        return url;
    }

    public int getProgress() {
        return progress;
    }

}
