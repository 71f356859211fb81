/*
 * Receives IM events from an RxJava stream and turns each into a call on one empty protected hook
 * that subclasses override for the events they care about. onNext walks a fixed chain of flags, so
 * an event triggers at most one hook. Message results split three ways into success, empty and
 * error. onSubscribe, onError and onComplete are empty.
 */
package com.lanvovo.dashi.livestream.observer;

import com.lanvovo.dashi.livestream.event.ImEventInfo;
import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * IMSDK 事件接收对象 如需使用，请继承类 重写相关方法
 *
 */
public class ImEventObserver implements Observer<ImEventInfo> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ImEventInfo info) {
        // Order sets priority: forced offline wins over signature expiry, connection state, Wi-Fi
        // auth, group tips, refresh and messages, so an event with several flags reaches only the
        // first match, and one matching none of them is ignored.
        if (info.isForceOffline()) {
            onForceOffline();
        } else if (info.isUserSigExpired()) {
            onUserSigExpired();
        } else if (info.isConnected()) {
            onConnected();
        } else if (info.isDisconnected()) {
            onDisconnected();
        } else if (info.isWifiNeedAuth()) {
            onWifiNeedAuth();
        } else if (info.isUpGroupTipsEvent()) {
            onGroupTipsUpdate(info.getGroupTipsModel());
        } else if (info.isRefresh()) {
            onRefresh();
        } else if (info.isRefreshConversation()) {
            onRefreshConversation(info.getIMConversation());
        } else if (info.isMsg()) {
            // Message outcome is checked as success first, passing the message model, then empty;
            // anything else goes to onMessageError with the event's code and text.
            if (info.isSuccess()) {
                onMessageSuccess(info.getIMMessage());
            } else if (info.isEmpty()) {
                onMessageEmpty();
            } else {
                onMessageError(info.getCode(), info.getMsg());
            }
        }
    }

    /**
     * 更新群组消息
     *
     * @param tipsModel 群消息状态的对象
     */
    protected void onGroupTipsUpdate(IMGroupTipsModel tipsModel) {

    }

    /**
     * 消息成功
     */
    protected void onMessageSuccess(IMMessageInfoModel messageInfo) {

    }

    /**
     * 消息失败
     */
    protected void onMessageError(int code, String msg) {

    }

    /**
     * 消息为空
     */
    protected void onMessageEmpty() {

    }

    /**
     * 刷新
     */
    protected void onRefresh() {

    }

    /**
     * 刷新会话
     */
    protected void onRefreshConversation(IMSessionInfoModel imConversation) {

    }

    /**
     * 连接断开
     */
    protected void onDisconnected() {

    }

    /**
     * 连接成功
     */
    protected void onConnected() {

    }

    /**
     * 签名过期，需要刷新
     */
    protected void onUserSigExpired() {

    }

    /**
     * 账号被踢下线
     */
    protected void onForceOffline() {

    }

    /**
     * Wi-Fi需要认证
     */
    protected void onWifiNeedAuth() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
