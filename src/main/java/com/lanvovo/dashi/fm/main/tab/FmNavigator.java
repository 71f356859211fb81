/*
 * Builds the main FM tab strip. bindTabs installs an adapter that makes one TabTitleViewFm per
 * TabItemModel, padded 13dp on each side and drawn over a TabIndicatorHome, and links taps to the
 * given ViewPager. Titles grow and turn bold as they become current, through TabTitleViewFm's own
 * scroll callbacks.
 */
package com.lanvovo.dashi.fm.main.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * @desc 导航样式
 *       <p>
 */

public class FmNavigator extends CommonNavigator {

    public FmNavigator(Context context) {
        super(context);
    }

    public void bindTabs(ViewPager viewPager, List<TabItemModel> tabItems) {
        setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list is treated as empty, so no titles are requested. getTitleView
                // indexes the list directly and relies on this count.
                return tabItems == null ? 0 : tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // The first colour resource is the unselected text colour and the second the
                // selected one, and TabTitleViewFm resolves both.
                TabTitleViewFm titleView = new TabTitleViewFm(context,
                        R.color.base_txt_color_normal_second,
                        R.color.base_text_color_black);

                titleView.setText(tabItems.get(index).getTitle());
                titleView.setPadding(DensityUtils.dp2px(context, 13), 0, DensityUtils.dp2px(context, 13), 0);
                // The page switch runs from doClick, the hook that LoginGuardClickListener
                // exposes, and not from onClick directly.
                titleView.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Posting moves the page change to a later pass of the UI thread's message
                        // queue instead of running it inside the click dispatch. The true argument
                        // makes the ViewPager scroll smoothly, so index 3 animates to the fourth
                        // page.
                        viewPager.post(() -> viewPager.setCurrentItem(index, true));
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new TabIndicatorHome(context, R.color.base_color_ffa719, 20, 4);
            }
        });
    }
}
