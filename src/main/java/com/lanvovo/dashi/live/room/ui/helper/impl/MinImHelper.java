/*
 * Receives IM messages for the small-window service and turns those meant for the current user
 * into room actions. The constructor attaches to the owner's lifecycle, creates a RoomUiHelperImpl
 * as roomPresenter and registers imListener with IMManager, which stays registered until
 * ON_DESTROY. Each incoming message goes through handleMessage, which stamps the sender plus self
 * and host flags onto the payload and filters by group and recipient. It then updates the stored
 * ingot count for coin messages and, unless the audio live room is on top, dispatches invite,
 * kick, end-of-live and alert messages to roomPresenter.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.service.router.RoomActivityChecker;
import com.talvavan.lingjidashi.base.lib.AppConfig;

import java.util.List;

/**
 * 用于小窗服务的接收IM消息
 */
public class MinImHelper implements RoomComponentListener, LifecycleObserver {
    private RoomHelper roomPresenter;

    public MinImHelper(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
        roomPresenter = new RoomUiHelperImpl(owner);

        // Field initializers run before the constructor body, so imListener is already set here.
        IMManager.registerMessageListener(imListener);
    }

    // 监听IM消息
    private ImMessageListener imListener = new ImMessageListener() {
        // 被顶号时，通知登出
        @Override
        public void onForceOffline() {
            if (null != roomPresenter) {
                roomPresenter.showForceOffline();
            }
        }

        @Override
        public void onNewMessages(List<IMMessageInfoModel> messages) {
            // Live deliveries always pass isHistory false, so the recipient filter and coin update
            // apply to every message from this listener.
            for (IMMessageInfoModel message : messages) {
                handleMessage(message, false);
            }
        }
    };

    /**
     * 过滤自己的消息
     */
    private boolean isMessageForMe(IMMessageInfoModel message) {
        IMSessionInfoModel sessionInfoBean = message.getSessionInfo();
        IMRoomInfoModel roomBean = getRoomInfoIm();
        // A message whose session peer is not the room's IM group is rejected; a message with no
        // session info passes this check.
        if (null != sessionInfoBean && !roomBean.getImGroupId().equals(sessionInfoBean.getPeer())) {
            return false;
        }
        IMToUserModel toUserInfo = message.getToUserInfo();
        String myUserId = getSendUser().getUid();
        // No recipient list, or an empty one, means the message is for everyone. Example:
        // recipients ["a","b"] with my uid "b" returns true; ["a"] returns false.
        if (toUserInfo == null || toUserInfo.getList() == null || toUserInfo.getList().isEmpty()) {
            return true;
        }
        for (String userId : toUserInfo.getList()) {
            if (userId.equals(myUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param isHistory true 为刚进房间获取到的历史消息（不需要拦截）
     */
    private void handleMessage(IMMessageInfoModel message, boolean isHistory) {
        IIMBaseModel msgInfo = message.getMsgInfo();
        if (null == msgInfo) {
            return;
        }
        IMSendUserModel sendUserBean = message.getUserInfo();
        if (sendUserBean == null) {
            return;
        }
        msgInfo.setSendUser(sendUserBean);
        if (null == getRoomViewModel()) {
            return;
        }
        if (null == getRoomViewModel().getRoomInformationLiveData()) {
            return;
        }
        IMRoomInfoModel roomInfo = getRoomInfoIm();

        IMSendUserModel mSendUserBean = getSendUser();
        if (null == mSendUserBean) {
            return;
        }
        // Messages are ignored while the room has no host uid.
        if (roomInfo.getHostInfo() == null || TextUtils.isEmpty(roomInfo.getHostInfo().getUid())) {
            return;
        }
        msgInfo.setSelf(mSendUserBean.getUid().equals(msgInfo.getSendUser().getUid()));
        // Host compares the host uid with the current user's uid, not with the sender's. Example:
        // host "h", me "h", sender "x" gives self false and host true.
        msgInfo.setHost(roomInfo.getHostInfo().getUid().equals(mSendUserBean.getUid()));

        // Live messages not meant for us are dropped; a live coin message meant for us updates the
        // stored ingot count; history messages skip this filter.
        if (!isHistory && !isMessageForMe(message)) {
            return;

        }
        // This runs before the audio-room check, so the ingot count is still updated when the
        // audio live room is on top.
        if (!isHistory && msgInfo instanceof IMUserCoinModel) {
            AppConfig.setIngot(((IMUserCoinModel) msgInfo).getCoinNum());
        }


        // 如果某些IM消息，语音没有用到需要在语音的地方进行过滤
        if (RoomActivityChecker.isAudioLiveRoomOnTop()){
            return;
        }
        if (msgInfo instanceof IMInviteSitModel) {
            IMInviteSitModel sitModel = (IMInviteSitModel) msgInfo;
            IMToUserModel toUserBean = message.getToUserInfo();
            if (toUserBean != null && toUserBean.getList() != null && !toUserBean.getList().isEmpty()) {
                // Only the first recipient becomes the invited user.
                String inviteuserid = message.getToUserInfo().getList().get(0);
                sitModel.setInviteUserId(inviteuserid);
            }
            // With no recipients the invite is still shown, without setting an invite user id.
            roomPresenter.showInviteSit(sitModel, null);
        } else if (msgInfo instanceof IMKickOutModel) {
            roomPresenter.onKickedOut();
        } else if (msgInfo instanceof IMOverLiveModel) {
            roomPresenter.checkImGroupAndLeave();
        } else if (msgInfo instanceof IMAlertMsgModel) {
            IMAlertMsgModel alertMsgModel = (IMAlertMsgModel) msgInfo;
            roomPresenter.showTipDialog(alertMsgModel.getMsg());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        if (null != imListener) {
            // Unregistering stops IMManager from calling into this helper and its presenter after
            // the owner is destroyed.
            IMManager.unregisterMessageListener(imListener);
        }
    }

}
