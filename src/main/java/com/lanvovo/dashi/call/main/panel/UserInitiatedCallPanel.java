/*
 * Panel for the side receiving the call, showing the teacher's avatar and name with accept and
 * reject buttons. Before connection, accept waits through DelayUtil and then asks the controller
 * to accept the call by callInfo's id, while reject asks it to reject by the same id. After
 * onVocConnected, reject is hidden and accept enters the voice room. Status instructs clear the
 * loading state, may show a toast, and call onCallStart unless the receiver rejected.
 */
package com.lanvovo.dashi.call.main.panel;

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
 * 接听方面板：显示老师信息，可接听或拒绝
 */
public class UserInitiatedCallPanel extends BaseCallPanel {
    public UserInitiatedCallPanel(BaseLingJiActivity baseActivity, LifecycleOwner lifecycleOwner) {
        super(baseActivity, lifecycleOwner);
    }

    @Override
    protected void initView(View view) {
        tvTip.setText(R.string.call_teacher_call_user_tip);

        // The reject button is made visible only in this panel and is hidden again once the call
        // connects.
        btnReject.setVisibility(View.VISIBLE);

        btnAccept.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // A click before callInfo is set is ignored, because the call id comes from
                // callInfo.
                if (null != callInfo) {
                    DelayUtil.delay(200);
                    CallController controller = getCallController();
                    if (null != controller) {
                        controller.acceptCall(getContext(), getLifecycleOwner(), callInfo.getId());
                    }
                }
            }
        });

        btnReject.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (null != callInfo) {
                    CallController controller = getCallController();
                    if (null != controller) {
                        controller.rejectCall(getContext(), getLifecycleOwner(), callInfo.getId());
                    }
                }
            }
        });
    }

    @Override
    public void onVocConnected(IMVocConnectedModel connectedModel) {
        super.onVocConnected(connectedModel);

        // After connection, reject is hidden and accept's listener is replaced, so the only
        // remaining action is entering the room.
        btnReject.setVisibility(View.GONE);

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

        // 关闭进度
        setLoading(false);

        // Example: RECEIVER_RECEJECT gets neither a toast nor onCallStart. OVER_TIME gets no toast
        // but still calls onCallStart. Any other status shows the handle cause and calls
        // onCallStart.
        int vocStatus = model.getVocStatus();
        if (vocStatus != VocStateEnum.RECEIVER_RECEJECT.getStatus()
                && vocStatus != VocStateEnum.OVER_TIME.getStatus()) {
            ToastUtil.showToast(getContext(), model.getHandleCause());
        }

        if (vocStatus != VocStateEnum.RECEIVER_RECEJECT.getStatus()) {
            onCallStart();
        }
    }

    @Override
    public void onUserVocCallInstruct(IMUserVocCallInstructModel model) {
        super.onUserVocCallInstruct(model);

        // This reads callInfo after super has run. Neither callInfo nor its teacher is
        // null-checked here, so both must already be set.
        IMUserVocCallInstructModel.UserModel teacher = callInfo.getTeacher();
        imageLoader.loadAvatar(getContext(), teacher.getAvatar(), ivAvatar, -1);
        tvName.setText(teacher.getNickname());
    }
}
