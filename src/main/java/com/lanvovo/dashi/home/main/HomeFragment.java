/*
 * Runs the app's main screen: a five-page ViewPager that only tab taps can change, a custom
 * radio-group tab bar with a Lottie animation or server icon per tab, a draggable floating button
 * for the current live session, and slide animations that hide or show the tab bar when the
 * recommend page locks scrolling. setupPages needs tabGroup and mainViewPager from initTabViews,
 * and onLoadData uses fmService and homeTabHelper from onPrepare. homeType is the shared current
 * page index: page-change, tab-check, broadcast and RxBus handlers all read or write it.
 * isTabAnimating, set by the Lottie listener, blocks page and tab handling while a tab animation
 * plays.
 */
package com.lanvovo.dashi.home.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.dailyactivity.GlobalBannerDialogManager;
import com.lanvovo.dashi.home.HomeTabFragment;
import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.core.HomeTabIconModel;
import com.lanvovo.dashi.home.dialog.ActPayResult;
import com.lanvovo.dashi.home.dialog.PermissionDialog;
import com.lanvovo.dashi.home.helper.HomeTabHelper;
import com.lanvovo.dashi.home.livecurrent.LiveCurrentHolder;
import com.lanvovo.dashi.home.main.widget.ProtrudeButton;
import com.lanvovo.dashi.home.main.widget.ProtrudeButtonConfig;
import com.lanvovo.dashi.home.recomm.RecommHelper;
import com.lanvovo.dashi.home.router.HomeRouter;
import com.lanvovo.dashi.home.startup.HomeStartupHelper;
import com.lanvovo.dashi.live.room.ui.helper.impl.MinImHelper;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.common.ServiceHelper;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.DispatchLiveSource;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.talvavan.lingjidashi.base.lib.base.AppState;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.common.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.manager.PermissionManager;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.DrawableLoader;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewUtils;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;
import com.talvavan.lingjidashi.base.lib.view.LingJiRadioButton;
import com.talvavan.lingjidashi.base.lib.view.LingJiRadioGroup;
import com.talvavan.lingjidashi.base.lib.view.dialog.AgreementDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseTipDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmTipDialog;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.liba_young.manage.YoungManager;

import oms.mmc.young.YoungModeHelper;

import org.json.JSONObject;

