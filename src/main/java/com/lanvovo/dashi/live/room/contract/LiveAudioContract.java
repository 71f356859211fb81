package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnRespondModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.talvavan.lingjidashi.base.lib.common.callback.CommonCallback;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * 推流播放.
 */
public interface LiveAudioContract extends RoomComponent {
    /**
     * initAudio and releaseAudio pair up, as do startAudio and stopAudio. Start should follow
     * init.
     */
    void initAudio();

    void releaseAudio();

    void startAudio();

    void stopAudio();

    /**
     * 请求音频权限。
     */
    ObservableSource<Boolean> requestAudioPermission();

    /**
     * 获取zego配置。
     */
    Observable<ZegoSdkModel> loadZegoConfig(IMSendUserModel sendUserModel, String currentUId);

    /**
     * join room.
     */
    void joinRoom(IMRoomInfoModel roomInfoModel, CommonCallback<IMRoomInfoModel> joinCallback, boolean onSeat);

    /**
     * 请求检查老师是否存在。
     *
     * @return 是否存在和是否上麦
     */
    Observable<Boolean> checkTeacherOnline();


    /**
     * 请求检查自己是否可连通老师的设备
     *
     * @return 是否可以连通老师的设备
     */
    Observable<Boolean> checkConnection();


    /**
     * 请求检查学生是否存在。
     *
     * @return 是否存在和是否上麦
     */
    Observable<Boolean> checkStudentOnline();


    /**
     * 设置mute。
     */
    void setUserMute(String userId, boolean isMute);

    /**
     * 权限检查。
     */
    Observable<Boolean> checkAudioPermission();


    /**
     * 当前用户app是否存在声音。
     */
    boolean isAudioEnabled();

    /**
     * 当前直播间收音状态
     * true 收音中 false 未收音
     *
     * @return true false
     */
    boolean isAudioPublishing();

    /**
     * 当前直播间声音播放状态
     * true 正在外放 false 未外放
     *
     * @return true false
     */
    boolean isPlaying();


    /**
     * 当前直播间状态
     * true 收音和放音模块都初始化完毕 false 至少有一个模块未初始化
     *
     * @return true false
     */
    boolean isAudioReady();


    /**
     * 更新音频。
     *
     * @param enabled  是否启用
     * @param roomId   频道。
     * @param streamId 推流id
     */
    void updateAudio(boolean enabled, String roomId, String streamId);

    /**
     * 设置免提。
     *
     * @param enabled  是否启用
     * @param streamId 推流id
     */
    void setSpeaker(boolean enabled, String streamId);

    /**
     * 暂停播外部的声放
     */
    void pauseAudioModule();

    /**
     * 恢复播外部的声放
     */
    void resumeAudioModule();

    /**
     * 音频开始。
     */
    void onAudioStart();


    /**
     * 获取当前直播间是否禁麦
     * 外放+收音了返回值才为false 只要有一个模块未初始化返回值都为true
     *
     * @return 是否禁麦
     */
    boolean isRoomLocked();

    /**
     * 是否已加入房间
     */
    boolean isConnected();

    /**
     * 是否静音
     */
    boolean isMuted();

    /**
     * 设置Mute的状态
     */
    void setMuted(boolean isMute);

    /**
     * 离开频道
     */
    void leaveAudio();

    /**
     * 停止连麦
     */
    void stopCall();

    /**
     * 清除状态
     */
    void clearAudioState();

    /**
     * 未成年
     */
    void tooYoung(IMLiveTeacherConnEndModel model);

    /**
     * 连麦老师的响应。
     */
    void onTeacherRespond(IMLiveTeacherConnRespondModel respondModel);
}
