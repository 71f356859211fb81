/*
 * Shows the user's coupons as three swipeable tabs (not used, used, expired) under a centered
 * title bar, plus a "get more coupons" entry. onBindView finds the views and looks up the home
 * routing service; onLoadData then sets the title, builds the tabs and asks the server whether
 * more coupons can be claimed. The server's answer decides whether the entry is visible and stores
 * its link as the text view's tag, which the background click reads later to route there. A global
 * hide-coupon flag keeps the entry hidden in both places.
 */
package com.lanvovo.dashi.pay.internal.prize;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * <p>描述：优惠券</p>
 */
public class PrizeFragment extends BaseVpLazyFragment {

    /**
     * Index of the tab selected after setup; 0 is the not-used tab, the first of the three built
     * in initTabs.
     */
    private int initialPage;
    private TopBar topBar;
    private ControllerTab tabLayout;
    private ViewPager viewPager;
    private TextView getMoreCouponView;
    private View backgroundView;
    /**
     * 跳转服务
     */
    private HomeService homeService;
    /**
     * Sent with the useful-coupon request as its tag.
     */
    private static final String TAG = PrizeFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.pay_coupon_container_layout;
    }

    @Override
    public void onLoadData() {
        topBar.setTitle(getString(R.string.pay_prize_title));
        topBar.setTitleGravity(Gravity.CENTER);
        // Back closes the whole host activity, not just this fragment.
        topBar.getLeftView().setOnClickListener(this::onBackClicked);
        initTabs();
        // Clicks on the background view, not the text, trigger the route; the URL comes from the
        // text view's tag, so until a successful response sets it a click only logs the event.
        backgroundView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.trackEvent("my_service_coupon_more", "我的服务_优惠券_领取更多");
                String url = (String) getMoreCouponView.getTag();
                if (url != null) {
                    homeService.routerUrl(url);
                }
            }
        });
        loadUsefulCoupon();
    }

    private void loadUsefulCoupon() {
        PayApi.fetchUsefulCoupons(getHostActivity(), TAG).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(httpModel -> {
                    // The entry shows only when the response exists, succeeded, has data marked
                    // useful and the hide flag is off; any other case, including a null model,
                    // hides it. Rechecking the flag here stops a late success from re-showing a
                    // view that onBindView hid.
                    if (httpModel != null && httpModel.success() && httpModel.getData() != null && httpModel.getData().isUseful() && !ConfigHolder.getInstance().isHideCoupon()) {
                        getMoreCouponView.setVisibility(View.VISIBLE);
                        getMoreCouponView.setTag(httpModel.getData().getLink());
                    } else {
                        getMoreCouponView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onBindView(View view) {
        // These lookups must run before onLoadData, which uses topBar, tabLayout, viewPager and
        // both coupon views without null checks.
        topBar = (TopBar) view.findViewById(R.id.toolbar);
        tabLayout = (ControllerTab) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        getMoreCouponView = view.findViewById(R.id.tv_get_more_coupon);
        backgroundView = view.findViewById(R.id.viewBg);
        // Looked up once here and used by the background click to open the coupon link.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");

        // With coupons turned off, the click area and the entry are hidden up front.
        if (ConfigHolder.getInstance().isHideCoupon()) {
            backgroundView.setVisibility(View.GONE);
            getMoreCouponView.setVisibility(View.GONE);
        }
    }

    private void onBackClicked(View view) {
        // The fragment may already be detached when the click arrives, so the activity is finished
        // only if one is attached.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * 创建PrizeFragment
     *
     * @return PrizeFragment
     */
    public static PrizeFragment newInstance(Bundle bundle) {
        return new PrizeFragment();
    }

    /**
     * Each tab pairs a title with the fragment class it shows, starts its dot text at "0" and uses
     * a single-dot style; list order fixes tab order, so index 0 is not used, 1 used and 2
     * expired.
     */
    private void initTabs() {
        List<TabItemWithDotModel> datas = Arrays.asList(
                new TabItemWithDotModel(getString(R.string.pay_prize_title_not_use),
                        PrizeNotUserFragment.class.getName(), "0", DotStyle.SINGLE_DOT),

                new TabItemWithDotModel(getString(R.string.pay_prize_title_used),
                        PrizeUseFragment.class.getName(), "0", DotStyle.SINGLE_DOT),

                new TabItemWithDotModel(getString(R.string.pay_prize_title_time_out),
                        PrizeTimeOutFragment.class.getName(), "0", DotStyle.SINGLE_DOT)
        );

        setupTabs(datas);
    }

    private void setupTabs(List<TabItemWithDotModel> dataList) {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(
                getChildFragmentManager(), getHostActivity());

        // Each page gets a tag built from the tab view's id and its position (0, 1, 2 for the
        // three tabs) and receives its own model in a bundle under "ext_data".
        for (int i = 0, size = dataList.size(); i < size; ++i) {
            String tag = BaseFragmentAdapter.makeFragmentName(
                    tabLayout.getId(), i);

            TabItemModel item = dataList.get(i);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ext_data", item);

            adapter.addTab(tag, item.getFragment(), bundle, item.getTitle());
        }
        // 缓存所有的Fragment
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // With three tabs the offscreen limit above is 3, so none of the pages are torn down while
        // swiping between them.
        viewPager.setAdapter(adapter);

        TabWithDotNavigator tabWithDotNavigator = new TabWithDotNavigator(getHostActivity());
        // The navigator gets the pager and the same model list, so its labels and dots line up
        // with the adapter pages by index.
        tabWithDotNavigator.bindViewPager(viewPager, dataList);

        tabWithDotNavigator.setAdjustMode(true);
        tabLayout.setNavigator(tabWithDotNavigator);
        // Forwards pager scrolls and selections to the tab strip so its indicator follows swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);
        // Runs last, once the pager, adapter and tab strip are all in place.
        viewPager.setCurrentItem(initialPage);
    }

}
