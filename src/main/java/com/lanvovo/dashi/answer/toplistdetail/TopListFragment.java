/*
 * Hosts the day, week and month ranking pages for one sort type in a view pager with a tab strip.
 * onPrepare reads the sort type, then onBindView finds the strip and pager and calls initTabs.
 * initTabs builds the tab models, the fragment adapter, the navigator and a page listener.
 * onLoadData is empty because each child page loads its own list. For "repurchase" only the month
 * page exists and the strip is hidden. Each page selection logs an analytics event chosen by sort
 * type and records the index.
 */
package com.lanvovo.dashi.answer.toplistdetail;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.tab.SecondTabNavigator;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TopListFragment extends BaseVpLazyFragment {
    private String sortType;
    private BaseFragmentAdapter adapter;
    private ControllerViewPager viewPager;
    private ControllerTab tabLayout;
    /**
     * The last selected page, starting at 0. It lives on the fragment instance, so a later
     * initTabs on the same instance reopens that page through setCurrentItem.
     */
    private int currentIndex = 0;

    private void initTabs() {
        TabItemWithDotModel dayModel = new TabItemWithDotModel(getString(R.string.answer_server_day_list),
                TopListDayFragment.class.getName(), "0", DotStyle.SINGLE_DOT);
        TabItemWithDotModel weekModel = new TabItemWithDotModel(getString(R.string.answer_server_week_list),
                TopListWeekFragment.class.getName(), "0", DotStyle.SINGLE_DOT);
        TabItemWithDotModel monthModel = new TabItemWithDotModel(getString(R.string.answer_server_month_list),
                TopListMonthFragment.class.getName(), "0", DotStyle.SINGLE_DOT);
        List<TabItemWithDotModel> tabs = new ArrayList<>();
        // Page order follows this list: "repurchase" yields [month], so month is position 0, and
        // any other sort type yields [day, week, month].
        if (!"repurchase".equals(sortType)) {
            tabs.add(dayModel);
            tabs.add(weekModel);
        } else {
            // The strip is hidden and the pager ends up with a single page.
            tabLayout.setVisibility(View.GONE);
        }
        tabs.add(monthModel);
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostActivity());
        for (int i = 0; i < tabs.size(); i++) {
            TabItemModel model = tabs.get(i);
            // Tags come from the tab strip's view id plus the index; for example, month is index 2
            // normally and index 0 for "repurchase".
            String tag = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            // Every page gets the same bundle, so every child reads the same sort type, and only
            // the fragment class picks the day, week or month range.
            Bundle bundle = getArguments();
            adapter.addTab(tag, model.getFragment(), bundle, model.getTitle());
        }
        // The offscreen limit equals the page count (one to three), so pages are kept alive once
        // they are created.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        final SecondTabNavigator commonNavigator = new SecondTabNavigator(getHostActivity());
        commonNavigator.bindTabs(viewPager, tabs);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        tabLayout.setNavigator(commonNavigator);
        // This links the indicator's scrolling and selection to the pager's page events.
        ViewPagerHelper.bind(tabLayout, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position indexes the same tabs list the adapter was filled from, so the
                // title matches the page even when only month exists.
                TabItemModel model = tabs.get(position);
                String eventName = model.getTitle();
                // A sort type outside these three logs nothing, but currentIndex is still updated.
                if ("evaluation".equals(sortType)) {
                    ConsultAnalytics.trackEvaluationTab(getHostActivity(), eventName);
                } else if ("popularity".equals(sortType)) {
                    ConsultAnalytics.trackPopularityTab(getHostActivity(), eventName);
                } else if ("repurchase".equals(sortType)) {
                    ConsultAnalytics.trackRepurchaseTab(getHostActivity(), eventName);
                }
                currentIndex = position;
            }
        });
        // Passing false jumps to the page without a smooth-scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        sortType = getArguments().getString("extra_top_sort_type");
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_top_list_fragment;
    }


    @Override
    public void onBindView(View view) {
        tabLayout = (ControllerTab) view.findViewById(R.id.tab_layout);
        viewPager = (ControllerViewPager) view.findViewById(R.id.view_pager);
        initTabs();
    }
}
