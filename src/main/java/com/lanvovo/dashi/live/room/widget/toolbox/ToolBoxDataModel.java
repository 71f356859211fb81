/*
 * Holds toolbox state for two features, super red packet and super recommend, with a remaining
 * count, a restore time and a countdown-running flag for each. It is a plain Serializable bean
 * whose setters return this so calls can be chained, for example new
 * ToolBoxDataModel().setRewardProgress(3).setRewardCountDown(true). Every field stays 0 or false
 * until it is set.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import java.io.Serializable;

public class ToolBoxDataModel implements Serializable {
    /**
     * A fixed serial version keeps already-serialized instances readable while the fields stay
     * compatible; changing it makes existing serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 5404353251912649387L;
    /**
     * 超级红包剩余
     */
    private int rewardProgress;
    /**
     * 超级推荐剩余
     */
    private int serverRecommendProgress;
    /**
     * 超级红包还原
     */
    private long rewardRestoreTime;
    /**
     * 超级推荐还原
     */
    private long serverRecommendRestoreTime;
    /**
     * 超级红包倒计时是否在进行
     */
    private boolean isRewardCountDown;
    /**
     * 超级推荐倒计时是否在进行
     */
    private boolean isServerRecommendCountDown;

    public int getRewardProgress() {
        return rewardProgress;
    }

    public long getRewardRestoreTime() {
        return rewardRestoreTime;
    }

    public int getServerRecommendProgress() {
        return serverRecommendProgress;
    }

    public long getServerRecommendRestoreTime() {
        return serverRecommendRestoreTime;
    }

    public boolean isRewardCountDown() {
        return isRewardCountDown;
    }

    public boolean isServerRecommendCountDown() {
        return isServerRecommendCountDown;
    }

    /**
     * Like every setter here, it returns the same instance for chaining and stores the value as
     * given, with no validation.
     */
    public ToolBoxDataModel setRewardCountDown(boolean rewardCountDown) {
        isRewardCountDown = rewardCountDown;
        return this;
    }

    public ToolBoxDataModel setRewardProgress(int rewardProgress) {
        this.rewardProgress = rewardProgress;
        return this;
    }

    public ToolBoxDataModel setRewardRestoreTime(long rewardRestoreTime) {
        this.rewardRestoreTime = rewardRestoreTime;
        return this;
    }

    public ToolBoxDataModel setServerRecommendCountDown(boolean serverRecommendCountDown) {
        isServerRecommendCountDown = serverRecommendCountDown;
        return this;
    }

    public ToolBoxDataModel setServerRecommendProgress(int serverRecommendProgress) {
        this.serverRecommendProgress = serverRecommendProgress;
        return this;
    }

    public ToolBoxDataModel setServerRecommendRestoreTime(long serverRecommendRestoreTime) {
        this.serverRecommendRestoreTime = serverRecommendRestoreTime;
        return this;
    }
}
