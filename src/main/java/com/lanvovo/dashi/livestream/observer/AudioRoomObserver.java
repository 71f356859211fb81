/*
 * Receives audio room status events from an RxJava stream and routes each one to an empty
 * protected hook that a subclass overrides. onNext picks at most one hook from a priority chain,
 * then may also call the mic hook for the same event. onSubscribe, onError and onComplete do
 * nothing, so errors reach no hook unless a subclass overrides onError.
 */
package com.lanvovo.dashi.livestream.observer;

import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Audio room callback object
 *
 */
public class AudioRoomObserver implements Observer<AudioRoomStatusInfo> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AudioRoomStatusInfo info) {
        // Checks run in this order and stop at the first match, so an event flagged both kick-out
        // and add-user reaches only onKickOut.
        if (info.isKickOut()) {
            onKickOut(info.getRoomId());
        } else if (info.isDisconnect()) {
            // onDisconnect receives the room id as its argument.
            onDisconnect(info.getRoomId());
        } else if (info.isAddStream()) {
            onAddStream(info);
        } else if (info.isRemoveStream()) {
            onRemoveStream(info);
        } else if (info.isAddUser()) {
            onAddUser(info.getUserId(), info.getUserName());
        } else if (info.isRemoveUser()) {
            onRemoveUser(info.getUserId(), info.getUserName());
        } else if (info.isUpdateOnlineCount()) {
            onOnlineCountUpdate(info.getOnlineCount());
        }

        // Tested outside the chain above, so a mic change is reported even when an earlier branch
        // already handled the same event.
        if (info.isUpdateMic()) {
            onMicUpdate(info.isEnableMic(), info.getUserId(), info.getUserName());
        }
    }

    /**
     * 添加流
     */
    protected void onAddStream(AudioRoomStatusInfo audioRoomStatusInfo) {

    }

    /**
     * 删除流
     */
    protected void onRemoveStream(AudioRoomStatusInfo audioRoomStatusInfo) {

    }

    /**
     * 添加用户
     */
    protected void onAddUser(String userId, String nickName) {

    }

    /**
     * 移除用户
     */
    protected void onRemoveUser(String userId, String nickName) {

    }

    /**
     * 连接断开
     */
    protected void onDisconnect(String message) {

    }

    /**
     * 被踢出房间
     */
    protected void onKickOut(String roomId) {

    }

    /**
     * 麦克风设置变更
     */
    protected void onMicUpdate(boolean enable, String userId, String nickName) {

    }

    /**
     * 在线人数更新
     */
    protected void onOnlineCountUpdate(int count) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
