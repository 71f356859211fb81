package com.lanvovo.dashi.livestream.event;

import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.cache.Resettable;

/**
 * <p>描述：直播流的相关状态</p>
 *
 */
public class StreamStatusEvent implements Resettable<StreamStatusEvent> {
    /**
     * 流ID
     */
    private String streamId;
    /**
     * 流状态是否更新
     */
    private boolean streamStateUpdate;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 流质量是否更新
     */
    private boolean streamQualityUpdate = false;
    /**
     * 流断开,但开启重连机制
     */
    private boolean streamDisconnectButRetry = false;
    /**
     * 流断开,但重连成功
     */
    private boolean streamRetrySuccess = false;
    /**
     * 流断开
     */
    private boolean streamDisconnect = false;
    /**
     * rtt数值
     */
    private int rtt;
    /**
     * 丢包率
     */
    private int pktLostRate;
    /**
     * 流恢复
     */
    private boolean streamRestart;
    /**
     * 流恢复成功
     */
    private boolean streamRestartSuccess;
    /**
     * 流质量额外信息
     */
    private StreamExtraInfoModel extraInfoModel;

    /**
     * Sets user name.
     *
     * @param userName the user name
     * @return this event
     */
    public StreamStatusEvent setUserName(String userName) {
        // Each setter returns this so callers can chain calls, for example
        // setStreamId(id).setRtt(rtt).setPktLostRate(rate), while filling one event.
        this.userName = userName;
        return this;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     * @return this event
     */
    public StreamStatusEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Sets stream state update.
     *
     * @param streamStateUpdate the stream state update
     * @return this event
     */
    public StreamStatusEvent setStreamStateUpdate(boolean streamStateUpdate) {
        this.streamStateUpdate = streamStateUpdate;
        return this;
    }

    /**
     * Sets stream retry success.
     *
     * @param streamRetrySuccess the stream retry success
     * @return this event
     */
    public StreamStatusEvent setStreamRetrySuccess(boolean streamRetrySuccess) {
        this.streamRetrySuccess = streamRetrySuccess;
        return this;
    }

    /**
     * Sets stream restart success.
     *
     * @param streamRestartSuccess the stream restart success
     * @return this event
     */
    public StreamStatusEvent setStreamRestartSuccess(boolean streamRestartSuccess) {
        this.streamRestartSuccess = streamRestartSuccess;
        return this;
    }

    /**
     * Sets stream restart.
     *
     * @param streamRestart the stream restart
     * @return this event
     */
    public StreamStatusEvent setStreamRestart(boolean streamRestart) {
        this.streamRestart = streamRestart;
        return this;
    }

    /**
     * Sets stream quality update.
     *
     * @param streamQualityUpdate the stream quality update
     * @return this event
     */
    public StreamStatusEvent setStreamQualityUpdate(boolean streamQualityUpdate) {
        this.streamQualityUpdate = streamQualityUpdate;
        return this;
    }

    /**
     * Sets stream id.
     *
     * @param streamId the stream id
     * @return this event
     */
    public StreamStatusEvent setStreamId(String streamId) {
        // The stream id is the key a receiver uses to tell which stream this status applies to; it
        // stays null after reset until it is set again.
        this.streamId = streamId;
        return this;
    }

    /**
     * Sets stream disconnect but retry.
     *
     * @param streamDisconnectButRetry the stream disconnect but retry
     * @return this event
     */
    public StreamStatusEvent setStreamDisconnectButRetry(boolean streamDisconnectButRetry) {
        this.streamDisconnectButRetry = streamDisconnectButRetry;
        return this;
    }

    /**
     * Sets stream disconnect.
     *
     * @param streamDisconnect the stream disconnect
     * @return this event
     */
    public StreamStatusEvent setStreamDisconnect(boolean streamDisconnect) {
        this.streamDisconnect = streamDisconnect;
        return this;
    }

    /**
     * Sets rtt.
     *
     * @param rtt the rtt
     * @return this event
     */
    public StreamStatusEvent setRtt(int rtt) {
        this.rtt = rtt;
        return this;
    }

    /**
     * Sets pkt lost rate.
     *
     * @param pktLostRate the pkt lost rate
     * @return this event
     */
    public StreamStatusEvent setPktLostRate(int pktLostRate) {
        this.pktLostRate = pktLostRate;
        return this;
    }

    /**
     * Sets stream extra info.
     *
     * @param extraInfoModel the stream extra info
     * @return this event
     */
    public StreamStatusEvent setExtraInfoModel(StreamExtraInfoModel extraInfoModel) {
        this.extraInfoModel = extraInfoModel;
        return this;
    }

    /**
     * Returns every field to its declared default so a pooled instance carries nothing from the
     * previous stream into the next one. Any field added to this class must also be cleared here,
     * or a stale value such as an old rtt or extraInfoModel will leak into a later event.
     */
    @Override
    public StreamStatusEvent reset() {
        this.streamId = null;
        this.streamStateUpdate = false;
        this.userId = null;
        this.userName = null;
        this.streamQualityUpdate = false;
        this.rtt = 0;
        this.pktLostRate = 0;
        this.streamRestart = false;
        this.streamRestartSuccess = false;
        this.streamDisconnectButRetry = false;
        this.streamRetrySuccess = false;
        this.streamDisconnect = false;
        this.extraInfoModel = null;
        return this;
    }


    /**
     * Is stream state update boolean.
     *
     * @return the boolean
     */
    public boolean isStreamStateUpdate() {
        return streamStateUpdate;
    }

    /**
     * Is stream retry success boolean.
     *
     * @return the boolean
     */
    public boolean isStreamRetrySuccess() {
        return streamRetrySuccess;
    }

    /**
     * Is stream restart success boolean.
     *
     * @return the boolean
     */
    public boolean isStreamRestartSuccess() {
        return streamRestartSuccess;
    }

    /**
     * Is stream restart boolean.
     *
     * @return the boolean
     */
    public boolean isStreamRestart() {
        return streamRestart;
    }

    /**
     * Is stream quality update boolean.
     *
     * @return the boolean
     */
    public boolean isStreamQualityUpdate() {
        return streamQualityUpdate;
    }

    /**
     * Is stream disconnect but retry boolean.
     *
     * @return the boolean
     */
    public boolean isStreamDisconnectButRetry() {
        return streamDisconnectButRetry;
    }

    /**
     * Is stream disconnect boolean.
     *
     * @return the boolean
     */
    public boolean isStreamDisconnect() {
        return streamDisconnect;
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Gets stream id.
     *
     * @return the stream id
     */
    public String getStreamId() {
        return streamId;
    }

    /**
     * Gets rtt.
     *
     * @return the rtt
     */
    public int getRtt() {
        return rtt;
    }

    /**
     * Holds whatever integer the caller stored; this class does no range check or unit conversion
     * on it.
     */
    public int getPktLostRate() {
        return pktLostRate;
    }

    /**
     * Gets stream extra info.
     *
     * @return the stream extra info
     */
    public StreamExtraInfoModel getExtraInfoModel() {
        return extraInfoModel;
    }
}
