/*
 * Builds a chat room settings screen from a Bundle that carries the other party's RoomUserModel, a
 * room id and the current pin state. onPrepare reads these before onBindView shows the avatar and
 * name and wires the click handlers. Opening the profile, pinning, viewing records and deleting
 * all run showTeacherTipIfBlocked first and stop when it returns true; reporting skips that check.
 * Pin changes and a successful delete both set RESULT_OK on the host activity, and a pin change
 * also puts the new state under "ext_data".
 */
package com.lanvovo.dashi.answer.chatsetting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chatsetting.activity.ChatRecordActivity;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.view.ToggleButton;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog3;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

import mmc.image.ImageLoader2;

/**
 * 描述：聊天室设置
 */
public class ChatSettingFragment extends BaseLingJiFragment {

    public static final int REQUEST_CODE = 1023;

    /**
     * Room id sent to the pin, close-room and report requests; onPrepare replaces the empty
     * default with the "ext_data_1" argument.
     */
    private String roomId = "";
    /**
     * Starting pin state from "ext_data_2"; it only sets where the toggle starts in onBindView.
     */
    private boolean topState;

    /**
     * User shown on this screen; its id goes to the profile service and to the record screen.
     */
    private RoomUserModel roomUser;

    /**
     * 教师禁止拉起用户页，置顶，查看聊天记录提示
     */
    private boolean showTeacherTipIfBlocked() {
        // Returning true after showing the one-button dialog lets each caller return at once,
        // while false lets the action go on.
        if (LoginStore.isTeacher()) {
            ConfirmSingleDialog dialog = new ConfirmSingleDialog(getHostActivity(), getLifecycleOwner());
            dialog.setCancelable(true);
            dialog.setTitle(getString(R.string.answer_chatsetting_teacher_tip));
            dialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle data = getArguments();
        // The three argument keys must match what the caller put into the Bundle given to
        // newInstance.
        roomUser = (RoomUserModel) data.getSerializable("ext_data");
        roomId = data.getString("ext_data_1");
        topState = data.getBoolean("ext_data_2");
        // Without a user the host is closed, and onBindView repeats this null check so no view
        // code runs on a missing user.
        if (roomUser == null) {
            finishActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chatsetting_fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Finishes the host directly and returns true to mark the back press as handled.
        finishActivity();
        return true;
    }

    private void requestSetTop(boolean set) {
        if (showTeacherTipIfBlocked()) return;
        // Only errors get handling, through RxClickUtils' consumer; a failed request does not move
        // the toggle back.
        AnswerApi.setRoomTop(getHostActivity(), getTag(), roomId, set)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(HttpModel::dataSuccess, RxClickUtils.getErrorConsumer());
    }

    private void deleteChatRecord() {
        // Closing the consult room is how the record gets deleted; it uses a fixed string as tag
        // rather than getTag().
        AnswerApi.closeConsultRoom(getHostActivity(), "ChatSettingFragment", roomId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        // Only a successful response sets RESULT_OK and closes the screen;
                        // otherwise the screen stays open.
                        if (HttpErrorUtils.checkSuccess(httpModel)) {
                            ToastUtils2.showToast(getHostActivity(), R.string.answer_chatsetting_del_success);
                            getHostActivity().setResult(Activity.RESULT_OK);
                            finishActivity();
                        }
                    }
                });
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onBindView(View rootView) {
        if (roomUser == null) {
            return;
        }
        ImageView headv = rootView.findViewById(R.id.iv_head);
        TextView name = rootView.findViewById(R.id.tv_name);
        ToggleButton toggleButton = rootView.findViewById(R.id.silence_switch);

        ImageLoader2.getInstance().displayImage(getHostActivity(),
                roomUser.getAvatar(),
                headv,
                0);

        // With nickname "A" and job title "B" the label reads "A | B"; an empty title shows just
        // "A".
        if (TextUtils.isEmpty(roomUser.getJobTitle())) {
            name.setText(roomUser.getNickname());
        } else {
            name.setText(roomUser.getNickname()
                    + " | "
                    + roomUser.getJobTitle());
        }

        //用户信息
        headv.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (showTeacherTipIfBlocked()) return;
                // navigate may give null when no service is registered at that path, and then the
                // tap does nothing.
                UCenterService service = (UCenterService) NavigationHelper.navigate("/ucenters/main");
                if (service != null) {
                    service.goUCenter(roomUser.getId(),
                            OrderSourceEnum.LJDS_CALL_SETTING.getSource(),
                            null);
                }
            }
        });

        // 置顶开关
        if (topState) {
            // The start state is set before the listener is attached, so this setOn or setOff
            // cannot reach onTopToggled.
            toggleButton.setOn();
        } else {
            toggleButton.setOff();
        }
        toggleButton.setOnToggleChanged(on -> onTopToggled(toggleButton, on));

        //查看聊天记录
        rootView.findViewById(R.id.rl_look).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (showTeacherTipIfBlocked()) return;
                StatisticsHelper.onEvent("chat_room_more_record", "咨询室_更多_查询咨询记录");
                Intent intent = new Intent(getHostActivity(), ChatRecordActivity.class);
                // Passes the user's id, not the room id, under "ext_data".
                intent.putExtra("ext_data", roomUser.getId());
                startActivity(intent);
            }
        });
        //删除聊天记录
        rootView.findViewById(R.id.tv_del).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (showTeacherTipIfBlocked()) return;
                StatisticsHelper.onEvent("chat_room_more_delete", "咨询室_更多_删除聊天记录");
                ConfirmDialog3 confirmDialog = new ConfirmDialog3(getHostActivity(), getLifecycleOwner());
                confirmDialog.setCallback(new ConfirmDialog3.Callback() {
                    @Override
                    public void onCancel3() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The dialog is dismissed before the request starts, so a failed delete
                        // leaves no dialog open.
                        confirmDialog.dismiss();
                        deleteChatRecord();
                    }
                });
                confirmDialog.setContent(getString(R.string.answer_chatsetting_del_record_ask));
                confirmDialog.setCancelable(true);
                confirmDialog.hideTitle();
                confirmDialog.show();
            }
        });
        rootView.findViewById(R.id.rl_report).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // The base URL comes from config under "report_url", falling back to the built-in
                // constant.
                String defaultUrl = ConfigStore.getStore().getString(
                        "report_url",
                        com.talvavan.lingjidashi.base.lib.analytics.UrlConstants.REPORT_URL
                );
                // Base "X" with roomId "42" gives "X?from=chat&roomId=42"; a base that already has
                // a query string would get a second "?".
                String url = defaultUrl + "?from=chat&roomId=" + roomId;
                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                if (service != null) {
                    service.routerUrl(url);
                }
            }
        });
    }

    private void onTopToggled(ToggleButton toggleButton, boolean on) {
        // The event is logged on every toggle, including ones a teacher is blocked from.
        StatisticsHelper.onEvent("chat_room_more_top", "咨询室_更多_设为置顶");

        //教师禁止置顶
        if (showTeacherTipIfBlocked()) {
            // For a teacher the switch is put back off, whatever state it was in before the tap.
            toggleButton.setOff();
        } else {
            // The result is set as soon as the request is sent, before its outcome is known, so
            // the host sees the new state even if the server call fails.
            requestSetTop(on);
            Intent inte = new Intent();
            inte.putExtra("ext_data", on);
            getHostActivity().setResult(Activity.RESULT_OK, inte);
        }
    }

    /**
     * The Bundle should hold the keys onPrepare reads: "ext_data", "ext_data_1" and "ext_data_2".
     */
    public static ChatSettingFragment newInstance(Bundle data) {
        ChatSettingFragment chatSettingFragment = new ChatSettingFragment();
        chatSettingFragment.setArguments(data);
        return chatSettingFragment;
    }
}
