package com.lanvovo.dashi.call.main.teachercall;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;

/**
 * <pre>
 *     desc   : 老师拨号面板
 *              负责老师的呼叫页面，包括：
 *              1. 展示等待用户接听的提示
 *              2. 取消按钮的点击处理
 *              3. 响应通话状态变化
 *              4. 展示用户头像和昵称
 *
 * </pre>
 */
public class TeacherCallPanel extends AbstractCallPage {
    /**
     * 构造函数
     *
     * @param activity 所属的 Activity
     * @param lifecycleOwner 生命周期所有者
     */
    public TeacherCallPanel(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    /**
     * 初始化老师拨号特有的视图
     * 设置等待提示文字和取消按钮点击事件
     *
     * @param contentView 根布局视图
     */
    @Override
    protected void initExtraViews(View contentView) {
        // 显示等待提示
        // 告知老师正在等待用户接听
        callWaitTipText.setVisibility(View.VISIBLE);
        callWaitTipText.setText(R.string.call_teacher_call_wait_user);
        // 设置通话提示文字
        callTipText.setText(R.string.call_teacher_call_tea_tip);
        callTipText.setGravity(Gravity.CENTER);

        // 设置取消按钮点击事件
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // 震动反馈（200毫秒）
                DeviceUtils.vibrate(200L);
                CallController callService = getCallService();
                if (callService != null) {
                    // Before connection the teacher's cancel resumes rather than cancels, and it
                    // does not need userVocCallInstruct, unlike the user panel.
                    callService.resumeCall(getActivity(), getLifecycleOwner());
                }
            }
        });
    }


    /**
     * 处理接听电话的回调
     * 接通后重新配置取消按钮
     *
     * @param instructModel 接听指令模型对象
     */
    @Override
    public void onVocConnected(IMVocConnectedModel instructModel) {
        super.onVocConnected(instructModel);

        // 重新配置取消按钮
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    CallController callService = getCallService();
                    if (callService != null) {
                        // After connection cancel restarts the call by voice room id; a null
                        // userVocCallInstruct or service makes it a no-op.
                        callService.startCallForUser(getActivity(), getLifecycleOwner(), userVocCallInstruct.getVocRoomid(), true);
                    }
                }

            }
        });
    }

    /**
     * 处理通话控制指令回调
     * 非主叫取消状态时显示提示并调用 onCallStarted
     *
     * @param upVocInstruct 通话控制指令信息对象，包含状态码和说明文字
     */
    @Override
    public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
        super.onUpVocInstruct(upVocInstruct);
        // Only a caller cancel is silent; every other status, including rejection and timeout,
        // shows the toast and starts the call flow.
        if (upVocInstruct.getVocStatus() != VocStateEnum.CALLER_CANCEL.getStatus()) {
            ToastUtils2.showToast(getActivity(), upVocInstruct.getHandleCause());
            onCallStarted();
        }
    }

    /**
     * 处理呼叫回调
     * 展示用户头像和昵称
     *
     * @param userVocCallInstruct 呼叫信息对象
     */
    @Override
    public void onUserVocCall(IMUserVocCallInstructModel userVocCallInstruct) {
        // userVocCallInstruct and its user are dereferenced without null checks, so this relies on the
        // parent having populated them.
        super.onUserVocCall(userVocCallInstruct);

        // 获取用户信息
        IMUserVocCallInstructModel.UserModel user = userVocCallInstruct.getUser();
        // 加载用户头像
        imageLoader.loadAvatar(getActivity(), user.getAvatar(), avatarImage, -1);
        // 显示用户昵称
        nameText.setText(user.getNickname());
    }
}
