/*
 * Runs the header of a teacher profile page: it looks up the back, follow and share controls and a
 * top background view, wires their clicks, and fades that background in as the page list scrolls.
 * bindViews must run before bindTeacher, because bindTeacher and setFollowState read the view
 * fields it fills. A follow click is only handed to the RankCallback. The button changes to
 * "followed" through setFollowState, which the initial user state and a "key_subscribe_teacher"
 * broadcast both drive. The two height fields are measured lazily during scrolling and then cached
 * for later scroll events.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.client.TeacherCenterClient.RankCallback;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;

public class TeacherCenterHeader {
    private FragmentActivity activity;
    private PlayerController playerController;
    private String source;
    private AnswerService answerService;
    private LifecycleOwner lifecycleOwner;
    private RankCallback rankCallback;
    private UCenterService uCenterService;
    private HomeService homeService;
    private ImageView backImage;
    private View topLayoutBg;
    /**
     * Height of the header container passed to addScrollAlphaListener. It stays 0 until that view
     * has been laid out with a non-zero height, and is measured only once.
     */
    private float firstItemHeight;
    /**
     * Height of the list item at adapter position 0. It is cached the first time that item is
     * attached and has a non-zero height.
     */
    private float topLayoutHeight;
    private LinearLayout followContainer;
    private ImageView followIcon;
    private TextView followText;
    private FrameLayout shareContainer;
    private ImageView shareIcon;

    /**
     * Only stores dependencies. No view is touched until bindViews and bindTeacher are called.
     */
    public TeacherCenterHeader(FragmentActivity activity, PlayerController playerController, String source, AnswerService answerService, UCenterService uCenterService, HomeService homeService, RankCallback rankCallback, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.playerController = playerController;
        this.source = source;
        this.answerService = answerService;
        this.uCenterService = uCenterService;
        this.homeService = homeService;
        this.rankCallback = rankCallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * A null user returns before any listener, follow state or broadcast receiver is set up, so
     * the header stays inert.
     */
    public void bindTeacher(RecyclerView treeRv, View rootView, User user) {
        if (user == null) {
            return;
        }
        backImage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Skips finish when there is no activity or it is already finishing, for example
                // after a second tap.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.finish();
            }
        });
        //判断是否是自己， 自己不能关注自己
        if (user.isMine()||AppConfig.getInstance().isHideEntrance()) {
            followContainer.setVisibility(View.INVISIBLE);
        }
        if(AppConfig.getInstance().isHideEntrance()){
            shareContainer.setVisibility(View.INVISIBLE);
        }
        // Initial state comes from the user object. Later changes arrive only through
        // setFollowState calls.
        setFollowState(user.isFollow(), followText);
        followContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                PageEventTracker.trackFollowClick(activity, user.getId());
                // The follow request itself is left to the callback. This class does not flip the
                // button here.
                rankCallback.onFollowClick(user);
            }
        });

        shareIcon.setColorFilter(Color.WHITE);
        shareContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Without share data from the user, the click does nothing.
                User.IndexShare indexShare = user.getIndexShare();
                if (indexShare != null) {
                    ShareHelper.ShareParams shareParams = new ShareHelper.ShareParams();
                    shareParams.setSource("teacher_index");
                    // For a user id of 42 this gives "pages/user/orderIndex?answer_uid=42".
                    String path = "pages/user/orderIndex?answer_uid=" + user.getId();
                    ShareHelper.shareMiniProgram(activity, indexShare.getUrl(), indexShare.getTitle(), indexShare.getDesc(), user.getAvatar(), path, shareParams, new DefaultShareCallback() {
                        @Override
                        public void onShareSuccess(Platform platform) {
                            super.onShareSuccess(platform);
                            StatisticsHelper.trackShare(platform, "t_uid", user.getId());
                        }
                    });
                }
            }
        });

        // Posting defers attaching the listener until after the current layout pass. onScrolled
        // still rechecks the heights, since they may be 0 at that point.
        treeRv.post(new Runnable() {
            @Override
            public void run() {
                addScrollAlphaListener(treeRv, rootView);
            }
        });

        final BroadcastRegistry broadcastRegistry = new BroadcastRegistry(lifecycleOwner);
        broadcastRegistry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast can only switch the button to followed; nothing here switches it
                // back.
                setFollowState(true, followText);
            }
        }, "key_subscribe_teacher");
    }

    /**
     * The selected flag is set on both the container and the text so that state-based resources
     * can switch. The icon is hidden once followed. The text comes from the given TextView, while
     * the container and icon always come from the fields.
     */
    public void setFollowState(boolean selected, TextView textView) {
        followContainer.setSelected(selected);
        textView.setSelected(selected);
        followIcon.setVisibility(selected ? View.GONE : View.VISIBLE);
        textView.setText(selected ? R.string.base_followed : R.string.base_follow_with_no_add);

    }

    public void bindViews(View rootView) {
        backImage = rootView.findViewById(R.id.uc_tea_center_top_back);
        topLayoutBg = rootView.findViewById(R.id.top_layout_bg);
        followContainer = rootView.findViewById(R.id.uc_tea_info_banner_action_follow_container);
        followIcon = rootView.findViewById(R.id.uc_tea_info_banner_action_follow_icon);
        followText = rootView.findViewById(R.id.uc_tea_info_banner_action_follow);
        shareContainer = rootView.findViewById(R.id.uc_tea_service_action_share_container);
        shareIcon = rootView.findViewById(R.id.uc_tea_service_action_share);
        StatusBarHelper.adjustTopLayout(activity,rootView.findViewById(R.id.cl_top_button));
    }


    /**
     * Sets the top background's alpha to scroll offset divided by the difference between the first
     * item's height and the header's height. It becomes fully opaque once that difference is
     * scrolled or the first item leaves the top.
     */
    public void addScrollAlphaListener(RecyclerView rv, View headerContainer) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (firstItemHeight <= 0) {
                    firstItemHeight = headerContainer.getHeight();
                }
                if (firstItemHeight <= 0) {
                    return;
                }
                // With a non-linear layout manager this stays 0, so only the scroll offset decides
                // the alpha.
                int firstPositon = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    firstPositon = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
                // findViewByPosition returns null when item 0 is not attached, so the height is
                // measured only while that item is on screen.
                if (topLayoutHeight <= 0 && layoutManager != null) {
                    View topView = layoutManager.findViewByPosition(0);
                    if (null != topView) {
                        topLayoutHeight = topView.getHeight();
                    }
                }
                if (firstItemHeight <= 0 || topLayoutHeight <= 0) {
                    return;
                }
                int scroll = recyclerView.computeVerticalScrollOffset();
                // Example: a 600 px first item and a 200 px header give a distance of 400. A
                // scroll of 100 then gives alpha 0.25, and a scroll of 400 or more gives 1. If the
                // distance is 0 or negative, the first branch always applies, because the offset
                // is never negative.
                float distance = (topLayoutHeight - firstItemHeight);
                if (scroll >= distance || firstPositon >= 1) {
                    topLayoutBg.setAlpha(1);
                } else {
                    // The int offset divided by a float distance is float division, so the alpha
                    // ramps smoothly instead of jumping from 0 to 1.
                    topLayoutBg.setAlpha(scroll / distance);
                }
            }
        });
    }
}
