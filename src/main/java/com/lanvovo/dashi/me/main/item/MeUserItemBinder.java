/*
 * Binds the header card of the "me" screen: the avatar, frame, name, ingot balance, VIP and score
 * entries, the profile-edit tip, the activity counters and the login entry, all filled from a
 * TopModel and from values read from LoginStore. The constructor looks up the login, pay and
 * user-center services once, and the click handlers share them. onBindViewHolder runs on each
 * bind, and UserViewHolder caches its views once per inflated row. Whether a token exists decides
 * which parts are shown: the counters are filled by bindUserStats only for a logged-in user, and a
 * login button is inflated lazily only for a logged-out one.
 */
package com.lanvovo.dashi.me.main.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lanvovo.dashi.me.MeNavigator;
import com.lanvovo.dashi.me.MeTrackEvents;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.TopModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

import mmc.image.ImageLoader2;

import oms.mmc.util.AppHelper;

/**
 * @Description:我的-头部View
 */

public class MeUserItemBinder extends ItemViewBinder<TopModel, MeUserItemBinder.UserViewHolder> {

    /**
     * Host activity, used as the context for resources, image loading and routing; getHostActivity
     * hands it out.
     */
    private BaseLingJiActivity activity;
    private ImageLoader2 imageLoader;
    /**
     * The three services are fetched by route path and cast, so a click handler must check for
     * null before using one.
     */
    private UCenterService ucenterService;
    private PayService payService;
    private LoginService loginService;

    /**
     * Resolves each service only once, so every bind of this binder reuses the same instances.
     */
    public MeUserItemBinder(BaseLingJiActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        ucenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        payService = (PayService) NavigationHelper.navigate("/pays/main");
        loginService = (LoginService) NavigationHelper.navigate("/logins/main");
    }

    /**
     * Always shows vipLayout and resets the container's top padding on each bind; the isTeacher
     * argument is not read.
     */
    private void applyTopPadding(View userContainer, View vipLayout, boolean isTeacher) {
        vipLayout.setVisibility(View.VISIBLE);
        // Push the header content below the status bar plus a fixed offset
        int padding = StatusBarUtils.getStatusBarHeight(activity) + AppHelper.dpToPx(activity, 45.0f);
        // Keeps the existing left and right padding but forces the bottom padding to 0.
        userContainer.setPadding(userContainer.getPaddingLeft(), padding, userContainer.getPaddingRight(), 0);
    }

