/*
 * Wires the teacher page's top bar: back, share and follow buttons, plus a background whose
 * opacity follows how far the list has scrolled. bindViews must run before bindHeader, because
 * bindHeader uses the view fields that bindViews looks up. bindHeader attaches the click handlers
 * and defers the scroll binding through recyclerView.post. It also registers a receiver for
 * "key_subscribe_teacher" through a BroadcastRegistry built from the lifecycle owner. Bar and
 * first-item heights are cached in fields once they measure positive and are reused on later
 * scroll events.
 */
package com.lanvovo.dashi.ucenter.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.info.DefaultShareCallback;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.tcenter.client.callback.RankCallback;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.questionId;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 描述：老师顶部按钮
 */
public class TeacherTopBar {

    private FragmentActivity activity;

    private PlayerController player;

    private String teacherId;

    private ImageView backView, shareView, followView;

    private AnswerService answerService;

    private UCenterService uCenterService;

    private HomeService homeService;

    private RankCallback rankCallback;

    private LifecycleOwner lifecycleOwner;

    /**
     * Height of topLayout, read lazily on a scroll event; zero means not yet measured.
     */
    private float topBarHeight;

    private View topLayoutBg;

    /**
     * Height of adapter position 0, cached once it has been laid out; with topBarHeight it sets
     * the scroll distance over which the background fades in.
     */
    private float firstItemHeight;

    /**
     * Only stores dependencies; the view fields stay null until bindViews is called.
     */
    public TeacherTopBar(FragmentActivity activity, PlayerController player, String teacherId, AnswerService answerService, UCenterService uCenterService, HomeService homeService, RankCallback rankCallback, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.player = player;
        this.teacherId = teacherId;
        this.answerService = answerService;
        this.uCenterService = uCenterService;
        this.homeService = homeService;
        this.rankCallback = rankCallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 绑定HeaderView
     */
    public void bindHeader(RecyclerView recyclerView, View topLayout, User user) {
        // With no user, nothing is bound, so all three buttons keep no listener and no scroll
        // fading happens.
        if (user == null) {
            return;
        }
        backView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });

        // The follow button is hidden on the user's own page, but its icon and listener are still
        // set below.
        if (user.isMine()) {
            followView.setVisibility(View.GONE);
        }
        // The initial icon comes from the user's follow state at bind time.
        updateFollowIcon(user.isFollow(), followView);

        followView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                PageEventTracker.trackFollowClick(activity, user.getId());
                // Following is delegated to rankCallback; this listener does not change the icon
                // itself.
                rankCallback.onUserClick(user);
            }
        });

        shareView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Sharing needs the user's IndexShare; without it the click does nothing.
                User.IndexShare indexShare = user.getIndexShare();
                if (indexShare != null) {
                    ShareHelper.ShareParams shareParams = new ShareHelper.ShareParams();
                    shareParams.setSource("teacher_index");
                    ShareHelper.shareImageWithCallback(activity, indexShare.getUrl(), indexShare.getTitle(), indexShare.getDesc(), user.getAvatar(), shareParams, new DefaultShareCallback() {
                        @Override
                        public void onSuccess(Platform platform) {
                            super.onSuccess(platform);
                            // The share is tracked only when the callback reports success, tagged
                            // with the teacher's id.
                            StatisticsHelper.trackShare(platform, "t_uid", user.getId());
                        }
                    });
                }
            }
        });

        //绑定滚动监听事件
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the list's pending layout pass, so topLayout and the first item may
                // already have heights when the listener starts reading them.
                bindScrollAlpha(recyclerView, topLayout);
            }
        });

        // The receiver ignores the intent's contents and always shows the followed icon.
        new BroadcastRegistry(lifecycleOwner).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 刷新关注图标状态
                updateFollowIcon(true, followView);
            }
        }, "key_subscribe_teacher");

    }


    public void updateFollowIcon(boolean isFollow, ImageView followView) {
        // The icon set depends on the view's selected state: selected uses the top_ variants,
        // otherwise the plain ones.
        if (followView.isSelected()) {
            followView.setImageResource(isFollow ? R.drawable.ucenter_top_concerned_icon : R.drawable.ucenter_top_un_concern_icon);
        } else {
            followView.setImageResource(isFollow ? R.drawable.ucenter_concerned_icon : R.drawable.ucenter_un_concern_icon);
        }
    }

    /**
     * 顶部按钮
     */
    public void bindViews(View contentView) {
        // Fills the view fields that bindHeader and the scroll listener rely on.
        backView = contentView.findViewById(R.id.uc_tea_center_top_back);
        topLayoutBg = contentView.findViewById(R.id.top_layout_bg);
        shareView = contentView.findViewById(R.id.iv_share);
        followView = contentView.findViewById(R.id.iv_follow);
        questionId.bindTopButtons(activity, contentView.findViewById(R.id.cl_top_button));
    }


    public void bindScrollAlpha(RecyclerView recyclerView, View topLayout) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Measured on scroll rather than at bind time, since the layout may have zero
                // height before it is laid out.
                if (topBarHeight <= 0) {
                    topBarHeight = topLayout.getHeight();
                }

                if (topBarHeight <= 0) {
                    return;
                }

                // 1、获取顶部第一个可见item的index
				/*
					获取第一个可见的ItemPosition，只接受LinearLayoutManager的layoutManager
					注：有时候，如果recyclerview的item还没有布局，则findFirstVisibleItemPosition会返回-1
				 */
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 for non-linear layout managers, so only the scroll offset decides there;
                // a -1 from an unlaid list also falls through to the offset check.
                int firstPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }

                // 2、获取第一个item的高度
                if (firstItemHeight <= 0 && layoutManager != null) {
                    View firstItemView = layoutManager.findViewByPosition(0);
                    if (firstItemView != null) {
                        firstItemHeight = firstItemView.getHeight();
                    }
                }

                // 如果topBarHeight或firstItemHeight无效（<=0），则不处理
                if (topBarHeight <= 0 || firstItemHeight <= 0) {
                    return;
                }

                //计算background透明度
                int currentScrollDistance = recyclerView.computeVerticalScrollOffset();
                // 需要移动的px距离
                float totalAnimDistance = firstItemHeight - topBarHeight;

                // 判断是否已经完全滑过，是则为不透明
                if (currentScrollDistance >= totalAnimDistance || firstPosition >= 1) {
                    // Once the first item has scrolled off, the background stays opaque whatever
                    // the offset.
                    topLayoutBg.setAlpha(1);
                } else {
                    // 计算透明度
                    float alpha = currentScrollDistance / totalAnimDistance;
                    topLayoutBg.setAlpha(alpha);
                }
            }
        });
    }
}
