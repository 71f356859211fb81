/*
 * Hosts the home screen's tab pager and a pet mascot that shows rotating tip bubbles. onBindView
 * looks up views, wires the click handlers and the day-sign bus event, then fetches pet tips.
 * onLoadData later builds the follow and recommend tabs, plus a live tab for unverified users, and
 * attaches the recommend fragment's second-floor callbacks. extFlag, taken from the arguments or
 * from onInitData, picks the starting tab through syncCurrentTab. Tips are shown by a chain of two
 * countdown timers that share tipList, tipIndex and dayOpen, and the load, close, visible and
 * destroy paths cancel that chain.
 */
package com.lanvovo.dashi.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.dialog.PetBubbleDialog;
import com.lanvovo.dashi.home.recomm.HomeFollowFragment;
import com.lanvovo.dashi.home.recomm.HomeLiveFragment;
import com.lanvovo.dashi.home.recomm.HomeRecommFragment;
import com.lanvovo.dashi.home.recomm.model.PetInteractiveTipsModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import oms.mmc.util.OnDebouncedClickListener;

public class HomeTabFragment extends BaseVpLazyFragment {
    /**
     * True until the first onPageSelected call, which the listener in initTabs ignores before
     * flipping this to false; every later selection is handled.
     */
    private boolean skipPageSelect = true;

    private ImageView searchButton;

    private BaseFragmentAdapter pagerAdapter;

    private ControllerTab tabView;

    private ControllerViewPager viewPager;

    /**
     * Set by the host through setTabListener and may be null, so each callback that uses it checks
     * first.
     */
    private TabListener tabListener;

    //打开的类型
    private int extFlag = HomeTabTypeEnum.RECOMMEND.getType();

    private ImageView closeButton;

    private TextView tipText;

    private LottieAnimationView petView;

    private Group petGroup;

    private com.lanvovo.dashi.home.dialog.PetBubbleDialog bubbleDialog;

    /**
     * True once the day-sign bus event carries "open"; while it is true, the load, day-sign and
     * hide-timer paths all keep the bubble group hidden, and onInvisible skips reloading.
     */
    private boolean dayOpen;

    /**
     * rotateTimer and hideTimer alternate: when one finishes it starts the other, so at most one
     * is counting at any time.
     */
    private CountDownTimer rotateTimer;

    private CountDownTimer hideTimer;

    private List<String> tipList = new ArrayList<>();

    private String tipUrl;

    /**
     * Position of the next tip. showTip increments it and the rotate timer reduces it modulo the
     * list size, so it may grow past the list length.
     */
    private int tipIndex;

    private RecommendService recommendService;

    /**
     * Filled by the generated ARouter injector from the "/homes/main" route; onLoadData and the
     * pet click use it without a null check.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;

    private View contentGroup;

    /**
     * Found by type among the pager's fragments at the end of initTabs. It stays null if none is a
     * HomeRecommFragment, and then refresh, scroll-to-top and second-floor wiring do nothing.
     */
    private HomeRecommFragment recommFragment;