    @Override
    protected UserViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.me_main_item_user, parent, false);
        return new MeUserItemBinder.UserViewHolder(v);
    }

    /**
     * Runs on every bind of a reused holder, so each listener and visibility is set again here
     * rather than relying on the state left by an earlier bind.
     */
    @Override
    protected void onBindViewHolder(UserViewHolder holder, final TopModel model) {
        final User user = model.getUser();
        applyTopPadding(holder.userContainer, holder.vipLayout, user.isTeacher());

        boolean isSelfUser = false;
        // The user counts as the signed-in one only if LoginStore reports verified and its uid
        // equals this user's id; otherwise a remote avatar is loaded.
        if (LoginStore.getVerified() && user.getId().equals(LoginStore.getUid())) {
            isSelfUser = true;
        }
        // The own user gets a fixed local avatar drawable plus the userEmpty overlay, and every
        // other user gets their avatar URL loaded with the overlay hidden.
        if (isSelfUser) {
            holder.userAvatar.setImageResource(R.drawable.base_avatar_round_me);
            holder.userEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.userEmpty.setVisibility(View.GONE);
            imageLoader.loadImage(getHostActivity(), user.getAvatar(), holder.userAvatar, -1);
        }

        // The frame overlay is shown only when the model has a frame object with a non-empty image
        // URL, and it is hidden otherwise so a recycled row does not keep an old frame.
        if (model.getUserFrameImage() != null && !TextUtils.isEmpty(model.getUserFrameImage().getFrameImage())) {
            holder.userWear.setVisibility(View.VISIBLE);
            imageLoader.loadImage(getHostActivity(), model.getUserFrameImage().getFrameImage(), holder.userWear, 0);
        } else {
            holder.userWear.setVisibility(View.GONE);
        }
        // Copied into an effectively final local so the anonymous click listener below can capture
        // it.
        boolean finalIsSelfUser = isSelfUser;
        holder.userAvatar.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // An empty user id means there is no real user yet, so the tap is ignored before
                // any tracking or navigation.
                if (isEmptyUser(user)) {
                    return;
                }
                StatisticsHelper.trackEvent("my_person_image", "我的_个人头像");
                // The own user is sent to avatar editing through the login service, and any other
                // user is sent to that user's center page; both branches skip the action if their
                // service is null.
                if (finalIsSelfUser) {
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(getHostActivity(), false, true, false);
                    }
                } else {
                    if (ucenterService != null) {
                        MeTrackEvents.trackDynamicClick(holder.getContext());
                        ucenterService.goUCenter(user.getId());
                    }
                }
            }
        });

        // With an empty nickname the name and level icon are left unchanged, so a reused view
        // keeps what it showed before.
        if (!TextUtils.isEmpty(user.getNickname())) {
            holder.userName.setText(user.getNickname());
            ViewDrawableUtils.loadSmallIconInto(getHostActivity(), holder.userName, user.getLevelImage());
        }
        SpanTextBuilder spanBuilder = new SpanTextBuilder();
        // The text is the formatted ingot count from LoginStore, two spaces, then the recharge
        // label; a count that is not an integer is shown as the raw string.
        spanBuilder.append(formatCount(LoginStore.getIngot()))
                .append("  ")
                .append(holder.getString(R.string.me_recharge));
        holder.ingotCount.setText(spanBuilder);
        holder.ingotCount.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }
                StatisticsHelper.trackEvent("my_person_wing_wallet", "我的_钱包元宝");
                if (payService != null) {
                    payService.routeMyWallet();
                }
            }
        });

        String editTipContent = user.getInfoPerfectTitle();
        // The tip is shown only when the user has a non-empty perfection title.
        holder.flEditTip.setVisibility(TextUtils.isEmpty(editTipContent)? View.GONE : View.VISIBLE);
        holder.tvEditTip.setText(editTipContent);
        // Every bind posts a hide 5000 ms later, so a visible tip always disappears after five
        // seconds, and a rebind posts one more delayed hide.
        holder.flEditTip.postDelayed(() -> holder.flEditTip.setVisibility(View.GONE), 5000);

        holder.tvEditPersonalInfo.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.trackEvent("my_edit_data","我的_编辑资料");
                NavigationHelper.navigate("/login/user/information/edit");
            }
        });

        // The counters and their click handlers are bound only while a token exists; when logged
        // out they are left as they were.
        if (isLoggedIn()) {
            bindUserStats(holder, user);
        }

        // The animated ticket icon is loaded only when the model marks an update.
        if (model.isUpdate()) {
            LingJiImageLoader.getInstance().loadGif(getHostActivity(),
                    "https://cdn.example/image/fff0cc0d05df89-96x96.gif", holder.ticketIcon);
        }

        ThrottledClickListener mRVipClickListener = new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.trackEvent("my_member_center","我的_会员中心");
                MeNavigator.openNewUserVip();
            }
        };
        holder.vipLayout.setOnClickListener(mRVipClickListener);
        holder.scoreLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                MeTrackEvents.trackScoreMallClick(getHostActivity());
               StatisticsHelper.trackEvent("my_integral_tesco","我的_积分乐购");
                MeNavigator.openNewUserScore();
            }
        });

        // The VIP block (ly_vip) is hidden entirely when LoginStore says the VIP entry should be
        // hidden.
        if (LoginStore.isVipEntryHidden()) {
            holder.setVisible(R.id.ly_vip, false);
        } else {
            holder.setVisible(R.id.ly_vip, true);
            if (user != null) {
                User.VipInfoModel vipInfo = user.getVipInfo();
                if (vipInfo != null) {
                    // The welfare badge is hidden only when both the unreceived and the unused
                    // counts are zero or less.
                    holder.tvWelfare.setVisibility(vipInfo.getUnReceiveNum() <= 0 && vipInfo.getUnUsedNum() <= 0 ? View.GONE : View.VISIBLE);
                    if (vipInfo.getUnReceiveNum() > 0) {
                        holder.tvWelfare.setText(activity.getResources().getString(R.string.me_un_receive_welfare_count_txt,vipInfo.getUnReceiveNum()));
                    }
                    // This runs after the unreceived text, so when both counts are positive the
                    // unused-count message is the one shown, e.g. unreceived 2 and unused 3 shows
                    // the unused text with 3.
                    if (vipInfo.getUnUsedNum() > 0) {
                        holder.tvWelfare.setText(activity.getResources().getString(R.string.me_un_used_welfare_count_txt,vipInfo.getUnUsedNum()));
                    }
                }
            }
        }

        // Logged out means an empty token: the center and head areas are hidden and the login
        // entry is shown in their place.
        if (!isLoggedIn()) {
            holder.centerLayout.setVisibility(View.GONE);
            holder.headLayout.setVisibility(View.GONE);
            // The login entry is inflated from its stub the first time it is needed
            if (holder.loginView == null) {
                holder.loginView = holder.loginLayout.inflate().findViewById(R.id.login);
                holder.loginView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void doClick(View v) {
                        NavigationHelper.navigate("/login/login");
                        StatisticsHelper.trackEvent("my_login","我的_一键登录");
                    }
                });
            }
            holder.loginView.setVisibility(View.VISIBLE);
        } else {
            holder.centerLayout.setVisibility(View.VISIBLE);
            holder.headLayout.setVisibility(View.VISIBLE);
            // When logged in, the login view may never have been inflated, hence the null check.
            if (holder.loginView != null) {
                holder.loginView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up every view once at construction; loginView stays null until the login stub is first
     * inflated in onBindViewHolder.
     */
    static class UserViewHolder extends RViewHolder {
        private View userContainer;

        private ImageView userAvatar;
        private ImageView userWear;
        private ImageView userEmpty;
        private TextView userName;
        private TextView ingotCount;
        private TextView userDynamic;
        private TextView userFollow;
        private TextView userFans;
        private TextView userCollect;

        private View vipLayout;
        private View scoreLayout;
        private ImageView ticketIcon;

        private TextView tvWelfare;
        private View centerLayout;
        /**
         * A ConstraintLayout Group, so one visibility change applies to all the views it
         * references.
         */
        private Group headLayout;
        private ViewStub loginLayout;
        private View loginView;
        private TextView tvEditPersonalInfo;
        private FrameLayout flEditTip;
        private TextView tvEditTip;

        UserViewHolder(View view) {
            super(view.getContext(), view);
            initViews();
        }

        private void initViews() {
            userContainer = findViewById(R.id.user_container);
            userAvatar = findViewById(R.id.me_user_avatar);
            userWear = findViewById(R.id.me_user_wear);
            userEmpty = findViewById(R.id.me_user_empty);
            userName = findViewById(R.id.me_user_name);
            ingotCount = findViewById(R.id.ingot_count);
            userDynamic = findViewById(R.id.me_user_dynamic);
            userFollow = findViewById(R.id.me_user_follow);
            userFans = findViewById(R.id.me_user_fans);
            userCollect = findViewById(R.id.me_user_collect);
            vipLayout = findViewById(R.id.rl_vip);
            scoreLayout = findViewById(R.id.rl_score);
            ticketIcon = findViewById(R.id.tickey);
            tvWelfare = findViewById(R.id.tvWelfare);
            centerLayout = findViewById(R.id.center_layout);
            headLayout = findViewById(R.id.head_layout);
            loginLayout = findViewById(R.id.login_layout);

            tvEditPersonalInfo = findViewById(R.id.tv_edit_personal_info);

            flEditTip  = findViewById(R.id.flEditTip);
            tvEditTip  = findViewById(R.id.tvEditTip);

        }
    }

    /**
     * True for a null or empty id, which makes the click handlers do nothing.
     */
    private boolean isEmptyUser(User user) {
        return TextUtils.isEmpty(user.getId());
    }

    /**
     * Login is judged only by a non-empty token, not by the verified flag used for isSelfUser.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(LoginStore.getToken());
    }

    /**
     * Parses the count and formats it with formatCountWPlus; any failure, such as null, empty or
     * "12a", returns the input unchanged, e.g. "12a" stays "12a".
     */
    private String formatCount(String ingotCount) {
        try {
            return TimeFormatter.formatCountWPlus(Integer.parseInt(ingotCount));
        } catch (Exception ignored) {
            return ingotCount;
        }
    }

    /**
     * Builds each of the four counters the same way: the number enlarged 2x, black and bold, then
     * a line break, then its label, and then attaches that counter's click handler.
     */
    private void bindUserStats(UserViewHolder holder, final User user) {
        SpanTextBuilder dynamicBuild = new SpanTextBuilder();
        // String.valueOf is used so the number is turned into text before its spans are attached.
        dynamicBuild.appendWithSpans(String.valueOf(user.getVisitFootprint()), new RelativeSizeSpan(2f),
                new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        dynamicBuild.append("\n");
        dynamicBuild.append(getHostActivity().getString(R.string.me_user_dynamic));
        holder.userDynamic.setText(dynamicBuild);

        SpanTextBuilder followBuild = new SpanTextBuilder();
        followBuild.appendWithSpans(String.valueOf(user.getCareCount()), new RelativeSizeSpan(2f),
                new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        followBuild.append("\n");
        followBuild.append(getHostActivity().getString(R.string.me_user_focus));
        holder.userFollow.setText(followBuild);

        SpanTextBuilder fansBuild = new SpanTextBuilder();
        fansBuild.appendWithSpans(String.valueOf(user.getFansCount()), new RelativeSizeSpan(2f),
                new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        fansBuild.append("\n");
        fansBuild.append(getHostActivity().getString(R.string.me_user_fan));
        holder.userFans.setText(fansBuild);

        SpanTextBuilder collectBuild = new SpanTextBuilder();
        collectBuild.appendWithSpans(String.valueOf(user.getCollectArticle()), new RelativeSizeSpan(2f),
                new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        collectBuild.append("\n");
        collectBuild.append(getHostActivity().getString(R.string.me_user_collect));
        holder.userCollect.setText(collectBuild);

        holder.userDynamic.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }
                StatisticsHelper.trackEvent("my_browse","我的_浏览");
                NavigationHelper.navigate("/mine/history");
            }
        });
        holder.userFollow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }
                StatisticsHelper.trackEvent("my_focus","我的_关注");
                MeNavigator.openLikeList(true, user.getNickname(), user.getId());
            }
        });
        // Unlike the other counters, the fans event is tracked before the empty-id check, so it is
        // logged even when the tap then does nothing.
        holder.userFans.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.trackEvent("my_fans","我的_粉丝");
                if (isEmptyUser(user)) {
                    return;
                }
                MeNavigator.openLikeList(false, user.getNickname(), user.getId());
            }
        });
        // Uses SafeClickListener, while the other three counters use ThrottledClickListener.
        holder.userCollect.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }
                StatisticsHelper.trackEvent("my_collection","我的_收藏");
                NavigationHelper.navigate("/mine/favorite");
            }
        });

    }

    /**
     * Returns the activity given to the constructor; the bind code uses it as its context.
     */
    public BaseLingJiActivity getHostActivity() {
        return activity;
    }
}
