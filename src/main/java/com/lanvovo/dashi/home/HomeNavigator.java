/*
 * Builds the tab strip for a home ViewPager on top of the MagicIndicator CommonNavigator. bindTabs
 * installs an adapter that the navigator asks for a tab count, one title view per position and one
 * indicator, and tapping a title moves the pager to that page. The tab list is captured by
 * reference, not copied, so the navigator sees whatever the list holds each time it queries the
 * adapter.
 */
package com.lanvovo.dashi.home;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabTitleViewHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeNavigator extends CommonNavigator {

    public HomeNavigator(Context context) {
        super(context);
    }

    public void bindTabs(final ViewPager viewPager, final List<TabItemModel> tabItems) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list reports zero tabs, so getTitleView is never called with a position
                // to look up; an empty list behaves the same.
                return tabItems == null ? 0 : tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                TabTitleViewHome headerTitleView = new TabTitleViewHome(context,
                        com.talvavan.lingjidashi.base.R.color.base_txt_color_normal_second,
                        com.talvavan.lingjidashi.base.R.color.base_text_color_black);
                // The title comes from the model at the same index, so list order is tab order and
                // position must stay within the list size.
                headerTitleView.setText(tabItems.get(position).getTitle());
                // The page change lives in doClick; whatever LoginGuardClickListener does before
                // calling it is decided by that class.
                headerTitleView.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Posting defers the page change to the pager's message queue instead of
                        // running it inside the click callback; true requests a smooth scroll
                        // rather than a jump.
                        viewPager.post(() -> viewPager.setCurrentItem(position, true));
                    }
                });
                return headerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single indicator is shared by all tabs, built from a base color resource and
                // the two fixed size arguments as given.
                return new TabIndicatorHome(context,
                        com.talvavan.lingjidashi.base.R.color.base_color_ffa719,
                        20,
                        4.0);
            }
        });
    }
}
