package com.lanvovo.dashi.mediaplayer;

/**
 * 播放器当前状态
 */
public enum PlayerStatusEnum {
    /**
     * 初始状态。
     * 在播放器实例刚刚创建，或调用了reset()后出于此状态。
     */
    IDLE,
    /**
     * 当在Idle状态调用了setDataSource()后，进入此状态。
     */
    INITIALIZED,
    /**
     * setAsyncPrepare()调用成功后，状态切换到Prepared。
     */
    PREPARED,
    /**
     * 在Prepared状态，调用start()后，转移到Started状态。
     */
    STARTED,
    /**
     * 调用pause(),进入此状态。
     */
    PAUSED,
    /**
     * 在Started或者Paused状态，调用stop()，转入此状态。
     */
    STOPPED,
    /**
     * 播放结束
     */
    COMPLETED
}
