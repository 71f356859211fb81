/*
 * Builds the profile sheet shown for a live-room user who is on a seat or in the seat queue. The
 * sheet fills in the profile, tarot cards, advanced-operation grid and emotion test, then turns
 * taps into callbacks. configure() stores the profile, the viewer's role and state, and the
 * emotion data, then calls refreshViews at once. refreshViews reads view fields that only
 * bindViews assigns, so bindContent must have run before configure. A tap on a grid cell dismisses
 * the sheet and calls the current OperationCallback with the stored profile. showAndObserve wraps
 * that callback in an Observable of ClickFlags.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.dialog.operation.OperationHelper;
import com.lanvovo.dashi.live.room.ui.dialog.seatup.SeatUpUserOperator;
import com.lanvovo.dashi.live.room.ui.dialog.item.TarotPicViewBinder;
import com.lanvovo.dashi.live.room.ui.dialog.item.UserOperationViewBinder;
import com.lanvovo.dashi.live.room.ui.dialog.model.UserOperationModel;
import com.lanvovo.dashi.live.room.widget.MinuteView;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import oms.mmc.util.OnDebouncedClickListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Unit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import mmc.image.ImageLoader2;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;

/**
 * 上麦用户资料
 */

public class UserSeatUpOperationDialog extends AvatarDialog {
    private TextView nameText;
    private ImageView levelImage;
    private ImageView sexImage;
    private ImageView freeGiftImage;
    private View userTagView;
    private TextView lunarText;
    private TextView contentText;

    private RecyclerView operationList;
    private RAdapter operationAdapter;
    private Items operationItems;
    private OperationHelper operationHelper;
    private OperationCallback operationCallback;

    private ConstraintLayout normalArea;
    private ViewGroup applyArea;

    private RecyclerView tarotCardList;
    private TextView drawTarotButton;

    private ImageView emotionHandle;
    private Group emotionRoot;
    private TextView emotionStart;
    private TextView emotionName;
    private TextView emotionResult;

