/*
 * Serializable flag object reporting whether the audio/video engine has stopped. Its setter
 * returns this, so an instance can be built in one chained expression.
 */
package com.lanvovo.dashi.livestream.event;

import java.io.Serializable;

public class AudioAVEngineInfo implements Serializable {
    /**
     * 音视频引擎是否已停止
     */
    private boolean isAvEngineStop;

    private static final long serialVersionUID = -1415410659248570665L;

    public boolean isAvEngineStop() {
        return isAvEngineStop;
    }

    public AudioAVEngineInfo setAvEngineStop(boolean avEngineStop) {
        isAvEngineStop = avEngineStop;
        return this;
    }
}
