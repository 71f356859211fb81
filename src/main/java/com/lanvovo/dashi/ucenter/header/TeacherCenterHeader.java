/*
 * Wires the top bar of a teacher profile screen. initViews looks up the back, follow and share
 * buttons and the top background; bind then attaches their click handlers for one User. Follow
 * clicks go to the TeaCenterUI, and share clicks go through ShareHelper with a tracking callback.
 * A broadcast on "key_subscribe_teacher" switches the follow icon to its followed state. bind also
 * posts the setup of a scroll listener that fades the top background in as the list scrolls,
 * caching two measured heights in fields across scroll callbacks.
 */
package com.lanvovo.dashi.ucenter.header;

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

import com.lanvovo.dashi.mediaplayer.PlayHelper;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.info.DefaultShareCallback;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterStatistics;
import com.lanvovo.dashi.ucenter.tcenter.client.ui.TeaCenterUI;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.stats.ShareTracker;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.LayoutUtils;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import com.talvavan.lingjidashi.base.lib.view.share.model.ShareOptions;

import oms.mmc.listener.BaseClickListener;

public class TeacherCenterHeader {
    private PlayHelper player;
    private String source;
    private FragmentActivity activity;
    private AnswerService answerService;
    private UCenterService uCenterService;
    private HomeService homeService;
    private TeaCenterUI teaCenterUI;
    private LifecycleOwner lifecycleOwner;

    private ImageView backButton,followButton,shareButton;
    private View topLayoutBg;

    /**
     * Both are measured lazily inside the scroll listener and kept once positive; zero means not
     * yet measured.
     */
    private float headerHeight,topBarHeight;

    public TeacherCenterHeader(FragmentActivity activity, PlayHelper player, String source, AnswerService answerService, UCenterService uCenterService, HomeService homeService,
                               TeaCenterUI teaCenterUI, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.player = player;
        this.source = source;
        this.answerService = answerService;
        this.uCenterService = uCenterService;
        this.homeService = homeService;
        this.teaCenterUI = teaCenterUI;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Requires initViews to have run first, since it dereferences the button fields assigned
     * there. A null user returns before any listener is set. Each call adds another scroll
     * listener and registers another broadcast receiver.
     */
    public void bind(RecyclerView recyclerView, View headerView, User item){
        if(item == null)return;
        backButton.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onClicked(View v) {
                if(activity != null && !activity.isFinishing()){
                    activity.finish();
                }
            }
        });
        // The follow button is only hidden here, for the user's own profile; nothing in this class
        // makes it visible again.
        if(item.isMine()){
            followButton.setVisibility(View.GONE);
        }
        updateFollowIcon(item.isFollow(),followButton);
        followButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                UCenterStatistics.followClick(activity, item.getId());
                teaCenterUI.onFollowClick(item);
            }
        });

        shareButton.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onClicked(View v) {
                User.IndexShare indexShare = item.getIndexShare();
                // Without share data from the user, the click does nothing.
                if(indexShare != null){
                    ShareOptions options = new ShareOptions();
                    options.setSource("teacher_index");
                    ShareHelper.shareLinkToPlatformWithCallback(activity, indexShare.getUrl(), indexShare.getTitle(), indexShare.getDesc(), item.getAvatar(), options,
                            new DefaultShareCallback(){
                                @Override
                                public void onShareResult(Platform platform) {
                                    super.onShareResult(platform);
                                    // Records the chosen platform with the teacher's id under
                                    // "t_uid", after the default callback handling has run.
                                    ShareTracker.trackShare(platform, "t_uid", item.getId());
                                }
                            }
                            );
                }
            }
        });

        // Posting defers adding the listener until the RecyclerView's message queue runs it, after
        // bind has returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                addScrollListener(recyclerView,headerView);
            }
        });
        // Any broadcast on this key marks the icon as followed; the receiver never sets it back to
        // unfollowed.
        new BroadcastRegistry(lifecycleOwner).register(new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                updateFollowIcon(true,followButton);
            }
        }, "key_subscribe_teacher");
    }

    /**
     * The button's selected state picks the icon set: the top variants when selected, the plain
     * ones otherwise. Within that set, follow picks the concerned or un-concern drawable.
     */
    public void updateFollowIcon(boolean follow, ImageView followButton) {
        if(followButton.isSelected()){
            followButton.setImageResource(follow?R.drawable.ucenter_top_concerned_icon:R.drawable.ucenter_top_un_concern_icon);
        }else {
            followButton.setImageResource(follow?R.drawable.ucenter_concerned_icon:R.drawable.ucenter_un_concern_icon);
        }
    }

    public void initViews(View view) {
        backButton = view.findViewById(R.id.uc_tea_center_top_back);
        topLayoutBg = view.findViewById(R.id.top_layout_bg);
        shareButton = view.findViewById(R.id.iv_share);
        followButton = view.findViewById(R.id.iv_follow);
        LayoutUtils.adaptTopView(activity,view.findViewById(R.id.cl_top_button));
    }

    /**
     * 添加滑动监听
     */
    public void addScrollListener(RecyclerView rv, View headView) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The header view's height is read on the first scroll after it has been laid out;
                // while it is still zero, the listener returns without changing the alpha.
                if (headerHeight <= 0) {
                    headerHeight = headView.getHeight();
                }
                if (headerHeight <= 0) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 for non-linear layout managers, so in that case only the scroll offset
                // decides the alpha.
                int topPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    topPosition =((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
                }
                // The height of the adapter item at position 0 is taken only while that item is
                // attached; findViewByPosition returns null once it has been recycled.
                if (topBarHeight <= 0 && layoutManager != null) {
                    View childView = layoutManager.findViewByPosition(0);
                    if (childView != null) {
                        topBarHeight = childView.getHeight();
                    }
                }
                if (headerHeight > 0 && topBarHeight > 0) {
                    // 第一项未滑出前，顶部背景按滚动距离渐显
                    int scrollHeight = recyclerView.computeVerticalScrollOffset();
                    float needScrollHeight = topBarHeight - headerHeight;
                    // Once the first item has scrolled off (topPosition 1 or more), the background
                    // is fully opaque regardless of the offset. A zero or negative distance also
                    // gives alpha 1 for any non-negative offset.
                    if (scrollHeight >= needScrollHeight || topPosition >= 1) {
                        topLayoutBg.setAlpha(1F);
                    } else {
                        // Example: topBarHeight 600 and headerHeight 200 give a distance of 400.
                        // An offset of 100 gives alpha 0.25, and an offset of 400 or more takes
                        // the branch above and gives 1.
                        float scale = scrollHeight / needScrollHeight;
                        topLayoutBg.setAlpha(scale);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
