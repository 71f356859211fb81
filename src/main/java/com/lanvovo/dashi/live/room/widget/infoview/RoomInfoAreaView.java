/*
 * Shows the live room host header: avatar, name, online count, popularity, mic icon, speaking
 * animation and the follow or join-group button. Construction inflates the layout, wires the views
 * and subscribes to a countdown whose zero value marks the host offline, unless updateState has
 * already cancelled it. setData binds a RoomInfoAreaModel; updateState, updatePopularity and
 * updateFollow then redraw parts of it, sharing the reconnecting and isOnline flags that decide
 * what the count row shows. User actions leave through Callback, and the click handlers read the
 * model directly, so they assume setData has run.
 */
package com.lanvovo.dashi.live.room.widget.infoview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.JoinGroupStaticView;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * Des: 直播间头像名称View
 */
public class RoomInfoAreaView extends FrameLayout {
    /**
     * 讲课图标动画控件
     */
    private LottieAnimationView animationView;
    /**
     * 老师/机械麦图标
     */

    private ImageView micIcon;
    /**
     * 头像
     */
    private ImageView avatarView;
    /**
     * 名称
     */
    private TextView nameText;
    /**
     * 在线人数
     */
    private TextView onlineCountText;
    /**
     * 人气值
     */
    private TextView popularityText;
    /**
     * 关注按钮
     */
    private TextView followText;

    private JoinGroupStaticView joinGroupView;

    private RoomInfoAreaModel model;

    private FragmentActivity activity;
    /**
     * 是否在重连
     */
    private boolean reconnecting = true;
    /**
     * 是否在线
     */
    private boolean isOnline = false;

    /**
     * Subscription of the startup countdown, kept so stopPolling can cancel it.
     */
    private Disposable disposable;

    /**
     * Null until setCallback; each handler checks it, so clicks before then reach no listener,
     * though a follow click still tracks and flips the model.
     */
    private Callback callback;

    /**
     * Outlet for user actions on the header; the view only reports them, apart from flipping the
     * model's follow flag on a follow click.
     */
    public interface Callback {
        /**
         * 关注状态改变回调
         *
         * @param followed true关注，false取关
         */
        void onFollowChanged(boolean followed);

        /**
         * 取关按钮点击回调
         *
         * @param tuid 讲师id
         */
        void onUnfollowClick(String tuid);

        /**
         * 进群按钮点击
         *
         * @param groupInfo 群信息
         * @param tuid      讲师id
         * @param lid       直播id
         */
        void onJoinGroupClick(GroupInfo groupInfo, String tuid, String lid);

        /**
         * 头像点击
         */
        void onAvatarClick();

        /**
         * 名称点击
         */
        void onNameClick();
    }

    /**
     * The countdown starts at once, so a view that never receives updateState falls back to the
     * offline state when the countdown reaches zero.
     */
    public RoomInfoAreaView(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        startPolling(lifecycleOwner);
    }

    /**
     * While reconnecting only popularity is refreshed, leaving the reconnect text set by
     * updateState. Online shows both counts with the people icon. Offline shows the preview text
     * and hides popularity when the status is WAIT, otherwise both counts. Example: after
     * updateState(false, true, false) with status WAIT, the row reads the foreshow string with the
     * offline dot.
     */
    private void updateCountViews(String onlineNumStr, String popularityStr) {
        if (reconnecting) {
            popularityText.setVisibility(VISIBLE);
            popularityText.setText(popularityStr);
            return;
        }
        if (isOnline) {
            popularityText.setVisibility(VISIBLE);
            popularityText.setText(popularityStr);
            onlineCountText.setText(onlineNumStr);
            BadgeUtils.setLeftResDrawable(onlineCountText, R.drawable.live_room_info_people_icon);
            return;
        }
        boolean isWaiting = model.getStatus() == LiveStatusEnum.WAIT.getCode();
        if (isWaiting) {
            onlineCountText.setText(R.string.live_room_foreshow);
            popularityText.setVisibility(GONE);
            BadgeUtils.setLeftResDrawable(onlineCountText, R.drawable.live_room_info_area_offline_dot);
        } else {
            popularityText.setVisibility(VISIBLE);
            onlineCountText.setText(onlineNumStr);
            popularityText.setText(popularityStr);
            BadgeUtils.setLeftResDrawable(onlineCountText, R.drawable.live_room_info_people_icon);
        }
    }

