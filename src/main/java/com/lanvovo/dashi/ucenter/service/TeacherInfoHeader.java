/*
 * Drives the top bar of a teacher service page. initView binds the bar's views from the given
 * content view, wires the back, teacher-page and share buttons, and after a post installs a scroll
 * listener that fades the bar in as the list scrolls. setUser must come after initView because it
 * writes into the name view, and it must also come before any teacher-page tap or share, since
 * both read the user. Both height fields are filled lazily on the first scroll events, once layout
 * has given them sizes, and are cached from then on.
 */
package com.lanvovo.dashi.ucenter.service;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.share.info.DefaultShareCallback;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.appconfig.LingJiDaShiManager;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import oms.mmc.util.OnDebouncedClickListener;

public class TeacherInfoHeader {
    private FragmentActivity activity;
    private String source;
    private UCenterService ucenterService;
    private ImageView backButton;
    private TextView nameText;
    private TextView teacherPageButton;
    private ImageView shareButton;
    private View topLayout;
    private User user;
    /**
     * Height of the list item at position 0; stays 0 until that item has been laid out and
     * measured.
     */
    private float firstItemHeight;
    /**
     * Height of the header content view; 0 means it has not been measured yet.
     */
    private float topHeight;
    private View topBgView;
    public TeacherInfoHeader(FragmentActivity activity, String source) {
        this.activity = activity;
        this.source = source;
        // The provider is looked up by route path, and the teacher-page click skips navigation
        // when it comes back null.
        ucenterService = (UCenterService) NavigationHelper.getProvider("/ucenters/main");
    }
    /**
     * 分享老师页面
     */
    private void shareTeacher() {
        // Sharing does nothing until a user with share data has been set.
        if (user != null) {
            final User.IndexShare indexShare = user.getIndexShare();
            if (indexShare != null) {
                ShareHelper.share(activity,
                        indexShare.getUrl(),
                        indexShare.getTitle(),
                        indexShare.getDesc(),
                        user.getAvatar(), new DefaultShareCallback());
            }
        }
    }
    private void addScrollEffect(RecyclerView recyclerView, View contentView){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(topHeight <= 0){// 没有拿到高度，重新拿一次
                    topHeight = contentView.getHeight();
                }
                if(topHeight <= 0){// 没有拿到自己高度
                    return;
                }
                // 计算第一个Item的位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager instanceof LinearLayoutManager
                        ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : 0;
                if(firstItemHeight <= 0 && layoutManager != null){// 没有拿到第一个高度，重新拿一次
                    View firstView = layoutManager.findViewByPosition(0);
                    if(firstView != null){
                        firstItemHeight = firstView.getHeight();
                    }
                }
                if(topHeight <= 0 || firstItemHeight <= 0){// 没有拿到自己和第一个View高度
                    return;
                }
                // The fade runs over the distance it takes the first item to slide fully under the
                // top bar. With a first item 600 high and a top bar 200 high, scrollHeight is 400.
                // If the first item is no taller than the bar, scrollHeight is 0 or less, so the
                // bar is always fully shown.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                float scrollHeight = firstItemHeight - topHeight;
                // Once the first item has left the screen the offset alone is not checked, so the
                // bar stays fully opaque.
                if(scrollY >= scrollHeight || firstItemPosition >= 1){// 到顶部了
                    topLayout.setAlpha(1.0f);
                    topBgView.setAlpha(1.0f);
                    teacherPageButton.setAlpha(1.0f);
                    backButton.setColorFilter(Color.WHITE);
                    shareButton.setColorFilter(Color.WHITE);
                }else{
                    // For scrollY 100 of 400, alpha is 0.25 and the icons stay black; at 300,
                    // alpha is 0.75 and they turn white.
                    float alpha = (float)scrollY / scrollHeight;
                    topLayout.setAlpha(alpha);
                    topBgView.setAlpha(alpha);
                    teacherPageButton.setAlpha(alpha);
                    if(alpha > 0.5){// 一半的时候换颜色
                        backButton.setColorFilter(Color.WHITE);
                        shareButton.setColorFilter(Color.WHITE);
                    }else{
                        backButton.setColorFilter(Color.BLACK);
                        shareButton.setColorFilter(Color.BLACK);
                    }
                }
            }
        });
    }
    /**
     * Requires initView to have run, and the user must not be null because its nickname is read at
     * once.
     */
    public void setUser(User user){
        this.user = user;
        nameText.setText(user.getNickname());
    }
    public void initView(RecyclerView recyclerView, View contentView){
        final View headerView = contentView;
        backButton = headerView.findViewById(R.id.uc_tea_service_top_back);
        nameText = headerView.findViewById(R.id.name);
        teacherPageButton = headerView.findViewById(R.id.uc_tea_service_action_teacher_page);
        shareButton = headerView.findViewById(R.id.uc_tea_service_action_share);
        topLayout = headerView.findViewById(R.id.top_layout);
        topBgView = headerView.findViewById(R.id.top_view_bg);
        StatusBarUtils.fitStatusBarPadding(activity, topLayout);
        // 监听滑动，计算自己的按钮透明变化
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers adding the listener until the list has been laid out, so the
                // first scroll events can read real heights.
                addScrollEffect(recyclerView, contentView);
            }
        });
        // 返回按钮点击事件
        backButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    PageEventTracker.onBackClick(activity);
                    activity.finish();
                }
            }
        });
        // Either condition alone hides the share button; neither check ever makes it visible
        // again.
        if (LingJiDaShiManager.getInstance().isShareDisabled()) {
            shareButton.setVisibility(View.GONE);
        }
        if (LoginStore.getVerified()) {
            shareButton.setVisibility(View.GONE);
        }
        // 跳转到老师的页面按钮
        teacherPageButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Reads the user's id without a null check, so setUser must have been called
                // before the button can be tapped.
                PageEventTracker.onTeacherPageClick(activity, user.getId());
                if (ucenterService != null) {
                    ucenterService.goUCenter(user.getId(), source, null);
                }
            }
        });
        // 分享老师页面
        shareButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                shareTeacher();
            }
        });
    }
}
