/*
 * Runs the teacher-connection and PK overlay of a live room, driven by the TeacherConnContract
 * callbacks: a connection start, a PK start, rank updates, the end of a connection or PK, and
 * incoming invitations. Those callbacks overwrite teacherConnInfo and teacherConnType, and every
 * click handler reads these fields when it fires, so taps always act on the latest connection. The
 * PK countdown is synced to server time when it can be. Rank pushes fill two contribution lists
 * and split a power bar by each side's share. At the end, the PK widgets are cleared and a result
 * animation plays. Requests go through a LivePkService created on first use, and dialog actions
 * reach back in through the public methods that return kotlin Unit.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveStatistics;
import com.lanvovo.dashi.live.room.item.TopThreeRankAdapter;
import com.lanvovo.dashi.live.room.contract.LiveAudioContract;
import com.lanvovo.dashi.live.room.core.LivePkService;
import com.lanvovo.dashi.live.room.contract.TeacherConnContract;
import com.lanvovo.dashi.live.room.enums.TeacherConnTypeEnum;
import com.lanvovo.dashi.live.room.ui.activity.PKContributeListActivity;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.pk.PKInfoDialog;
import com.lanvovo.dashi.live.room.ui.dialog.pk.PKVictoryDialog;
import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;
import com.lanvovo.dashi.livestream.model.PKInfoModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.PKRankModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherInfoModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.event.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.listener.OnDelayedClickListener;
import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.CollectionUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.noober.background.view.BLLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import mmc.image.ImageLoader;

import oms.mmc.listener.SingleClickListener;

/**
 * Implements TeacherConnContract so the room can push connection, PK, rank and invitation events
 * into this overlay; its view fields are filled by bindView and must exist before initData runs.
 */
public class PKComponent extends BaseRoomComponent implements TeacherConnContract {
    /**
     * Tag passed with every LivePkService and MineService request made here; it is built from
     * RoomTipComponent's fully qualified class name.
     */
    private static final String requestTag = RoomTipComponent.class.getName();

    private ConstraintLayout pkContainer;
    private TextureView pkVideoTextureView;
    private TextureView videoTextureView;

    private ConstraintLayout selfContainer;
    private ConstraintLayout pkTargetContainer;

    private ImageView selfAvatar;
    private ImageView pkTargetAvatar;
    private ImageView pkTargetSmallAvatar;

    private BaseLiveRoomAnim playAnimView;
    private TextView pkTargetNameText;
    private ImageView followOrPkButton;
    private BLLinearLayout personalInfoContainer;
    private RecyclerView selfContributeList;
    private RecyclerView pkTargetContributeList;
    private ImageView selfContributeListButton;
    private ImageView pkTargetContributeListButton;
    private TextView pkCountDownText;
    private LottieAnimationView startPkAnim;
    private SVGAImageView pkResultSvgaView;
    private FrameLayout selfPowerLayout;
    private FrameLayout pkTargetPowerLayout;
    private TextView selfPowerText;
    private TextView pkTargetPowerText;
    private FrameLayout selfContributeLayout;
    private FrameLayout pkTargetContributeLayout;
    private LinearLayout pkExtraLayout;
    private TextView pkWinCountText;
    private ConstraintLayout onWheatContainer;
    private LinearLayout contributePowerLayout;
    private LottieAnimationView cuvAnimView;

    /**
     * Each adapter is built on one of the two lists below, so those lists are changed in place
     * (clear, addAll) and then followed by notifyDataSetChanged.
     */
    private RAdapter selfRankAdapter;
    private RAdapter pkTargetRankAdapter;

    private List<PKRankModel.TeacherRankInfoModel> selfRankList;
    private List<PKRankModel.TeacherRankInfoModel> pkTargetRankList;
    /**
     * The latest totals for each side, set in updateRankList; onRankUpdate divides them by
     * totalValue to get the bar weights.
     */
    private float selfValue;
    private float pkTargetValue;
    /**
     * Sum of both sides' values from the last rank push; the bar is only reweighted when this is
     * above zero.
     */
    private float totalValue;

    /**
     * Created on the first call to playResultAnimation and reused after that.
     */
    private SVGAAnimationPlayer svgaAnimationPlayer;
    /**
     * Current connection model. onConnStart, startPk and onConnEnd replace it, and it may be null,
     * so every reader checks it first.
     */
    private TeacherConnInfoModel teacherConnInfo;
    /**
     * At most one timer is running; cancelCountDown stops it and sets this field back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Compared with the DEFAULT and PK types of TeacherConnTypeEnum; it decides whether the host's
     * button sends a PK invitation and which request ends the connection.
     */
    private String teacherConnType;
    /**
     * Win streak read from the PK info at startPk and used again by playResultAnimation when the
     * PK ends.
     */
    private int pkWinCount;
    private MineService mineService;

