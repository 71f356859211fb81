/*
 * Favorites page shown inside FavoriteActivity: a top bar whose centre holds a tab strip driving a
 * view pager. onBindView looks up the top bar and pager and makes the back button finish the host
 * activity; onLoadData then builds the tabs and adapter, so it relies on those views being bound
 * first. Tab content comes from a router-provided topic service, and nothing is built unless both
 * looked-up services exist.
 */
package com.lanvovo.dashi.me.fav;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class FavoriteFragment extends BaseLingJiFragment {

    private TopBar topBar;

    private ControllerTab tabLayout;

    private ControllerViewPager viewPager;

    private BaseFragmentAdapter pagerAdapter;

    private void onBackClick(View view) {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_favorite_layout;
    }

    @Override
    public void onLoadData() {
        // The tab strip is built in code at the top bar's height so it fits in the top bar's
        // centre.
        ControllerTab tabLayout = new ControllerTab(getContext());
        tabLayout.setId(R.id.tab_layout);
        final int tabHeight = getContext().getResources().getDimensionPixelSize(R.dimen.base_top_bar_height);
        tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tabHeight));
        FMService mFMService = (FMService) NavigationHelper.getService("/fms/main");
        TopicService topicService = (TopicService) NavigationHelper.getService("/topics/main");
        // If either lookup returns null, the pager stays without an adapter and the top bar keeps
        // its plain centre.
        if (mFMService != null && topicService != null) {
            // One tab titled from me_user_collect, its content the topic service's collect
            // fragment, with a single-dot badge.
            List<TabItemWithDotModel> tabItemList = Collections.singletonList(new TabItemWithDotModel(getString(R.string.me_user_collect), topicService.getPointCollectFragment(), "0", DotStyle.SINGLE_DOT));
            pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
            for (int i = 0; i < tabItemList.size(); i++) {
                TabItemModel item = tabItemList.get(i);
                // Page fragment names combine the tab strip id and the page position.
                String fragmentName = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
                Bundle args = getArguments();
                pagerAdapter.addTab(fragmentName, item.getFragment(), args, item.getTitle());
            }
            // An offscreen limit equal to the page count keeps every page alive rather than
            // recreating it on swipe.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.setAdapter(pagerAdapter);
            TabWithDotNavigator navigator = new TabWithDotNavigator(getContext());
            navigator.bindViewPager(viewPager, tabItemList);
            navigator.setAdjustMode(true);
            navigator.setSkimOver(true);
            // One sixth of screen width on each side, e.g. 180 px per side on a 1080 px wide
            // screen, keeps the tabs toward the centre.
            final int padding = DensityUtils.getScreenWidth(getHostActivity()) / 6;
            navigator.setLeftPadding(padding);
            navigator.setRightPadding(padding);
            tabLayout.setNavigator(navigator);
            // Ties the indicator to pager scroll events so the highlighted tab follows swipes.
            ViewPagerHelper.bind(tabLayout, viewPager);
            topBar.setCenterView(tabLayout);
        }
    }

    @Override
    public void onBindView(View view) {
        topBar = view.findViewById(R.id.top_bar);
        viewPager = view.findViewById(R.id.view_pager);
        topBar.getBackView().setOnClickListener(this::onBackClick);
    }

}
