/*
 * Drives a call page whose buttons act on the current call instruct through the CallController
 * returned by getCallService(). Before the call connects, the cancel button calls cancelCall and
 * the connect button calls joinCall, both with the instruct's id. Once the call connects, the
 * connect button is hidden and the cancel button is rebound to startCallForUser with the
 * instruct's room id. Incoming up-voice instructs unmute the page, may show a toast and may start
 * the call, while an incoming user call fills in the caller's avatar and nickname.
 */
package com.lanvovo.dashi.call.main.teachercall;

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
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

public class TeacherCallPage extends AbstractCallPage {

    public TeacherCallPage(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    @Override
    protected void initExtraViews(View view) {
        callTipText.setText(R.string.call_teacher_call_user_tip);
        connectButton.setVisibility(View.VISIBLE);
        // This pre-connection cancel handler stays in place until onVocConnected replaces it, so
        // it applies only while the call is unconnected.
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    // Vibrates only when userVocCallInstruct is present, even if no controller is found
                    // afterwards.
                    DeviceUtils.vibrate(200L);
                    CallController controller = getCallService();
                    if (controller != null) {
                        controller.cancelCall(getActivity(), getLifecycleOwner(), userVocCallInstruct.getId());
                    }                    }
            }
        });
        // Both pre-connection handlers do nothing when there is no instruct or no controller, so a
        // tap in that state is silently dropped.
        connectButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    CallController controller = getCallService();
                    if (controller != null) {
                        controller.joinCall(getActivity(), getLifecycleOwner(), userVocCallInstruct.getId());
                    }                    }
            }
        });
    }


    @Override
    public void onVocConnected(IMVocConnectedModel model) {
        super.onVocConnected(model);
        // Hiding the connect button leaves cancel as the only action, and its listener is swapped
        // in the next step.
        connectButton.setVisibility(View.GONE);
        // Replacing the listener discards the cancelCall handler, so after connection this button
        // passes the room id, not the instruct id, to startCallForUser.
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    CallController controller = getCallService();
                    if (controller != null) {
                        controller.startCallForUser(getActivity(), getLifecycleOwner(), userVocCallInstruct.getVocRoomid(), true);
                    }
                }
            }
        });
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
        super.onUpVocInstruct(upVocInstruct);
        // Unmuting happens for every up-voice instruct before its status is examined, including
        // rejections.
        setMuted(false);
        int status = upVocInstruct.getVocStatus();
        // The toast shows the handle cause only when the status is neither reject nor overtime.
        // For example, an overtime status shows no toast but still reaches onCallStarted below.
        if (status != VocStateEnum.RECEIVER_RECEJECT.getStatus()) {
            if (status != VocStateEnum.OVER_TIME.getStatus()) {
                ToastUtils2.showToast(getActivity(), upVocInstruct.getHandleCause());
            }
        }
        // Reject is the only status that skips onCallStarted.
        if (status != VocStateEnum.RECEIVER_RECEJECT.getStatus()) {
            onCallStarted();
        }

    }

    @Override
    public void onUserVocCall(IMUserVocCallInstructModel model) {
        super.onUserVocCall(model);
        // userVocCallInstruct is dereferenced without the null check the click handlers use, so it must be
        // set before this callback arrives.
        IMUserVocCallInstructModel.UserModel userModel = userVocCallInstruct.getUser();
        // The avatar and nickname both come from the user model on the current instruct, not from
        // the model argument.
        imageLoader.load(getActivity(), userModel.getAvatar(), avatarImage, -1);
        nameText.setText(userModel.getNickname());
    }
}
