/*
 * Shows the first user in the room's seat queue as the current question and keeps that user's
 * microphone icon and connection text in step with room events. Room-info updates pick the first
 * sit user and pass it to updateQuestion, which skips repeats of the same application and drives
 * the free-time cursor when the viewer is that user. Control-mic events for the seat owner go to
 * updateSeatUpMicStatus, which stores the last state in three fields and redraws the icon and role
 * text. A countdown started in initData applies the stored default state once if no event arrives
 * first, and updateQuestion replays the stored state after that. After a successful login, clicks
 * on the question layout become QuestionActionState values that handleSeatUpResult turns into
 * user-info requests or analysis pages.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.graphics.Path;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.contract.RoomAudienceView;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.contract.component.RoleContract;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.AddSeatUpTimeDialog;
import com.lanvovo.dashi.live.room.ui.dialog.QuestionInfoDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.RoomQuestionLayout;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 主要功能： 排麦用户 ： 房间第一个排麦用户切麦，刷新的数据
 */
public class CurrentQuestionComponent extends BaseRoomComponent implements RoomComponentListener, RoomAudienceView {

    /**
     * Last question passed to updateQuestion, or null after onRoomInfo finds no sit user; its
     * application id and text decide whether a new question is a repeat.
     */
    private RoomQuestionModel currentQuestion;

    /**
     * Fallback countdown; being disposed means a real mic state has been applied, which tells
     * updateQuestion to replay the stored state.
     */
    private Disposable countdownDisposable;

    /**
     * View fields below are looked up again on every updateSeatUpMicStatus call and may be null
     * when the layout lacks those children.
     */
    private ImageView micStatusView;

    private LottieAnimationView lottieBg;
    private RoomQuestionLayout questionLayout;

    private Group speakGroup;

    /**
     * Last mic state applied; the defaults (closed, online, reconnecting) are what the fallback
     * tick renders when no control-mic event arrived first.
     */
    private boolean currentMicOpen = false;
    private boolean currentOffline = false;
    private boolean currentReconnect = true;

