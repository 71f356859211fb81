/*
 * Builds an in-room debug panel whose buttons drive other room components with sample data. It can
 * switch the viewer's role, add, reorder and remove queue seats, toggle stream publishing, replace
 * or clear the current question, show an enter danmu and send sample IM messages to the room
 * group. bindView looks up the views and finally calls h1, which binds the message buttons and the
 * hide button; initData wires the rest and relies on the button fields bindView has set. Sample IM
 * messages go through a lazily created inner helper that owns one GroupChatManager and turns each
 * send callback into a one-shot Boolean Observable.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;
import android.widget.Button;

import com.lanvovo.dashi.live.LiveTextStyle.ApiContracts;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.contract.RoomBaseContractView;
import com.lanvovo.dashi.live.room.contract.component.RoleContract;
import com.lanvovo.dashi.live.room.core.contract.LiveMediaController;
import com.lanvovo.dashi.live.room.ui.component.impl.SeatQueueComponent;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuItem;
import com.lanvovo.dashi.live.room.widget.danmu.enter.EnterDanmuData;
import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.im.chat.GroupChatManager;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * desc: 调试工具面板
 */
public class DebugComponent extends BaseRoomComponent implements RoomBaseContractView {

    /**
     * Passed as the first argument of inviteUserSeatUp so the view model receives this class's
     * fully qualified name with the invite request.
     */
    private static final String className = DebugComponent.class.getName();

    /**
     * Container of the whole panel; the hide button sets it to GONE, and nothing in this class
     * makes it visible again.
     */
    private View debugRoot;

    /**
     * Each Button field below is found by id in bindView or h1, and its click handler is attached
     * in h1 or initData.
     */
    private Button switchTeacherStatusButton;

    private Button switchManagerStatusButton;

    private Button switchSeatUpUserStatusButton;

    private Button switchUserStatusButton;

    private Button switchVisitorStatusButton;

    private Button switchForbidSpeakStatusButton;

    private Button jumpToFirstButton;

    private Button addWaitSeatButton;

    private Button leaveSeatButton;

    private Button swapSeatButton;

    private Button addUserEnterRoomButton;

    private Button togglePublishButton;

    private Button replaceQuestionButton;

    private Button cleanQuestionButton;

    private Button hideDebugButton;

    private Button warnMsgButton;

    private Button enterMsgButton;

    private Button followMsgButton;

    private Button rewardMsgButton;

    private Button rewardCardMsgButton;

    private Button serverCardMsgButton;

    private Button followCardMsgButton;

    private Button goSitMsgButton;

    private Button outSitMsgButton;

    private Button liveFreezeMsgButton;

    private Button liveRestoreMsgButton;

    private Button seatListMsgButton;

    private Button addOneRewardButton;

    private Button showShareLayoutButton;

