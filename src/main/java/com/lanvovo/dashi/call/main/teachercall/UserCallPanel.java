/*
 * Runs the user's side of a call to a teacher on top of the shared call page parent.
 * initExtraViews wires cancel and connect taps that act only once the parent holds
 * userVocCallInstruct, and it forwards them to the CallController from getCallService. Cancel
 * stays disabled for the first 5000 ms. onUserVocCall may auto-press connect and shows the
 * teacher. onVocConnected adds minimize and a post-connection cancel. onUpVocInstruct unmutes, may
 * toast the cause and may call onCallStarted.
 */
package com.lanvovo.dashi.call.main.teachercall;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;

/**
 * <pre>
 *     desc   : 用户拨号
 *              负责用户主动拨打老师的呼叫页面
 *              主要功能：
 *              1. 展示呼叫界面（取消按钮、接听按钮、最小化按钮）
 *              2. 处理呼叫相关回调
 *              3. 取消延迟机制（5秒后才能取消）
 *
 *              取消按钮延迟机制：
 *              - 页面初始化后5秒内，取消按钮禁用（alpha=0.4）
 *              - 5秒后，取消按钮启用（alpha=1.0）
 *
 * </pre>
 */
public class UserCallPanel extends AbstractCallPage {

    /**
     * 构造函数
     *
     * @param activity 所属的 Activity
     * @param lifecycleOwner 生命周期所有者
     */
    public UserCallPanel(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    /**
     * 初始化用户拨号特有的视图
     * 设置取消按钮和接听按钮的初始状态和点击事件
     *
     * @param contentView 根布局视图
     */
    @Override
    protected void initExtraViews(View contentView) {
        // 设置拨号提示文字
        callTipText.setText(R.string.call_user_call_tea_tip);
        // 用户拨号时，接听按钮初始可见
        connectButton.setVisibility(View.VISIBLE);

        // 设置取消按钮点击事件
        // 处理用户取消呼叫的操作
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Taps before userVocCallInstruct is set do nothing at all, not even the vibration
                // or the tracking event.
                if (userVocCallInstruct != null) {
                    // 震动反馈（200毫秒）
                    DeviceUtils.vibrate(200L);
                    // 追踪取消呼叫事件
                    CallTracker2.trackTeacherCallCancel(userVocCallInstruct.getUid(),
                            userVocCallInstruct.getTeacherId());
                    // 获取呼叫服务并取消呼叫
                    CallController callService = getCallService();
                    if (callService != null) {
                        // Before connection, cancel targets the call by its id from getId. The
                        // post-connection cancel uses the voice room id instead.
                        callService.cancelCall(getActivity(), getLifecycleOwner(),
                                userVocCallInstruct.getId());
                    }
                }
            }
        });

        // 设置接听按钮点击事件
        // 处理用户接入通话的操作
        connectButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // onUserVocCall's auto-answer path also lands here through performClick, after
                // super has run.
                if (userVocCallInstruct != null) {
                    // 追踪用户接入通话事件
                    CallTracker2.trackTeacherCallConnect(userVocCallInstruct.getUid(), userVocCallInstruct.getTeacherId());
                    CallController callService = getCallService();
                    if (callService != null) {
                        // joinCall, like cancelCall, takes the call id. If no service is set, the
                        // tap is only tracked.
                        callService.joinCall(getActivity(), getLifecycleOwner(), userVocCallInstruct.getId());
                    }
                }
            }
        });

        // 初始时取消按钮禁用，避免误操作
        // 5秒后才能取消
        cancelButton.setEnabled(false);
        // The alpha of 0.4 only dims the button. It is setEnabled(false) that blocks taps until
        // the delayed runnable below re-enables it on the view's thread.
        cancelButton.setAlpha(0.4F);

        // 延迟5秒启用取消按钮
        cancelButton.postDelayed(() -> enableCancelButton(), 5000L);
    }

    /**
     * 启用取消按钮
     * 5秒后将取消按钮从禁用状态变为启用状态
     */
    private void enableCancelButton() {
        // Restores the look and the clickability together, undoing both steps of the initial
        // disable.
        cancelButton.setAlpha(1F);
        cancelButton.setEnabled(true);
    }

    /**
     * 处理老师接听电话的回调
     * 当老师接听电话后，更新界面并启用最小化按钮
     *
     * @param instructModel 老师接听指令模型
     */
    @Override
    public void onVocConnected(IMVocConnectedModel instructModel) {
        // Parent handling runs first. This panel then swaps its views and replaces the listeners
        // set in initExtraViews.
        super.onVocConnected(instructModel);
        // 显示最小化按钮，允许用户将通话窗口最小化
        minimumImage.setVisibility(View.VISIBLE);
        // 老师已经接听，隐藏接听按钮
        connectButton.setVisibility(View.GONE);

        // 设置最小化按钮点击事件
        minimumImage.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Minimizing goes through onCallCancelled on the page itself and makes no
                // CallController call.
                onCallCancelled();
            }
        });

        // 重新配置取消按钮
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    // 追踪关闭页面事件
                    CallTracker2.trackTeacherCallClose(userVocCallInstruct.getUid(), userVocCallInstruct.getTeacherId());
                    CallController callService = getCallService();
                    if (callService != null) {
                        // After connection, the cancel button is tracked as a close and calls
                        // startCallForUser with the voice room id and true, not cancelCall.
                        callService.startCallForUser(getActivity(), getLifecycleOwner(), userVocCallInstruct.getVocRoomid(), true);
                    }
                }
            }
        });
    }

    /**
     * 处理通话控制指令回调
     * 1. 非 RECEIVER_RECEJECT、非 OVER_TIME 状态 - 显示提示信息
     * 2. 非 RECEIVER_RECEJECT 状态 - 调用 onCallStarted
     *
     * @param upVocInstruct 通话控制指令信息对象，包含状态码和说明文字
     */
    @Override
    public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
        super.onUpVocInstruct(upVocInstruct);
        // Unmuting happens for every instruct, before any status is checked.
        setMuted(false);
        int vocStatus = upVocInstruct.getVocStatus();

        // 根据状态显示不同的提示
        if (vocStatus != VocStateEnum.RECEIVER_RECEJECT.getStatus() && vocStatus != VocStateEnum.OVER_TIME.getStatus()) {
            // 既不是老师拒绝接听，也不是超时，显示 Toast 提示
            ToastUtils2.showToast(getActivity(), upVocInstruct.getHandleCause());
        }

        // For example, RECEIVER_RECEJECT gives neither a toast nor onCallStarted. OVER_TIME gives
        // onCallStarted without a toast, and any other status gives both.
        if (vocStatus != VocStateEnum.RECEIVER_RECEJECT.getStatus()) {
            onCallStarted();
        }
    }

    /**
     * 处理呼叫回调
     * 根据自动接听标记决定是否自动接入，并展示用户信息
     *
     * @param userVocCallInstruct 呼叫信息对象
     */
    @Override
    public void onUserVocCall(IMUserVocCallInstructModel userVocCallInstruct) {
        // This reads userVocCallInstruct below without a null check, so it relies on the parent having set
        // userVocCallInstruct from the incoming model.
        super.onUserVocCall(userVocCallInstruct);
        // 自动接听
        if (DashiBaseSettings.isAutoAnswerCall()) {
            // 执行点击事件
            connectButton.performClick();
            // 重置自动接入电话标记
            DashiBaseSettings.setAutoAnswerCall(false);
        }
        // 取消静音
        setMuted(false);

        // 获取所拨打老师的信息
        IMUserVocCallInstructModel.UserModel user = userVocCallInstruct.getTeacher();
        // 加载老师头像
        imageLoader.loadAvatar(getActivity(), user.getAvatar(), avatarImage, -1);
        // 显示老师昵称
        nameText.setText(user.getNickname());
    }
}
