/*
 * Routes each room status event arriving on an RxJava stream to an overridable hook. Every hook is
 * empty here, so a subclass overrides only the events it needs. onNext calls at most one hook from
 * the kick-out through online-count checks, then checks the mic flag separately, so one event can
 * reach two hooks. Subscription, errors and completion are ignored.
 */
package com.lanvovo.dashi.livestream.observer;

import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * IM Audio Room观察者，只关注对应事件即可
 *
 */
public class AudioRoomStatusObserver implements Observer<AudioRoomStatusInfo> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(AudioRoomStatusInfo audioRoomStatusInfo) {

        // Flags are tested in priority order and the first true one wins; an event with both
        // isAddUser and isRemoveUser set only reaches onAddUser.
        if (audioRoomStatusInfo.isKickOut()) {
            // 当前用户被踢
            onKickOut(audioRoomStatusInfo.getRoomId());
        } else if (audioRoomStatusInfo.isDisconnect()) {
            // 当前房间断开连接
            onDisconnect(audioRoomStatusInfo.getRoomId());
        } else if (audioRoomStatusInfo.isAddStream()) {
            // 有播放流加入
            onAddStream(audioRoomStatusInfo);
        } else if (audioRoomStatusInfo.isRemoveStream()) {
            // 有播放流减少
            onRemoveStream(audioRoomStatusInfo);
        } else if (audioRoomStatusInfo.isAddUser()) {
            // 有用户加入
            onAddUser(audioRoomStatusInfo.getUserId(), audioRoomStatusInfo.getUserName());
        } else if (audioRoomStatusInfo.isRemoveUser()) {
            // 有用户减少
            onRemoveUser(audioRoomStatusInfo.getUserId(), audioRoomStatusInfo.getUserName());
        } else if (audioRoomStatusInfo.isUpdateOnlineCount()) {
            // 在线人数更新
            onUpdateOnlineCount(audioRoomStatusInfo.getOnlineCount());
        }

        // Outside the chain above, so an event flagged for both add user and mic update calls
        // onAddUser and then onUpdateMic.
        if (audioRoomStatusInfo.isUpdateMic()) {
            // 麦克风更新

            onUpdateMic(audioRoomStatusInfo.isEnableMic(), audioRoomStatusInfo.getUserId(), audioRoomStatusInfo.getUserName());
        }
    }

    @SuppressWarnings("EmptyMethod")
    protected void onUpdateOnlineCount(int onlineCount) {

    }

    protected void onRemoveUser(String userId, String userName) {

    }

    @SuppressWarnings("EmptyMethod")
    protected void onRemoveStream(AudioRoomStatusInfo audioRoomStatusInfo) {

    }

    @SuppressWarnings("EmptyMethod")
    protected void onKickOut(String roomId) {

    }

    @SuppressWarnings("EmptyMethod")
    protected void onDisconnect(String roomId) {

    }

    @SuppressWarnings("EmptyMethod")
    protected void onUpdateMic(boolean enableMic, String userId, String userName) {

    }

    protected void onAddUser(String userId, String userName) {

    }

    @SuppressWarnings("EmptyMethod")
    protected void onAddStream(AudioRoomStatusInfo audioRoomStatusInfo) {

    }

    /**
     * Errors are swallowed, and under the RxJava contract no further events arrive after this.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