    private Group attachmentGroup;


    /**
     * Microphone state handed to the info dialog; switchMicrophone updates it and onConnHidden
     * resets it to true.
     */
    private boolean microphoneEnabled = true;

    @Override
    protected void initData() {
        // Looked up through the router path; it is only used for the follow request in
        // bindListeners.
        mineService = (MineService) RouterNavigator.navigateTo("/mines/main");

        selfRankList = new ArrayList<>();
        pkTargetRankList = new ArrayList<>();

        // The flag given to TopThreeRankAdapter is true for the host's own list and false for the
        // opponent's list.
        selfRankAdapter = new RAdapter(selfRankList);
        pkTargetRankAdapter = new RAdapter(pkTargetRankList);
        selfRankAdapter.register(PKRankModel.TeacherRankInfoModel.class, new TopThreeRankAdapter(true));
        pkTargetRankAdapter.register(PKRankModel.TeacherRankInfoModel.class, new TopThreeRankAdapter(false));

        // The own list is a 3-column grid, and the opponent's list scrolls horizontally.
        selfContributeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        selfContributeList.setAdapter(selfRankAdapter);
        pkTargetContributeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        pkTargetContributeList.setAdapter(pkTargetRankAdapter);

        // Listeners are bound after the adapters are attached, because the touch handlers forward
        // to the contribution layouts.
        bindListeners();

        // The countdown must not outlive the room screen.
        getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancelCountDown();
            }
        });

        // Each "reward" action on the RxBus logs a reward-success statistic on the main thread;
        // the lifecycle binding ends the subscription along with the owner.
        RxBus.getInstance()
                .observeAction("reward", String.class)
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(eventId -> {
                    reportRewardSuccess(eventId);
                });
    }

    /**
     * Every handler reads teacherConnInfo when it is tapped, not when it is bound, so it follows
     * whatever the latest callback stored.
     */
    private void bindListeners() {
        personalInfoContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (teacherConnInfo == null) {
                    return;
                }
                // The host opens the PK info dialog; a viewer logs an event and, if a teacher
                // model is present, opens that teacher's profile.
                if (isOwner()) {
                    showPkInfoDialog();
                } else {
                    StatisticsHelper.onEvent("connect_pk_teacher_information", "连线PK-老师信息");
                    // Non-hosts open the connected teacher's profile when the teacher info model
                    // is present.
                    if (teacherConnInfo.getTeacherInfoModel() != null) {
                        getRoomHost().getRoomTipComponent().goUCenter(teacherConnInfo.getTeacherInfoModel().getUid());
                    }
                }
            }
        });
        // Host: sends a PK invitation to the connected live, but only while the type is DEFAULT,
        // so taps during a PK do nothing. Viewer: follows the connected teacher.
        followOrPkButton.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (teacherConnInfo == null) {
                    return;
                }
                if (isOwner()) {
                    if (TeacherConnTypeEnum.DEFAULT.getType().equals(teacherConnType)) {
                        getLiveService().sendPKInvitation(requestTag, getRoomId(), teacherConnInfo.getToLiveInfoBean().getId());
                    }
                } else if (teacherConnInfo.getTeacherInfoModel() != null) {
                    StatisticsHelper.onEvent("connect_pk_follow_teacher", "连线PK-关注老师");
                    // Follows a single uid; the result is handled on the main thread and bound to
                    // the owner's lifecycle.
                    mineService.requestFollowInObservable(getContext(), requestTag, Collections.singletonList(teacherConnInfo.getTeacherInfoModel().getUid()))
                            .compose(RxSchedulers.ioToMain())
                            .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                            .subscribe(follow -> handleFollowResult(follow), throwable -> throwable.getMessage());
                }
            }

            private void handleFollowResult(HttpModel follow) throws Exception {
                // The button is hidden only when the response reports success; on failure it stays
                // as it was.
                if (HttpModel.dataSuccess(follow)) {
                    followOrPkButton.setVisibility(View.GONE);
                }
            }
        });
        // Opens the host's contribution list. The PK info bean is required because
        // openContributeList reads its id.
        selfContributeLayout.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (getRoomInfoIm() != null && teacherConnInfo != null && teacherConnInfo.getPkInfoBean() != null) {
                    openContributeList(getRoomInfoIm().getUid(), true);
                }
            }
        });
        // A tap on the grid reaches the layout's click through ACTION_UP; returning false leaves
        // the event to the RecyclerView, so scrolling still works.
        selfContributeList.setOnTouchListener((v, event) -> {
            return onSelfContributeTouch(v, event);
        });
        // Opens the opponent's list, which needs the teacher model for the uid and the PK bean for
        // the id.
        pkTargetContributeLayout.setOnClickListener(new OnDelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (teacherConnInfo != null && teacherConnInfo.getPkInfoBean() != null && teacherConnInfo.getTeacherInfoModel() != null) {
                    openContributeList(teacherConnInfo.getTeacherInfoModel().getUid(), false);
                }
            }
        });
        pkTargetContributeList.setOnTouchListener((v, event) -> {
            return onPkTargetContributeTouch(v, event);
        });
    }


    /**
     * endTime is in seconds. The server's current time is fetched so the countdown does not depend
     * on the device clock; both the result and the error path end in startCountDown.
     */
    private void syncCountDown(long endTime) {
        getLiveService().getCurrentSystemTime(requestTag)
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(data -> handleCountDownResult(endTime, data), throwable -> handleCountDownError(endTime, throwable));
    }

    /**
     * Builds a TYPE_INFO model with the opponent teacher and the current microphone state, and
     * tells the dialog whether a PK is running by checking for a PK info bean. The three action
     * objects wrap this component.
     */
    private void showPkInfoDialog() {
        if (teacherConnInfo == null) {
            return;
        }
        PKInfoModel pkInfoModel = new PKInfoModel();
        pkInfoModel.setTeacherInfoModel(teacherConnInfo.getTeacherInfoModel());
        pkInfoModel.setTypeEnum(PKInfoTypeEnum.TYPE_INFO);
        pkInfoModel.setPKTargetMicEnable(microphoneEnabled);
        PKInfoDialog.show(getContext(), true,
                pkInfoModel,
                teacherConnInfo.getPkInfoBean() != null, "",
                new PkStartAction(this),
                new PkBoolAction(this),
                new PkResetAction(this)
        );
    }

    /**
     * Only ACTION_UP is acted on: it triggers the self layout's click, and all other actions fall
     * through untouched.
     */
    private boolean onSelfContributeTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                selfContributeLayout.performClick();
                break;
        }
        return false;
    }

    /**
     * Same forwarding as for the own list, but it triggers the opponent layout's click.
     */
    private boolean onPkTargetContributeTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                pkTargetContributeLayout.performClick();
                break;
        }
        return false;
    }

    /**
     * Logs the reward-success statistic for the bottom-bar reward button.
     */
    private void reportRewardSuccess(String eventId) throws Exception {
        StatisticsHelper.onEvent("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功");
    }

    /**
     * The response data is cast to AnnualComponent.CurrentTime, whose time is in seconds. For
     * example, endTime 1000 and server time 940 give (1000 - 940) * 1000 = 60000 ms.
     */
    private void handleCountDownResult(long endTime, HttpModel data) throws Exception {
        if (HttpModel.dataSuccess(data)) {
            AnnualComponent.CurrentTime currentTime = (AnnualComponent.CurrentTime) data.getData();
            startCountDown((endTime - currentTime.getTime()) * 1000L);
        } else {
            // A response that is not successful falls back to the device clock. For example,
            // endTime 100 with currentTimeMillis at 40000 gives 100000 - 40000 = 60000 ms.
            startCountDown(endTime * 1000L - System.currentTimeMillis());
        }
    }

    /**
     * A failed time request uses the same device-clock fallback, so the countdown still starts.
     */
    private void handleCountDownError(long endTime, Throwable throwable) throws Exception {
        startCountDown(endTime * 1000L - System.currentTimeMillis());
    }

    /**
     * DEFAULT ends the plain connection. PK ends the running PK, but only when a PK info bean
     * exists; any other state sends nothing. It returns null as the kotlin Unit its callers
     * expect.
     */
    private Unit endConnectionRequest() {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(teacherConnType)) {
            StatisticsHelper.onEvent("live_connection_close_attachment", "直播间-连线-关闭连线");
            // Both the response and any error are ignored here.
            getLiveService().endTeacherConn(requestTag)
                    .compose(RxSchedulers.ioToMain())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(message -> {

                            }, throwable -> {
                            }
                    );
        } else if (TeacherConnTypeEnum.PK.getType().equals(teacherConnType)
                && teacherConnInfo != null && teacherConnInfo.getPkInfoBean() != null) {
            // Ends the running PK by the id from its PK info bean.
            getLiveService().endTeacherPK(requestTag, teacherConnInfo.getPkInfoBean().getId(), getRoomId());
        }
        return null;
    }


    @Override
    public void onConnStart(TeacherConnInfoModel teacherConnInfo, String type) {
        // Both fields are stored before the null check, so a null model clears the state without
        // touching any view.
        this.teacherConnType = type;
        this.teacherConnInfo = teacherConnInfo;
        if (this.teacherConnInfo == null) {
            return;
        }
        renderConnection(type);
    }

    /**
     * Hides the overlay and the on-wheat container, and resets the microphone flag so the next
     * info dialog shows it enabled.
     */
    @Override
    public void onConnHidden() {
        this.pkContainer.setVisibility(View.GONE);
        this.microphoneEnabled = true;
        onWheatContainer.setVisibility(View.GONE);
    }

    /**
     * endModel must be non-null. The type drops back to DEFAULT, the PK widgets are hidden, the
     * attachment group returns, both lists are emptied, the bar is split evenly and the timer is
     * cancelled.
     */
    @Override
    public void onConnEnd(IMLiveTeacherConnEndModel endModel) {
        int pkResultValue = endModel.getPkResultValue();
        String popTip = endModel.getPopTip();
        this.teacherConnInfo = endModel.getResult();
        String log = "endPK  pkResultValue = " + pkResultValue;
        teacherConnType = TeacherConnTypeEnum.DEFAULT.getType();
        contributePowerLayout.setVisibility(View.GONE);
        selfContributeLayout.setVisibility(View.GONE);
        pkTargetContributeLayout.setVisibility(View.GONE);
        attachmentGroup.setVisibility(View.VISIBLE);
        pkCountDownText.setVisibility(View.GONE);
        // Both backing lists are cleared before their adapters are notified, so the lists show no
        // stale contributors.
        selfRankList.clear();
        pkTargetRankList.clear();
        selfRankAdapter.notifyDataSetChanged();
        pkTargetRankAdapter.notifyDataSetChanged();
        updatePowerValues(0, 0);
        cancelCountDown();
        // Done after updatePowerValues and cancelCountDown but before updateFollowIcon, so the
        // host sees the invite-to-PK icon again. Skipped if the end message carries no result.
        if (this.teacherConnInfo != null) {
            this.teacherConnInfo.setPkInfoBean(null);
        }
        updateFollowIcon();
        // A contribution list still on top belongs to the PK that has just ended, so it is closed.
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        if (topActivity instanceof PKContributeListActivity) {
            topActivity.finish();
        }
        String pkResultAnimation = endModel.getPkResultAnimation();
        // The result animation plays only when the end message carries a non-empty animation URL.
        if (!TextUtils.isEmpty(pkResultAnimation)) {
            playResultAnimation(pkResultValue, pkResultAnimation, popTip);
        }
    }

    @Override
    public void startPk(TeacherConnInfoModel teacherConnInfo, String type, long endTime) {
        // The streak is zeroed before the checks, so a start with no PK bean leaves it at 0 for
        // the result animation.
        pkWinCount = 0;
        this.teacherConnInfo = teacherConnInfo;
        teacherConnType = type;
        if (teacherConnInfo == null || teacherConnInfo.getPkInfoBean() == null) {
            return;
        }
        // The countdown is started before the widgets are shown; the end time is in seconds.
        syncCountDown(endTime);
        contributePowerLayout.setVisibility(View.VISIBLE);
        selfContributeLayout.setVisibility(View.VISIBLE);
        pkTargetContributeLayout.setVisibility(View.VISIBLE);
        selfContributeListButton.setVisibility(View.VISIBLE);
        pkTargetContributeListButton.setVisibility(View.VISIBLE);
        attachmentGroup.setVisibility(View.GONE);
        pkCountDownText.setVisibility(View.VISIBLE);
        // The streak is read from the PK bean, which the check above guarantees is non-null.
        pkWinCount = teacherConnInfo.getPkInfoBean().getPkWinCount();
        String log = "pkWinCount = " + pkWinCount;
        //展示当前pk连胜次数
        if (pkWinCount >= 2 && !isOwner()) {
            // Only viewers see this, and only at 2 or more wins; the text shows the next win. For
            // example, pkWinCount 2 formats the string with 3, and the span colours and enlarges
            // the "3".
            pkWinCountText.setVisibility(View.VISIBLE);
            int count = pkWinCount + 1;
            String prev = getContext().getResources().getString(R.string.live_start_pk_win_count, count);
            SpanStringBuilder spanBuilder = new SpanStringBuilder(prev);
            // Spans cover all of the count's digits, wherever the formatted string puts them.
            int countStart = prev.indexOf(String.valueOf(count));
            int countEnd = countStart + String.valueOf(count).length();
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCD774")), countStart, countEnd);
            spanBuilder.setSpan(new AbsoluteSizeSpan(16, true), countStart, countEnd);
            pkWinCountText.setText(spanBuilder);
        }
        // A new PK starts with both texts at 0 and the bar split 1:1.
        updatePowerValues(0, 0);
        // The host's invite button is hidden for the length of the PK.
        if (isOwner()) {
            followOrPkButton.setVisibility(View.GONE);
        }
        // The start animation is shown and played, then hidden, together with the streak text,
        // when it ends.
        startPkAnim.setVisibility(View.VISIBLE);
        startPkAnim.playAnimation();
        // A new listener is added on every PK start and removes itself once its run ends.
        startPkAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startPkAnim.removeAnimatorListener(this);
                startPkAnim.setVisibility(View.GONE);
                pkWinCountText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showInvitation(IMLiveTeacherConnInvitationModel message) {
        // Builds a TYPE_INVITE model for the inviting teacher and passes the message content; the
        // connect and invite actions keep the message so they can answer it.
        PKInfoModel pkInfoModel = new PKInfoModel();
        pkInfoModel.setTeacherInfoModel(message.getToTeacher());
        pkInfoModel.setTypeEnum(PKInfoTypeEnum.TYPE_INVITE);
        PKInfoDialog.show(getContext(), false,
                pkInfoModel,
                false, message.getContent(),
                new PkConnectAction(this, message),
                PkFlagAction.INSTANCE,
                new PkInviteAction(this, message)
        );
    }

    @Override
    public void showRefuseTip() {
        ToastUtils.show(getContext(), R.string.live_refuse_conn_tip);
    }

    /**
     * Cancels the animation before hiding it, so it stops running while out of view.
     */
    @Override
    public void hideCuvAnim() {
        cuvAnimView.cancelAnimation();
        cuvAnimView.setVisibility(View.GONE);
    }

    @Override
    public void showCuvAnim() {
        cuvAnimView.setVisibility(View.VISIBLE);
        // Play is only called when the animation is not already running, so repeated calls do not
        // restart it.
        if (!cuvAnimView.isAnimating()) {
            cuvAnimView.playAnimation();
        }
    }

    /**
     * Only sends in the DEFAULT type; teacherConnInfo and its live info bean are used without a
     * null check here.
     */
    private Unit initiatePk() {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(teacherConnType)) {
            StatisticsHelper.onEvent("live_connection_initiate_pk", "直播间-连线-发起PK");
            getLiveService().sendPKInvitation(requestTag, getRoomId(), teacherConnInfo.getToLiveInfoBean().getId());
        }
        return null;
    }

    /**
     * The flag is stored even without a target live, but the request (1 = on, 0 = off) is only
     * sent when the live info bean exists. teacherConnInfo must be non-null.
     */
    private Unit switchMicrophone(Boolean microphoneEnabled) {
        this.microphoneEnabled = microphoneEnabled;
        if (teacherConnInfo.getToLiveInfoBean() != null) {
            if (microphoneEnabled) {
                StatisticsHelper.onEvent("live_connection_open_microphone", "直播间-连线-开启麦克风");
            } else {
                StatisticsHelper.onEvent("live_connection_close_microphone", "直播间-连线-关闭麦克风");
            }
            getLiveService().switchSound(requestTag, getRoomId(), teacherConnInfo.getToLiveInfoBean().getId(), microphoneEnabled ? 1 : 0);
        }
        return null;
    }

    /**
     * The message type chooses between refusing a connection invitation and refusing a PK
     * invitation, both for the live id in the message; any other type sends nothing.
     */
    private Unit refuseInvitation2(
            IMLiveTeacherConnInvitationModel message) {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(message.getType())) {
            StatisticsHelper.onEvent("live_invite_attachment_refuse", "直播间-邀请连线弹窗-拒绝");
            getLiveService().refuseInvitation(requestTag, getRoomId(), message.getLiveInfoBean().getId());
        } else if (TeacherConnTypeEnum.PK.getType().equals(message.getType())) {
            StatisticsHelper.onEvent("live_invite_pk_refuse", "直播间-邀请PK弹窗-拒绝");
            getLiveService().refusePKInvitation(requestTag, getRoomId(), message.getLiveInfoBean().getId());
        }
        return null;
    }

    /**
     * Same choice as for refusing: DEFAULT agrees to a connection, PK accepts the PK invitation,
     * and any other type is ignored.
     */
    private Unit agreeInvitation2(
            IMLiveTeacherConnInvitationModel message) {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(message.getType())) {
            StatisticsHelper.onEvent("live_invite_attachment_agree", "直播间-邀请连线弹窗-同意");
            getLiveService().agreeInvitation(requestTag, getRoomId(), message.getLiveInfoBean().getId());
        } else if (TeacherConnTypeEnum.PK.getType().equals(message.getType())) {
            StatisticsHelper.onEvent("live_invite_pk_agree", "直播间-邀请PK弹窗-同意");
            getLiveService().acceptPKConnectInvitation(requestTag, getRoomId(), message.getLiveInfoBean().getId());
        }
        return null;
    }

    private void renderConnection(String type) {
        if (this.teacherConnInfo == null) {
            return;
        }
        this.pkContainer.setVisibility(View.VISIBLE);
        TeacherConnInfoModel.ToLiveInfoBean liveInfo = teacherConnInfo.getToLiveInfoBean();
        if (liveInfo != null) {
            // A video-mode target shows its video texture; otherwise its avatar is shown instead.
            boolean isVideoMode = liveInfo.isVideo();
            videoTextureView.setVisibility(isVideoMode ? View.VISIBLE : View.GONE);
            pkTargetAvatar.setVisibility(isVideoMode ? View.GONE : View.VISIBLE);
        }
        // The opponent's video surface is shown only while connected, meaning the model and its
        // live info are both present.
        pkVideoTextureView.setVisibility(isConnecting() ? View.VISIBLE : View.GONE);
        // The own avatar is hidden only when connected in a room that is not a video live; every
        // other case shows it.
        selfAvatar.setVisibility(isConnecting() && !getRoomHelper().isVideoLive() ? View.GONE : View.VISIBLE);
        TeacherInfoModel teacherModel = teacherConnInfo.getTeacherInfoModel();
        // Everything below needs both the opponent's teacher model and the room's host info;
        // getRoomInfoIm itself is used without a null check.
        if (teacherModel != null && getRoomInfoIm().getHostInfo() != null) {
            pkTargetNameText.setText(teacherModel.getNickname());
            updateFollowIcon();
            ImageLoader.getInstance().display(getActivity(), getRoomInfoIm().getHostInfo().getAvatar(), selfAvatar, R.drawable.base_avatar_round);
            ImageLoader.getInstance().display(getActivity(), teacherModel.getAvatar(), pkTargetAvatar, R.drawable.base_avatar_round);
            ImageLoader.getInstance().display(getActivity(), teacherModel.getAvatar(), pkTargetSmallAvatar, R.drawable.base_avatar_round);
            // The background is cleared before the animation starts.
            playAnimView.setBackgroundResource(0);
            playAnimView.startAnimation();
            // A plain connection shows the attachment group without a countdown. A PK with a bean
            // goes back through startPk with its stored end time, which rebuilds a PK already in
            // progress.
            if (TeacherConnTypeEnum.DEFAULT.getType().equals(type)) {
                attachmentGroup.setVisibility(View.VISIBLE);
                pkCountDownText.setVisibility(View.GONE);
            } else if (TeacherConnTypeEnum.PK.getType().equals(type) && teacherConnInfo.getPkInfoBean() != null) {
                long pkEndAt = teacherConnInfo.getPkInfoBean().getPkEndAt();
                startPk(teacherConnInfo, type, pkEndAt);
            }
        }
    }

    /**
     * Callers check the PK bean first, because its id goes into the "pk_id" argument alongside the
     * teacher uid and the host and self flags.
     */
    private void openContributeList(String teacherUid, boolean isSelf) {
        LiveStatistics.reportContributeList(isSelf);
        Bundle bundle = new Bundle();
        bundle.putString("extra_t_uid", teacherUid);
        bundle.putString("pk_id", teacherConnInfo.getPkInfoBean().getId());
        bundle.putBoolean("isHost", isOwner());
        bundle.putBoolean("isSelf", isSelf);
        RouterNavigator.navigateToUrlWithArgs("/live/pk_contribute_list", bundle);
    }

    /**
     * Equal weights give each side half of the bar; the arguments only fill the two ticket texts.
     */
    private void updatePowerValues(int selfPowerValue, int pkTargetPowerValue) {
        ((LinearLayout.LayoutParams) selfPowerLayout.getLayoutParams()).weight = 1f;
        ((LinearLayout.LayoutParams) pkTargetPowerLayout.getLayoutParams()).weight = 1f;

        selfPowerText.setText(
                getContext().getResources().getString(R.string.live_our_ticket, selfPowerValue));
        pkTargetPowerText.setText(
                getContext().getResources().getString(R.string.live_opposite_ticket, pkTargetPowerValue));
    }

    private void updateFollowIcon() {
        // The button is made visible first. The host sees the invite icon whenever no PK is
        // running.
        followOrPkButton.setVisibility(View.VISIBLE);
        if (isOwner() && (teacherConnInfo == null || teacherConnInfo.getPkInfoBean() == null)) {
            followOrPkButton.setImageResource(R.drawable.live_send_pk_invitation);
        } else if (teacherConnInfo != null && teacherConnInfo.getTeacherInfoModel() != null) {
            boolean follow = teacherConnInfo.getTeacherInfoModel().isFollow();
            // During a PK the host gets resource 0, as does a viewer who already follows, which
            // leaves the button with no image; only a viewer who does not follow sees the follow
            // icon.
            followOrPkButton.setImageResource((isOwner() || follow) ? 0 : R.drawable.live_follow_icon);
        }
    }

    /**
     * Setting the field to null lets startCountDown create a fresh timer; it is safe to call when
     * no timer exists.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A model whose uid matches the room's uid fills the own side; anything else, including a null
     * uid, fills the opponent's side. The room's uid must be non-null.
     */
    private void updateRankList(PKRankModel pkRankModel) {
        String hostUid = getRoomInfoIm().getUid();
        if (pkRankModel != null) {
            String uid = pkRankModel.getUid();
            if (hostUid.equals(uid)) {
                selfValue = pkRankModel.getValue();
                selfPowerText.setText(
                        getContext().getResources().getString(R.string.live_our_ticket, (int) selfValue));
                List<PKRankModel.TeacherRankInfoModel> rankInfoList = pkRankModel.getList();
                boolean isEmpty = CollectionUtils.isEmpty(rankInfoList);
                // An empty list hides the grid and shows the list button instead; the previous
                // entries stay in the backing list.
                selfContributeList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                selfContributeListButton.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                if (!isEmpty) {
                    selfRankList.clear();
                    int size = rankInfoList.size();
                    // Reversing changes the model's own list. For example, [A, B, C] becomes [C,
                    // B, A] with indexes 3, 2, 1, so the entry that came first keeps index 1.
                    Collections.reverse(rankInfoList);
                    for (int i = 0; i < rankInfoList.size(); i++) {
                        rankInfoList.get(i).setIndex(size - i);
                    }
                    selfRankList.addAll(rankInfoList);
                    selfRankAdapter.notifyDataSetChanged();
                }
            } else {
                pkTargetValue = pkRankModel.getValue();

                pkTargetPowerText.setText(
                        getContext().getResources().getString(R.string.live_opposite_ticket, (int) pkTargetValue));
                List<PKRankModel.TeacherRankInfoModel> rankInfoList = pkRankModel.getList();
                boolean isEmpty = CollectionUtils.isEmpty(rankInfoList);
                pkTargetContributeList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                pkTargetContributeListButton.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                if (!isEmpty) {
                    int size = rankInfoList.size();
                    pkTargetRankList.clear();
                    // Only the first three entries are shown; five entries become the first three.
                    pkTargetRankList.addAll(size > 3 ? rankInfoList.subList(0, 3) : rankInfoList);
                    pkTargetRankAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void bindView(View view) {
        // Binds every view used by the other methods, so it must run before initData and before
        // any callback.
        pkResultSvgaView = (SVGAImageView) view.findViewById(R.id.pk_result_svga_anim);
        pkContainer = view.findViewById(R.id.ll_pk_container);
        pkVideoTextureView = view.findViewById(R.id.liveView1);
        videoTextureView = view.findViewById(R.id.liveView2);
        selfContainer = view.findViewById(R.id.cl_self_container);
        pkTargetContainer = view.findViewById(R.id.cl_pk_target_container);
        selfAvatar = view.findViewById(R.id.iv_self_avatar);
        pkTargetAvatar = view.findViewById(R.id.iv_pk_target_avatar);
        pkTargetSmallAvatar = view.findViewById(R.id.iv_pk_target_small_avatar);
        playAnimView = view.findViewById(R.id.play_anim);
        pkTargetNameText = view.findViewById(R.id.tv_pk_target_teacher_name);
        followOrPkButton = view.findViewById(R.id.iv_follow_or_pk);
        personalInfoContainer = view.findViewById(R.id.ll_personal_info_container);
        contributePowerLayout = view.findViewById(R.id.ll_contribute_power);
        selfContributeListButton = view.findViewById(R.id.iv_self_contribute_list);
        pkTargetContributeListButton = view.findViewById(R.id.iv_pk_target_contribute_list);
        selfContributeList = view.findViewById(R.id.rv_self_contribute_list);
        pkTargetContributeList = view.findViewById(R.id.rv_pk_target_contribute_list);
        attachmentGroup = view.findViewById(R.id.group_attachment);
        pkCountDownText = view.findViewById(R.id.tv_pk_count_down);
        startPkAnim = view.findViewById(R.id.start_pk_anim);
        selfPowerLayout = view.findViewById(R.id.fl_self_power_value);
        pkTargetPowerLayout = view.findViewById(R.id.fl_pk_target_power_value);
        selfPowerText = view.findViewById(R.id.tv_self_power_value);
        pkTargetPowerText = view.findViewById(R.id.tv_pk_target_power_value);
        selfContributeLayout = view.findViewById(R.id.fl_self_contribute);
        pkTargetContributeLayout = view.findViewById(R.id.fl_pk_target_contribute);
        pkWinCountText = view.findViewById(R.id.tv_pk_win_count);
        onWheatContainer = view.findViewById(R.id.cl_on_wheat_container);
        cuvAnimView = view.findViewById(R.id.cuv_anim);
    }

    /**
     * Any existing timer is cancelled and a new one started with the given duration. A negative
     * or zero duration finishes at once.
     */
    public void startCountDown(long countDownTimeMillis) {
        // After cancelCountDown the field is always null, so the check below always creates a new
        // timer.
        cancelCountDown();
        if (countDownTimer == null) {
            // Ticks every 1000 ms. onTick shows whole seconds, so 59500 ms left displays as 59
            // seconds.
            countDownTimer = new CountDownTimer(countDownTimeMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000L;
                    pkCountDownText.setText(TimeFormatUtil.formatCountdown(second));
                }

                @Override
                public void onFinish() {

                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public String getTag() {
        // Uses the runtime class name as the tag.
        return getClass().getName();
    }

    public void playResultAnimation(int pkResultValue, String pkResultAnimation, String popTip) {
        // A win (result 1) with a streak of 2 or more from the last startPk shows the end streak
        // text. For example, 2 previous wins give the count 3.
        if (pkResultValue == 1 && pkWinCount >= 2) {
            pkWinCountText.setVisibility(View.VISIBLE);
            int count = pkWinCount + 1;
            String prev = getContext().getResources().getString(R.string.live_end_pk_win_count, count);
            SpanStringBuilder spanBuilder = new SpanStringBuilder(prev);
            // Same highlight of all the count's digits as at PK start.
            int countStart = prev.indexOf(String.valueOf(count));
            int countEnd = countStart + String.valueOf(count).length();
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCD774")), countStart, countEnd);
            spanBuilder.setSpan(new AbsoluteSizeSpan(16, true), countStart, countEnd);
            pkWinCountText.setText(spanBuilder);
        }
        if (svgaAnimationPlayer == null) {
            svgaAnimationPlayer = new SVGAAnimationPlayer(getContext());
        }
        // The result animation is loaded from the URL into the SVGA view. When it completes, the
        // streak text is hidden, and a host who won gets a victory dialog if a pop tip was sent.
        svgaAnimationPlayer.playFromUrl(pkResultAnimation, pkResultSvgaView, new SVGAAnimationPlayer.PlayerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                pkWinCountText.setVisibility(View.GONE);
                if (pkResultValue == 1 && isOwner() && !TextUtils.isEmpty(popTip)) {
                    PKVictoryDialog.show(getActivity(), popTip);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onRankUpdate(PKRankInfoModel pkRankInfoModel) {
        // Nothing is updated without a rank model or room info.
        if (pkRankInfoModel == null || getRoomInfoIm() == null) {
            return;
        }
        PKRankModel pkInfoList = pkRankInfoModel.getFromInfo();
        PKRankModel pkTargetInfoList = pkRankInfoModel.getToInfo();
        if (pkInfoList != null) {
            // totalValue is rebuilt from the "from" value plus the "to" value of this push.
            totalValue = pkInfoList.getValue();
        }
        if (pkTargetInfoList != null) {
            totalValue += pkTargetInfoList.getValue();
        }
        // Each side goes through updateRankList, which chooses own or opponent by uid, not by
        // "from" or "to".
        updateRankList(pkInfoList);
        updateRankList(pkTargetInfoList);
        // The zero check avoids dividing by zero. For example, own 30 and opponent 10 give a total
        // of 40 and weights 0.75 and 0.25.
        if (totalValue > 0) {
            float a = selfValue / totalValue;
            float b = pkTargetValue / totalValue;
            ((LinearLayout.LayoutParams) selfPowerLayout.getLayoutParams()).weight = a;
            ((LinearLayout.LayoutParams) pkTargetPowerLayout.getLayoutParams()).weight = b;
        }
    }

    // Microphone switching does nothing in the invitation dialog.
    static Unit ignoreMicrophoneSwitch(Boolean enabled) {
        return null;
    }

    /**
     * Public wrappers that return kotlin Unit around the private request methods below.
     */
    public Unit endConnection() {
        return endConnectionRequest();
    }

    public Unit initiatePkAction() {
        return initiatePk();
    }

    public Unit switchMicrophoneAction(Boolean it) {
        return switchMicrophone(it);
    }

    public Unit refuseInvitationAction(IMLiveTeacherConnInvitationModel message) {
        return refuseInvitation2(message);
    }

    public Unit agreeInvitationAction(IMLiveTeacherConnInvitationModel message) {
        return agreeInvitation2(message);
    }

    /** The connection's requests (connection, PK, invitations). */
    private LivePkService liveService;

    /**
     * Created with the component's context on first use and kept for all later requests.
     */
    private LivePkService getLiveService() {
        if (liveService == null) {
            liveService = new LivePkService(getContext());
        }
        return liveService;
    }

    /** Whether the host is connected with another live now. */
    private boolean isConnecting() {
        return teacherConnInfo != null && teacherConnInfo.getToLiveInfoBean() != null;
    }
}
