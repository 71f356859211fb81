package com.lanvovo.dashi.exoplayer.playback;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Receives playback progress, range, end and state events; state values are limited to the STATE_
 * constants below.
 */
public interface PlaybackCallback {
    int STATE_UNKNOWN = -1;
    int STATE_IDLE = 0;
    int STATE_PLAYING = 1;

    /**
     * 进度更新
     *
     * @param positionMs 当前进度，单位 毫秒
     * @param fromUser   是否来自用户手动操作
     */
    void onProgress(long positionMs, boolean fromUser);

    /**
     * 可用范围更新
     *
     * @param startPositionMs 开始点
     * @param endPositionMs   结束点
     */
    void onRangeChanged(int startPositionMs, int endPositionMs);

    void onEnded();

    /**
     * Only STATE_UNKNOWN, STATE_IDLE or STATE_PLAYING may be passed, as checked by the
     * SourceMarker lint annotation.
     */
    void onStateChanged(@SourceMarker int state);

    /**
     * Source retention keeps this annotation to lint checks only; it is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_UNKNOWN, STATE_IDLE, STATE_PLAYING})
    @interface SourceMarker {

    }
}