    /**
     * Read when an emotion view is clicked; when false, the click shows a permission toast instead
     * of opening the assessment.
     */
    private boolean emotionEnabled;
    /**
     * Shared by emotionStart and emotionHandle, and attached only in bindEmotion, which runs only
     * when emotionTest is non-null. On each click it looks up the answer service by route path. It
     * opens the detail for emotionTest's id only when that service is found and emotionEnabled is
     * set; otherwise it shows the toast.
     */
    private final OnDebouncedClickListener emotionClickListener = new OnDebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            AnswerService answerService = (AnswerService) NavigationHelper.navigateWithBundle("/answers/main");
            if (answerService != null && emotionEnabled) {
                LiveRoomTracker.trackUserProfilePopupStartClick();
                answerService.routerEmotionAssessDetail(emotionTest.getId(), true);
            } else {
                ToastUtils2.showToast(activity, activity.getString(R.string.live_room_sit_power));
            }
        }
    };

    /**
     * Compared with LiveTypeEnum.EMOTION's type at the end of refreshViews to decide whether the
     * emotion section is shown.
     */
    private int liveType;
    private RoomUserStatusModel.EmotionTest emotionTest;

    private TextView followCount;
    private TextView fansCount;
    private View divider1View;
    private TextView integralCount;
    private Group experienceGroup;
    private Group pointGroup;

    private TextView experienceNum;
    private ImageView experienceBgImage;
    private TextView pointNum;
    private ImageView pointCountBgImage;
    private View dividerView;
    /**
     * True when the sheet shows the viewer's own profile; refreshViews then hides the tarot cards,
     * question text, draw button and lunar line.
     */
    private boolean isSelfUser;

    private FrameLayout minuteLayout;
    private MinuteView minuteView;

    private TextView seatUpText;

    private Activity activity;

    /**
     * Source of every value the sheet shows; the same instance is passed to every
     * OperationCallback method, and initOperationList stores the overflow operations on it.
     */
    private SeatUpUserProfile userProfile;

    /**
     * role and roleState are handed to OperationHelper to choose the operations; a TEACHER role
     * also reveals the free-gift icon and the birth details.
     */
    private UserRoleState role;
    private UserRoleState roleState;
    private MineService mineService;

    /**
     * The SeatUpCallback stored here is used only by the tarot button: onLeave when the seat has
     * no cards yet, onSeatUp when cards exist.
     */
    public UserSeatUpOperationDialog(@NonNull Context context, LifecycleOwner owner, SeatUpCallback callback) {
        super(context, owner);
        this.seatUpCallback = callback;
    }

    /**
     * Selected call length in minutes, shown in MinuteView; it is 20 when LiveRoomManager holds no
     * positive room state.
     */
    private int minuteCount;

    /**
     * Passed to MinuteView as a Kotlin function, which is why it returns Unit (null here). It
     * keeps the minutes and writes them to LiveRoomManager as seconds, so 30 becomes 1800;
     * showDefaultOperation later reads that back as 1800 / 60 = 30.
     */
    private Unit onMinuteSelected(Integer count) {
        minuteCount = count;
        LiveRoomManager.getInstance().setRoomState(count * 60);
        return null;
    }

    /**
     * 设置高级操作面板回调
     */
    public void setOperationCallback(OperationCallback callback) {
        this.operationCallback = callback;
    }

    /**
     * Fills a three-column tarot grid. With no cards on the profile it shows three blank
     * TarotModel placeholders, and on the viewer's own seat with profile data a "begin draw"
     * button. With cards it shows them and, under the same condition, a "see detail" button. Both
     * buttons dismiss first, then track and call the SeatUpCallback.
     */
    private void initTarotList() {
        tarotCardList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Items items = new Items();
        List tarotList;
        if (ListUtils.isEmpty(userProfile.tarotList)) {
            tarotList = new ArrayList<>();
            // 默认三张牌
            tarotList.add(new TarotModel());
            tarotList.add(new TarotModel());
            tarotList.add(new TarotModel());
            // 显示抽牌按钮
            if (userProfile.isSelfSeat && userProfile.profileExist) {
                drawTarotButton.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                drawTarotButton.setText(R.string.live_room_tarot_begin_draw);
                drawTarotButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        dismiss();
                        LiveRoomTracker.trackTarotStartSelectClick(getContext());
                        seatUpCallback.onLeave();
                    }
                });
            }
        } else {
            tarotList = userProfile.tarotList;
            // 显示查看详情按钮
            if (userProfile.isSelfSeat && userProfile.profileExist) {
                drawTarotButton.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                drawTarotButton.setText(R.string.live_room_tarot_see_detail);
                drawTarotButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        dismiss();
                        LiveRoomTracker.trackTarotSelectedQuestionDetailsClick(getContext());
                        seatUpCallback.onSeatUp();
                    }
                });
            }
        }
        // Only TarotModel is registered with the adapter, so every entry, placeholder or real,
        // must be a TarotModel.
        items.addAll(tarotList);
        MultiTypeAdapter adapter = new RAdapter(items);
        adapter.register(TarotModel.class, new TarotPicViewBinder(activity));
        tarotCardList.setAdapter(adapter);
    }

    /**
     * Builds the advanced-operation grid. OperationHelper picks the operations from the role, the
     * role state and the operator answers below. For a seat-up user who is not the own seat,
     * follow, home and set-manager are removed and "more" is moved or dropped. The first three
     * items form the grid and the rest go to the profile for the "more" action. Finally a click
     * handler routes each operation id to OperationCallback.
     */
    private void initOperationList() {
        operationHelper = new OperationHelper(getContext());
        operationItems = new Items();
        // 高级操作面板格式化为商业模型
        List<OperationModel> operationModelList = operationHelper.getOperations(role, roleState, new SeatUpUserOperator() {
            @Override
            public boolean isCameraOn() {
                return userProfile != null && userProfile.cameraOn;
            }

            @Override
            public boolean isMicOn() {
                // The mic counts as on only for a seat-up user whose seat is not the viewer's own.
                return userProfile != null && userProfile.isSeatUpStatus() && !userProfile.isSelfSeat;
            }

            @Override
            public boolean isOperationEnabled() {
                return userProfile != null && userProfile.operationEnabled;
            }

            // isClickable follows isSelfSeat and isForbidden follows isTeacherType.
            public boolean isClickable() {
                return userProfile != null && userProfile.isSelfSeat;
            }

            public boolean isForbidden() {
                return userProfile != null && userProfile.isTeacherType;
            }

            @Override
            public boolean isInvited() {
                // isInvited reports the profile's muted flag, and isSeatUpEnabled below reports
                // visible.
                return userProfile != null && userProfile.muted;
            }

            @Override
            public boolean isTalkBanned() {
                return userProfile != null && userProfile.groupForbid;
            }

            @Override
            public boolean isFollowing() {
                return userProfile != null && userProfile.followUser;
            }

            @Override
            public boolean isSeatUpEnabled() {
                return userProfile != null && userProfile.visible;
            }
        }).build();

        // 判断是自己还是别人 自己不显示的权限
        List specialPermissionList = Arrays.asList(R.id.live_room_enable_mic_me,R.id.live_room_disable_mic_me, R.id.live_room_enable_camera_me
                ,R.id.live_room_disable_camera_me, R.id.live_room_leave_seat);
        List<UserOperationModel> operationModels = new ArrayList<>();
        // Any exception while reordering is printed, and the list is used in whatever state it had
        // reached.
        try {

            // 移除 关注-主页-设置管理员 的操作
            if (userProfile.isSeatUpStatus() && !userProfile.isSelfSeat) {
                for (int i = 0; i < operationModelList.size(); i++) {
                    if (operationModelList.get(i).getOperationId() == R.id.live_room_follow
                            || operationModelList.get(i).getOperationId() == R.id.live_room_watch_home
                            || operationModelList.get(i).getOperationId() == R.id.live_room_setup_manager) {
                        operationModelList.remove(operationModelList.get(i));
                        i--;
                    }
                }
                // With four or more items, "more" is swapped into index 2 so it lands in the
                // visible first row of three. Example: [a, b, c, more] becomes [a, b, more, c],
                // and c then goes to the overflow list.
                if (operationModelList.size() > 3) {
                    for (int i = 0; i < operationModelList.size(); i++) {
                        if (operationModelList.get(i).getOperationId() == R.id.live_room_more) {
                            Collections.swap(operationModelList, i, 2);
                            break;
                        }
                    }
                } else if (operationModelList.size() > 0){
                    for (int i = 0; i < operationModelList.size(); i++) {
                        if (operationModelList.get(i).getOperationId() == R.id.live_room_more) {
                            operationModelList.remove(i);
                            break;
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();

        }

        // Copies each OperationModel's name, id and colour into a UserOperationModel; both
        // branches add the same model.
        for (int i = 0; i < operationModelList.size(); i++) {
            OperationModel operationModel = operationModelList.get(i);
            // 客户端权限处理 为自己并且是权限选项意思
            if (isSelfUser && specialPermissionList.indexOf(operationModel.getOperationId()) != -1) {
                operationModels.add(new UserOperationModel(operationModel.getOperationName(), operationModel.getOperationId(), operationModel.getOperationColor()));
            } else {
                operationModels.add(new UserOperationModel(operationModel.getOperationName(), operationModel.getOperationId(), operationModel.getOperationColor()));
            }
        }
        // Three or more items: the first three fill the grid and the rest are saved on the
        // profile. For 5 items, 3 are shown and 2 are saved. Fewer than three: the column count
        // equals the item count, so 2 items use 2 columns. An empty list keeps 3 so the
        // GridLayoutManager still gets a positive span.
        int spanCount = 3;
        if (operationModels.size() >= spanCount) {
            // 如果高级操作超过3个，则3个数据在前台显示，其余的显示在高级操作里面
            List<UserOperationModel> lessList = operationModels.subList(0, spanCount);
            List<UserOperationModel> moreList = operationModels.subList(spanCount, operationModels.size());
            // The overflow list is a subList view of operationModels and travels with the profile
            // to callbacks such as onMore.
            userProfile.setOperationList(moreList);
            operationItems.addAll(lessList);
        } else {
            operationItems.addAll(operationModels);
            int size = operationItems.size();
            spanCount = size > 0 ? size : spanCount;
        }

        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        operationList.setLayoutManager(manager);
        // The divider above the grid is shown only when at least one operation is shown.
        if (operationItems.isEmpty()) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // 邀请上麦项隐藏，改为显示时长选择
        if (operationItems.size() > 2) {
            UserOperationModel operationModel = (UserOperationModel) operationItems.get(1);
            if (operationModel.getOperationId() == R.id.live_room_invitation_seat_up) {
                operationModel.setHide(true);
                showDefaultOperation();
            }
        }

        operationAdapter = new RAdapter(operationItems);
        // A null callback makes taps do nothing, and "following" is ignored without dismissing.
        // Every other id dismisses the sheet first and then calls the matching method. Each
        // self-directed "_me" id shares a method with its plain counterpart. An id that matches no
        // branch only dismisses.
        operationAdapter.register(UserOperationModel.class, new UserOperationViewBinder(new UserOperationViewBinder.OperationClickListener() {
            @Override
            public void onOperationSelected(UserOperationModel model) {
                if (operationCallback == null) {
                    return;
                }
                int operationId = model.getOperationId();
                if (R.id.live_room_following == operationId) {
                    return;
                }
                dismiss();
                if (R.id.live_room_follow == operationId) {
                    operationCallback.onFollow(userProfile);
                } else if (R.id.live_room_enable_mic == operationId || R.id.live_room_enable_mic_me == operationId) {

                    operationCallback.onEnableMic(userProfile);
                } else if (R.id.live_room_disable_mic == operationId || R.id.live_room_disable_mic_me == operationId) {

                    operationCallback.onDisableMic(userProfile);
                } else if (R.id.live_room_enable_camera == operationId || R.id.live_room_enable_camera_me == operationId) {

                    operationCallback.onEnableCamera(userProfile);
                } else if (R.id.live_room_disable_camera == operationId || R.id.live_room_disable_camera_me == operationId) {

                    operationCallback.onDisableCamera(userProfile);
                } else if (R.id.live_room_please_leave_seat == operationId || R.id.live_room_leave_seat == operationId) {

                    operationCallback.onLeaveSeat(userProfile);
                } else if (R.id.live_room_watch_home == operationId) {

                    operationCallback.onWatchHome(userProfile);
                } else if (R.id.live_room_invitation_seat_up == operationId) {

                    operationCallback.onInviteSeatUp(userProfile);
                } else if (R.id.live_room_more == operationId) {

                    operationCallback.onMore(userProfile);
                } else if (R.id.live_room_jump_top_seat == operationId) {

                    operationCallback.onJumpTopSeat(userProfile);
                } else if (R.id.live_room_kick_out_queue == operationId) {

                    operationCallback.onKickOutQueue(userProfile);
                } else if (R.id.live_room_ban_talk == operationId) {

                    operationCallback.onForbidTalk(userProfile);
                } else if (R.id.live_room_cancel_ban_talk == operationId) {

                    operationCallback.onCancelForbidTalk(userProfile);
                } else if (R.id.live_room_kick_out_room == operationId) {

                    operationCallback.onKickOutRoom(userProfile);
                } else if (R.id.live_room_cancel_setup_manager == operationId) {

                    operationCallback.onCancelSetupManager(userProfile);
                } else if (R.id.live_room_setup_manager == operationId) {

                    operationCallback.onSetupManager(userProfile);
                }
            }
        }));
        operationList.setAdapter(operationAdapter);
    }

    /**
     * Appends the write-question hint to the question text and highlights the hint in orange.
     * Tapping it dismisses the sheet and opens the seat-up application with the profile's ids,
     * names, request text and tarot flag. The host context is cast to Activity, so it must be one.
     */
    private void initWriteQuestion(String content) {
        String questionHint = activity.getString(R.string.live_write_question);
        TextViewUtils.setHighlightText(activity, contentText, content.concat(questionHint), questionHint, R.color.live_color_orange);
        contentText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
                LiveRouter.openLiveUpApply((android.app.Activity) getHostContext(),
                        userProfile.id,
                        userProfile.idText,
                        userProfile.nickname,
                        userProfile.expNum,
                        userProfile.requestText,
                        null,
                        userProfile.isTarotIssue,
                        678);
            }
        });
    }

    /**
     * Shows the minute selector and wires seatUpText straight to operationCallback.onInviteSeatUp.
     * The starting minutes come from LiveRoomManager's room state in seconds, using integer
     * division: 1500 gives 25 and 90 gives 1. A state of zero or less gives the default of 20.
     */
    private void showDefaultOperation() {
        minuteLayout.setVisibility(View.VISIBLE);
        seatUpText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                operationCallback.onInviteSeatUp(userProfile);
            }
        });
        if (LiveRoomManager.getInstance().getRoomState() > 0) {
            minuteCount = LiveRoomManager.getInstance().getRoomState() / 60;
        } else {
            minuteCount = 20;
        }
        // For a paid call the minute view is hidden and gets no count or listener, so minuteCount
        // is not shown.
        if (userProfile.payCall) {
            minuteView.setVisibility(View.GONE);
        } else {
            minuteView.setCount(minuteCount);
            minuteView.setCountListener(this::onMinuteSelected);
        }
    }

    /**
     * Looks up every view field this dialog uses; refreshViews and the helpers it calls depend on
     * all of them being set here.
     */
    private void bindViews(View view) {
        nameText = view.findViewById(R.id.name);
        levelImage = view.findViewById(R.id.user_symbol_level);
        sexImage = view.findViewById(R.id.user_symbol_sex);
        freeGiftImage = view.findViewById(R.id.user_symbol_free_gift);
        userTagView = view.findViewById(R.id.user_svip);
        lunarText = view.findViewById(R.id.lunar);
        contentText = view.findViewById(R.id.content);
        operationList = view.findViewById(R.id.user_operation_list);
        normalArea = view.findViewById(R.id.normal_area);
        applyArea = view.findViewById(R.id.apply_area);
        tarotCardList = view.findViewById(R.id.tarot_card_list);
        drawTarotButton = view.findViewById(R.id.draw_tarot_card);
        emotionHandle = view.findViewById(R.id.emotion_handle);
        emotionStart = view.findViewById(R.id.emotion_start);
        emotionRoot = view.findViewById(R.id.emotion_root);
        emotionName = view.findViewById(R.id.emotion_name);
        emotionResult = view.findViewById(R.id.emotion_result);

        followCount = view.findViewById(R.id.follow_count);
        fansCount = view.findViewById(R.id.fans_count);
        divider1View = view.findViewById(R.id.divider1);
        integralCount = view.findViewById(R.id.integral_count);
        experienceGroup = view.findViewById(R.id.experience_group);
        pointGroup = view.findViewById(R.id.point_group);
        experienceNum = view.findViewById(R.id.experience_num);
        experienceBgImage = view.findViewById(R.id.experience_bg);
        pointNum = view.findViewById(R.id.point_num);
        pointCountBgImage = view.findViewById(R.id.point_count_bg);
        minuteLayout = view.findViewById(R.id.minute_layout);
        minuteView = view.findViewById(R.id.minute_view);
        seatUpText = view.findViewById(R.id.seat_up);
        dividerView = view.findViewById(R.id.divider);
    }

    /**
     * Loads the test image into the handle and sets the title and result text; both the start text
     * and the image open the assessment through emotionClickListener.
     */
    private void bindEmotion() {
        ImageLoader2.getInstance().load(getHostContext(), emotionTest.getImages(), emotionHandle, -1);
        emotionStart.setOnClickListener(emotionClickListener);
        emotionHandle.setOnClickListener(emotionClickListener);
        emotionResult.setText(emotionTest.getResult());
        emotionName.setText(emotionTest.getTitle());
    }

    /**
     * Makes a fresh ClickFlags for one tap with the profile set and every flag false; each
     * OperationCallback method then sets exactly one flag.
     */
    private ClickFlags buildProfile(SeatUpUserProfile userProfile) {
        ClickFlags flags = new ClickFlags();
        flags.profile = userProfile;
        return flags;
    }

    /**
     * Returns false in one case only: a tarot issue on the viewer's own seat while liveOn is set
     * and the sheet is not the viewer's own profile. refreshViews builds the operation grid only
     * when this returns true.
     */
    private boolean isOperationHidden() {
        if (userProfile.isTarotIssue) {
            if (userProfile.isSelfSeat && userProfile.liveOn && !isSelfUser) {
                return false;
            }
        }
        return true;
    }

    /**
     * Steps that set the same view run in this order, and the later one wins. For levelImage, the
     * seat-up block decides the final visibility after the URL check. For the tarot grid and lunar
     * text, the isSelfUser block hides them after the tarot branch.
     */
    private void refreshViews() {

        // Makes the sheet background consume clicks and gives it rounded top corners.
        getBgView().setClickable(true);
        getBgView().setBackgroundResource(R.drawable.live_room_confirm_dialog_top_circular_bg);
        loadAvatar(userProfile.getAvatarUrl());

        String nickname = userProfile.getNickname();
        nameText.setText(nickname);
        // A sex that is neither male nor female leaves the sex image unchanged.
        if (SexEnum.MALE == userProfile.getSex()) {
            sexImage.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (SexEnum.FEMALE == userProfile.getSex()) {
            sexImage.setImageResource(R.drawable.live_room_user_sex_female);
        }


        // One listener opens the membership page from the level icon, the experience background
        // and the points background; nothing happens when no MineService was given.
        SafeClickListener clickListener = new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (mineService != null) {
                    mineService.routerMember();
                }
            }
        };
        levelImage.setOnClickListener(clickListener);
        experienceBgImage.setOnClickListener(clickListener);
        pointCountBgImage.setOnClickListener(clickListener);
        String imageUrl = userProfile.levelImage;
        if (TextUtils.isEmpty(imageUrl)) {
            levelImage.setVisibility(View.GONE);
        } else {
            levelImage.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().load(activity, imageUrl, levelImage, 0);
        }

        // Teacher is read from the viewer's role, not from the profile, and is also used for the
        // birth details below.
        boolean isTeacher = (role.getRole() == UserRoleEnum.TEACHER);
        if (isTeacher) {
            freeGiftImage.setVisibility(userProfile.isFreeRewardGift ? View.VISIBLE : View.GONE);
        } else {
            freeGiftImage.setVisibility(View.GONE);
        }
        // Birth time is stored in seconds and converted to milliseconds for Calendar, so
        // 1,000,000,000 becomes 1,000,000,000,000 ms.
        if (userProfile.profileExist) {
            applyArea.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(userProfile.getBirthTime() * 1000L);
            SpanTextBuilder textBuilder = new SpanTextBuilder();
            // The gender text uses the question's sex (getSexDisplay), not the account sex; any
            // other value leaves it empty.
            String genderStr = "";
            if (SexEnum.MALE == userProfile.getSexDisplay()) {
                genderStr = "男";
            } else if (SexEnum.FEMALE == userProfile.getSexDisplay()) {
                genderStr = "女";
            }
            textBuilder.append(getContext().getString(R.string.live_room_user_question_gender));
            textBuilder.append(genderStr);
            textBuilder.append("    ");
            textBuilder.append(getContext().getString(R.string.oms_mmc_date_lunar));
            textBuilder.append(":");
            textBuilder.append(TimeFormatter.formatLunar(getHostContext(), calendar, false));

            // 八字是否隐藏
            if (userProfile.isSelfSeat || isTeacher) {
                lunarText.setText(textBuilder);
            } else {
                lunarText.setText(R.string.live_room_bazi_secrect);
            }

            String issue = userProfile.getIssue();
            String content = activity.getString(R.string.live_room_user_question_content, issue);
            // An empty question on the viewer's own seat becomes a clickable write-question
            // prompt; otherwise the formatted question text is shown as plain text.
            if (TextUtils.isEmpty(issue) && userProfile.isSelfSeat) {
                initWriteQuestion(content);
            } else {
                contentText.setText(content);
            }
        } else {
            applyArea.setVisibility(View.GONE);
        }
        followCount.setText(getContext().getString(R.string.live_room_follow_count, userProfile.getCare()));
        fansCount.setText(getContext().getString(R.string.live_room_fans_count, userProfile.getFans()));
        // Text that is empty after setting is replaced by "0".
        integralCount.setText(userProfile.getIntegral());
        if (TextUtils.isEmpty(userProfile.getIntegral())){
            integralCount.setText("0");
        }

       // 是否显示整条数据
        if (userProfile.isSeatUpStatus() && !userProfile.isSelfSeat) {
            followCount.setVisibility(View.GONE);
            fansCount.setVisibility(View.GONE);
            sexImage.setVisibility(View.GONE);
            levelImage.setVisibility(View.GONE);
            userTagView.setVisibility(View.GONE);
            divider1View.setVisibility(View.GONE);
        } else {
            followCount.setVisibility(View.VISIBLE);
            fansCount.setVisibility(View.VISIBLE);
            sexImage.setVisibility(View.VISIBLE);
            levelImage.setVisibility(View.VISIBLE);
            userTagView.setVisibility(View.VISIBLE);
            divider1View.setVisibility(View.VISIBLE);
        }

        // Experience and points are shown only on the viewer's own seat.
        if (userProfile.isSelfSeat) {
            experienceGroup.setVisibility(View.VISIBLE);
            pointGroup.setVisibility(View.VISIBLE);
            experienceNum.setText(String.valueOf(userProfile.exp));
            pointNum.setText(String.valueOf(userProfile.point));
        } else {
            experienceGroup.setVisibility(View.GONE);
            pointGroup.setVisibility(View.GONE);
        }
        if (isOperationHidden()) {
            initOperationList();
        }
        // A tarot issue shows the card grid in place of the lunar line.
        if (userProfile.isTarotIssue) {
            initTarotList();
            tarotCardList.setVisibility(View.VISIBLE);
            lunarText.setVisibility(View.GONE);
        }

        if (isSelfUser) {
            tarotCardList.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            drawTarotButton.setVisibility(View.GONE);
            lunarText.setVisibility(View.GONE);
        }
        // The emotion section needs both the emotion live type and a non-null test; otherwise it
        // is hidden and bindEmotion is skipped.
        if (LiveTypeEnum.EMOTION.getType() != liveType || emotionTest == null) {
            emotionRoot.setVisibility(View.GONE);
            return;
        }
        emotionRoot.setVisibility(View.VISIBLE);
        bindEmotion();
    }

    /**
     * Shows the sheet and returns an Observable that installs its OperationCallback only when
     * subscribed. Each tap emits one ClickFlags with a single flag set, and the stream never
     * completes. Another subscription replaces the callback field, so only the latest subscriber
     * receives taps.
     */
    public Observable<ClickFlags> showAndObserve() {
        show();
        return Observable.create(new ObservableOnSubscribe<ClickFlags>() {
            @Override
            public void subscribe(ObservableEmitter<ClickFlags> emitter) throws Exception {
                setOperationCallback(new OperationCallback() {
                    @Override
                    public void onForbidTalk(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickForbidTalk = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onJumpTopSeat(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickJumpTopSeat = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onInviteSeatUp(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickInviteSeatUp = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onFollow(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickFollowUser = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onEnableMic(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickEnableMic = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onCancelSetupManager(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickCancelSetupManager = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onSetupManager(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickSetupManager = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onDisableMic(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickDisableMic = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onDisableCamera(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickDisableCamera = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onLeaveSeat(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickLeaveSeat = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onWatchHome(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickUserHome = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onMore(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickMore = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onKickOutQueue(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickKickOutQueue = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onKickOutRoom(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickKickOutRoom = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onCancelForbidTalk(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickCancelForbidTalk = true;
                        emitter.onNext(flags);
                    }

                    @Override
                    public void onEnableCamera(SeatUpUserProfile profile) {
                        ClickFlags flags = buildProfile(profile);
                        flags.clickEnableCamera = true;
                        emitter.onNext(flags);
                    }
                });
            }
        });
    }

    /**
     * Stores all inputs and builds the content at once through refreshViews, then returns this so
     * calls can be chained. Views must already be bound, and userProfile and role must be
     * non-null, since refreshViews reads them.
     */
    public UserSeatUpOperationDialog configure(MineService mineService, Activity activity, SeatUpUserProfile userProfile, UserRoleState role, UserRoleState roleState,
                                               boolean isSelfUser, int liveType, RoomUserStatusModel.EmotionTest emotionTest, boolean emotionEnabled) {
        this.mineService = mineService;
        this.activity = activity;
        this.userProfile = userProfile;
        this.role = role;
        this.roleState = roleState;
        this.isSelfUser = isSelfUser;
        this.liveType = liveType;
        this.emotionTest = emotionTest;
        this.emotionEnabled = emotionEnabled;

        refreshViews();
        return this;
    }

    /**
     * Called with the profile after the sheet is dismissed; onSetupManager has an empty default,
     * while every other method must be implemented.
     */
    public interface OperationCallback {
        void onFollow(SeatUpUserProfile profile);

        void onWatchHome(SeatUpUserProfile profile);

        void onInviteSeatUp(SeatUpUserProfile profile);

        void onMore(SeatUpUserProfile profile);

        void onJumpTopSeat(SeatUpUserProfile profile);

        void onKickOutQueue(SeatUpUserProfile profile);

        void onForbidTalk(SeatUpUserProfile profile);

        void onCancelForbidTalk(SeatUpUserProfile profile);

        void onKickOutRoom(SeatUpUserProfile profile);

        void onCancelSetupManager(SeatUpUserProfile profile);

        default void onSetupManager(SeatUpUserProfile profile) {
        }

        void onLeaveSeat(SeatUpUserProfile profile);

        void onEnableMic(SeatUpUserProfile profile);

        void onDisableMic(SeatUpUserProfile profile);

        void onEnableCamera(SeatUpUserProfile profile);

        void onDisableCamera(SeatUpUserProfile profile);
    }

    /**
     * Combines the seat record (SeatUpUserProfileModel) with the room user's base info into the
     * flags and text the sheet reads. Several accessors return a field with a different name, so
     * check the body before relying on a getter's name.
     */
    public static class SeatUpUserProfile {
        //操作栏使用的字段
        List<UserOperationModel> operationList;
        private long birthTime;
        private String issue;
        private boolean isTarotIssue;
        private List<TarotModel> tarotList;
        private SexEnum questionSex;
        private String id;
        private String idText;
        private String nickname;
        private String expNum;
        public String requestText;
        public boolean isTeacherType;
        private boolean liveOn;
        private boolean profileExist;
        public boolean isSelfSeat;
        private boolean cameraOn;
        private boolean operationEnabled;
        private boolean muted;
        private boolean visible;
        private boolean groupForbid;
        private boolean roomManager;
        private String avatarUrl;
        private String frameImageUrl;
        private String userNickname;
        private SexEnum sex;
        private String care;
        private String fans;
        private String like;
        private String integral;
        private String exp;
        private String point;
        private boolean followUser;
        private int rewardWeekPosition;
        public boolean isFreeRewardGift;
        public String levelImage;
        @SerializedName("is_mystery_card")
        private int isMysteryCard;
        private boolean payCall;

        public SeatUpUserProfile(boolean liveOn, boolean isSelfSeat, boolean cameraOn, boolean operationEnabled, boolean muted, boolean visible,
                                 SeatUpUserProfileModel data, RoomUserStatusModel.BaseInfoBean baseInfo, String idText, String nickname, String expNum,
                                 String requestText) {
            // Seat data counts as present only when the model is non-null and its id is neither
            // empty nor "0". Example: id "0" leaves birth time, issue, tarot data and id at their
            // defaults, takes the question sex from baseInfo, and sets profileExist to false.
            boolean isUserDataExist = data != null && !TextUtils.isEmpty(data.getId()) && !"0".equals(data.getId());
            // 填充数据
            if (isUserDataExist) {
                birthTime = data.getBirthTime();
                issue = data.getIssue();
                this.isTarotIssue = data.getIsTarotIssue();
                tarotList = data.getTarotIntro();
                questionSex = SexEnum.mapping(data.getSex());
                this.id = data.getId();
            } else {
                questionSex = SexEnum.mapping(baseInfo.getSex());
            }
            // baseInfo is read here whatever the seat data, so it must be non-null.
            this.idText = idText;
            this.nickname = nickname;
            this.expNum = expNum;
            this.requestText = requestText;
            this.isTeacherType = baseInfo.isTeacherType();
            this.liveOn = liveOn;
            this.profileExist = isUserDataExist;
            this.isSelfSeat = isSelfSeat;
            this.cameraOn = cameraOn;
            this.operationEnabled = operationEnabled;
            this.muted = muted;
            this.visible = visible;
            this.groupForbid = baseInfo.isGroupForbid();
            this.roomManager = baseInfo.isRoomManager();
            this.avatarUrl = baseInfo.getAvatar();
            this.frameImageUrl = baseInfo.getFrameImage();
            this.userNickname = baseInfo.getNickname();
            this.sex = SexEnum.mapping(baseInfo.getSex());
            this.care = baseInfo.getCare();
            this.fans = baseInfo.getFans();
            this.like = baseInfo.getLike();

            this.integral = baseInfo.getIntegral();
            // 经验和积分
            this.exp = baseInfo.getExp();
            this.point = baseInfo.getPoint();

            this.followUser = baseInfo.isFollowUser();
            this.rewardWeekPosition = baseInfo.getRewardWeekPosition();
            this.isFreeRewardGift = baseInfo.isFreeRewardGift();
            this.levelImage = baseInfo.getLevelImage();
            this.isMysteryCard = baseInfo.getIsMysteryCard();
            this.payCall = baseInfo.isPayCall();
        }

        public void setOperationList(List<UserOperationModel> operationList) {
            this.operationList = operationList;
        }

        /**
         * Writes liveOn, which is read by isOperationHidden and by the head-wear choice.
         */
        public void setHidden(boolean liveOn) {
            this.liveOn = liveOn;
        }

        /**
         * Writes isMysteryCard, the value isSeatUpStatus and getLevelImageValue read.
         */
        public void setFollowedState(int followedState) {
            this.isMysteryCard = followedState;
        }

        /**
         * True only when the value is exactly 1.
         */
        public boolean isSeatUpStatus() {
            return isMysteryCard == 1;
        }

        /**
         * Reports roomManager from base info.
         */
        public boolean isOperationOn() {
            return roomManager;
        }

        public boolean isLiveOn() {
            return liveOn;
        }

        public boolean isProfileExist() {
            return profileExist;
        }

        public boolean isGroupForbid() {
            return groupForbid;
        }

        public boolean isFollowUser() {
            return followUser;
        }

        public boolean isCameraOn() {
            return cameraOn;
        }

        public boolean isOperationEnabled() {
            return operationEnabled;
        }

        public SexEnum getSex() {
            return sex;
        }

        /**
         * Returns questionSex: from the seat data when present, otherwise from base info.
         */
        public SexEnum getSexDisplay() {
            return questionSex;
        }

        public int getRewardPosition() {
            return rewardWeekPosition;
        }

        public String getIssue() {
            return issue;
        }

        /**
         * Returns the base-info nickname; the nickname passed to the constructor is used only for
         * the seat-up application page.
         */
        public String getNickname() {
            return userNickname;
        }

        public List<UserOperationModel> getOperationList() { return operationList; }

        public String getLike() {
            return like;
        }

        public int getLevelImageValue() {
            return isMysteryCard;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCare() {
            return care;
        }

        public String getFans() {
            return fans;
        }

        public long getBirthTime() {
            return birthTime;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    /**
     * Value emitted by showAndObserve: the profile plus one true flag naming the tapped operation.
     * Subscribers check the is... methods to find which action was chosen.
     */
    public static class ClickFlags implements UserMenuActions {
        public SeatUpUserProfile getProfile() {
            return profile;
        }

        private SeatUpUserProfile profile;
        private boolean clickEnableMic;
        private boolean clickDisableMic;
        private boolean clickEnableCamera;
        private boolean clickDisableCamera;
        private boolean clickInviteSeatUp;
        private boolean clickJumpTopSeat;
        private boolean clickKickOutQueue;
        private boolean clickKickOutRoom;
        private boolean clickFollowUser;
        private boolean clickForbidTalk;
        private boolean clickCancelForbidTalk;
        private boolean clickCancelSetupManager;
        private boolean clickSetupManager;
        private boolean clickLeaveSeat;
        private boolean clickUserHome;
        private boolean clickMore;

        /**
         * Reports the "more" flag.
         */
        public boolean isClickEnabled() {
            return clickMore;
        }

        @Override
        public boolean isClickCancelForbidTalk() {
            return clickCancelForbidTalk;
        }

        @Override
        public boolean isClickCancelSetupManager() {
            return clickCancelSetupManager;
        }

        @Override
        public boolean isClickDisableCamera() {
            return clickDisableCamera;
        }

        @Override
        public boolean isClickDisableMic() {
            return clickDisableMic;
        }

        @Override
        public boolean isClickEnableCamera() {
            return clickEnableCamera;
        }

        @Override
        public boolean isClickEnableMic() {
            return clickEnableMic;
        }

        @Override
        public boolean isClickFollowUser() {
            return clickFollowUser;
        }

        @Override
        public boolean isClickForbidTalk() {
            return clickForbidTalk;
        }

        @Override
        public boolean isClickInviteSeatUp() {
            return clickInviteSeatUp;
        }

        @Override
        public boolean isClickJumpTopSeat() {
            return clickJumpTopSeat;
        }

        @Override
        public boolean isClickKickOutQueue() {
            return clickKickOutQueue;
        }

        @Override
        public boolean isClickKickOutRoom() {
            return clickKickOutRoom;
        }

        @Override
        public boolean isClickLeaveSeat() {
            return clickLeaveSeat;
        }

        @Override
        public boolean isClickUserHome() {
            return clickUserHome;
        }

        @Override
        public boolean isClickSetupManager() {
            return clickSetupManager;
        }
    }

    // 点击回调
    private SeatUpCallback seatUpCallback;

    /**
     * Sizes the avatar by case. Without seat data it is 82 dp with the default foreground when
     * there is no frame URL, or 120 dp with the frame image loaded into it. With seat data it is
     * 82 by 86 dp with a seat-up head-wear background chosen by liveOn. The changed layout params
     * are applied at the end.
     */
    @Override
    protected void onHeadWearLoaded(ImageView avatarImage) {
        ViewGroup.LayoutParams layoutParams = avatarImage.getLayoutParams();
        if (userProfile == null || !userProfile.profileExist) {
            if (TextUtils.isEmpty(userProfile.frameImageUrl)) {
                layoutParams.width = DensityUtils.dp2px(getContext(), 82.0F);
                layoutParams.height = DensityUtils.dp2px(getContext(), 82.0F);
                avatarImage.setBackgroundResource(R.drawable.base_user_header_fg);
            } else {
                layoutParams.width = DensityUtils.dp2px(getContext(), 120.0F);
                layoutParams.height = DensityUtils.dp2px(getContext(), 120.0F);
                avatarImage.setBackgroundResource(R.color.oms_mmc_transparent);
                avatarImage.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().load(getHostContext(), userProfile.frameImageUrl, avatarImage, 0);
            }
        } else {
            avatarImage.setBackgroundResource(
                    userProfile.isLiveOn()
                    ? R.drawable.live_room_user_seat_up_ing_head_wear
                    : R.drawable.live_room_user_seat_up_head_wear
            );
            layoutParams.width = DensityUtils.dp2px(getContext(), 82.0F);
            layoutParams.height = DensityUtils.dp2px(getContext(), 86.0F);
        }
        avatarImage.setLayoutParams(layoutParams);
    }

    /**
     * Inflates the profile layout and attaches it straight into the base dialog's container.
     */
    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout container) {
        inflater.inflate(R.layout.live_room_dialog_user_seat_up_operation_content, container, true);
    }

    @Override
    protected void bindContent(View contentView) {
        bindViews(contentView);
    }

    /**
     * Lets a touch outside close the sheet, shows the close button and records the window-open
     * event.
     */
    @Override
    protected void initDialog() {
        super.initDialog();
        setCanceledOnTouchOutside(true);
        closeButton.setVisibility(View.VISIBLE);
        StatisticsHelper.track("melterio_live_user_information_window",
                "\u7528\u6237\u8d44\u6599\u5f39\u7a97");
    }

    /**
     * Width is 85% of the screen, so 1080 px gives 918, and the height wraps the content.
     */
    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        return new int[]{(int) (screenWidth * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
