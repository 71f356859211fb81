/*
 * Builds a tab strip for a ViewPager with one title per TabItemWithDotModel, using
 * DaShiConsultServiceTabTitleView with this module's colors. Tapping a title moves the pager
 * directly to the page at that index, so the tab list order must match the pager's page order.
 */
package com.lanvovo.dashi.answer.main.dashi.tab;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.answer.main.dashi.tab.DaShiConsultServiceTabTitleView;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.tab.TabIndicator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * <p>描述：大师解惑tab导航</p>
 */
public class DaShiTabNavigator extends CommonNavigator {
    public DaShiTabNavigator(Context context) {
        super(context);
    }

    /**
     * tabs is read whenever the navigator asks, so it must stay non-null and unchanged in size
     * while the adapter is installed.
     */
    public void setupPagerTabs(final ViewPager viewPager, final List<TabItemWithDotModel> tabs) {
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                final DaShiConsultServiceTabTitleView tab = new DaShiConsultServiceTabTitleView(context, R.color.base_text_color_33, R.color.base_color_1a1a1a);
                tab.setText(tabs.get(index).getTitle());
                // Passing false jumps straight to the page without smooth scrolling; tapping tab 2
                // shows page 2.
                tab.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                badgePagerTitleView.setInnerPagerTitleView(tab);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single tab gets no indicator; two or more get one in base_color_dba866.
                if (tabs.size() == 1) {
                    return null;
                }
                return new TabIndicator(context, R.color.base_color_dba866);
            }
        };
        setAdapter(navigatorAdapter);
    }
}
