/*
 * Binds a profile header inside a fragment's activity. bindViews finds the name, avatar, edit and
 * setting views inside two header bars, pads both bars below the status bar, sends the edit and
 * setting buttons to router paths, and later attaches a scroll listener that shows or hides the
 * title bar. bindUser then fills in the name, level image and avatar from a User, shows the edit
 * button only when a session token exists, and sends avatar taps to one of two places depending on
 * whether the user is the logged-in one. bindViews must run before bindUser, which uses the stored
 * views unchecked except the name view.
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
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.listener.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.common.EventTracker;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;

import mmc.image.ImageLoader;
import oms.mmc.util.DensityUtil;

public class MeHeaderBinder {
    private FragmentActivity activity;
    private RecyclerView recyclerView;

    private TextView nameView;
    private RCImageView headView;
    private ConstraintLayout titleLayout;

    private ImageView editView;
    private ImageView settingView;
    private ConstraintLayout settingLayout;

    private User user;

    /**
     * Only keeps the activity; no view is touched until bindViews supplies them.
     */
    public MeHeaderBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    // Shows the title bar once the list has scrolled past its first item.
    private void attachScrollListener(RecyclerView list, ConstraintLayout titleLayout) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager is handled; with any other layout manager the title
                // bar keeps whatever visibility it had.
                if (layoutManager instanceof LinearLayoutManager) {
                    // Position 0 means the first item is still the top visible one, so the bar
                    // stays GONE; at position 1 or more it turns VISIBLE.
                    if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() >= 1) {
                        titleLayout.setVisibility(View.VISIBLE);
                    } else {
                        titleLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Stores the user so the avatar listener can read its id when tapped; a null user throws on
     * its first getter in either branch.
     */
    public void bindUser(User user) {
        this.user = user;
        if (nameView != null) {
            nameView.setText(user.getNickname());
            LevelImageUtil.setLevelImage(activity, nameView, user.getLevelImage());
        }

        // The id comparison runs only when logged in, because of the short-circuit, so a guest
        // viewer always gets the remote avatar.
        boolean isSelf = UserSession.isLogin() && user.getId().equals(UserSession.getUserId());
        if (isSelf) {
            // The viewer's own header shows a bundled round avatar drawable instead of loading
            // user.getAvatar().
            headView.setImageResource(R.drawable.base_avatar_round_me);
        } else {
            ImageLoader.getInstance().loadImage(activity, user.getAvatar(), headView, -1);
        }
        // Visibility follows the token rather than isLogin; a null or empty token hides the edit
        // button.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            editView.setVisibility(View.GONE);
        } else {
            editView.setVisibility(View.VISIBLE);
        }
        // the word under the edit button goes and comes with it
        settingLayout.findViewById(R.id.me_header_edit_label).setVisibility(editView.getVisibility());

        // Both services are looked up on each bind and may be null, in which case that tap branch
        // does nothing.
        UCenterService uCenterService = (UCenterService) RouterNavigator.navigation("/ucenters/main");
        LoginService loginService = (LoginService) RouterNavigator.navigation("/logins/main");
        // Each call replaces the avatar listener; isSelf is fixed at bind time, while the id comes
        // from the field at tap time.
        headView.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (isSelf) {
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(activity, false, true, false);
                    }
                } else {
                    if (uCenterService != null) {
                        uCenterService.goUCenter(MeHeaderBinder.this.user.getId());
                    }
                }
            }
        });
    }

    public void bindViews(RecyclerView list, ConstraintLayout title, ConstraintLayout setting) {
        this.recyclerView = list;
        this.titleLayout = title;
        this.settingLayout = setting;

        // Name and avatar are found in the title bar, edit and setting buttons in the setting bar;
        // bindUser depends on these lookups.
        nameView = title.findViewById(R.id.me_header_name);
        headView = title.findViewById(R.id.me_header_head);

        editView = setting.findViewById(R.id.me_header_edit);
        settingView = setting.findViewById(R.id.me_header_setting);

        // Push both header bars below the status bar.
        int height = StatusBarUtil.getStatusBarHeight(activity);
        // Title gets status bar height plus 13dp, setting bar plus 7dp; at density 2.0 with a 48px
        // status bar that is about 74px and 62px.
        int margin = DensityUtil.dip2px(activity, 13.0F);
        title.setPadding(title.getPaddingLeft(), height + margin, title.getPaddingRight(), title.getPaddingBottom());
        margin = DensityUtil.dip2px(activity, 7.0F);
        setting.setPadding(setting.getPaddingLeft(), height + margin, setting.getPaddingRight(), setting.getPaddingBottom());

        // Each tap logs a tracking event first, then navigates by router path without passing any
        // data.
        editView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                EventTracker.onEvent("my_edit_data", "我的_编辑资料");
                RouterNavigator.navigation("/login/user/information/edit");
            }
        });
        settingView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                EventTracker.onEvent("my_set", "我的_设置");
                RouterNavigator.navigation("/mine/setting");
            }
        });

        // The scroll listener is attached later through the list's message queue rather than
        // immediately; every bindViews call adds one more listener.
        list.post(new Runnable() {
            @Override
            public void run() {
                attachScrollListener(list, titleLayout);
            }
        });
    }
}
