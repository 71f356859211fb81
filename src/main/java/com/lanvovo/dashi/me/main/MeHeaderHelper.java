/*
 * Drives a profile screen's header layout and a toolbar placed over a RecyclerView. initViews must
 * run first: it finds the name, avatar, edit and setting views, pads both layouts below the status
 * bar, routes the edit and setting buttons, and then posts the attachment of a scroll listener
 * that shows the header layout only after the list has scrolled past its first item. bindUser then
 * fills the name, level icon and avatar from a User and sets the avatar's tap action, which
 * depends on whether that user is the logged-in one.
 */
package com.lanvovo.dashi.me.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.listener.SimpleClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

import mmc.image.ImageLoader2;
import oms.mmc.util.AppHelper;

public class MeHeaderHelper {
    private FragmentActivity activity;
    /**
     * Last user passed to bindUser; the avatar click reads this field when tapped, so it uses the
     * most recently bound user.
     */
    private User currentUser;

    private RecyclerView recyclerView;
    /**
     * Padded under the status bar in initViews and shown or hidden by the scroll listener.
     */
    private ConstraintLayout headerLayout;
    /**
     * Holds the edit and setting buttons; this class only pads it and never changes its
     * visibility.
     */
    private ConstraintLayout toolbarLayout;

    private TextView nameView;
    private RCImageView avatarView;//头像

    private ImageView editView;
    private ImageView settingView;


    public MeHeaderHelper(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * The toolbar must contain the edit and setting ids, because listeners are set on them at once
     * and a missing view throws here.
     */
    public void initViews(RecyclerView parent, ConstraintLayout header, ConstraintLayout toolbar) {
        this.recyclerView = parent;
        this.headerLayout = header;
        this.toolbarLayout = toolbar;
        nameView = header.findViewById(R.id.me_header_name);
        avatarView = header.findViewById(R.id.me_header_head);

        editView = toolbar.findViewById(R.id.me_header_edit);
        settingView = toolbar.findViewById(R.id.me_header_setting);

        //顶部留出状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Top padding becomes the status bar height plus 13dp converted to pixels, e.g. 24 + 26 =
        // 50px where 13dp converts to 26px; the left, right and bottom padding are kept.
        int headerTop = AppHelper.dp2px(activity, 13f) + statusBarHeight;
        header.setPadding(header.getPaddingLeft(), headerTop, header.getPaddingRight(), header.getPaddingBottom());

        // The toolbar gets a smaller 7dp gap; because the top padding is overwritten rather than
        // added, calling initViews again does not accumulate it.
        int barTop = statusBarHeight + AppHelper.dp2px(activity, 7f);
        toolbar.setPadding(toolbar.getPaddingLeft(), barTop, toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        // Each button logs an analytics event before navigating to its route.
        editView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("my_edit_data", "我的_编辑资料");
                NavigationHelper.navigate("/login/user/information/edit");
            }
        });

        settingView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.onEvent("my_set", "我的_设置");
                NavigationHelper.navigate("/mine/setting");
            }
        });
        // Posted to the RecyclerView's message queue, so the listener is added on a later
        // main-thread pass; scrolls before that do not toggle the header.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                bindScrollListener(recyclerView, headerLayout);
            }
        });
    }

    //列表滚动过第一项后显示该布局，否则隐藏
    private void bindScrollListener(RecyclerView recyclerView, ConstraintLayout layout) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a LinearLayoutManager or a subclass such as GridLayoutManager is handled;
                // with any other manager the visibility is left unchanged.
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // A first visible position of 3 shows the layout, while 0 hides it; an empty
                    // list reports -1 and also hides it. Visibility changes only on scroll events,
                    // so before the first scroll the layout keeps its initial state.
                    if (((LinearLayoutManager) manager).findFirstVisibleItemPosition() >= 1) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Call after initViews: avatarView is used without a null check, while the name step is
     * skipped when nameView is null. user and its id must be non-null.
     */
    public void bindUser(User user) {
        this.currentUser = user;
        if (nameView != null) {
            nameView.setText(user.getNickname());
            ViewDrawableUtils.loadSmallIconInto(activity, nameView, user.getLevelImage());
        }

        // Computed once per bind and captured by the click listener below; it needs an active
        // login and a uid equal to this user's id.
        boolean isMe = LoginStore.isLogin() && user.getId().equals(LoginStore.getUid());
        if (isMe) {
            // The logged-in user gets a bundled round avatar drawable, and other users get their
            // remote avatar loaded through ImageLoader2.
            avatarView.setImageResource(R.drawable.base_avatar_round_me);
        }else {
            ImageLoader2.getInstance().display(activity, user.getAvatar(), avatarView, -1);
        }

        // Visibility depends on the logged-in account's cloud id, not on the bound user, so an
        // empty or null cloud id hides the avatar for every user.
        if (TextUtils.isEmpty(LoginStore.getUserCloudId())) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
        }


        // Both services are looked up through the router on each bindUser call and may be null;
        // the click handler checks them before use.
        UCenterService uCenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        LoginService loginService = (LoginService) NavigationHelper.navigate("/logins/main");
        // Setting a new listener replaces the one from any earlier bind.
        avatarView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Tapping one's own avatar opens avatar editing through the login service, and
                // tapping another user's avatar opens that user's center by currentUser's id.
                if (isMe) {
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(activity, false, true, false);
                    }
                } else {
                    if (uCenterService != null) {
                        uCenterService.goUCenter(currentUser.getId());
                    }
                }
            }
        });
    }
}
