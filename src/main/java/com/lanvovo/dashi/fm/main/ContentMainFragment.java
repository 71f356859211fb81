/*
 * Builds a fixed two-page pager, recommend then hot, with a tab strip above it. Both pages get
 * this fragment's own arguments, and the adapter, navigator and indicator are wired in onLoadData
 * using the views that onBindView found.
 */
package com.lanvovo.dashi.fm.main;

import android.view.View;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.main.recommend.RecommendRvFragment;
import com.lanvovo.dashi.fm.main.tab.FmNavigator;
import com.lanvovo.dashi.fm.main.topic.ArticleListFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 电台模块内容主页面 (the FM tab: FMService.getContentFragment): the recommend and hot pages in a pager
 * under the FM tab strip; the hot page has a tab per content tag (ArticleListFragment).
 */
public class ContentMainFragment extends BaseLingJiFragment {

    private ControllerTab tabLayout;

    private ControllerViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fm_main_content_layout;
    }

    @Override
    public void onBindView(View view) {
        tabLayout = view.findViewById(R.id.re_main_search_tab);
        viewPager = view.findViewById(R.id.re_main_search_vp);
    }

    @Override
    public void onLoadData() {
        List<TabItemModel> tabItems = new ArrayList<>();
        tabItems.add(tab(getString(R.string.fm_main_tab_recommend), RecommendRvFragment.class.getName()));
        tabItems.add(tab(getString(R.string.fm_main_tab_hot), ArticleListFragment.class.getName()));
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
        for (int i = 0; i < tabItems.size(); i++) {
            TabItemModel item = tabItems.get(i);
            // Every tab receives the same bundle from getArguments(), which is null when the
            // fragment was created without arguments.
            pagerAdapter.addTab(BaseFragmentAdapter.makeFragmentName(viewPager.getId(), i), item.getFragment(), getArguments(), item.getTitle());
        }
        // The limit equals the page count, 2 here, so both pages stay alive while switching
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        FmNavigator navigator = new FmNavigator(getContext());
        // The navigator gets the same list the adapter was filled from, so tab i titles page i.
        navigator.bindTabs(viewPager, tabItems);
        tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * Builds a tab without a bundle; the arguments are added per page in onLoadData instead.
     */
    private static TabItemModel tab(String title, String fragment) {
        TabItemModel item = new TabItemModel();
        item.setTitle(title);
        item.setFragment(fragment);
        return item;
    }
}
