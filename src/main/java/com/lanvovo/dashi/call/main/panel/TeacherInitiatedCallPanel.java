/*
 * Panel for the side that placed the call and is waiting for the other user to answer. Until the
 * call connects, the accept button cancels the call. Once onVocConnected runs, the same button
 * enters the voice room instead. Call instructs fill in the avatar and name from callInfo's user.
 * A status instruct other than a caller cancel shows its handle cause as a toast and calls
 * onCallStart.
 */
package com.lanvovo.dashi.call.main.panel;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.listener.OnDelayedClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.DelayUtil;

/**
 * 呼叫方面板：显示用户信息，等待接听，可取消呼叫
 */
public class TeacherInitiatedCallPanel extends BaseCallPanel {
    public TeacherInitiatedCallPanel(BaseLingJiActivity baseActivity, LifecycleOwner lifecycleOwner) {
        super(baseActivity, lifecycleOwner);
    }

    @Override
    protected void initView(View view) {
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.call_teacher_call_wait_user);

        tvTip.setText(R.string.call_teacher_call_tea_tip);
        tvTip.setGravity(Gravity.CENTER);

        // Before the call connects, the accept button is the cancel control. It calls
        // DelayUtil.delay(200) first and then looks up the controller. If no controller is
        // available, the click does nothing.
        btnAccept.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                DelayUtil.delay(200);
                CallController controller = getCallController();
                if (null != controller) {
                    controller.cancelCall(getContext(), getLifecycleOwner());
                }
            }
        });
    }

    @Override
    public void onVocConnected(IMVocConnectedModel connectedModel) {
        super.onVocConnected(connectedModel);
        // This replaces the cancel listener, so after connection a click enters the room using
        // callInfo's voice room id. Nothing happens if callInfo or the controller is null.
        btnAccept.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (null != callInfo) {
                    CallController controller = getCallController();
                    if (null != controller) {
                        controller.enterRoom(getContext(), getLifecycleOwner(), callInfo.getVocRoomid(), true);
                    }
                }
            }
        });
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct model) {
        super.onUpVocInstruct(model);

        // Example: a CALLER_CANCEL status skips both the toast and onCallStart. Any other status
        // shows model.getHandleCause() and then calls onCallStart.
        if (model.getVocStatus() != VocStateEnum.CALLER_CANCEL.getStatus()) {
            ToastUtil.showToast(getContext(), model.getHandleCause());
            onCallStart();
        }
    }

    @Override
    public void onUserVocCallInstruct(IMUserVocCallInstructModel model) {
        super.onUserVocCallInstruct(model);
        // This reads callInfo only after super has handled the model. Neither callInfo nor its
        // user is null-checked, so both must already be set.
        IMUserVocCallInstructModel.UserModel userModel = callInfo.getUser();
        imageLoader.loadAvatar(getContext(), userModel.getAvatar(), ivAvatar, -1);
        tvName.setText(userModel.getNickname());
    }
}
