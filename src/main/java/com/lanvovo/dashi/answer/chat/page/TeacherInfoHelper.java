/*
 * Fills and animates the teacher header of a chat room screen. initViews looks up the views once
 * from a root view; bindTeacher then writes the name, status, follow state and three bold
 * statistics, wires the live room, profile, comment and ongoing-call click handlers, and fetches
 * recent evaluations into a flipper. The calling flag set through setCalling is read by several
 * handlers at click time, so they follow the current call state. setVisible slides the info block
 * by animating its top margin. The follow button waits for MineService to answer before it changes
 * its label and broadcasts the new follow state.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.widget.ChatUnreadView;
import com.lanvovo.dashi.comment.CommentApi;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.RouterHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.RxErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import mmc.image.ImageLoader2;

class TeacherInfoHelper {
    private static final String TAG = "TeacherInfoHelper";
    private RCImageView avatar;
    private TextView follow;
    private TextView answers;
    private TextView callTimes;
    private TextView score;
    private TextView comments;
    private TextView callTime;
    private TextView title;
    private ViewFlipper evaluateList;
    /**
     * Read inside the click handlers built by bindTeacher each time they fire, so a later
     * setCalling changes their behaviour without rebinding.
     */
    private boolean calling = false;
    private TextView status;
    private View topLayout;
    private View teaInfoLayout;
    private RelativeLayout callTimeLay;
    private ImageLoader2 imageLoader;
    private ChatUnreadView unreadView;
    private View leftBg;
    /**
     * Distance in pixels the info block slides when hidden; zero means it has not been measured
     * yet.
     */
    private int offsetHeight;
    /**
     * Starts true, so a first setVisible(true) returns at once and plays no animation.
     */
    private boolean visible = true;
    private LiveService liveService;
    /**
     * Replaced by a new instance on every bindTeacher call.
     */
    private DraggableView<RelativeLayout> draggableView;
    /**
     * Set only on the teacher branch of bindTeacher; the comment click handler routes with this
     * value instead of the model id.
     */
    private String teacherId;
    private FrameLayout flDragContainer;

    private void showAnimation() {
        // Starts at -offsetHeight whatever the current margin is, so the block always slides in
        // from fully hidden to a top margin of 0 over 600 ms.
        ValueAnimator animator = ValueAnimator.ofInt(-offsetHeight, 0);
        animator.addUpdateListener(TeacherInfoHelper.this::onShowUpdate);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Followed shows the followed text in the hint colour with no background (resource 0 clears
     * it); not followed shows the follow text in the primary colour on the button drawable.
     */
    final void setFollowButton(Context context, boolean isFollow) {
        String text = isFollow ? context.getString(R.string.base_followed) : context.getString(R.string.base_follow);
        int textColor = isFollow ?
                ContextCompat.getColor(context, R.color.base_txt_color_hint) :
                ContextCompat.getColor(context, R.color.base_text_color_primary);
        int backgroundRes = isFollow ? 0 :
                R.drawable.base_common_btn_bg6;
        this.follow.setText(text);
        this.follow.setTextColor(textColor);
        this.follow.setBackgroundResource(backgroundRes);
    }

    /**
     * Sends a broadcast carrying the user id and the new follow flag, so receivers of that action
     * can update their own copy of the follow state.
     */
    final void sendFollowChanged(String teacherId, boolean isFollowed) {
        Intent data = new Intent();
        data.putExtra("extra_user_id", teacherId);
        data.putExtra("extra_user_is_follow", isFollowed);
        BroadcastUtils.sendBroadcast4("action_modify_follow_user_state", data);
    }

    /**
     * Called on each animation frame; the cast needs the info block's parent to be a
     * RelativeLayout, or it throws ClassCastException.
     */
    private void onShowUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) teaInfoLayout.getLayoutParams();
        params.topMargin = animatedValue;
        teaInfoLayout.setLayoutParams(params);
    }

    private void onHideUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) teaInfoLayout.getLayoutParams();
        params.topMargin = animatedValue;
        teaInfoLayout.setLayoutParams(params);
    }

    private void hideAnimation() {
        // Mirror of showAnimation: moves the top margin from 0 to -offsetHeight, e.g. 0 to -168
        // when the two layouts measured 120 and 48 px.
        ValueAnimator animator = ValueAnimator.ofInt(0, -offsetHeight);
        animator.addUpdateListener(TeacherInfoHelper.this::onHideUpdate);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Each call appends one inflated row per item and does not remove earlier children, so the
     * flipper cycles through all rows added so far.
     */
    private void addEvaluateViews(FragmentActivity activity, List<TeacherEvaluateModel.EvaluateItem> list) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ImageLoader2 imageLoader = ImageLoader2.getInstance();
        for (int i = 0; i < list.size(); i++) {
            TeacherEvaluateModel.EvaluateItem item = list.get(i);
            // Inflated with attachToRoot false so the flipper's layout params are applied, then
            // added explicitly below.
            View view = inflater.inflate(R.layout.answer_chat_tea_evaluate, evaluateList, false);
            ImageView avatar = view.findViewById(R.id.avatar);
            TextView content = view.findViewById(R.id.content);
            imageLoader.displayImage(activity, item.getAvatar(), avatar, 0);
            content.setText(item.getContent());
            evaluateList.addView(view);
        }
        // Guarded so a second batch of rows does not restart flipping that is already running.
        if (!evaluateList.isFlipping()) {
            evaluateList.startFlipping();
        }
    }

    /**
     * Hides only the call time container and keeps its text, unlike hideCallTime.
     */
    public void hide() {
        callTimeLay.setVisibility(View.GONE);
    }

    public void setVisible(boolean visible) {
        // Repeated calls with the same value are ignored, so no animation restarts while one is
        // already heading the same way.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        // Measured lazily because heights are 0 before layout; if both are still 0 the value stays
        // 0 and is measured again on the next change.
        if (offsetHeight == 0) {
            // E.g. an info block of 120 px and a top bar of 48 px give an offset of 168 px.
            offsetHeight = teaInfoLayout.getHeight() + topLayout.getHeight();
        }
        if (visible) {
            showAnimation();
        } else {
            hideAnimation();
        }
    }

    public void hideInfoLayout() {
        teaInfoLayout.setVisibility(View.GONE);
    }

    public void setUnreadCount(int unreadCount) {
        unreadView.setUnread(unreadCount);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    void setCalling(boolean calling) {
        this.calling = calling;
    }

    /**
     * Makes the call time container visible again each time, so updates after hideCallTime show it
     * once more.
     */
    public void setCallTime(int callTime) {
        callTimeLay.setVisibility(View.VISIBLE);
        this.callTime.setText(TimeFormatter.formatClock(callTime));
    }

    /**
     * Has to run before any other method, because every view field is assigned only here.
     */
    void initViews(View rootView) {
        unreadView = rootView.findViewById(R.id.unread);
        title = rootView.findViewById(R.id.tea_title);
        status = rootView.findViewById(R.id.tea_status);
        teaInfoLayout = rootView.findViewById(R.id.tea_info_layout);
        topLayout = rootView.findViewById(R.id.top_layout);
        avatar = rootView.findViewById(R.id.tea_avatar);
        follow = rootView.findViewById(R.id.tea_follow);
        answers = rootView.findViewById(R.id.tea_answers);
        callTimes = rootView.findViewById(R.id.tea_call_times);
        score = rootView.findViewById(R.id.tea_score);
        evaluateList = rootView.findViewById(R.id.evaluate_list);
        comments = rootView.findViewById(R.id.tea_comments);
        flDragContainer = rootView.findViewById(R.id.flDragContainer);
        callTimeLay = rootView.findViewById(R.id.call_time_lay);
        callTime = rootView.findViewById(R.id.call_time);
        leftBg = rootView.findViewById(R.id.left_bg);
        imageLoader = ImageLoader2.getInstance();
        // The lookup result may be null; the live room handlers check it before use.
        liveService = (LiveService) RouterHelper.navigation("/lives/main");
    }

    public void hideCallTime() {
        callTime.setText("");
        callTimeLay.setVisibility(View.GONE);
    }

    /**
     * model supplies the id, avatar, follow flag and statistics, while roomUser supplies the name,
     * role and status; hideLeftBg decides only whether the info block is shown.
     */
    void bindTeacher(final FragmentActivity activity, final RoomUserModel model, final RoomUserModel roomUser, final boolean inLiveRoom, boolean hideLeftBg) {
        // Teachers get a title and a status chosen by priority: calling (or busy mode while logged
        // in), then living, then online; with none of these the status stays hidden.
        if (roomUser.isTeacher()) {
            String nickDesc;
            String nickname = roomUser.getNickname();
            if (TextUtils.isEmpty(roomUser.getJobTitle())) {
                nickDesc = nickname;
            } else {
                // E.g. nickname "A" with job title "B" becomes "A | B"; an empty job title leaves
                // just "A".
                nickDesc = nickname + " | " + roomUser.getJobTitle();
            }
            teacherId = model.getId();
            title.setText(nickDesc);
            status.setVisibility(View.GONE);
            if (roomUser.isCalling() || (AppConfig.getAppConfig().isBusyMode() && LoginStore.isLoggedIn())) {
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.base_text_calling);
                TextViewUtils.setLeftResDrawable(status, R.drawable.base_calling_dot);
            } else if (roomUser.isLiving()) {
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.base_text_living);
                TextViewUtils.setLeftResDrawable(status, R.drawable.base_living_dot);
                // Only the living status is clickable; the other states set no listener here.
                status.setOnClickListener(new LoginGuardClickListener(1000) {
                    @Override
                    public void doClick(View v) {
                        // Checks run in this order: restricted or busy mode does nothing, an
                        // ongoing call or being already in a live room shows a tip, and only then
                        // is the live page opened.
                        if (AppConfig.getAppConfig().isRestrictedMode() || (AppConfig.getAppConfig().isBusyMode() && LoginStore.isLoggedIn())) {
                            return;
                        }
                        if (calling) {
                            ToastUtils2.showToast(activity, R.string.call_chat_call_ing_tip);
                            return;
                        }
                        if (inLiveRoom) {
                            ToastUtils2.showToast(activity, R.string.call_chat_call_living_tip);
                            return;
                        }
                        // Expects getLiveRoominfo to be non-null whenever isLiving is true; its
                        // eight fields are copied into a LiveInfoModel for the live service.
                        RoomUserModel.LiveRoominfoModel liveRoominfo = roomUser.getLiveRoominfo();
                        LiveInfoModel liveInfoModel = new LiveInfoModel();
                        liveInfoModel.setId(liveRoominfo.getId());
                        liveInfoModel.setUid(liveRoominfo.getUid());
                        liveInfoModel.setLiveId(liveRoominfo.getLiveId());
                        liveInfoModel.setImGroupId(liveRoominfo.getImGroupId());
                        liveInfoModel.setTitle(liveRoominfo.getTitle());
                        liveInfoModel.setStatus(liveRoominfo.getStatus());
                        liveInfoModel.setOnlineNum(liveRoominfo.getOnlineNum());
                        liveInfoModel.setIsVideo(liveRoominfo.getIsVideo());
                        if (liveService != null) {
                            liveService.pareToLive(activity, liveInfoModel);
                        }
                    }
                });
            } else if (roomUser.online()) {
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.base_text_online);
                TextViewUtils.setLeftResDrawable(status, R.drawable.base_online_dot);

            }
        } else {
            // Non-teachers show a status only when they are a sales user who is online, and the
            // title is the bare nickname.
            status.setVisibility(View.GONE);
            if(roomUser.isSales() && roomUser.online()){
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.base_text_online);
                TextViewUtils.setLeftResDrawable(status, R.drawable.base_online_dot);
            }
            title.setText(roomUser.getNickname());
        }
        if (hideLeftBg) {
            teaInfoLayout.setVisibility(View.GONE);
        } else {
            teaInfoLayout.setVisibility(View.VISIBLE);
        }
        imageLoader.loadImage(activity, model.getAvatar(), avatar, R.drawable.base_avatar_round);
        setFollowButton(activity, model.isFollow());
        int primaryColor = ContextCompat.getColor(activity, R.color.base_color_ffb30b);
        int answerCount = model.getAnswerCount();
        // Each statistic is built the same way: the value bold, in the accent colour and 18 dp
        // tall, then a line break and a plain label.
        SpanBuilder stringSpan = new SpanBuilder();
        stringSpan.appendWithSpans(String.valueOf(answerCount),
                new ForegroundColorSpan(primaryColor),
                new StyleSpan(Typeface.BOLD),
                new AbsoluteSizeSpan(18, true));
        stringSpan.append("\n");
        stringSpan.append(activity.getString(R.string.answer_ask_teacher_consult_count_tip2));
        answers.setText(stringSpan);

        // The selling hours string is shown as the call count value.
        String callingHours = model.getSellingHours();
        stringSpan = new SpanBuilder();
        stringSpan.appendWithSpans(callingHours,
                new ForegroundColorSpan(primaryColor),
                new StyleSpan(Typeface.BOLD),
                new AbsoluteSizeSpan(18, true));
        stringSpan.append("\n");
        stringSpan.append(activity.getString(R.string.answer_chat_calling_times));
        callTimes.setText(stringSpan);

        float floatScore = model.getScore();
        // Clamped to the range 0 to 5 before display, e.g. 6.2 shows as 5.0 and -1 as 0.0.
        if (floatScore > 5) {
            floatScore = 5;
        }
        if (floatScore < 0) {
            floatScore = 0;
        }
        stringSpan = new SpanBuilder();
        stringSpan.appendWithSpans(String.valueOf(floatScore),
                new ForegroundColorSpan(primaryColor),
                new StyleSpan(Typeface.BOLD),
                new AbsoluteSizeSpan(18, true));
        stringSpan.append("\n");
        stringSpan.append(activity.getString(R.string.answer_chat_evaluate_score));
        score.setText(stringSpan);
        String evaluateTotal = model.getEvaluateTotal();
        this.comments.setText(activity.getString(R.string.answer_ask_teacher_evaluate_total_no_arrow, evaluateTotal));
        this.comments.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Restricted mode opens comments through the configured navigator with the model
                // id; otherwise the router uses teacherId and an analytics event is sent.
                if (AppConfig.getAppConfig().isRestrictedMode()) {
                    AppConfig.getAppConfig().getCommentNavigator().openComments(activity, model.getId());
                } else {
                    AnswerRouter.routerComment(teacherId, null);
                    StatisticsHelper.onEvent("chat_room_evaluate", "咨询室_评价");
                }
            }
        });

        final UCenterService uCenterService = (UCenterService) RouterHelper.navigation("/ucenters/main");
        // Shared by the avatar and the left background. Order: restricted or busy mode goes
        // straight to the profile, an ongoing call or live room shows a tip, a living teacher
        // opens the live page, and anyone else opens the profile and logs a head-click event.
        LoginGuardClickListener avatarClickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (AppConfig.getAppConfig().isRestrictedMode() || (AppConfig.getAppConfig().isBusyMode() && LoginStore.isLoggedIn())) {
                    uCenterService.goUCenter(model.getId(), OrderSourceEnum.LJDS_FC_TX.getSource(), null);
                } else if (calling) {
                    ToastUtils2.showToast(activity, R.string.call_chat_call_ing_tip);
                } else if (inLiveRoom) {
                    ToastUtils2.showToast(activity, R.string.call_chat_call_living_tip);
                } else {
                    //跳转到直播页
                    if (roomUser.isLiving()) {
                        RoomUserModel.LiveRoominfoModel liveRoominfo = roomUser.getLiveRoominfo();
                        LiveInfoModel liveInfoModel = new LiveInfoModel();
                        liveInfoModel.setId(liveRoominfo.getId());
                        liveInfoModel.setUid(liveRoominfo.getUid());
                        liveInfoModel.setLiveId(liveRoominfo.getLiveId());
                        liveInfoModel.setImGroupId(liveRoominfo.getImGroupId());
                        liveInfoModel.setTitle(liveRoominfo.getTitle());
                        liveInfoModel.setStatus(liveRoominfo.getStatus());
                        liveInfoModel.setOnlineNum(liveRoominfo.getOnlineNum());
                        liveInfoModel.setIsVideo(liveRoominfo.getIsVideo());
                        if (liveService != null) {
                            liveService.pareToLive(activity, liveInfoModel);
                        }
                    } else {
                        if (uCenterService != null) {
                            uCenterService.goUCenter(model.getId(), OrderSourceEnum.LJDS_FC_TX.getSource(), null);
                        }
                        ConsultAnalytics.trackChatRoomHeadShow();
                    }
                }
            }
        };
        // The info block checks only the calling flag before opening the profile, so it still
        // works inside a live room.
        teaInfoLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (calling) {
                    ToastUtils2.showToast(activity, R.string.call_chat_call_ing_tip);
                } else {
                    if (uCenterService != null) {
                        uCenterService.goUCenter(model.getId(), OrderSourceEnum.LJDS_FC_TX.getSource(), null);
                    }
                    ConsultAnalytics.trackChatRoomHeadShow();
                }
            }
        });
        avatar.setOnClickListener(avatarClickListener);
        leftBg.setOnClickListener(avatarClickListener);

        //添加hover的拨打时间
        draggableView = new DraggableView<>(activity);

        // Lets the call time container be dragged within the drag container.
        draggableView.attach(flDragContainer, callTimeLay);

        final CallService callService = (CallService) RouterHelper.navigation("/calls/main");
        //点击通话返回拨打界面
        callTimeLay.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Inside a live room a tip is shown instead of going back to the call page.
                if (inLiveRoom) {
                    ToastUtils2.showToast(activity, R.string.call_chat_call_ing_tip);
                } else {
                    if (callService != null) {
                        callService.resumeCallPage();
                    }
                }
            }
        });
        final MineService mineService = (MineService) RouterHelper.navigation("/mines/main");

        // INVISIBLE, not GONE, so the button keeps its space; its click listener is still set
        // below.
        if (AppConfig.getAppConfig().isRestrictedMode()) {
            //受限模式下隐藏关注按钮
            follow.setVisibility(View.INVISIBLE);
        }
        follow.setOnClickListener(new FollowClickListener(this, mineService, activity, model));

        // Requests evaluations for the teacher with the fixed arguments 1 and 5, delivers the
        // result through RxSchedulers.ioToMain and ties the subscription to the activity
        // lifecycle.
        CommentApi.getTeacherEvaluateList(activity, TAG, model.getId(), null, 1, 5)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<TeacherEvaluateModel>>() {
                    @Override
                    public void accept(HttpModel<TeacherEvaluateModel> mHttpResponse) throws Exception {
                        if (HttpErrorUtils.checkSuccess(mHttpResponse)) {
                            TeacherEvaluateModel data = mHttpResponse.getData();
                            List<TeacherEvaluateModel.EvaluateItem> list = data.getList();
                            // Only a successful response with a non-empty list adds rows; failures
                            // go to the shared error consumer.
                            if (list != null && list.size() > 0) {
                                addEvaluateViews(activity, list);
                            }
                        }

                    }
                }, RxErrorUtils.errorConsumer());
    }


    /**
     * Sends the opposite of the model's current follow flag and changes nothing locally until the
     * server answers.
     */
    private class FollowClickListener extends LoginGuardClickListener {
        private final FragmentActivity activity;
        private final RoomUserModel model;
        private final MineService service;
        private final TeacherInfoHelper owner = TeacherInfoHelper.this;

        FollowClickListener(TeacherInfoHelper owner, MineService service, FragmentActivity activity, RoomUserModel model) {
            this.service = service;
            this.activity = activity;
            this.model = model;
        }

        @Override
        public void doClick(View v) {
            // Needs a logged-in user and a resolved MineService; without either nothing is sent.
            if (!LoginStore.checkNotLogin() && service != null) {
                ConsultAnalytics.trackChatRoomFollow();
                // The model is not flipped here, so clicks repeated before the reply all request
                // the same target state.
                service.reqFollow(activity, this.getClass().getSimpleName(), Collections.singletonList(model.getId()), !model.isFollow(), new FollowResultCallback(this));
            }
        }


        private class FollowResultCallback implements HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>> {
            final FollowClickListener outerListener;

            FollowResultCallback(FollowClickListener followClickListener) {
                outerListener = followClickListener;
            }

            @Override
            public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> httpModelHttpModel) {
                // The model flag is flipped only on success, then the button, a toast and the
                // broadcast all read the new value, e.g. false becomes true, showing the followed
                // label and broadcasting true.
                if (BaseClient.isSuccess(httpModelHttpModel)) {
                    outerListener.model.setFollow(!outerListener.model.isFollow());
                    owner.setFollowButton(activity, model.isFollow());
                    if (outerListener.model.isFollow()) {
                        ToastUtils2.showToastText(activity, activity.getString(R.string.base_followed));
                    } else {
                        ToastUtils2.showToastText(activity, activity.getString(R.string.base_followe_un));
                    }
                    owner.sendFollowChanged(model.getId(), model.isFollow());
                }
            }
        }
    }


}