    /**
     * Binds the IM sample-message buttons from the given root view and gives the hide button its
     * handler. hideDebugButton is not looked up here: bindView sets it before calling h1, so
     * calling h1 any earlier would dereference null.
     */
    private void h1(View view) {
        warnMsgButton = view.findViewById(R.id.warn_msg);
        warnMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The warning text is the room's system tip, and the one-element recipient list
                // addresses it to the current user only; the send is subscribed with no observer,
                // so its true or false result is dropped.
                IMRoomInfoModel roomInfoModel = getRoomInfoIm();
                IMSendUserModel currentUserModel = getRoomViewModel().getCurrentUserLiveData();
                final IMEnterWarningModel warnMsg = new IMEnterWarningModel(roomInfoModel.getSystemTip());
                final IMToUserModel toUserModel = new IMToUserModel();
                toUserModel.setList(Collections.singletonList(currentUserModel.getUid()));
                getGiftComponent().sendWarnMsg(roomInfoModel.getImGroupId(),
                        currentUserModel, warnMsg, toUserModel).subscribe();
            }
        });
        enterMsgButton = view.findViewById(R.id.enter_msg);
        enterMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LiveMediaController seatPanel = getRoomHost().getLiveCoreComponent();
                IMRoomInfoModel roomInfoModel = getRoomInfoIm();
                IMSendUserModel currentUserModel = getRoomViewModel().getCurrentUserLiveData();
                final IMEnterTipModel enterMsg = new IMEnterTipModel();
                // The enter tip goes through sendEnterTip, which passes a null recipient, so it is
                // addressed to the whole group rather than one user.
                getGiftComponent().sendEnterTip(roomInfoModel.getImGroupId(),
                        currentUserModel, enterMsg).subscribe();
            }
        });
        followMsgButton = view.findViewById(R.id.follow_msg);
        followMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getGiftComponent().sendFollowTip();
            }
        });
        rewardMsgButton = view.findViewById(R.id.reward_msg);
        rewardMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                IMRoomInfoModel roomInfoModel = getRoomInfoIm();
                IMSendUserModel currentUserModel = getRoomViewModel().getCurrentUserLiveData();
                final IMUserRewardModel rewardMsg = new IMUserRewardModel();
                rewardMsg.setUid(rewardMsg.getUid());
                // A reward of 8.88 is posted to the group through the same null-recipient path as
                // the enter tip.
                rewardMsg.setReward(8.88f);

                getGiftComponent().sendEnterTip(roomInfoModel.getImGroupId(),
                        currentUserModel, rewardMsg).subscribe();
            }
        });
        rewardCardMsgButton = view.findViewById(R.id.reward_card_msg);
        rewardCardMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // sendRewardCard reads the group id and the sender itself, so this handler passes
                // nothing.
                getGiftComponent().sendRewardCard();
            }
        });
        serverCardMsgButton = view.findViewById(R.id.server_card_msg);
        serverCardMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LiveMediaController seatPanel = getRoomHost().getLiveCoreComponent();
                IMRoomInfoModel roomInfoModel = getRoomInfoIm();
                IMSendUserModel currentUserModel = getRoomViewModel().getCurrentUserLiveData();
                // The service card is filled with fixed sample values (id "15", price "888", order
                // count "2345", comment count "678", rate "98%") and posted to the whole group.
                final IMServerCardModel rewardMsg = new IMServerCardModel();
                rewardMsg.setId("15");
                rewardMsg.setName("婚姻感情");
                rewardMsg.setIntro("预知个人的情感、婚姻运势，助你在爱情中如鱼得水，为美满婚姻奠定基础。");
                rewardMsg.setPrice("888");
                rewardMsg.setOrderCout("2345");
                rewardMsg.setCommentCount("678");
                rewardMsg.setFeedbackRate("98%");
                getGiftComponent().sendEnterTip(roomInfoModel.getImGroupId(),
                        currentUserModel, rewardMsg).subscribe();
            }
        });
        followCardMsgButton = view.findViewById(R.id.follow_card_msg);
        followCardMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The follow card is sent by the host's IM component, not by the local
                // DebugMessages helper.
                getRoomHost().getImComponent().sendFollowCard();
            }
        });
        goSitMsgButton = view.findViewById(R.id.go_sit_msg);
        goSitMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Invites the head of the seat queue; nothing happens when the queue is empty.
                inviteFirstSeat();
            }
        });
        outSitMsgButton = view.findViewById(R.id.out_sit_msg);
        outSitMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });
        liveFreezeMsgButton = view.findViewById(R.id.live_freeze_msg);
        liveFreezeMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });
        liveRestoreMsgButton = view.findViewById(R.id.live_restore_msg);
        liveRestoreMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });
        seatListMsgButton = view.findViewById(R.id.seat_list_msg);
        seatListMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });

        // Hiding the panel only changes the root's visibility, so the bound listeners and
        // subscriptions stay in place.
        hideDebugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                debugRoot.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the view model to invite the applicant onto a seat, identified by room id, live id and
     * the invite's applyId. The ProviderFactory transformer is applied first, then the stream is
     * bound to this component's lifecycle owner. A toast with the server message appears only when
     * BaseClient.isSuccess accepts the response; the error path is left to ToastErrorObserver.
     */
    private void inviteSeat(IMInviteSitModel inviteSitModel) {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        getRoomViewModel().inviteUserSeatUp(className, roomInfoModel.getId(),
                roomInfoModel.getLiveId(), inviteSitModel.getApplyId())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showToast(getActivity(), model.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes the first seat of the host's consult-card queue without removing it and returns
     * silently when peekFirst gives null. Of the invite it builds, only the applyId is read by
     * inviteSeat; the fixed message text and the recipient list are not passed on.
     */
    private void inviteFirstSeat() {
        RoomSeatModel seatModel = getRoomHost().getConsultCard().peekFirst();
        if (seatModel == null) {
            return;
        }
        IMInviteSitModel inviteSitModel = new IMInviteSitModel();
        inviteSitModel.setMsg("老师邀请你上座啦");
        inviteSitModel.setApplyId(seatModel.getSitUser().getApplyId());
        final IMToUserModel toUserModel = new IMToUserModel();
        toUserModel.setList(Collections.singletonList(seatModel.getSitUser().getUid()));
        inviteSeat(inviteSitModel);
    }

    /**
     * Wires the publish toggle, the role, seat, question, danmu and reward buttons. It reads the
     * button fields set in bindView and fetches the role and seat components once, so later
     * handlers use those captured instances.
     */
    @Override
    protected void initData() {
        final ComponentProvider roomHost = getRoomHost();
        // 推流中点击则停止推流，否则开始推流
        RxClickUtils.clicks(togglePublishButton)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Clicks are dropped while the host has no live core component, which lets
                        // the flatMap below dereference it without a null check.
                        return roomHost.getLiveCoreComponent() != null;
                    }
                })
                .flatMap(new Function<Object, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Object o) throws Exception {
                        // The branch follows the current state: while publishing, a click stops
                        // the stream, otherwise it starts one; both return an Observable of a
                        // success flag. Because this is flatMap, a second click before the first
                        // finishes starts another operation.
                        final LiveMediaController seatComponent = roomHost.getLiveCoreComponent();
                        if (seatComponent.isPublishing()) {
                            return seatComponent.stopPublish();
                        } else {
                            return seatComponent.startPublish();
                        }
                    }
                })
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The toast is chosen from the state read after the operation plus its
                        // result flag. For example, a successful stop leaves isPublishing false
                        // with true, giving the stop-success text, and a failed start while still
                        // publishing gives the publish-failed text. The label is then reset from
                        // that same state.
                        final LiveMediaController seatComponent = roomHost.getLiveCoreComponent();
                        if (!seatComponent.isPublishing()) {
                            if (aBoolean) {
                                ToastUtils2.showToast(getActivity(), "停止推流成功");
                            } else {
                                ToastUtils2.showToast(getActivity(), "停止推流失败，请重试");
                            }
                        } else {
                            if (aBoolean) {
                                ToastUtils2.showToast(getActivity(), "推流成功");
                            } else {
                                ToastUtils2.showToast(getActivity(), "推流失败，请重试");
                            }
                        }
                        if (seatComponent.isPublishing()) {
                            togglePublishButton.setText("停止推流");
                        } else {
                            togglePublishButton.setText("开始推流");
                        }
                    }
                });

        // One RoleContract instance, captured here, serves every role button below; the teacher
        // button calls tooYoung on it and the manager button does nothing.
        final RoleContract panelComponent = roomHost.getRoleComponent();
        switchTeacherStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                panelComponent.tooYoung();

            }
        });

        switchManagerStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });

        switchSeatUpUserStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                panelComponent.refreshSeatUpRole();
            }
        });

        switchUserStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                panelComponent.refreshNormalRole();
            }
        });

        switchVisitorStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                panelComponent.applyVisitorRole();
            }
        });

        switchForbidSpeakStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                panelComponent.applyForbidRole();
            }
        });
        // The host's consult card is cast to SeatQueueComponent for the seat buttons; if the host
        // returns another implementation, initData throws ClassCastException here.
        final SeatQueueComponent seatPanel = (SeatQueueComponent) roomHost.getConsultCard();
        jumpToFirstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Builds a seat for the current sender with the mic closed, appends it, then moves
                // it from the last index to the front. For example, with three seats the count
                // becomes four and moveSeat(3, 0) places it first.
                final RoomSeatModel seatModel = new RoomSeatModel();
                seatModel.setUserId(getSendUser().getUid());
                seatModel.setMicStatusEnum(SeatUpMicStatusEnum.CLOSE_MIC);
                seatModel.setAvatar(ApiContracts.getAvatar());
                seatPanel.addSeat(seatModel);
                seatPanel.moveSeat(seatPanel.getSeatCount() - 1, 0);
            }
        });

        addWaitSeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Adds a placeholder seat carrying only the shared avatar, with no user id and no
                // mic status set.
                RoomSeatModel seatModel = new RoomSeatModel();
                seatModel.setAvatar(ApiContracts.getAvatar());
                seatPanel.addSeat(seatModel);
            }
        });

        leaveSeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The empty check keeps removeSeat from being called with the result of peekFirst
                // on an empty queue.
                if (seatPanel.isQueueEmpty()) {
                    ToastUtils2.showToast(getContext(), "没有用户上座了，加一点吧");
                    return;
                }
                seatPanel.removeSeat(seatPanel.peekFirst());
            }
        });

        swapSeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (seatPanel.isQueueEmpty()) {
                    ToastUtils2.showToast(getContext(), "没有用户上座了，加一点吧");
                    return;
                }
                // Swapping needs at least two seats; moveSeat(0, 1) moves the head to second
                // place, and with one seat only the toast is shown.
                if (seatPanel.getSeatCount() >= 2) {
                    seatPanel.moveSeat(0, 1);
                } else {
                    ToastUtils2.showToast(getContext(), "上座用户数量不够2个喔，加一点吧");
                }

            }
        });

        addUserEnterRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The enter danmu is built locally and handed straight to the animation component,
                // so no IM message is sent and only this device shows it.
                final EnterDanmuData enterMsg = new EnterDanmuData("一切随缘~啦", false, "", 1, "", false);
                roomHost.getAnimComponent().onUserEnterDanMu(new DanMuItem<>(enterMsg));
            }
        });

        RxClickUtils.clicks(replaceQuestionButton)
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Builds a question from a fixed sample applicant (uid, nickname,
                        // question, applyId "85", sexes, user type and birthday time) and replaces
                        // whatever the current-question component is showing.
                        final RoomQuestionModel questionModel = new RoomQuestionModel();
                        IMOutSitModel outSitModel = new IMOutSitModel();
                        outSitModel.setUid("154588270200000010");
                        outSitModel.setNickname("100****0000");
                        outSitModel.setAvatar("https://static.example/default_avatar.jpg");
                        outSitModel.setSex(0);
                        outSitModel.setUserType(2);
                        outSitModel.setQuestion("我能一夜暴富嘛？");
                        outSitModel.setApplyId("85");
                        outSitModel.setApplySex(1);
                        outSitModel.setBirthdayTime(1210672800L);
                        questionModel.setQuestionInfo(outSitModel);
                        roomHost.getCurrentQuestionComponent().updateQuestion(questionModel);
                    }
                });
        RxClickUtils.clicks(cleanQuestionButton)
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clears the shown question; this stream is also bound to the lifecycle
                        // owner, so clicks stop being handled when that lifecycle ends.
                        roomHost.getCurrentQuestionComponent().clearCurrentQuestion();
                    }
                });


        // Same group broadcast as the reward-message button in h1, with a reward of 19 instead of
        // 8.88.
        addOneRewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                IMRoomInfoModel roomInfoModel = getRoomInfoIm();
                IMSendUserModel currentUserModel = getRoomViewModel().getCurrentUserLiveData();
                final IMUserRewardModel rewardMsg = new IMUserRewardModel();
                rewardMsg.setUid(rewardMsg.getUid());
                rewardMsg.setReward(19f);
                getGiftComponent().sendEnterTip(roomInfoModel.getImGroupId(),
                        currentUserModel, rewardMsg).subscribe();
            }
        });
        showShareLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
    }

    /**
     * Looks up the panel root and the buttons initData needs, then calls h1 last, because h1
     * attaches a listener to hideDebugButton, which must already be set here.
     */
    @Override
    protected void bindView(View view) {
        debugRoot = view.findViewById(R.id.debug_root);
        switchTeacherStatusButton = view.findViewById(R.id.switch_teacher_status);
        switchManagerStatusButton = view.findViewById(R.id.switch_manager_status);
        switchSeatUpUserStatusButton = view.findViewById(R.id.switch_seat_up_user_status);
        switchUserStatusButton = view.findViewById(R.id.switch_user_status);
        switchVisitorStatusButton = view.findViewById(R.id.switch_visitor_status);
        switchForbidSpeakStatusButton = view.findViewById(R.id.switch_forbid_speak_status);

        jumpToFirstButton = view.findViewById(R.id.jump_to_first);
        addWaitSeatButton = view.findViewById(R.id.add_wait_seat);
        leaveSeatButton = view.findViewById(R.id.leave_seat);
        swapSeatButton = view.findViewById(R.id.swap_seat);
        addUserEnterRoomButton = view.findViewById(R.id.add_user_enter_room);

        togglePublishButton = view.findViewById(R.id.toggle_publish);

        replaceQuestionButton = view.findViewById(R.id.replace_question);
        cleanQuestionButton = view.findViewById(R.id.clean_question);
        hideDebugButton = view.findViewById(R.id.hide_debug);
        addOneRewardButton = view.findViewById(R.id.add_one_reward);
        showShareLayoutButton = view.findViewById(R.id.show_share_layout);

        h1(view);
    }

    /**
     * Returns the simple class name, "DebugComponent" for this class, as the component's tag.
     */
    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Only defers to the base class; the panel does no setup of its own at this stage.
     */
    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
    }

    /** The panel's sample messages go to the room's IM group like the room's own (ImComponent). */
    private DebugMessages giftComponent;

    /**
     * Lazy creation means the GroupChatManager inside is built only when a message button is first
     * pressed, not when the component is bound.
     */
    private DebugMessages getGiftComponent() {
        if (giftComponent == null) {
            giftComponent = new DebugMessages();
        }
        return giftComponent;
    }

    /**
     * Wraps GroupChatManager sends as Observables. Every send first points the shared manager at
     * the given group id.
     */
    private final class DebugMessages {
        /**
         * One manager serves all sends, so its conversation id is whatever group id the most
         * recent call passed in.
         */
        private final GroupChatManager chatManager = new GroupChatManager();

        /**
         * The conversation id is set when this method is called, but sendMessage runs only when
         * the returned Observable is subscribed. The listener emits true on onNewMessages and
         * false on onLoadFailed and completes in both cases, so subscribers see a single flag and
         * never an error. A null recipient model is passed through as is.
         */
        Observable<Boolean> sendWarnMsg(String imGroupId, IMSendUserModel sender, IIMBaseModel message, IMToUserModel to) {
            chatManager.setConversationId(imGroupId);
            return Observable.create(emitter -> chatManager.sendMessage(sender, message, to, new IMMessageListener() {
                @Override
                public void onNewMessages(List<IMMessageInfoModel> msgs) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onLoadFailed() {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            }));
        }

        Observable<Boolean> sendEnterTip(String imGroupId, IMSendUserModel sender, IIMBaseModel message) {
            // Passes a null recipient to sendWarnMsg, which is how the callers here send a message
            // to the whole group rather than to chosen users.
            return sendWarnMsg(imGroupId, sender, message, null);
        }

        void sendFollowTip() {
            // Unlike the h1 handlers, which take the sender from the view model's current user,
            // this uses getSendUser, and it subscribes without an observer, so the result is
            // dropped.
            sendEnterTip(getRoomInfoIm().getImGroupId(), getSendUser(), new IMFollowUserModel()).subscribe();
        }

        void sendRewardCard() {
            // Sends an empty reward-card model with the same sender and group as the follow tip;
            // the result is ignored.
            sendEnterTip(getRoomInfoIm().getImGroupId(), getSendUser(), new IMRewardCardModel()).subscribe();
        }
    }
}
