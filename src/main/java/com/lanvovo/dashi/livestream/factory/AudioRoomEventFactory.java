/*
 * Builds AudioRoomStatusInfo events for voice-room changes by taking an instance from the
 * LruCachePool base and setting flags and fields with chained setters. The changes covered are
 * users and streams joining or leaving, mic state, online count, kick-out and disconnect. Every
 * public method starts from getCachedInfo, and create supplies a new AudioRoomStatusInfo whenever
 * the pool needs one. The user, stream and extra-update events derive mic state from the stream
 * extra string through isEnableMicFromExtra.
 */
package com.lanvovo.dashi.livestream.factory;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.cache.LruCachePool;

/**
 * 语音房状态事件的工厂类
 */
public class AudioRoomEventFactory extends LruCachePool<AudioRoomStatusInfo> {

    /**
     * The acquire key is the runtime class name, so every event built by one factory instance uses
     * the same pool key.
     */
    private AudioRoomStatusInfo getCachedInfo() {
        return acquire(getClass().getName());
    }

    @Override
    public int getCapacity() {
        // Capacity reported to the LruCachePool base for this pool of status events.
        return 8;
    }

    @Override
    public AudioRoomStatusInfo create() {
        return new AudioRoomStatusInfo();
    }

    /**
     * extra 为空串时视为开麦；为 null 或解析失败时视为关麦
     */
    private boolean isEnableMicFromExtra(String extra) {
        // The null check must come before TextUtils.isEmpty, which is true for both null and "".
        // If the two checks were swapped, null would count as mic on. For example, null gives
        // false, "" gives true, and a JSON string gives the parsed model's isEnableMic.
        if (extra == null) {
            return false;
        }
        if (TextUtils.isEmpty(extra)) {
            return true;
        }
        // The anonymous TypeToken subclass keeps StreamExtraInfoModel as the target type. A null
        // result from GsonUtils falls through to mic off.
        StreamExtraInfoModel extraInfoModel = GsonUtils.fromJson(extra,
                new TypeToken<StreamExtraInfoModel>() {

        });
        if (extraInfoModel != null) {
            return extraInfoModel.isEnableMic();
        } else {
            return false;
        }
    }

    /**
     * Stream Extra info 更新的消息
     * @param extra Stream Extra info，为 null 时不更新
     */
    public AudioRoomStatusInfo updateStreamExtra(String pullStreamId, String uid, String uname, String extra) {
        AudioRoomStatusInfo audioRoomStatusInfo = getCachedInfo();
        // When extra is null, only updateStreamExtraInfo is set to false. Room, user and mic
        // fields are left untouched in that branch.
        if (extra != null) {
            boolean enableMic = isEnableMicFromExtra(extra);

            audioRoomStatusInfo.setUpdateStreamExtraInfo(true)
                    .setRoomId(pullStreamId)
                    .setUserId(uid)
                    .setUserName(uname)
                    .setUpdateMic(true)
                    .setEnableMic(enableMic);
        } else {
            audioRoomStatusInfo.setUpdateStreamExtraInfo(false);
        }
        return audioRoomStatusInfo;
    }

    /**
     * 更新房间内在线人数
     * @param onlineCount 在线人数
     */
    public AudioRoomStatusInfo updateOnlineCount(String roomId, int onlineCount) {
        return getCachedInfo().setRoomId(roomId)
                .setUpdateOnlineCount(true)
                .setOnlineCount(onlineCount);
    }

    /**
     * 移除用户的消息
     * @param uid 用户id
     * @param uname 用户name
     */
    public AudioRoomStatusInfo removeUser(String uid, String uname) {
        return getCachedInfo().setRemoveUser(true).setUserId(uid).setUserName(uname);
    }

    /**
     * 移除流的消息
     */
    public AudioRoomStatusInfo removeStream(String pullStreamId, String uid, String uname, String extra) {
        // The pull stream id goes into the stream id here, while kickOut and disconnect store it
        // as the room id.
        return getCachedInfo().setRemoveStream(true).setStreamId(pullStreamId).setUserId(uid).setUserName(uname);
    }

    /**
     * 被踢出房间的消息
     */
    public AudioRoomStatusInfo kickOut(String pullStreamId) {
        return getCachedInfo().setKickOut(true).setRoomId(pullStreamId);
    }

    /**
     * 断开连接的消息
     */
    public AudioRoomStatusInfo disconnect(String pullStreamId) {
        return getCachedInfo().setDisconnect(true).setRoomId(pullStreamId);
    }

    /**
     * 添加用户的消息
     */
    public AudioRoomStatusInfo addUser(String uid, String uname, String extra) {
        AudioRoomStatusInfo audioRoomStatusInfo = getCachedInfo().setAddUser(true)
                .setUserId(uid).setUserName(uname);
        // updateMic tells receivers whether enableMic carries a value. Any non-null extra sets it,
        // including "", which yields mic enabled.
        if (extra != null) {
            audioRoomStatusInfo.setUpdateMic(true).setEnableMic(isEnableMicFromExtra(extra));
        } else {
            audioRoomStatusInfo.setUpdateMic(false);
        }
        return audioRoomStatusInfo;
    }

    /**
     * 添加流的消息
     */
    public AudioRoomStatusInfo addStream(String pullStreamId, String uid, String uname, String extra) {
        AudioRoomStatusInfo audioRoomStatusInfo = getCachedInfo().setAddStream(true)
                .setStreamId(pullStreamId).setUserId(uid).setUserName(uname);
        if (extra != null) {
            audioRoomStatusInfo.setUpdateMic(true).setEnableMic(isEnableMicFromExtra(extra));
        } else {
            audioRoomStatusInfo.setUpdateMic(false);
        }
        return audioRoomStatusInfo;
    }


}