    /**
     * Followed hides the follow button and shows the join-group view, as a gold icon for the owner
     * or a joined member and as join text otherwise; it stays hidden without group info or when
     * following is disabled. Not followed shows the follow text and hides the join-group view.
     */
    private void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            followText.setVisibility(GONE);
            if (model.getGroupInfo() == null || ConfigHolder.getInstance().isFollowDisabled()) {
                joinGroupView.setVisibility(GONE);
                return;
            }
            if (model.isSelf() || model.getGroupInfo().getIsJoin()) {
                joinGroupView.showGoldIcon();
            } else {
                joinGroupView.showJoinText();
            }
            joinGroupView.setVisibility(VISIBLE);
        } else {
            followText.setText(R.string.base_follow1);
            followText.setVisibility(VISIBLE);
            joinGroupView.setVisibility(GONE);
        }
    }

    private void bindData() {
        // For the owner or when following is disabled, both buttons are hidden here, and
        // updateFollowButton below is skipped so they stay hidden.
        if (model.isSelf() || ConfigHolder.getInstance().isFollowDisabled()) {
            followText.setVisibility(GONE);
            joinGroupView.setVisibility(GONE);
        }

        ImageLoader2.getInstance().loadImage(activity, model.getAvatarUrl(), avatarView, -1);
        nameText.setText(model.getName());
        String onLineNumberStr = String.valueOf(model.getOnlineNum());
        String popularityStr = model.getPopularityCount();
        // Before any updateState call reconnecting is still true, so this first pass writes only
        // popularity.
        updateCountViews(onLineNumberStr, popularityStr);

        boolean isFollow = model.isFollow();
        if (!model.isSelf() && !ConfigHolder.getInstance().isFollowDisabled()) {
            updateFollowButton(isFollow);
        }
        if (LiveRoomManager.getInstance().isVideoLive()) {
            findViewById(R.id.area_view_layout).setBackgroundResource(R.drawable.live_room_question_video_bg);
        }
    }

    /**
     * A zero tick is treated as a timeout: not teacher, offline, not reconnecting. The throws
     * clause matches the RxJava Consumer that subscribe takes.
     */
    private void onCountdownTick(Integer aLong) throws Exception {
        if (aLong == 0) {
            updateState(false, true, false);
        }
    }

    private void startPolling(LifecycleOwner lifecycleOwner) {
        // Inflation must come first: initViews looks up children of this layout, and
        // setClickListeners uses the views initViews found.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_info_area_view, this, true);

        initViews();

        setClickListeners();

        disposable = RxClickUtils.countdown(0L, 1L, 2, TimeUnit.SECONDS)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(lifecycleOwner))
                .subscribe(this::onCountdownTick);
    }

    private void initViews() {
        joinGroupView = findViewById(R.id.follow_join_group);
        // Reads group info, tuid and lid from the model at click time, so later model changes are
        // reflected.
        joinGroupView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (callback != null) {
                    callback.onJoinGroupClick(model.getGroupInfo(), model.getTuid(), model.getLid());
                }
            }
        });

        avatarView = findViewById(R.id.avatar);
        animationView = findViewById(R.id.cuv_anim);
        micIcon = findViewById(R.id.teacher_mic);
        nameText = findViewById(R.id.name);
        onlineCountText = findViewById(R.id.online_count);
        followText = findViewById(R.id.follow);
        popularityText = findViewById(R.id.popularity);
    }

    /**
     * Does nothing once the countdown has finished or been cancelled, so updateState can call it
     * on every update.
     */
    public void stopPolling() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void setClickListeners() {

        //头像点击
        avatarView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.onAvatarClick();
                }
            }
        });

        //名字点击
        nameText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.onNameClick();
                }
            }
        });

        // A not-followed model is tracked, set to followed and reported, e.g. false →
        // setFollow(true) → onFollowChanged(true); the button is not redrawn here, updateFollow
        // does that. A followed model only forwards the tuid to onUnfollowClick and stays
        // unchanged.
        followText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                boolean isFollowState = model.isFollow();
                if (isFollowState) {
                    if (callback != null) {
                        callback.onUnfollowClick(model.getTuid());
                    }
                } else {
                    LiveRoomTracker.trackTopFollowClick(getContext(), model.getLid(), model.getTuid());
                    model.setFollow(!isFollowState);
                    boolean follow = model.isFollow();
                    if (callback != null) {
                        callback.onFollowChanged(follow);
                    }
                }
            }
        });
    }


    /**
     * Cancelling the countdown first keeps a later zero tick from overwriting this state.
     * Reconnecting keeps isOnline as it was; otherwise isOnline is set before showAnimation runs,
     * because showAnimation checks it.
     */
    public void updateState(boolean isTeacher, boolean isOffline, boolean isReconnecting) {
        reconnecting = isReconnecting;
        stopPolling();
        if (isReconnecting) {
            hideAnimation();
            micIcon.setImageResource(R.drawable.live_room_seat_mic_reconnect);
            onlineCountText.setText(R.string.live_room_reconnect);
            BadgeUtils.setLeftResDrawable(onlineCountText, R.drawable.live_room_info_area_reconnect_dot);
        } else {
            isOnline = !isOffline;
            if (isOffline || !isTeacher) {
                hideAnimation();
            } else if (isTeacher) {
                showAnimation();
            }
            // Online teacher gets the star, offline gets the offline icon, online non-teacher gets
            // the closed-mic icon.
            if (!isOffline && isTeacher) {
                micIcon.setImageResource(R.drawable.live_room_teacher_star_symbol);
            } else {
                // 离线显示离线图标
                if (isOffline) {
                    micIcon.setImageResource(R.drawable.live_room_seat_mic_offline);
                } else {
                    // 麦克风已关闭，在线也显示此图标
                    micIcon.setImageResource(R.drawable.live_room_seat_mic_close);
                }
            }
            // The reconnecting branch skips this recount, so the row keeps the reconnect text
            // until the next non-reconnecting update.
            if (model != null) {
                String onLineNumberStr = String.valueOf(model.getOnlineNum());
                String popularityStr = model.getPopularityCount();
                updateCountViews(onLineNumberStr, popularityStr);
            }
        }

    }

    /**
     * 更新在线人数和人气
     */
    public void updatePopularity(IMRoomPopularityModel popularity) {
        // Only the online count is written back; the popularity shown here is not stored, so a
        // later redraw from updateState uses the model's popularityCount. Ignored before setData.
        if (null != model) {
            model.setOnlineNum(popularity.getOnlineNum());
            String onLineNumberStr = String.valueOf(model.getOnlineNum());
            String popularityStr = String.valueOf(popularity.getPopularity());
            updateCountViews(onLineNumberStr, popularityStr);
        }
    }

    public void updateFollow(boolean isFollow) {
        if (null != model) {
            model.setFollow(isFollow);
            updateFollowButton(isFollow);
        }
    }

    public void hideAnimation() {
        animationView.setVisibility(GONE);
    }

    /**
     * No-op while offline; playback is not restarted when already running.
     */
    public void showAnimation() {
        if (!isOnline) {
            return;
        }
        animationView.setVisibility(VISIBLE);
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    /**
     * Goes through the join-group listener, so the callback receives the same arguments as a tap.
     */
    public void performJoinGroupClick() {
        if (joinGroupView != null) {
            joinGroupView.performClick();
        }
    }


    /**
     * The activity is stored before binding because bindData uses it to load the avatar.
     */
    public void setData(FragmentActivity activity, RoomInfoAreaModel model) {

        this.activity = activity;
        this.model = model;
        bindData();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