    @Override
    protected void initData() {
        // The tick carrying 0 renders the default stored state, unless updateSeatUpMicStatus has
        // already disposed this subscription. This must run before updateQuestion, which calls
        // isDisposed on this field without a null check.
        countdownDisposable = RxClickUtils.countdown(0L, 1L, 2, TimeUnit.SECONDS)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onCountdownTick);
    }

    @Override
    protected void bindView(View rootView) {
        questionLayout = rootView.findViewById(R.id.question_view);
        // The layout needs the live mode before any question is shown in it.
        questionLayout.setVideoLive(getRoomHelper().isVideoLive());
    }

    @Override
    public TextureView getSurfaceView() {
        // Returns null when the question layout currently holds no child with this id.
        return questionLayout.findViewById(R.id.surfaceView);
    }

    @Override
    public void onLoginState(LoginStateModel loginState) {
        if (null == loginState) {
            return;
        }
        // A relogin leaves the existing click pipeline alone.
        if (loginState.isRelogin()) {
            return;
        }
        // Each successful, non-relogin login subscribes handleSeatUpResult again, installing a new
        // action callback on the layout.
        if (loginState.isLoginSuccess()) {
            handleSeatUpResult();
        }
    }

    @Override
    public void clearCurrentQuestion() {
        questionLayout.clearQuestions();
        // The user id is reset only when one is set; the question views are cleared either way.
        if (null == questionLayout.getQuestionUserId()) {
            return;
        }
        questionLayout.setQuestionUserId(null);
    }

    @Override
    public void onRoomInfo(RoomInformationModel roomInformation) {
        if (null == roomInformation) {
            return;
        }
        IMSeatListModel seatList = roomInformation.getSeatList();
        if (null == seatList) {
            return;
        }
        // Assumes the sit-user list itself is non-null; an empty list, like a missing sending
        // user, clears the current question.
        boolean hasSitUser = seatList.getSitUserList().size() > 0;
        IMRoomInfoModel roomInfo = roomInformation.getRoomInfo();
        IMSendUserModel sendUser = getSendUser();
        if (hasSitUser && null != sendUser) {
            RoomQuestionModel question = new RoomQuestionModel();
            // Marks the question as seen by the host when the sending user's uid equals the host's
            // uid.
            question.setHost(roomInfo.getHostInfo().getUid().equals(sendUser.getUid()));
            // Only the first sit user, index 0, becomes the displayed question.
            question.setQuestionInfo(seatList.getSitUserList().get(0));
            updateQuestion(question);
        } else {
            currentQuestion = null;
            clearCurrentQuestion();
        }
        if (null != questionLayout) {
            // Runs in both branches, so the host info is rebound even when the seat is empty.
            questionLayout.bindTeacher(getRoomInfoIm().getHostInfo());
        }
    }

    @Override
    public void onControlMic(IMControlmicModel controlMic) {
        if (null == controlMic) {
            return;
        }
        if (null == getRoomHost() || null == getRoomHost().getConsultCard()) {
            return;
        }
        // Event strings are matched exactly. For example "on" gives (true, false, false); any
        // other event gives all false, which updateSeatUpMicStatus draws as a closed mic.
        boolean micOpen = controlMic.getEvent().equals("on");
        boolean offLine = controlMic.getEvent().equals("off_line");
        boolean reconnect = controlMic.getEvent().equals("reconntect");
        //发言用户的uid
        boolean firstSeatQueueUser = getRoomHost().getConsultCard().isSeatOwner(controlMic.getUid());
        String log = "shareMicState firstSeatQueueUser = " + firstSeatQueueUser + " micOpen = " + micOpen + " uid = " + controlMic.getUid() + " offLine = " + offLine + " reconnect = " + reconnect;
        // Events for any uid other than the seat owner are dropped, so only the first queued user
        // drives the icon and role text.
        if (firstSeatQueueUser) {
            updateSeatUpMicStatus(micOpen, offLine, reconnect);
        }
    }

    @Override
    public void setLayoutOffset(float sound, float computeSound) {
        questionLayout.setSoundLevels(sound, computeSound);
    }

    @Override
    public void updateQuestion(RoomQuestionModel question) {
        // Checks for a repeat. With a stored question for application "A" whose text is "Q", a new
        // question for "A" returns at once and the shown question stays. A different or empty
        // application id always replaces the question.
        if (null != currentQuestion && null != currentQuestion.getQuestionInfo()) {
            String question_ = currentQuestion.getQuestionInfo().getQuestion();

            String currentApplyId = currentQuestion.getQuestionInfo().getApplyId();
            if (null != question.getQuestionInfo()) {
                String applyId = question.getQuestionInfo().getApplyId();
                if (!TextUtils.isEmpty(currentApplyId) && currentApplyId.equals(applyId)) {
                    if (!TextUtils.isEmpty(question_)) {
                        //提问内容未被清除
                        return;
                    }
                    String remoteQuestionContent = question.getQuestionInfo().getQuestion();
                    // The stored text is empty at this point, so the remote text decides:
                    // non-empty clears the layout and falls through to redraw, empty returns
                    // without changes.
                    if (!TextUtils.isEmpty(question_) || !TextUtils.isEmpty(remoteQuestionContent)) {
                        clearQuestionLayout();
                    } else {
                        //刷新时间
                        return;
                    }
                }
            }
        }
        this.currentQuestion = question;

        // From here the question's info must be non-null; a question without it would throw on
        // getUid.
        IMOutSitModel userInfo = question.getQuestionInfo();
        boolean admin = getRoomHost().getRoleComponent().isRoomManager(LoginStore.getUid());
        boolean contain = userInfo.getUid().equals(LoginStore.getUid());

        // The question text is shown to room managers and to everyone in a private room.
        boolean questionShow = (admin || getRoomInfoIm().isPrivateRoom());
        question.setPaidCall(getRoomInfoIm().isPaidCall());
        questionLayout.showQuestion(
                getActivity(),
                question,
                admin,
                questionShow,
                getRoomInfoIm().getHostInfo()
        );

        // The free-time cursor is updated only when the viewer is the question's own user.
        if (contain) {
            ApplyCallCursorModel applyCallCursorModel = getRoomViewModel().getApplyCallCursorModel();
            long remainingTime = userInfo.getFreeTotalTime();
            // Zero free time with no call gift hides the cursor; zero with a gift leaves the model
            // unchanged. Either way it is shared below. For example 120 seconds of free time sets
            // the cursor to "countdown" with 120 and the sitting time.
            if (remainingTime == 0) {
                //用户没有赠送时间 免费0s
                if (!getRoomViewModel().isHasApplyCallGift()) {
                    applyCallCursorModel.setCursorState("hide");
                }
            } else {
                getSendUser().setUserIsFirstConsume(true);
                applyCallCursorModel.setHasApplyCallGift(false)
                        .setFreeTotalTime(remainingTime)
                        .setSittingAt(userInfo.getSittingAt())
                        .setCursorState("countdown");
            }
            getRoomViewModel().shareApplyCallCursorState(applyCallCursorModel);

        }

        // Once the countdown is disposed, the redrawn layout gets the last stored mic state, since
        // showQuestion may have reset the icon and role views.
        if (countdownDisposable.isDisposed()) {
            String log = "updateQuestion  mCurrentMicOpen = " + currentMicOpen + " mCurrentOffline = " + currentOffline + " mCurrentReconnect = " + currentReconnect;
            updateSeatUpMicStatus(currentMicOpen, currentOffline, currentReconnect);
        }

    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this instance with the room helper, keyed by its class.
        getRoomHelper().setLiveRoomDataStoreListener(this.getClass(), this);
    }

    @Override
    public void removeComponent(RoomComponent component) {
        // Disposing first stops the fallback tick from touching views after removal.
        disposeCountdown();
        super.removeComponent(component);
    }

    private void clearQuestionLayout() {
        // Removes every child, so later lookups by id here return null until the layout has those
        // children again; the render methods return early on a null role view.
        questionLayout.removeAllViews();
    }

    private void disposeCountdown() {
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void onCountdownTick(Integer integer) throws Exception {
        // Only the tick with value 0 acts; other values are ignored.
        if (integer == 0) {
            String log = "countdown  mCurrentMicOpen = " + currentMicOpen + " mCurrentOffline = " + currentOffline + " mCurrentReconnect = " + currentReconnect;
            updateSeatUpMicStatus(currentMicOpen, currentOffline, currentReconnect);
        }
    }

    private void renderState(boolean offLine, boolean micOpen, boolean reconnect) {
        // Called after renderRole and overwrites its text in the mic cases. Example with the
        // feature on: closed mic, online, reconnecting. renderRole shows the lost text with the
        // reconnect dot, then this shows the disabled-mic text. With the mic open, the connect
        // text and online dot always win.
        TextView roleView = questionLayout.findViewById(R.id.role);
        if (null == roleView) {
            return;
        }
        String log = "renderState micOpen = " + micOpen + " offline = " + offLine + " isVideoLive() = " + isFeatureEnabled();
        // The disabled-mic text applies only with the feature on and the user online; offline
        // keeps renderRole's offline text and dot.
        if (!micOpen && isFeatureEnabled()) {
            if (!offLine) {
                // 禁麦之后改为重连
                BadgeUtils.setTopResDrawable(roleView, R.drawable.live_room_info_area_reconnect_dot);
                roleView.setText(getStringById(R.string.live_room_disable_mic));
            }
        }
        if (micOpen) {
            roleView.setText(R.string.live_room_connect);
            BadgeUtils.setTopResDrawable(roleView, R.drawable.live_room_info_area_online_dot);
        }
    }

    private void renderRole(boolean offLine, boolean reconnect) {
        String log = "renderRole offline = " + offLine;
        TextView roleView = questionLayout.findViewById(R.id.role);
        if (null == roleView) {
            return;
        }
        // Reconnect takes priority over offline. With the feature on it reads as the
        // lost-connection text, otherwise as the reconnect text, both with the reconnect dot.
        if (reconnect) {
            if (isFeatureEnabled()) {
                // 重连就是掉线
                roleView.setText(R.string.live_room_online_lost);
            } else {
                roleView.setText(R.string.live_room_reconnect);
            }
            BadgeUtils.setTopResDrawable(roleView, R.drawable.live_room_info_area_reconnect_dot);

        } else {
            if (offLine) {
                roleView.setText(R.string.live_room_online_lost);
                BadgeUtils.setTopResDrawable(roleView, R.drawable.live_room_info_area_offline_dot);
            } else {
                //房间连接正常
                roleView.setText(R.string.live_room_connect);
                BadgeUtils.setTopResDrawable(roleView, R.drawable.live_room_info_area_online_dot);
            }
        }
    }

    private void renderConnectedRole(boolean connect, boolean micOpen) {
        TextView roleView = questionLayout.findViewById(R.id.role);
        if (null == roleView) {
            return;
        }
        //连麦情况下上下麦，都需要在房间链接正常后才改变状态
        if (isFeatureEnabled()) {
            if (connect && micOpen) {
                roleView.setText(R.string.live_room_connect);
                BadgeUtils.setTopResDrawable(roleView, R.drawable.live_room_info_area_online_dot);
            }
        }
    }

    /**
     * 处理获得连麦机会用户的操作结果
     */
    private void handleSeatUpResult() {
        // Each click state maps to one inner request. Every branch ends in
        // onErrorReturnItem(false), so a failed request completes its inner stream instead of
        // erroring the outer stream, which must stay alive to carry later clicks.
        createActionObservable()
                .flatMap(new Function<QuestionActionState, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(QuestionActionState state) {
                        Boolean success = false;
                        RoomQuestionModel question = state.getQuestion();
                        String uid = question.getQuestionInfo().getUid();
                        UserRoleEnum role = getUserRole();
                        // Flags are tested in the order reconnect, offline, seat-up. Each emitted
                        // state sets one flag, so only one branch runs.
                        if (state.isReconnect()) {
                            // A manager or host clicking someone else: user info is requested with
                            // false as the second argument.
                            return getRoomHost().getRoomTipComponent().requestUserInfo(uid, false)
                                    .onErrorReturnItem(success);
                        }
                        if (state.isOffline()) {
                            // Anyone else clicking: the question user's profile is fetched, then
                            // an analysis page opens.
                            return updateApplyState(question, true)
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            // Shows the network-error toast before
                                            // onErrorReturnItem below turns the error into false.
                                            ToastUtils2.showToast(getContext(), R.string.base_net_error);
                                        }
                                    })
                                    .flatMap(new Function<SeatUpProfile, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(SeatUpProfile seatUpProfile) throws Exception {
                                            if (null == seatUpProfile) {
                                                return Observable.just(success);
                                            }
                                            // The wrapper returns the question, and the question
                                            // returns the profile data that updateApplyState
                                            // stored on it.
                                            SeatUpUserProfileModel profile = seatUpProfile.getSeatUpUserProfile().getSeatUpUserProfile();
                                            if (null == profile) {
                                                return Observable.just(success);
                                            }
                                            // A teacher viewer gets the tarot detail page; any
                                            // other role gets the bazi analysis built from the
                                            // profile's sex and birth time.
                                            if (UserRoleEnum.TEACHER == getUserRole()) {
                                                LiveRouter.openTarotDetail(getActivity(), profile);
                                            } else {
                                                LiveRouter.openBaziAnalyzeDefault(getActivity(), profile.getSex(), profile.getBirthTime(), AnalyzeTypeEnum.BA_ZI_USER);
                                            }
                                            return Observable.just(true);
                                        }
                                    })
                                    .onErrorReturnItem(success);
                        }
                        // The seat owner clicking their own question: user info is requested with
                        // true as the second argument.
                        if (state.isSeatUp()) {
                            return getRoomHost().getRoomTipComponent().requestUserInfo(uid, true)
                                    .onErrorReturnItem(success);
                        }
                        // A state with no flag set yields false.
                        return Observable.just(success);
                    }
                })
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ret) {
                        // Results are only built into a local string; nothing else reacts to them.
                        String log = "处理结果: " + ret;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        error.printStackTrace();
                        error.getMessage();
                    }
                });
    }

    /**
     * 创建一个当前排麦用户操作结果分发的出口
     *
     * @return Observable
     */
    private Observable<QuestionActionState> createActionObservable() {
        // The action callback is installed when subscribed, and the emitter is never completed, so
        // the stream lasts until the lifecycle binding disposes it.
        return Observable.create(new ObservableOnSubscribe<QuestionActionState>() {
            @Override
            public void subscribe(ObservableEmitter<QuestionActionState> emitter) {
                questionLayout.setOnActionCallback(new RoomQuestionLayout.QuestionActionCallback() {
                    @Override
                    public void onQuestionClick(RoomQuestionModel questionModel) {
                        // Viewing is allowed for admins, the host, a non-secret question, or the
                        // question's own user; everyone else gets the cannot-view toast.
                        if (getSendUser().isAdminRole() || getSendUser().isHostRole() || !questionModel.getQuestionInfo().isSecret() || getSendUser().getUid().equals(questionModel.getQuestionInfo().getUid())) {
                            ConsultCardRecord seatQueue = getRoomHost().getConsultCard();
                            RoleContract permission = getRoomHost().getRoleComponent();
                            String ownerUid = questionModel.getQuestionInfo().getUid();
                            String userUid = getSendUser().getUid();
                            // True only when the clicked question belongs to the seat owner and
                            // the clicker is that same user.
                            boolean seatUpOwner = seatQueue.isSeatOwner(ownerUid) && userUid.equals(ownerUid);
                            if (seatUpOwner) {
                                //对当前用户来说是点击了自己
                                emitSeatUp(questionModel, emitter);
                            } else {
                                //对当前用户来说操作对象是别人，判断当前用户是否有权限
                                if (permission.isRoomManager(userUid) || permission.isRoomHost(userUid)) {
                                    emitReconnect(questionModel, emitter);
                                } else {
                                    onQuestionTextClick(questionModel);
                                }
                            }
                        } else {
                            ToastUtils2.showMessage(getActivity(), getActivity().getString(R.string.live_room_can_not_view_info));
                        }
                    }

                    @Override
                    public void onAddTimeClick() {
                        // The dialog reports the chosen time to onSeatTimeSelected.
                        new XPopup.Builder(getContext()).asCustom(new AddSeatUpTimeDialog(
                                getContext(),
                                this::onSeatTimeSelected)).show();

                    }

                    @Override
                    public void onTeacherClick() {
                        // The top bar may be absent; then the click does nothing.
                        if (getRoomHost().getTopBar() != null) {
                            getRoomHost().getTopBar().refreshHostUser();
                        }
                    }

                    @Override
                    public void onQuestionTextClick(RoomQuestionModel question) {
                        // A direct text click emits the same offline state as a plain viewer's
                        // question click.
                        QuestionActionState state = new QuestionActionState();
                        state.offline = true;
                        state.setQuestion(question);
                        emitter.onNext(state);
                    }

                    private void emitSeatUp(RoomQuestionModel question, ObservableEmitter<QuestionActionState> emitter) {
                        QuestionActionState state = new QuestionActionState();
                        state.seatUp = true;
                        state.setQuestion(question);
                        emitter.onNext(state);
                    }

                    private void emitReconnect(RoomQuestionModel question, ObservableEmitter<QuestionActionState> emitter) {
                        QuestionActionState state = new QuestionActionState();
                        state.reconnect = true;
                        state.setQuestion(question);
                        emitter.onNext(state);
                    }

                    // The selected time is multiplied by 60 before sending, since
                    // sendSeatUpDuration takes seconds; for example 5 becomes 300. It returns null
                    // to satisfy the Unit type of the dialog's callback.
                    private Unit onSeatTimeSelected(Integer time) {
                        //发送老师的选定的免费连麦时间
                        sendSeatUpDuration(time * 60);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * 老师选择的加时时间的上报
     *
     * @param duration 时间：单位秒
     */
    private void sendSeatUpDuration(int duration) {

        // The consult card must be a SeatQueueComponent or null; any other type throws here.
        SeatQueueComponent seatQueueComponent = (SeatQueueComponent) getRoomHost().getConsultCard();
        if (seatQueueComponent == null) {return;}
        IMSeatListModel seatListModel = getRoomInfo3().getSeatList();
        IMSendUserModel source = getSendUser();

        // Skips the request when there is no seat list, no or an empty sit-user list, or no sending user.
        if (seatListModel == null || seatListModel.getSitUserList() == null || seatListModel.getSitUserList().isEmpty() || source == null) {
            return;
        }

        // The added time goes to the application of the first sit user, which is the displayed
        // question.
        String applyId = seatListModel.getSitUserList().get(0).getApplyId();


        // On success the server's message is shown as a toast; errors go to the shared error
        // consumer.
        LiveRoomApi.updateSeatList(getContext(), "tag", applyId, duration)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> HttpErrorUtils.showToast(model.getMsg()), RxClickUtils.getErrorConsumer());
    }


    void playLottie(LottieAnimationView lottie) {
        lottie.playAnimation();
        lottie.setVisibility(View.VISIBLE);

        Path path = new Path();
    }

    void hideLottie(LottieAnimationView lottie) {
        lottie.cancelAnimation();
        lottie.setVisibility(View.INVISIBLE);

    }


    @Override
    public RoomQuestionModel getCurrentQuestion() {
        return currentQuestion;
    }

    @Override
    public void onEmpty() {

    }

    /**
     * Click result handed from the action callback to handleSeatUpResult. The emitters set exactly
     * one of the three flags directly, and the question is always set before emitting.
     */
    public static class QuestionActionState {
        private boolean offline;

        private boolean seatUp;

        private boolean reconnect;

        private RoomQuestionModel question;

        void setQuestion(RoomQuestionModel question) {
            this.question = question;
        }

        public QuestionActionState setSeatUp(boolean seatUp) {
            this.seatUp = seatUp;
            return this;
        }

        boolean isOffline() {
            return offline;
        }

        public boolean isSeatUp() {
            return seatUp;
        }

        boolean isReconnect() {
            return reconnect;
        }

        RoomQuestionModel getQuestion() {
            return question;
        }
    }

    /**
     * Null entries are skipped, so views missing from the layout can be passed without checks.
     */
    public void setViewsVisible(View... views) {

        for (View view : views) {
            if (null != view) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setViewsGone(View... views) {

        for (View view : views) {
            if (null != view) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新当前连麦用户的麦克风状态
     */
    private void updateSeatUpMicStatus(boolean micOpen, boolean offLine, boolean reconnect) {
        // Disposes the fallback countdown first, so a pending tick cannot later overwrite this
        // state with the defaults.
        disposeCountdown();

        // Stored in the fields so updateQuestion and the first tick can replay exactly this
        // combination.
        currentMicOpen = micOpen;
        // Stored so updateQuestion and the first tick can replay this exact combination.
        currentOffline = offLine;
        currentReconnect = reconnect;

        String log = "updateSeatUpMicStatus  mCurrentMicOpen = " + currentMicOpen + " mCurrentOffline = " + currentOffline + " mCurrentReconnect = " + currentReconnect;

        if (null != getRoomHost() && null != getRoomHost().getConsultCard()){
            // The consult card records PLAYING for an open mic and CLOSE_MIC otherwise, regardless
            // of the offline and reconnect flags.
            getRoomHost().getConsultCard().setMicStatus(micOpen? SeatUpMicStatusEnum.PLAYING : SeatUpMicStatusEnum.CLOSE_MIC);
        }

        // Looked up again each call because the layout's children can be removed and rebuilt.
        speakGroup = questionLayout.findViewById(R.id.speak_group);
        lottieBg = questionLayout.findViewById(R.id.lottie_bg);
        micStatusView = questionLayout.findViewById(R.id.mic_status);

        // Open and online hides the mic icon, speak group and animation. Every other case hides
        // the speak group and animation and shows the mic icon.
        if(micOpen && !offLine) {
            if (micOpen) {

                setViewsGone(micStatusView);
                setViewsGone(speakGroup, lottieBg);
            }
        }else {
            setViewsGone(speakGroup, lottieBg);
            setViewsVisible(micStatusView);
        }

        // The reconnect icon wins. Otherwise offline shows the offline icon and a closed mic the
        // closed icon. Open and online keeps the current image, which is hidden above.
        if (null != micStatusView && reconnect) {

            micStatusView.setImageResource(R.drawable.live_room_seat_mic_reconnect);

        } else {

            if (offLine || !micOpen) {

                if (null != micStatusView) {

                    if (offLine) {
                        micStatusView.setImageResource(R.drawable.live_room_seat_mic_offline);
                    } else {
                        micStatusView.setImageResource(R.drawable.live_room_seat_mic_close);
                    }
                }
            }

        }

        //视频直播中掉线或重连时更新静音状态
        if (isFeatureEnabled()) {
            if (offLine || reconnect) {
                // With the feature on, offline or reconnect turns off the camera of the first
                // queued user. This needs the consult card and its first entry to be non-null. The
                // role text is then drawn by renderRole and renderState in that order, so
                // renderState's mic text overrides.
                getRoomHost().getLiveCoreComponent().setUserCameraState(false, getRoomHost().getConsultCard().peekFirst().getUserId());
            }
        }

        //掉线重连的显示逻辑
        renderRole(offLine, reconnect);
        //开关麦显示逻辑
        renderState(offLine, micOpen, reconnect);

    }

    @Override
    public String getTag() {
        // The simple class name is also the request tag passed in updateApplyState.
        return this.getClass().getSimpleName();
    }

    /**
     * The offline applicant (the question's user): the seat-up profile the analysis pages need, fetched for the
     * question's user; the question carries it on as its seat-up profile.
     */
    private Observable<SeatUpProfile> updateApplyState(RoomQuestionModel question, boolean offline) {
        String uid = question.getQuestionInfo().getUid();
        // Mutates the given question by storing the fetched profile data on it, then wraps that
        // same question. Errors pass through to the caller's handlers.
        return getRoomViewModel().obtainSeatUpUserProfile(getTag(), uid)
                .map(model -> {
                    question.setSeatUpUserProfile(model.getData());
                    return new SeatUpProfile(question);
                });
    }

    /** An applicant's question with its seat-up profile. */
    static final class SeatUpProfile {
        /**
         * Wraps the question, not a separate profile; getSeatUpUserProfile returns the question
         * itself.
         */
        private final RoomQuestionModel question;

        SeatUpProfile(RoomQuestionModel question) {
            this.question = question;
        }

        RoomQuestionModel getSeatUpUserProfile() {
            return question;
        }
    }
}
