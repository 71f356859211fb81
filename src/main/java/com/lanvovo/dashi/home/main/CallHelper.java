/*
 * Listens for IM messages and turns voice-call instructions into notifications and call-page
 * routing. The constructor initializes IM and installs a listener: forced-offline events raise a
 * blocking dialog, and each new message goes through handleMessage. A call-instruct message posts
 * a task that opens the call page after one second, keyed by room id in pendingTasks. A later
 * cancel message for that room removes the task, cancels the notification and clears the call
 * service's stored bundle. So a cancel that arrives within the delay stops the page from opening.
 */
package com.lanvovo.dashi.home.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.VocCallNotifier;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.IMMessageDispatcher;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMExpnoticeModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.account.LoginManager;
import com.talvavan.lingjidashi.base.lib.account.UserData;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.DelayTaskManager;
import com.talvavan.lingjidashi.base.lib.utils.NotificationUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import java.io.Serializable;
import java.util.List;

public class CallHelper {
    /**
     * Delayed routing tasks keyed by voice room id; the cancel branch looks tasks up by the same
     * id, so the key must be the room id in both places.
     */
    private DelayTaskManager pendingTasks = new DelayTaskManager<>();
    /**
     * Resolved once through the router and possibly null, so every use below checks it first.
     */
    private CallService callService = (CallService) Router.navigation("/calls/main");

    /**
     * The constructor is what hooks this helper into IM: it initializes the manager and installs
     * the listener whose callbacks drive the rest of the class.
     */
    public CallHelper() {
        IMManager.init(null);
        IMManager.setMessageListener(new IMMessageDispatcher.OnMessageListener() {
            @Override
            public void onForceOffline() {
                Context context = ContextProvider.getInstance().getContext();
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                // Without a live top activity there is nothing to host the dialog, so the
                // force-offline prompt is skipped.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ConfirmDialog2 logoutDialog = new ConfirmDialog2(activity, null);
                // Neither back nor outside taps close the dialog, so the user must pick log in
                // again or log out.
                logoutDialog.setCancelable(false);
                logoutDialog.setCanceledOnTouchOutside(false);
                logoutDialog.setContent(context.getString(R.string.live_room_force_offline_tip_content));
                logoutDialog.setCancelText(context.getString(R.string.home_callhelper_logout));
                logoutDialog.setConfirmText(context.getString(R.string.home_callhelper_login));
                logoutDialog.setListener(new ConfirmDialog2.OnDialogClickListener() {

                    @Override
                    public void onConfirm() {
                        // Confirm logs back into IM with the stored user id and token; the result
                        // is ignored.
                        IMManager.login(UserData.getUserId(),
                                UserData.getToken())
                                .subscribe(RxUtils.ignore());
                    }

                    @Override
                    public void onCancel() {
                        // Cancel forces a logout through the mine service when it resolves, then
                        // starts quick login if it is enabled and present, otherwise the plain
                        // login route.
                        MineService mineService = (MineService) Router.navigation("/mines/main");
                        if (mineService != null) {
                            mineService.forceLogout(context, getClass().getName(), false);
                        }
                        if (LoginManager.getInstance().isQuickLoginEnabled() && LoginManager.getInstance().getQuickLogin() != null) {
                            LoginManager.getInstance().getQuickLogin().startLogin(context);
                        } else {
                            Router.navigation("/login/login");
                        }
                    }
                });
                logoutDialog.show();
            }

            @Override
            public void onNewMessages(List<IMMessageInfoModel> list) {
                // Messages are handled one at a time, in list order.
                for (IMMessageInfoModel imMessageInfoModel : list) {
                    handleMessage(imMessageInfoModel);
                }
            }
        });
    }

    private void handleMessage(IMMessageInfoModel imMessage) {
        IIMBaseModel imBaseModel = imMessage.getMsgInfo();
        if (imBaseModel == null) {
            return;
        }

        // 通知IM消息用户余额
        if (imBaseModel instanceof IMUserCoinModel) {
            UserData.setCoin(((IMUserCoinModel) imBaseModel).getCoinNum());
            return;
        }

        if (imBaseModel instanceof IMExpnoticeModel) {
            return;
        }

        // All remaining types need a sender, which is attached to the payload before it is handed
        // on.
        IMSendUserModel sendUser = imMessage.getUserInfo();
        if (sendUser == null) {
            return;
        }
        imBaseModel.setSendUser(sendUser);
        String msgType = imMessage.getMsgType();
        final Context context = ContextProvider.getInstance().getContext();
        //收到语音呼叫指令消息
        if ("user_voc_call_instruct".equals(msgType)) {
            // The cast depends on the message type string matching the payload class.
            IMUserVocCallInstructModel instructModel = (IMUserVocCallInstructModel) imBaseModel;
            // Checked before the notifier call, so an expired call shows no notification. The
            // end time is compared in seconds, so the current millisecond time is divided by 1000,
            // for example 1700000000500 ms becomes 1700000000 s.
            if (instructModel.getVocEndTime() < System.currentTimeMillis() / 1000) {
                return;
            }

            if (instructModel != null) {
                VocCallNotifier.notifyIncomingCall(context, instructModel.getUid(), instructModel.getTeacherId(), instructModel.getVocRoomid());
            }

            String roomId = ((IMUserVocCallInstructModel) imBaseModel).getVocRoomid();
            // After 1000 ms the call page is opened with the model, tagged with its message type,
            // under "extra_im_call_model", the same key the cancel branch reads back.
            pendingTasks.postDelayed(roomId, roomId, new Runnable() {
                @Override
                public void run() {
                    if (callService != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_im_call_model", instructModel.setMsgType(msgType));
                        callService.routeCallPage(bundle);
                    }
                }
            }, 1000);
        } else if ("up_voc_instruct".equals(msgType)) {
            // A cancel from the caller: the notifier is told first, then any state for this room
            // is cleared.
            IMUpVocInstruct commInstructModel = (IMUpVocInstruct) imBaseModel;
            String roomId = commInstructModel.getVocRoomid();
            //呼叫者取消
            VocCallNotifier.notifyCallCancelled(context, commInstructModel.getUid(), commInstructModel.getTeacherId(), roomId, commInstructModel.getHandleCause());
            //检测正在接听、正在呼叫中页面是不是特定房间
            if (null != callService && null != callService.getBundle()) {
                // Only a stored model for the same room is cleared, so a cancel for another room
                // leaves the current call bundle alone.
                Serializable callBundlerModel = callService.getBundle().getSerializable("extra_im_call_model");
                if (null != callBundlerModel && callBundlerModel instanceof IMUserVocCallInstructModel
                        && ((IMUserVocCallInstructModel)callBundlerModel).getVocRoomid().equals(roomId)) {
                    //关闭通知栏
                    NotificationUtils.cancel(context, 10010);
                    callService.setBundle(null);
                }
            }

            // Covers a cancel inside the one-second window: a call at 0 s and a cancel at 0.4 s
            // removes the task, so the call page never opens.
            if (pendingTasks.contains(roomId)) {
                pendingTasks.cancel(roomId);
            }
        }
    }
}
