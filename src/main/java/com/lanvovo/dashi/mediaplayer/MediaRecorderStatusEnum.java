/*
 * Names the three stages of a recording: prepared, recording and finished.
 */
package com.lanvovo.dashi.mediaplayer;

public enum MediaRecorderStatusEnum {
    /**
     * 准备状态
     */
    PREPARED,
    /**
     * 录音状态
     */
    RECORDING,
    /**
     * 完成状态
     */
    FINISH
}