    private void loadPetTips() {
        // The subscription is bound to this fragment's lifecycle, and a failure hides both the
        // bubble group and the pet icon.
        HomeApiClient.getPetTips(getHostActivity(), "")
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(this))
                .subscribe(httpModel -> onPetTipsLoaded(httpModel), e -> onPetTipsError(e));
    }

    private void onPetTipsError(Throwable throwable) throws Exception {

        petGroup.setVisibility(View.GONE);
        petView.setVisibility(View.GONE);
    }

    private void onPetTipsLoaded(HttpModel<PetInteractiveTipsModel> model) throws Exception {
        if (model != null && model.success() && model.getData() != null) {
            PetInteractiveTipsModel result = model.getData();
            tipUrl = result.getUrl();

            // The bubble needs tips switched on and no open day sign, while the icon needs only
            // the first; for example, isOpen true with dayOpen true shows the icon without the
            // bubble.
            petGroup.setVisibility(result.isOpen() && !dayOpen ? View.VISIBLE : View.GONE);
            petView.setVisibility(result.isOpen() ? View.VISIBLE : View.GONE);

            tipList.clear();
            tipList.addAll(model.getData().getList());
            // Stopping the old chain before starting again keeps repeated loads from running two
            // rotations side by side.
            cancelTimers();
            // An empty list or a closed switch leaves the timers stopped; otherwise the first tip
            // is set at once.
            if (result.isOpen() && tipList.size() > 0) {
                tipIndex = 0;
                tipText.setText(tipList.get(0));
                startRotateTimer();
            }
        }
    }

    private void onDaySignAction(String data) throws Exception {
        // Any value other than "open" clears dayOpen and shows the bubble group only if
        // HomeStorage.isDispatchActivity() holds.
        dayOpen = "open".equals(data);
        petGroup.setVisibility(!"open".equals(data)
                && HomeStorage.isDispatchActivity() ? View.VISIBLE :
                View.GONE);
    }

    private void syncCurrentTab() {
        // Flags outside these three codes leave the pager where it is.
        if (extFlag == HomeSubTypeEnum.RECOMMEND.getCode() ||
                extFlag == HomeSubTypeEnum.FOLLOW.getCode() ||
                extFlag == HomeSubTypeEnum.LIVE.getCode()) {

            // 此模式下没有直播页，退回前一页
            if (LoginStore.getVerified() && extFlag == HomeSubTypeEnum.LIVE.getCode()) {

                // With no live tab built for verified users, a request for the live tab is
                // stepped back one position. Example: LIVE code 2 becomes 1.
                if (extFlag > 0) {
                    extFlag -= 1;
                }
            }

            // Before onBindView the flag is only stored; initTabs calls this again once the
            // adapter is set.
            if (viewPager != null) {
                viewPager.setCurrentItem(extFlag);

                // Restores full opacity, visibility and swiping in case a second-floor scroll
                // faded the content to zero.
                contentGroup.setAlpha(1f);
                contentGroup.setVisibility(View.VISIBLE);

                viewPager.setEnableScrollable(true);
            }
        }
    }

    /**
     * 页面状态监听
     */
    private void bindRecommListener() {
        if (recommFragment != null) {
            // Entering the second floor switches to the live tab, exit and reset lock and unlock
            // scrolling through tabListener, and state changes drive header visibility.
            recommFragment.setOnSecondFloorEvent(new HomeRecommFragment.SecondFloorListener() {
                @Override
                public void onSecondFloorState(boolean stateShow) {
                    if (tabListener != null) {
                        tabListener.onHeaderVisibleChanged(stateShow);
                    }
                }

                @Override
                public void onSecondFloorEnter() {
                    showLivePage();
                }

                @Override
                public void onSecondFloorExit() {
                    if (tabListener == null) {
                        return;
                    }

                    tabListener.onScrollLockChanged(true);
                }

                @Override
                public void onSecondFloorReset() {
                    if (tabListener == null) {
                        return;
                    }
                    tabListener.onScrollLockChanged(false);
                }

                @Override
                public void onSecondFloorScroll(float rate, int orientation) {
                    // The rate is used directly as the alpha. Only exactly 0 hides the content and
                    // stops swiping, so a rate of 0.01 leaves it visible and swipeable.
                    contentGroup.setAlpha(rate);
                    if (rate == 0) {
                        contentGroup.setVisibility(View.GONE);

                        viewPager.setEnableScrollable(false);
                    } else {
                        contentGroup.setVisibility(View.VISIBLE);

                        viewPager.setEnableScrollable(true);
                    }
                }
            });
        }
    }

    /**
     * 初始化tab
     */
    private void initTabs(List<TabItemModel> tabItems) {
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostActivity());
        for (int i = 0; i < tabItems.size(); i++) {
            // Each page gets a name built from the tab view id and its position, plus a Bundle
            // holding its TabItemModel under "ext_data".
            String fragmentName = BaseFragmentAdapter.makeFragmentName(tabView.getId(), i);
            TabItemModel model = tabItems.get(i);

            Bundle data = new Bundle();
            data.putParcelable("ext_data", model);
            pagerAdapter.addTab(fragmentName, model.getFragment(), data, model.getTitle());
        }
        // The offscreen limit equals the tab count, so the pager keeps every tab's page alive
        // rather than rebuilding it on swipe.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (skipPageSelect) {
                    skipPageSelect = false;
                    return;
                }

                if (HomeTabTypeEnum.FOLLOW.getType() == position) {
                    // When the login check returns true, the pager is sent back to recommend and
                    // no follow click is reported.
                    if (BaseLingJiFragment.checkLoginAndRedirect()) {
                        viewPager.setCurrentItem(HomeTabTypeEnum.RECOMMEND.getType());
                    } else {
                        HomePageTracker.reportFollowTabClick();
                    }
                } else if (HomeTabTypeEnum.RECOMMEND.getType() == position) {
                    HomePageTracker.reportRecommTabClick();
                } else if (HomeTabTypeEnum.LIVE.getType() == position) {
                    HomePageTracker.reportLiveTabClick();
                }
            }
        });
        // Set after the adapter and listener so the pager opens on the recommend position;
        // skipPageSelect absorbs the selection event this produces.
        viewPager.setCurrentItem(HomeTabTypeEnum.RECOMMEND.getType());
        HomeNavigator newCommonTabNavigator = new HomeNavigator(getHostActivity());
        newCommonTabNavigator.bindTabs(viewPager, tabItems);
        boolean adjustMode = false;
        newCommonTabNavigator.setAdjustMode(adjustMode);
        tabView.setNavigator(newCommonTabNavigator);
        ViewPagerHelper.bind(tabView, viewPager);

        // Runs after the default recommend selection, so a tab requested through extFlag overrides
        // it.
        syncCurrentTab();

        // The scan stops at the first position with no fragment, so a HomeRecommFragment after
        // such a gap would not be found.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getFragment(i);
            if (fragment == null) {
                break;
            }
            if (fragment instanceof HomeRecommFragment) {
                recommFragment = (HomeRecommFragment) fragment;
            }
        }
    }

    private void startRotateTimer() {

        // Six seconds after start, it hides the bubble group and sets the next tip; onTick is
        // empty since only the finish matters.
        rotateTimer = new CountDownTimer(6000L, 1000L) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                petGroup.setVisibility(View.GONE);

                // With three tips, the text goes tip 0 at load, then 0, 1, 2, 0 on successive
                // rotations, because tipIndex is still 0 at the first rotation and showTip
                // advances it afterwards.
                showTip(tipList.get(tipIndex % tipList.size()));
            }
        }.start();
    }

    private void showTip(String text) {
        tipIndex++;

        tipText.setText(text);

        // Three seconds later, the bubble group is shown again under the day-sign and dispatch
        // conditions and a new six-second rotation begins, so one full cycle lasts nine seconds.
        hideTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                petGroup.setVisibility(!dayOpen && HomeStorage.isDispatchActivity() ?
                        View.VISIBLE :
                        View.GONE);

                startRotateTimer();
            }
        }.start();
    }

    private void cancelTimers() {
        // Either timer may be the live one, so both are cancelled and nulled; calling this with
        // neither running changes nothing.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (rotateTimer != null) {
            rotateTimer.cancel();
            rotateTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the chain before the views its callbacks touch are released.
        cancelTimers();
        super.onDestroyView();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle data = getArguments();
        if (data != null) {
            // Bundle.getInt yields 0 when "ext_flag" is absent.
            extFlag = data.getInt("ext_flag");
        }
    }

    public void refreshRecomm() {
        if (recommFragment != null) {
            recommFragment.expandTwoLevel();
        }
    }

    /**
     * 首页滚到顶部
     */
    public void resumeRecomm() {
        if (recommFragment != null) {
            recommFragment.scrollToTop();
        }
    }

    @Override
    protected boolean isImmediateBind() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_recomm_main_layout;
    }

    /**
     * 切换tab
     */
    public void showLivePage() {
        viewPager.setCurrentItem(HomeTabTypeEnum.LIVE.getType());
    }

    public void showRecommPage() {
        viewPager.setCurrentItem(HomeTabTypeEnum.RECOMMEND.getType());
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // The dialog is cancelled once and the field nulled, so later visits skip this; the tip
        // rotation is halted too.
        if (bubbleDialog != null) {
            bubbleDialog.cancel();
            bubbleDialog = null;
        }

        cancelTimers();
    }

    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        // Tips reload on hiding only when the views are bound, the dispatch flag holds and no day
        // sign is open.
        if (petGroup != null && HomeStorage.isDispatchActivity() && !dayOpen) {
            loadPetTips();
        }
    }

    @Override
    public void onLoadData() {
        // Tab order must match HomeTabTypeEnum positions, because the page listener and
        // showLivePage/showRecommPage address tabs by those numbers.
        TabItemModel follow = new TabItemModel(getString(R.string.home_home_tab_follow),
                HomeFollowFragment.class.getName());
        TabItemModel recomm = new TabItemModel(getString(R.string.home_home_tab_re),
                homeService.getLiveFragment());
        TabItemModel live = new TabItemModel(getString(R.string.home_home_tab_live),
                HomeLiveFragment.class.getName());
        // Verified users get no live tab, so pager positions past 1 do not exist for
        // them.
        if (LoginStore.getVerified()) {
            initTabs(Arrays.asList(follow, recomm));
        } else {
            initTabs(Arrays.asList(follow, recomm, live));
        }
        // Must follow initTabs, since that is where recommFragment is assigned.
        bindRecommListener();
    }

    @Override
    public void onInitData(Bundle data) {
        if (data != null) {
            int flag = data.getInt("ext_flag");
            // A flag equal to the current one changes nothing; a different one, while the current
            // flag is non-negative, is stored and applied at once.
            if (flag != extFlag && extFlag >= 0) {
                extFlag = flag;
                syncCurrentTab();
            }
        }
    }

    @Override
    public void onBindView(View view) {
        searchButton = view.findViewById(R.id.re_main_search);
        tabView = view.findViewById(R.id.re_main_search_tab);
        viewPager = view.findViewById(R.id.re_main_search_vp);
        contentGroup = view.findViewById(R.id.group);
        petView = view.findViewById(R.id.view_pet);
        closeButton = view.findViewById(R.id.iv_close);
        tipText = view.findViewById(R.id.tv_tip);
        petGroup = view.findViewById(R.id.group_pet);

        StatusBarUtils.setStatusBarPadding(getHostActivity(), contentGroup);
        StatusBarUtils.setStatusBarLight(getHostActivity());

        // The result may be null, so the search click checks it before routing.
        recommendService = (RecommendService) NavigationHelper.getService("/recoms/main");

        searchButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                if (recommendService != null) {
                    recommendService.routerSearch();
                    StatisticsHelper.onEvent("V185_search", "服务页搜索入口");
                }
            }
        });

        closeButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                StatisticsHelper.onEvent("homepage_mascot_close", "首页_吉祥物_气泡关闭");

                // Closing clears the restart-app flag in HomeStorage, hides the bubble and stops
                // the rotation; the pet icon itself stays visible.
                HomeStorage.setRestartApp(false);
                petGroup.setVisibility(View.GONE);

                cancelTimers();
            }
        });

        petView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                StatisticsHelper.onEvent("homepage_mascot_click", "首页_吉祥物_入口点击");

                // Uses the URL from the last successful tip load; tipUrl is null until one
                // arrives.
                homeService.routerUrl(tipUrl);
            }
        });

        // Day-sign state arrives as strings on this bus key; the subscription is bound to this
        // fragment's lifecycle.
        RxBus.getDefault().toObservable("action_open_day_sign", String.class)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bind(this))
                .subscribe(data -> onDaySignAction(data));

        // The host activity is cast to BaseLingJiActivity, so this fragment must be hosted by one.
        bubbleDialog = new PetBubbleDialog((BaseLingJiActivity) getHostActivity());
        bubbleDialog.start();

        loadPetTips();
    }

    /**
     * The host receives a scroll lock of true on second-floor exit and false on reset, plus header
     * visibility from the second-floor state.
     */
    public interface TabListener {
        void onScrollLockChanged(boolean lock);

        void onHeaderVisibleChanged(boolean visible);
    }

}