public class HomeFragment extends BaseLingJiFragment implements LingJiRadioGroup.OnCheckedChangeListener,
        LingJiRadioButton.OnCheckedStatusChangeListener {
    private static final int TAB_RECOMMEND_FLAG = 1;
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Used as the request tag for HomeApiClient calls and as the source tag passed to
     * dispatchLive.
     */
    private static final String HOME_TAB_TAG = "HomeTabFragment";
    /**
     * These indices follow the page order built in onLoadData: 0 recommend, 1 answer, 2 broadcast
     * station, 3 message, 4 mine.
     */
    private static final int TAB_MINE_INDEX = 4;
    private static final int TAB_MESSAGE_INDEX = 3;
    private static final int TAB_BROADCAST_INDEX = 2;
    /**
     * Filled by HomeFragment$$ARouter$$Autowired.inject through the route named here; onLoadData
     * and the live entry click read it.
     */
    @Autowired(name = "/lives/main")
    LiveService liveService;
    @Autowired(name = "/answers/main")
    AnswerService answerService;
    @Autowired(name = "/messages/main")
    MessageService messageService;
    @Autowired(name = "/mines/main")
    MineService mineService;
    /**
     * Holds the current page index; the code compares it with HomeTypeEnum codes and also passes
     * it straight to setCurrentItem and pagerAdapter.getFragment, so those codes double as page
     * positions.
     */
    private int homeType = HomeTypeEnum.RECOMMEND.getCode();
    /**
     * Sub-page selector forwarded to pages under "ext_flag"; onNewArguments can set it to -1 when
     * the key is missing.
     */
    private int homeSubType = HomeSubTypeEnum.RECOMMEND.getCode();
    /**
     * True only when the arguments carry the DAY_SIGN code; selectCurrentTab clears it after one
     * recommend refresh.
     */
    private boolean isDaySign;
    private ControllerViewPager mainViewPager;
    private LingJiRadioGroup tabGroup;
    private BaseFragmentAdapter pagerAdapter;
    private TextView messageDotText;
    private TextView broadcastDotText_placeholder;
    private TextView recommendTabText;
    private LottieAnimationView recommLottie;
    private LottieAnimationView serviceLottie;
    private LottieAnimationView discoverLottie;
    private LottieAnimationView messageLottie;
    private LottieAnimationView mineLottie;
    private TextView serviceTabText;
    /**
     * Despite its name this holds the text view of the broadcast-station button, and loadTabIcons
     * gives it the icon for sort 1.
     */
    private TextView recommTabText;
    private TextView messageTabText;
    private TextView mineTabText;
    /**
     * Inner image on the recommend button, switched between a to-top arrow and the selected icon
     * by header visibility.
     */
    private ImageView toTopImage;
    private ProtrudeButton liveButton;
    private View dividerView;
    private DraggableView<LinearLayout> dragHelper;
    private FrameLayout tabContentLayout;
    private MinImHelper minImHelper;
    private PageHelper pageHelper;
    /**
     * True between a tab Lottie's start and end; while set, onPageChanged ignores page changes,
     * onCheckedChanged undoes tab taps and onCheckedStatusChanged skips text state.
     */
    private boolean isTabAnimating;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    /**
     * Shared by both slide animators; each slide re-reads it from tabGroup before starting, and
     * the update handlers write bottomMargin into it.
     */
    private FrameLayout.LayoutParams contentLayoutParams;
    private HomeTabHelper homeTabHelper;
    /**
     * Keyed by each icon's sort value; loadTabIcons reads keys 0 to 4 only, and a later icon with
     * a duplicate sort replaces the earlier one.
     */
    private Map<Integer, HomeTabIconModel> tabIconMap;
    /**
     * Set once server icons load; afterwards the recommend tab no longer toggles its Lottie and
     * to-top image.
     */
    private boolean hasTabIcons = false;
    private ConstraintLayout contentGuideLayout;
    private HomeTabFragment homeTabFragment;
    private RecommHelper recommHelper;
    private HomeService homeService;
    /**
     * Remembers whether the recommend header was last reported visible, so the Lottie end handler
     * can restore the to-top image.
     */
    private boolean isRecommendScrolledTop;
    private FMService fmService;
    /**
     * Shows the unread message count from broadcasts on the message tab's badge.
     */
    private BroadcastReceiver unreadMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // A missing extra counts as zero unread messages.
            int unreadCount = intent.getIntExtra("ext_data", 0);
            intent.getIntExtra("ext_data_1", 0);
            ViewUtils.showUnreadCount(unreadCount, messageDotText);
        }
    };
    /**
     * Follows live-session broadcasts: a minimized live shows the floating avatar button,
     * otherwise the button is reset and hidden.
     */
    private BroadcastReceiver liveStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // A missing flag is treated as not minimized, which takes the hide branch.
            boolean isMinimizeLive = intent.getBooleanExtra("key_minimize_live", false);
            if (isMinimizeLive) {
                // MinImHelper is created lazily on the first minimized-live broadcast and then
                // reused.
                if (minImHelper == null) {
                    minImHelper = new MinImHelper(getLifecycleOwner());
                }
                refreshLiveButton();
                // stopPageHelper hides the recommend float view, so the live avatar and float view
                // are not shown together; the else branch shows it again through stopRecommHelper.
                stopPageHelper();
            } else {
                hideLiveButton();
                stopRecommHelper();
            }
        }
    };
    /**
     * Shared by all five tab Lottie views through addLottieListeners, so any tab animation sets
     * and clears isTabAnimating.
     */
    Animator.AnimatorListener tabAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(final Animator animation) {
            isTabAnimating = true;
        }

        // Clearing the flag here re-enables tab and page handling once the animation finishes.
        @Override
        public void onAnimationEnd(final Animator animation) {
            isTabAnimating = false;
            // Brings back the to-top image, hidden by the tab touch, when the recommend page ends
            // its animation with the header still reported visible.
            if (homeType == HomeTypeEnum.RECOMMEND.getCode() && isRecommendScrolledTop) {
                toTopImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(final Animator animation) {

        }

        @Override
        public void onAnimationRepeat(final Animator animation) {

        }
    };

    /**
     * Scans child fragments for the HomeTabFragment page, keeping the last match, then binds its
     * callbacks. It runs from a 500 ms delayed post in setupPages after the adapter is set; if
     * nothing matches, the field keeps its earlier value.
     */
    private void findHomeTabFragment() {
        FragmentManager manager = getChildFragmentManager();
        List<Fragment> fragmentList = manager.getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof HomeTabFragment) {
                this.homeTabFragment = (HomeTabFragment) fragment;
            }
        }
        bindTabCallback();
    }

    /**
     * Drives the tab bar's bottom margin from the show animator; for a bar 150 px tall the margin
     * moves from -150 to 0, sliding the bar up into view.
     */
    private void applyShowMargin(final ValueAnimator animation) {
        contentLayoutParams.bottomMargin = (int) animation.getAnimatedValue();
        tabGroup.setLayoutParams(contentLayoutParams);
    }

    /**
     * Replaces a tab's top drawable with a state list of the server's normal and selected covers,
     * sized 23 dp square; a null model leaves the current drawable, and a failed load falls back
     * to defIconRes.
     */
    private void loadTabIcon(TextView textView, int defIconRes, HomeTabIconModel tabIconModel) {
        if (tabIconModel == null) {
            return;
        }
        final String iconUrl = tabIconModel.getCover();
        final String selectedIcon = tabIconModel.getSelectedCover();
        // The load is bound to this fragment's lifecycle so the callbacks do not run after it
        // ends.
        DrawableLoader.loadStateListDrawable(getHostActivity(), iconUrl, selectedIcon)
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new Consumer<StateListDrawable>() {
                    @Override
                    public void accept(StateListDrawable drawable) throws Exception {
                        drawable.setBounds(0, 0,
                                DensityUtils.dp2px(getContext(), 23),
                                DensityUtils.dp2px(getContext(), 23));
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ViewUtils.setTopDrawable(textView, defIconRes);
                    }
                });
    }

    /**
     * Creates the fragment with the caller's bundle; onPrepare later reads key_home_type,
     * key_home_sub_type and key_home_day_sign from it.
     */
    public static HomeFragment newInstance(final Bundle bundle) {
        final HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshHomeTab() {
        if (homeTabFragment != null) {
            homeTabFragment.refreshRecomm();
        }
    }

    /**
     * Hook for the radio group before a check: returns true only for the message tab, and for that
     * tab calls checkLoginAndRedirect and, when it returns false, checks the message button
     * directly. Every other tab returns false.
     */
    private boolean onPrepareTabCheck(int checkId) {
        int messageTabId = R.id.home_main_tab_message;
        if (checkId != messageTabId) {
            return false;
        }
        if (!BaseLingJiFragment.checkLoginAndRedirect()) {
            tabGroup.setCheckButton(messageTabId);
        }
        return true;
    }

    /**
     * Asks whether to go to a live session; on confirm the home service dispatches a live with the
     * EXIT_ACT source.
     */
    private void showDispatchLiveDialog() {
        ConfirmTipDialog dialog = new ConfirmTipDialog(getHostActivity(), getLifecycleOwner());
        dialog.setContent(getString(R.string.home_dispatch_live));
        dialog.setCancelText(getString(R.string.home_dispatch_live_no));
        dialog.setConfirmListener(new BaseTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The service is looked up at confirm time rather than using the homeService
                // field.
                HomeService homeService = (HomeService) NavigationHelper.navigationService("/homes/main");
                if (homeService != null) {
                    homeService.dispatchLive(getHostActivity(), HOME_TAB_TAG, getLifecycleOwner(), DispatchLiveSource.EXIT_ACT);
                }
            }
        });
        dialog.show();
    }

    /**
     * Binds the relax player checker to the host activity when true and unbinds it when false;
     * onStart and onDestroy call it.
     */
    private void toggleRelaxChecker(boolean checkerOn) {
        RelaxService relaxService = (RelaxService) NavigationHelper.navigationService("/relaxs/main");
        if (relaxService != null) {
            if (checkerOn) {
                relaxService.playerChecker(getHostActivity());
            } else {
                relaxService.unBondChecker(getHostActivity());
            }
        }
    }

    /**
     * Rewinds all five tab Lotties to frame 1 so only the one played next shows motion.
     */
    private void resetLottieFrames() {
        discoverLottie.setFrame(1);
        mineLottie.setFrame(1);
        messageLottie.setFrame(1);
        serviceLottie.setFrame(1);
        recommLottie.setFrame(1);
    }

    /**
     * Moves the UI to the page given by homeType and homeSubType. fromLoad is true from setupPages
     * and false from onNewArguments; only the latter pushes the sub type into the recommend page.
     * Several branches can run for one homeType, and the LIVE branch returns early only when
     * homeTabFragment exists.
     */
    private void selectCurrentTab(boolean fromLoad) {
        if (mainViewPager == null || pagerAdapter == null) {
            return;
        }
        // A live target is shown inside HomeTabFragment rather than as its own pager page.
        if (homeType == HomeTypeEnum.LIVE.getCode()) {
            if (homeTabFragment != null) {
                homeTabFragment.showLivePage();
                return;
            }
        }
        // Posting defers the page switch until the pager has handled its queued work, which
        // matters on the first call right after setAdapter.
        if (homeType >= HomeTypeEnum.RECOMMEND.getCode() && homeType <= HomeTypeEnum.MINE.getCode()) {
            mainViewPager.post(() -> selectHomeTab());
        }
        // The message page is re-notified with ext_flag 0 each time it is targeted.
        if (homeType == HomeTypeEnum.MESSAGE.getCode()) {
            Fragment messageFragment = pagerAdapter.getFragment(HomeTypeEnum.MESSAGE.getCode());
            Bundle args = new Bundle();
            args.putInt("ext_flag", 0);
            if (messageFragment instanceof BaseLingJiFragment) {
                ((BaseLingJiFragment) messageFragment).onNewArguments(args);
            }
        }
        // Both broadcast codes route through the broadcast radio button so the tab bar and page
        // stay matched.
        if (homeType == HomeTypeEnum.BROADCAST_STATION.getCode() || homeType == HomeTypeEnum.DISCOVER_FM.getCode()) {
            if (homeTabFragment != null && tabGroup != null && mainViewPager != null) {
                mainViewPager.post(() -> selectBroadcastTab());
            }
        }
        // Forwards homeSubType as ext_flag so the recommend page can switch its inner section.
        if (homeType == HomeTypeEnum.RECOMMEND.getCode() && !fromLoad) {
            Fragment fragment = pagerAdapter.getFragment(HomeTypeEnum.RECOMMEND.getCode());
            Bundle args = new Bundle();
            args.putInt("ext_flag", homeSubType);
            if (fragment instanceof BaseLingJiFragment) {
                ((BaseLingJiFragment) fragment).onNewArguments(args);
            }
            // The flag is cleared before refreshing so one day-sign request causes one refresh.
            if (homeType == HomeTypeEnum.RECOMMEND.getCode() && isDaySign) {
                isDaySign = false;
                refreshHomeTab();
            }
            // Only the default recommend sub type asks HomeTabFragment to show its recommend page.
            if (homeSubType == HomeSubTypeEnum.RECOMMEND.getCode()) {
                if (homeTabFragment != null) {
                    homeTabFragment.showRecommPage();
                }
            }
        }
    }

    /**
     * Fetches server tab icons; on a successful non-empty list it swaps all five tabs from Lottie
     * animations to static icons. Errors are ignored, and an empty or failed response keeps the
     * Lottie tabs.
     */
    private void loadTabIcons() {
        HomeApiClient.getHomeTabIcons(getContext(), HOME_TAB_TAG)
                .compose(RxSchedulers.mainThread())
                .as(
                        RxLifecycleUtils.bindLifecycle(getHostActivity())
                )
                .subscribe(
                        new Consumer<HttpModel<HttpListModel<HomeTabIconModel>>>() {
                            @Override
                            public void accept(HttpModel<HttpListModel<HomeTabIconModel>> response) throws Exception {
                                // dataSuccess is checked before response.getData() is used.
                                if (HttpModel.dataSuccess(response)
                                        && !ListUtils.isEmpty(response.getData().getList())) {
                                    hasTabIcons = true;
                                    if (tabIconMap == null) {
                                        tabIconMap = new LinkedHashMap<>();
                                    }
                                    // Sort values become map keys; for example an icon with sort 3
                                    // ends up on the message tab.
                                    for (HomeTabIconModel icon : response.getData().getList()) {
                                        tabIconMap.put(icon.getSort(), icon);
                                    }
                                    // With no current live session the floating live button is
                                    // reset and hidden.
                                    if (LiveCurrentHolder.getInstance().getCurrentModel() == null) {
                                        hideLiveButton();
                                    }
                                    recommendTabText.setVisibility(View.VISIBLE);
                                    // Tab order for keys matches the pager: 0 recommend, 1
                                    // broadcast text, 2 service, 3 message, 4 mine; a missing key
                                    // leaves that tab unchanged.
                                    loadTabIcon(recommendTabText, R.drawable.home_recomm_icon, tabIconMap.get(0));
                                    loadTabIcon(recommTabText, R.drawable.home_find_icon, tabIconMap.get(1));
                                    loadTabIcon(serviceTabText, R.drawable.home_zixun_icon, tabIconMap.get(2));
                                    loadTabIcon(messageTabText, R.drawable.home_message_icon, tabIconMap.get(3));
                                    loadTabIcon(mineTabText, R.drawable.home_mine_icon, tabIconMap.get(4));
                                    discoverLottie.setVisibility(View.INVISIBLE);
                                    mineLottie.setVisibility(View.INVISIBLE);
                                    messageLottie.setVisibility(View.INVISIBLE);
                                    serviceLottie.setVisibility(View.INVISIBLE);
                                    recommLottie.setVisibility(View.INVISIBLE);
                                    // Clearing the flag here re-enables tab and page handling in
                                    // case a Lottie was mid-animation when the icons arrived.
                                    isTabAnimating = false;
                                }
                            }
                        }, RxClickUtils.ignoreError()
                );
    }

    /**
     * Connects HomeTabFragment's callbacks: scroll lock changes slide the tab bar, and header
     * visibility toggles the recommend to-top image.
     */
    private void bindTabCallback() {
        if (homeTabFragment != null) {
            homeTabFragment.setTabListener(new HomeTabFragment.TabListener() {
                @Override
                public void onScrollLockChanged(boolean isLock) {
                    HomeFragment.this.onScrollVisibility(isLock);
                }

                @Override
                public void onHeaderVisibleChanged(boolean visible) {
                    // Header changes only matter while the recommend page is current and the
                    // Lottie tabs are still in use.
                    if (homeType != HomeTypeEnum.RECOMMEND.getCode()) {
                        return;
                    }
                    if (hasTabIcons) {
                        return;
                    }
                    if (visible) {
                        isRecommendScrolledTop = true;
                        toTopImage.setImageResource(R.drawable.home_recomm_to_top_icon);
                        toTopImage.setVisibility(View.VISIBLE);
                    } else {
                        isRecommendScrolledTop = false;
                        toTopImage.setImageResource(R.drawable.home_icon_recomm_selected);
                        toTopImage.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void addLottieListeners() {
        discoverLottie.addAnimatorListener(tabAnimatorListener);
        recommLottie.addAnimatorListener(tabAnimatorListener);
        messageLottie.addAnimatorListener(tabAnimatorListener);
        serviceLottie.addAnimatorListener(tabAnimatorListener);
        mineLottie.addAnimatorListener(tabAnimatorListener);
    }

    /**
     * Builds one pager page per model, in list order, naming each fragment from the tab group id
     * and its index.
     */
    private void setupPages(List<TabItemModel> models) {
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostActivity());
        for (int i = 0; i < models.size(); i++) {
            String fragmentName = BaseFragmentAdapter.makeFragmentName(tabGroup.getId(), i);
            TabItemModel model = models.get(i);
            Bundle args = new Bundle();
            // Each page gets its TabItemModel under "ext_data" and the current sub type under
            // "ext_flag".
            args.putParcelable("ext_data", model);
            args.putInt("ext_flag", homeSubType);
            pagerAdapter.addTab(
                    fragmentName,
                    model.getFragment(),
                    args,
                    model.getTitle()
            );
        }
        // With the limit equal to the page count (five), the pager keeps every page created
        // instead of only neighbours.
        mainViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mainViewPager.setAdapter(pagerAdapter);
        // fromLoad true skips pushing sub-type arguments, since the pages were just built with
        // them.
        selectCurrentTab(true);
        // HomeTabFragment is looked up after a 500 ms delay, once the pager has had time to add
        // its pages.
        mainViewPager.postDelayed(() -> {
            findHomeTabFragment();
        }, 500);
    }

    /**
     * Shows the floating button with the live host's avatar as a circle with a 1.5 dp border.
     */
    private void showLiveButton(LiveCurrentModel currentModel) {
        liveButton.setVisibility(View.VISIBLE);
        // dip2px converts 1.5 dp to pixels for the current screen density.
        int borderWidth = DensityUtils.dip2px(getHostActivity(), 1.5f);
        int color = R.color.home_protrude_btn_border_color;
        liveButton.bindConfig(getHostActivity(),
                ProtrudeButtonConfig.builder()
                        .imageUrl(currentModel.getAvatar())
                        .circle(true)
                        .borderColor(color)
                        .borderWidth(borderWidth)
                        .enableBorder(true)
                        .build()
        );
    }

    /**
     * Shows or hides the floating button depending on whether LiveCurrentHolder holds a live
     * session.
     */
    private void refreshLiveButton() {
        LiveCurrentModel currentModel = LiveCurrentHolder.getInstance().getCurrentModel();
        if (currentModel != null) {
            showLiveButton(currentModel);
        } else {
            hideLiveButton();
        }
    }

    /**
     * Hides the floating button and resets it to the default image so an old avatar is not kept.
     */
    private void hideLiveButton() {
        // The null check covers calls, such as from a broadcast or the icon response, arriving
        // before initTabViews has found the button.
        if (liveButton != null) {
            liveButton.setVisibility(View.GONE);
            liveButton.bindConfig(getHostActivity(),
                    ProtrudeButtonConfig.builder()
                            .imageRes(R.drawable.base_def_img_min_button)
                            .build()
            );
        }
    }

    /**
     * Despite its name this shows the recommend float view; it runs after the tab bar slides in
     * and when the recommend tab is picked with no live session.
     */
    private void stopRecommHelper() {
        if (recommHelper != null) {
            recommHelper.showFloatView();
        }
    }

    /**
     * Slides the tab bar back into view, then shows the float view when the slide ends.
     */
    private void slideContentIn() {
        contentLayoutParams = (FrameLayout.LayoutParams) tabGroup.getLayoutParams();
        // The animator is built once, so its range keeps the tab bar height measured at first use.
        if (showAnimator == null) {
            // Example: a 150 px bar animates bottomMargin from -150 to 0 over 300 ms, linearly.
            showAnimator = ValueAnimator.ofInt(-tabGroup.getHeight(), 0);
            showAnimator.addUpdateListener(animation -> applyShowMargin(animation));
            showAnimator.setRepeatMode(ValueAnimator.RESTART);
            showAnimator.setDuration(300);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    stopRecommHelper();
                }
            });
            showAnimator.setInterpolator(new LinearInterpolator());
        }
        showAnimator.start();
    }

    /**
     * Responds to HomeTabFragment's scroll lock: unlocking shows the float view, drag layout,
     * divider and tab bar; locking hides them. recommHelper must already exist from onPrepare.
     */
    private void onScrollVisibility(boolean lock) {
        if (!lock) {
            recommHelper.showFloatView();
            if (tabContentLayout != null) {
                tabContentLayout.setVisibility(View.VISIBLE);
            }
            // The divider returns to its resting position over 50 ms.
            dividerView.animate()
                    .translationY(0f)
                    .setDuration(50);
            slideContentIn();
        } else {
            recommHelper.hideFloatView();
            if (tabContentLayout != null) {
                tabContentLayout.setVisibility(View.GONE);
            }
            // The divider moves down by the tab bar's height plus its own, so it leaves the screen
            // with the bar.
            dividerView.animate()
                    .translationY(tabGroup.getHeight() + dividerView.getHeight())
                    .setDuration(50);
            slideContentOut();
        }
    }

    /**
     * Reads whether teen mode is enabled from online config and hands it to YoungManager with
     * callbacks for requests, login and the mode URL.
     */
    private void checkTeenMode() {
        boolean isEnableTeenMode;
        // The config is expected as JSON with a boolean "enable" field.
        try {
            String config = OnlineConfig.getInstance().getString("should_show_teen", "");
            JSONObject object = new JSONObject(config);
            isEnableTeenMode = object.getBoolean("enable");
        } catch (Exception e) {
            // A missing or malformed config falls back to teen mode enabled.
            isEnableTeenMode = true;
        }
        YoungManager.Companion.check(getHostActivity(), null, isEnableTeenMode, null, new YoungModeHelper.Callback() {
            // Each teen-mode request gets the app's common headers and parameters.
            @Override
            public void onRequest(Context context, HttpParams params, HttpHeaders headers, String url, HttpMethod method) {
                HttpHeaderUtils.applyHeadersAndParams(context, params, headers, url, method);
            }

            // Login requests from the teen-mode flow go to the home login route.
            @Override
            public void onLogin(Context context) {
                HomeRouter.toLogin(context, null);
            }

            // Opens the teen-mode page at the URL from AppConfig through the home service.
            @Override
            public void onOpenUrl(Context context) {
                HomeService homeService = (HomeService) NavigationHelper.navigationService("/homes/main");
                if (homeService != null) {
                    homeService.routerUrl(
                            AppConfig.getInstance().getYoungModeUrl()
                    );
                }
            }

            @Override
            public void onModeChanged(boolean isEnable) {

            }
        });
    }

    /**
     * Passes stored dispatcher data to the /home/like route under key_dispatcher_data when storage
     * holds any; called from onPrepare, onNewArguments and the login broadcast.
     */
    private void sendHomeDispatchData() {
        if (!TextUtils.isEmpty(HomeStorage.getDispatcherData())) {
            Bundle bundle = new Bundle();
            String dispatcherData = HomeStorage.getDispatcherData();
            // Storage is given an empty value before navigation.
            HomeStorage.setDispatcherAllData("");
            bundle.putString("key_dispatcher_data", dispatcherData);
            NavigationHelper.navigation("/home/like", bundle);
        }
    }

    /**
     * Checks the radio button for a page index without firing onCheckedChanged, so syncing the bar
     * from a page change does not navigate again. For example index 3 checks the message button;
     * an index outside 0 to 4 leaves the check unchanged.
     */
    private void checkTabButton(int type) {
        if (tabGroup == null) {
            return;
        }
        // The listener is detached while the check changes and reattached at the end.
        tabGroup.setOnCheckedChangeListener(null);
        if (type == 0) {
            tabGroup.setCheckButton(R.id.home_main_tab_recommand);
        } else if (type == 1) {
            tabGroup.setCheckButton(R.id.home_main_tab_ask);
        } else if (type == TAB_MESSAGE_INDEX) {
            tabGroup.setCheckButton(R.id.home_main_tab_message);
        } else if (type == TAB_MINE_INDEX) {
            tabGroup.setCheckButton(R.id.home_main_tab_mine);
        } else if (type == TAB_BROADCAST_INDEX) {
            tabGroup.setCheckButton(R.id.home_main_tab_broadcast_station);
        }
        tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Handles a pager page change: it updates homeType, syncs the tab bar and plays the selected
     * tab's Lottie. Changes arriving while a Lottie plays are ignored and homeType is left
     * unchanged.
     */
    private void onPageChanged(int position) {
        if (isTabAnimating) {
            return;
        }
        homeType = position;
        resetLottieFrames();
        checkTabButton(position);
        if (homeType == HomeTypeEnum.RECOMMEND.getCode()) {
            recommLottie.playAnimation();
        } else if (homeType == HomeTypeEnum.ZIXUN.getCode()) {
            serviceLottie.playAnimation();
        } else if (homeType == HomeTypeEnum.BROADCAST_STATION.getCode()) {
            // Both broadcast codes play the discover animation, since they share one tab.
            discoverLottie.playAnimation();
        } else if (homeType == HomeTypeEnum.DISCOVER_FM.getCode()) {
            discoverLottie.playAnimation();
        } else if (homeType == HomeTypeEnum.MESSAGE.getCode()) {
            messageLottie.playAnimation();
        } else if (homeType == HomeTypeEnum.MINE.getCode()) {
            mineLottie.playAnimation();
        }
    }

    /**
     * Starts the first-screen dialog sequence: queue reset, update and widget checks, the
     * agreement dialog when needed, and after 3 seconds the queued dialogs.
     */
    private void showStartupDialogs() {
        recommHelper.clearDialogQueue();
        recommHelper.checkAppUpdate();
        recommHelper.checkWidget();
        if (AppState.isNeedShowAgreement()) {
            AgreementDialog agreementDialog = new AgreementDialog(getHostActivity(), getHostActivity());
            agreementDialog.show();
        }

        // Posting on liveButton requires initTabViews to have run; recommHelper must still exist
        // when the delay ends.
        liveButton.postDelayed(() -> resumeRecommHelper(), 3000);
    }

    /**
     * Despite its name this hides the recommend float view, not a page helper.
     */
    private void stopPageHelper() {
        if (recommHelper != null) {
            recommHelper.hideFloatView();
        }
    }

    /**
     * Slides the tab bar out of view, then hides the float view when the slide ends.
     */
    private void slideContentOut() {
        contentLayoutParams = (FrameLayout.LayoutParams) tabGroup.getLayoutParams();
        if (hideAnimator == null) {
            // Example: a 150 px bar animates bottomMargin from 0 to -150 over 300 ms.
            hideAnimator = ValueAnimator.ofInt(0, -tabGroup.getHeight());
            hideAnimator.addUpdateListener(animation -> applyHideMargin(animation));
            hideAnimator.setRepeatMode(ValueAnimator.RESTART);
            hideAnimator.setDuration(300);
            hideAnimator.setInterpolator(new LinearInterpolator());
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    stopPageHelper();
                }
            });
        }
        hideAnimator.start();
    }

    /**
     * Finds and wires the tab bar, pager, floating live button and guide overlay. Each tab button
     * holds a Lottie under tab_inner and a label under tab_text. It ends by checking the recommend
     * tab, loading Lottie files and subscribing to scroll-state and locate-live bus events.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTabViews() {
        liveButton = (ProtrudeButton) findView(R.id.protrudeButton);
        mainViewPager = (ControllerViewPager) findView(R.id.home_main_tab_vp);
        // Swiping is disabled, so pages change only through tab checks or setCurrentItem.
        mainViewPager.setEnableScrollable(false);
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        tabGroup = (LingJiRadioGroup) findView(R.id.home_main_tab_rg);
        dividerView = findView(R.id.divider);
        // The prepare hook runs before a tab is checked and defers to onPrepareTabCheck.
        tabGroup.setOnPrepareCheckListener(new LingJiRadioGroup.OnPrepareCheckListener() {
            @Override
            public boolean onPrepareCheck(final LingJiRadioGroup group,
                                          final LingJiRadioButton button) {
                return onPrepareTabCheck(button.getId());
            }
        });

        // The same listener is detached and reattached by checkTabButton.
        tabGroup.setOnCheckedChangeListener(this);

        LingJiRadioButton recommButton = (LingJiRadioButton) findView(R.id.home_main_tab_recommand);
        recommLottie = recommButton.findViewById(R.id.tab_inner);
        toTopImage = recommButton.findViewById(R.id.tab_inner_iv);
        recommendTabText = recommButton.findViewById(R.id.tab_text);
        // Touching the recommend tab resumes the recommend feed in HomeTabFragment.
        recommButton.setOnTouchListener((v, event) -> onTabTouch(v, event));

        LingJiRadioButton askButton = (LingJiRadioButton) findView(R.id.home_main_tab_ask);
        // The service tab is shown unless online config turns it off; it defaults to visible.
        if (OnlineConfig.getInstance().getBoolean("enable_teacher_service_tab", true)) {
            askButton.setVisibility(View.VISIBLE);
        } else {
            askButton.setVisibility(View.GONE);
        }
        serviceLottie = askButton.findViewById(R.id.tab_inner);
        serviceTabText = askButton.findViewById(R.id.tab_text);

        LingJiRadioButton messageButton = (LingJiRadioButton) findView(R.id.home_main_tab_message);
        messageLottie = messageButton.findViewById(R.id.tab_inner);
        messageTabText = messageButton.findViewById(R.id.tab_text);

        LingJiRadioButton mineButton = (LingJiRadioButton) findView(R.id.home_main_tab_mine);
        mineLottie = mineButton.findViewById(R.id.tab_inner);
        mineTabText = mineButton.findViewById(R.id.tab_text);

        LingJiRadioButton discoverButton = (LingJiRadioButton) findView(R.id.home_main_tab_broadcast_station);
        discoverLottie = discoverButton.findViewById(R.id.tab_inner);
        recommTabText = discoverButton.findViewById(R.id.tab_text);

        contentGuideLayout = (ConstraintLayout) findView(R.id.cl_content_recommend_guide);
        // Dismissing the guide stores that it was shown and, for logged-in users, posts an event
        // to open the content tag dialog.
        contentGuideLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                contentGuideLayout.setVisibility(View.GONE);
                HomeStorage.setContentRecommendGuideShown(true);
                if (BaseLingJiFragment.isLogin()) {
                    RxBus.getInstance().post("show_fm_content_tag_dialog", "");
                }
            }
        });

        // All five buttons report checked-state changes so their labels can mirror the selection.
        recommButton.setOnCheckedStatusChangeListener(this);
        askButton.setOnCheckedStatusChangeListener(this);
        messageButton.setOnCheckedStatusChangeListener(this);
        mineButton.setOnCheckedStatusChangeListener(this);
        discoverButton.setOnCheckedStatusChangeListener(this);

        // The floating live button's container is made draggable over the tab content layout.
        dragHelper = new DraggableView<>(getContext());
        LinearLayout contentView = (LinearLayout) findView(R.id.home_main_tab_middle);
        tabContentLayout = (FrameLayout) findView(R.id.home_main_tab_drag_layout);
        dragHelper.attach(tabContentLayout, contentView);

        // A tap on the floating button resumes the current live: FM sessions go to the FM service,
        // others rebuild a LiveInfoModel and reopen the live room; with no session it opens the
        // recommend live section.
        contentView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LiveCurrentModel currentModel = LiveCurrentHolder.getInstance().getCurrentModel();
                if (currentModel != null) {
                    // FM sessions are told apart by their model type and need type, id and audio
                    // id to resume.
                    if (currentModel instanceof FMLiveCurrentModel) {
                        FMLiveCurrentModel fmLiveCurrentModel = (FMLiveCurrentModel) currentModel;
                        if (fmService != null) {
                            HomePageTracker.trackFmLiveEntryClick();
                            fmService.goFMLive(fmLiveCurrentModel.getType(), fmLiveCurrentModel.getId(), fmLiveCurrentModel.getAudioId());
                        }
                    } else {
                        if (liveService != null) {
                            LiveInfoModel live = new LiveInfoModel();
                            live.setId(currentModel.getId());
                            live.setLiveId(currentModel.getLiveId());
                            live.setImGroupId(currentModel.getImGroupId());
                            // The rebuilt model is marked as resuming an existing live rather than
                            // starting a new one.
                            live.setResumeLive(true);
                            live.setIsVideo(currentModel.getIsVideo());
                            live.setEnableCamera(currentModel.isEnableCamera());
                            liveService.routerLiveRoom(live);
                        }
                    }

                } else {
                    // With no current session the tap is tracked and routed to the recommend live
                    // sub type.
                    HomeService homeService = (HomeService) NavigationHelper.navigationService("/homes/main");
                    if (homeService != null) {
                        HomePageTracker.trackLiveEntryClick(getHostActivity());
                        homeService.routerHomeRecommend(HomeSubTypeEnum.LIVE, null);
                    }
                }
            }
        });

        // Both badges start hidden; the message badge is shown later by unreadMsgReceiver.
        messageDotText = (TextView) findView(R.id.home_main_tab_message_dot);
        messageDotText.setVisibility(View.GONE);
        broadcastDotText_placeholder = (TextView) findView(R.id.home_main_tab_broadcast_station_dot);
        broadcastDotText_placeholder.setVisibility(View.GONE);
        // The recommend tab starts checked, matching the initial Lottie played below.
        tabGroup.setCheckButton(R.id.home_main_tab_recommand);

        // The floating button starts in step with any live session already held.
        refreshLiveButton();
        ServiceHelper.bind(getLifecycleOwner());

        // Listeners are added before the animations load and play so the first play also sets
        // isTabAnimating.
        addLottieListeners();
        loadLottieAnimations();
        recommLottie.playAnimation();

        // Recommend list scroll states from the bus hide or show the float view, bound to the host
        // activity's lifecycle.
        RxBus.getInstance().toObservable("rv_scroll_state", String.class)
                .as(RxLifecycleUtils.bindLifecycle(getHostActivity()))
                .subscribe(s -> onScrollState(s), RxClickUtils.ignoreError());
        // A locate-live event returns to the recommend page and shows its live section.
        RxBus.getInstance().toObservable("locaton_live_tab", String.class)
                .as(RxLifecycleUtils.bindLifecycle(getHostActivity()))
                .subscribe(s -> onLocationTab(s), RxClickUtils.ignoreError());
    }

    /**
     * Shows dialogs queued in recommHelper, run 3 seconds after showStartupDialogs.
     */
    private void resumeRecommHelper() {
        recommHelper.showQueuedDialogs();
    }

    /**
     * Same margin update as applyShowMargin, driven by the hide animator.
     */
    private void applyHideMargin(final ValueAnimator animation) {
        contentLayoutParams.bottomMargin = (int) animation.getAnimatedValue();
        tabGroup.setLayoutParams(contentLayoutParams);
    }

    /**
     * On the recommend page a touch resumes the feed and hides the to-top image.
     */
    private boolean onTabTouch(View view, MotionEvent event) {
        if (homeTabFragment != null && homeType == HomeTypeEnum.RECOMMEND.getCode()) {
            homeTabFragment.resumeRecomm();
            toTopImage.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the button still checks normally.
        return false;
    }

    /**
     * Only "scroll" and "idle" change the float view; other strings are ignored.
     */
    private void onScrollState(String s) throws Exception {
        if ("scroll".equals(s)) {
            recommHelper.hideFloatView();
        } else if ("idle".equals(s)) {
            recommHelper.showFloatView();
        }
    }

    /**
     * Jumps to page 0 without animation, then asks HomeTabFragment to show its live page.
     */
    private void resetToRecommend() {
        mainViewPager.setCurrentItem(0, false);
        homeTabFragment.showLivePage();
    }

    private void onLocationTab(String s) throws Exception {
        if (homeTabFragment != null) {
            // Posted so the page jump runs after pending pager work; homeTabFragment is checked
            // before posting, not when the post runs.
            mainViewPager.post(() -> resetToRecommend());
        }
    }

    /**
     * Broadcast codes go through the radio button so onCheckedChanged switches the page; other
     * codes set the page directly without animation.
     */
    private void selectHomeTab() {
        if (homeType == HomeTypeEnum.BROADCAST_STATION.getCode() || homeType == HomeTypeEnum.DISCOVER_FM.getCode()) {
            tabGroup.setCheckButton(R.id.home_main_tab_broadcast_station);
        } else {
            mainViewPager.setCurrentItem(homeType, false);
        }
    }

    /**
     * Checks the broadcast button and then moves the pager to homeType with the default smooth
     * scroll.
     */
    private void selectBroadcastTab() {
        tabGroup.setCheckButton(R.id.home_main_tab_broadcast_station);
        mainViewPager.setCurrentItem(homeType);
    }

    /**
     * Reads the launch arguments, resolves services, creates RecommHelper and registers login and
     * ingot broadcasts tied to the activity lifecycle. It also asks for permissions once if the
     * required ones are missing.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        // Dispatcher data is sent before arguments are read.
        sendHomeDispatchData();
        Bundle args = getArguments();
        if (args != null) {
            // A missing key_home_type reads as 0, the first page.
            homeType = args.getInt("key_home_type");
            homeSubType = args.getInt("key_home_sub_type", HomeSubTypeEnum.RECOMMEND.getCode());
            // Only the DAY_SIGN code sets the flag; -1 or any other value clears it.
            isDaySign = args.getInt("key_home_day_sign", -1) == HomeSubTypeEnum.DAY_SIGN.getCode();
        }
        homeTabHelper = new HomeTabHelper(getContext());
        fmService = (FMService) NavigationHelper.navigationService("/fms/main");
        homeService = (HomeService) NavigationHelper.navigationService("/homes/main");
        recommHelper = new RecommHelper(this);
        // This registry follows the activity lifecycle owner, so these receivers are tied to the
        // host activity.
        BroadcastRegistry registry = new BroadcastRegistry(getActivityLifecycleOwner());
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // After login the update check reruns, queued dialogs are dropped, dispatcher data
                // is sent and the user is reloaded.
                recommHelper.checkAppUpdate();
                recommHelper.clearDialogQueue();
                sendHomeDispatchData();
                recommHelper.loadUser();
            }
        }, "action_login_success");
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                recommHelper.refreshIngot();
            }
        }, "action_update_ingot");
        HomePageTracker.trackHomeShow();

        // The dialog appears only if it has never been recorded as shown and a required permission
        // is missing.
        if (!LoginStore.getPermissionShown()
                && !PermissionManager.hasRequiredPermissions(getHostActivity())) {
            // The dialog's callback records that it was shown.
            PermissionDialog dialog = new PermissionDialog(getContext(), () -> {
                LoginStore.setPermissionShown(true);
                return null;
            }, this);
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_home_fragment;
    }

    /**
     * Loads each tab's Lottie JSON asset with bitmaps from the "images/" folder; null checks let
     * it run before the views are found.
     */
    public void loadLottieAnimations() {
        if (recommLottie != null) {
            recommLottie.setAnimation("shouye.json");
            recommLottie.setImageAssetsFolder("images/");
        }
        if (serviceLottie != null) {
            serviceLottie.setAnimation("fuwu.json");
            serviceLottie.setImageAssetsFolder("images/");
        }
        if (discoverLottie != null) {
            discoverLottie.setAnimation("discover.json");
            discoverLottie.setImageAssetsFolder("images/");
        }
        if (messageLottie != null) {
            messageLottie.setAnimation("message.json");
            messageLottie.setImageAssetsFolder("images/");
        }
        if (mineLottie != null) {
            mineLottie.setAnimation("wode.json");
            mineLottie.setImageAssetsFolder("images/");
        }
    }

    /**
     * Builds the five pages in the order the TAB_* constants expect, then runs startup work: teen
     * mode, startup dialogs, tab helper data, the global banner and startup checks. The injected
     * services and fmService must be non-null here, because each supplies a fragment name.
     */
    @Override
    public void onLoadData() {
        setupPages(Arrays.asList(
                new TabItemModel(getString(R.string.home_main_recommend), HomeTabFragment.class.getName()),
                new TabItemModel(getString(R.string.home_main_answer), answerService.getServerFragment()),
                new TabItemModel(getString(R.string.home_main_broadcast_station), fmService.getContentFragment()),
                new TabItemModel(getString(R.string.home_main_message), messageService.getMessageFragment()),
                new TabItemModel(getString(R.string.home_main_mine), mineService.getMineFragment())
        ));
        // pageHelper is created once and reused on later loads.
        if (pageHelper == null) {
            pageHelper = new PageHelper();
        }
        // The teen-mode check is skipped when AppConfig asks to skip it.
        if (!AppConfig.getInstance().isSkipYoungMode()) {
            checkTeenMode();
        }

        showStartupDialogs();
        homeTabHelper.loadData(getHostActivity());

        GlobalBannerDialogManager.getInstance().showIfNeed(getHostActivity());

        HomeStartupHelper.check(getContext(), getLifecycleOwner());
    }

    /**
     * Checks a pending activity payment once: the flag is cleared before the request, and a
     * successful result whose isFanliOrder() is false opens the dispatch-live dialog; errors are
     * ignored.
     */
    public void checkActPayResult() {
        if (AppState.hasPendingActPay()) {
            AppState.setPendingActPay(false);
            HomeApiClient.getActPayResult(getHostActivity(), HOME_TAB_TAG)
                    .compose(RxSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<ActPayResult>>() {
                        @Override
                        public void accept(HttpModel<ActPayResult> response) throws Exception {
                            if (HttpModel.dataSuccess(response)
                                    && !response.getData().getTarot().isFanliOrder()) {
                                showDispatchLiveDialog();
                            }
                        }
                    }, RxClickUtils.ignoreError());
        }
    }

    /**
     * Mirrors a button's checked state onto its label's selected state, except while a tab Lottie
     * plays.
     */
    @Override
    public void onCheckedStatusChanged(LingJiRadioButton button, boolean isChecked) {
        if (isTabAnimating) {
            return;
        }
        button.findViewById(R.id.tab_text).setSelected(isChecked);
    }

    /**
     * Turns a tab tap into a page change. Tracking and setCurrentItem run only when the pager is
     * on a different page, and setCurrentItem then triggers onPageChanged, which updates homeType
     * and plays the tab's Lottie.
     */
    @Override
    public void onCheckedChanged(final LingJiRadioGroup group, final LingJiRadioButton checkedButton,
                                 final LingJiRadioButton oldCheckedButton) {
        // Any tab change hides the content recommend guide.
        contentGuideLayout.setVisibility(View.GONE);
        // During an animation the bar is re-checked to the current page, undoing the tap.
        if (isTabAnimating) {
            checkTabButton(homeType);
            return;
        }
        if (mainViewPager == null) {
            return;
        }
        int checkedId = checkedButton.getId();
        if (checkedId == R.id.home_main_tab_recommand) {
            // Without server icons the recommend tab shows its Lottie in place of its label.
            if (!hasTabIcons) {
                toTopImage.setVisibility(View.GONE);
                recommendTabText.setVisibility(View.GONE);
                recommLottie.setVisibility(View.VISIBLE);
            }
            // With no live session the float view is shown on returning to recommend.
            if (LiveCurrentHolder.getInstance().getCurrentModel() == null) {
                stopRecommHelper();
            }
            if (mainViewPager.getCurrentItem() != 0) {
                HomePageTracker.trackRecommendTabClick(getHostActivity());
                mainViewPager.setCurrentItem(0, false);
            }
            // 数据分析统计
            StatisticsHelper.onEvent("melterio_homepage", "首页");
        } else {
            // Without server icons, leaving recommend shows its label and hides its Lottie.
            if (!hasTabIcons) {
                toTopImage.setVisibility(View.GONE);
                recommendTabText.setVisibility(View.VISIBLE);
                recommLottie.setVisibility(View.GONE);
            }
            // Leaving recommend hides the float view.
            stopPageHelper();
            if (checkedId == R.id.home_main_tab_ask) {
                if (mainViewPager.getCurrentItem() != 1) {
                    HomePageTracker.trackServiceTabClick(getHostActivity());
                    // 数据分析统计
                    StatisticsHelper.onEvent("melterio_service_tab", "服务tab");
                    StatisticsHelper.onClickEvent("service_tab", "服务tab_tab点击");
                    mainViewPager.setCurrentItem(1, false);
                }
            } else if (checkedId == R.id.home_main_tab_message) {
                // Page indices here come from the TAB_* constants, so they must match the page
                // order in onLoadData.
                if (mainViewPager.getCurrentItem() != TAB_MESSAGE_INDEX) {
                    HomePageTracker.trackMessageTabClick(getHostActivity());
                    // 数据分析统计
                    StatisticsHelper.onEvent("melterio_message_tab", "消息tab");
                    mainViewPager.setCurrentItem(TAB_MESSAGE_INDEX, false);
                }
            } else if (checkedId == R.id.home_main_tab_mine) {
                if (mainViewPager.getCurrentItem() != TAB_MINE_INDEX) {
                    HomePageTracker.trackMineTabClick(getHostActivity());
                    // 数据分析统计
                    StatisticsHelper.onEvent("melterio_mine_tab", "我的tab");
                    mainViewPager.setCurrentItem(TAB_MINE_INDEX, false);
                }
            } else if (checkedId == R.id.home_main_tab_broadcast_station
                    && mainViewPager.getCurrentItem() != TAB_BROADCAST_INDEX) {
                // Broadcast is tracked only when the pager is not already on index 2.
                HomePageTracker.trackFmTabClick(getHostActivity());
                // 数据分析统计
                StatisticsHelper.onEvent("melterio_fm_tab", "电台tab");
                mainViewPager.setCurrentItem(TAB_BROADCAST_INDEX, false);
            }
        }
    }

    /**
     * Applies new arguments to a running fragment. A missing key_home_type, read as -1, keeps the
     * current page, while isDaySign is updated regardless; for example {key_home_type: 3} sets
     * homeType 3, homeSubType -1 and reselects the message tab.
     */
    @Override
    public void onNewArguments(final Bundle data) {
        sendHomeDispatchData();
        homeTabHelper.refresh(getHostActivity());
        if (data != null) {
            int type = data.getInt("key_home_type", -1);
            int subType = data.getInt("key_home_sub_type", -1);
            isDaySign = data.getInt("key_home_day_sign", -1) == HomeSubTypeEnum.DAY_SIGN.getCode();
            // Only a non-negative type changes homeType and homeSubType; the sub type is taken as
            // given, even -1.
            if (type >= 0) {
                this.homeType = type;
                this.homeSubType = subType;
                selectCurrentTab(false);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
            final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pagerAdapter != null) {
            // Only the current page receives the result, looked up by homeType as its pager index.
            pagerAdapter.getFragment(homeType).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets up the status bar, views and server icons, then starts the call service with the stored
     * quick-call setting when homeService exists.
     */
    @Override
    public void onBindView(final View rootView) {
        StatusBarUtils.init(getHostActivity());
        initTabViews();
        loadTabIcons();
        if (homeService != null) {
            homeService.callService(LoginStore.getCallQuickEnabled());
        }
    }

    /**
     * Registers the unread-count and live-status receivers for this fragment's lifecycle and
     * listens for page-index bus events.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastRegistry registry = new BroadcastRegistry(getLifecycleOwner());
        registry.register(unreadMsgReceiver, "action_unread_msg_count");
        registry.register(liveStatusReceiver, "action_live_status");
        RxBus.getInstance()
                .toObservable("HOME_PAGE_INDEX", String.class)
                .compose(RxSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(getHostActivity()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The event payload is ignored; it only re-checks the broadcast tab and
                        // replays its Lottie when broadcast is current.
                        if (homeType == HomeTypeEnum.BROADCAST_STATION.getCode()) {
                            tabGroup.setCheckButton(R.id.home_main_tab_broadcast_station);
                            discoverLottie.playAnimation();
                        }
                    }
                }, RxClickUtils.ignoreError());
    }

    /**
     * Unbinds the relax checker that onStart bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        toggleRelaxChecker(false);
    }

    /**
     * Binds the relax checker on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        toggleRelaxChecker(true);
    }
}
