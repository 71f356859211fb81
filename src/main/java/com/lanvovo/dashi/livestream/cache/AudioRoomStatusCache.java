/*
 * Builds AudioRoomStatusInfo objects for each kind of room change: stream extra-info update,
 * online count, user or stream added or removed, kick-out and disconnect. Every builder first gets
 * an instance from obtainInfo, which calls the inherited acquire with the class name as key. It
 * then fills the instance with chained setters. When a call carries extraInfo, the mic state is
 * worked out from that string by parseMicEnabled.
 */
package com.lanvovo.dashi.livestream.cache;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.talvavan.lingjidashi.base.lib.utils.cache.LruCachePool;

/**
 * Pool of reusable {@link AudioRoomStatusInfo} instances, filled for each kind of room change.
 */
public class AudioRoomStatusCache extends LruCachePool<AudioRoomStatusInfo> {

    /**
     * All builders go through here, and the pool key is the runtime class name, so a subclass
     * would acquire under its own key.
     */
    private AudioRoomStatusInfo obtainInfo() {
        return acquire(this.getClass().getName());
    }


    // Null extra info means no mic; empty extra info means the mic is on.
    private boolean parseMicEnabled(String extraInfo) {
        if (extraInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(extraInfo)) {
            return true;
        }
        // Any other non-empty string is read as StreamExtraInfoModel JSON, and the mic state is
        // that model's isEnableMic flag.
        StreamExtraInfoModel model = AppUtils.fromJson(extraInfo, new TypeToken<StreamExtraInfoModel>() {
        }.getType());
        if (model != null) {
            return model.isEnableMic();
        }

        // A parse that yields no model counts as mic off.
        return false;
    }

    @Override
    public AudioRoomStatusInfo create() {
        return new AudioRoomStatusInfo();
    }

    /**
     * A non-null extraInfo sets the update flag, the room and user fields, updateMic and the
     * parsed mic state. For example, extraInfo "" gives updateMic true and enableMic true. A null
     * extraInfo only sets the update flag to false and touches no other field.
     */
    public AudioRoomStatusInfo buildStreamExtraInfoUpdate(String roomId, String userId, String userName, String extraInfo) {
        AudioRoomStatusInfo audioRoomStatusInfo = obtainInfo();
        if (extraInfo != null) {
            boolean enableMic = parseMicEnabled(extraInfo);
            audioRoomStatusInfo.setUpdateStreamExtraInfo(true).setRoomId(roomId).setUserId(userId).setUserName(userName).setUpdateMic(true).setEnableMic(enableMic);
        } else {
            audioRoomStatusInfo.setUpdateStreamExtraInfo(false);
        }
        return audioRoomStatusInfo;
    }

    public AudioRoomStatusInfo buildOnlineCount(String roomId, int onlineCount) {
        return obtainInfo().setRoomId(roomId).setUpdateOnlineCount(true).setOnlineCount(onlineCount);
    }

    public AudioRoomStatusInfo buildRemoveUser(String userId, String userName) {
        return obtainInfo().setRemoveUser(true)
                .setUserId(userId)
                .setUserName(userName);
    }

    public AudioRoomStatusInfo buildRemoveStream(String streamId, String userId, String userName, String extraInfo) {
        return obtainInfo().setRemoveStream(true)
                .setStreamId(streamId)
                .setUserId(userId)
                .setUserName(userName);
    }

    public AudioRoomStatusInfo buildKickOut(String roomId) {
        return obtainInfo().setKickOut(true).setRoomId(roomId);
    }

    public AudioRoomStatusInfo buildDisconnect(String roomId) {
        return obtainInfo().setDisconnect(true).setRoomId(roomId);
    }

    /**
     * For a null extraInfo, updateMic is set to false so receivers know this event carries no mic
     * state.
     */
    public AudioRoomStatusInfo buildAddUser(String userId, String userName, String extraInfo) {
        AudioRoomStatusInfo audioRoomStatusInfo = obtainInfo().setAddUser(true).setUserId(userId).setUserName(userName);
        if (extraInfo != null) {
            audioRoomStatusInfo.setUpdateMic(true).setEnableMic(parseMicEnabled(extraInfo));
        } else {
            audioRoomStatusInfo.setUpdateMic(false);
        }
        return audioRoomStatusInfo;
    }

    /**
     * Follows the same mic rule as buildAddUser, adding the stream id.
     */
    public AudioRoomStatusInfo buildAddStream(String streamId, String userId, String userName, String extraInfo) {
        AudioRoomStatusInfo audioRoomStatusInfo = obtainInfo().setAddStream(true).setStreamId(streamId).setUserId(userId).setUserName(userName);
        if (extraInfo != null) {
            audioRoomStatusInfo.setUpdateMic(true).setEnableMic(parseMicEnabled(extraInfo));
        } else {
            audioRoomStatusInfo.setUpdateMic(false);
        }
        return audioRoomStatusInfo;
    }

    /**
     * Reports a capacity of 8 to LruCachePool.
     */
    @Override
    public int getCapacity() {
        return 8;
    }
}
