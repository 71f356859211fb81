/*
 * Supplies a tab strip whose titles and indicator come from a list of tab items, and turns a tap
 * on a title into a page change on a given ViewPager. bindViewPager installs an adapter that reads
 * the list whenever the navigator asks for a count or a title, so the list has to stay in step
 * with the pager's pages.
 */
package com.lanvovo.dashi.service.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LabelNavigator extends CommonNavigator {
    public LabelNavigator(Context context) {
        super(context);
    }

    /**
     * The list is kept by reference, not copied, so its size and titles are read afresh on every
     * adapter call.
     */
    public void bindViewPager(final ViewPager viewPager, final List<TabItemModel> tabItems) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero tabs, so the navigator requests no title views and
                // the unguarded get in getTitleView is not reached.
                return tabItems == null ? 0 : tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Every title gets the same two colour resources; LabelTabTitle decides which one
                // applies in each state.
                LabelTabTitle labelTabTitle = new LabelTabTitle(context, R.color.base_color_666666, R.color.base_text_color_33);
                labelTabTitle.setText(tabItems.get(position).getTitle());
                labelTabTitle.setOnClickListener(new DelayedClickListener() {
                    @Override
                    public void onDelayedClick(View v) {
                        // position is the index captured when this title was built, so tapping the
                        // third title calls setCurrentItem(2, true). Posting runs the switch on a
                        // later pass of the pager's message queue rather than inside the click
                        // dispatch, and true asks for an animated scroll.
                        viewPager.post(() -> viewPager.setCurrentItem(position, true));
                    }
                });
                return labelTabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new TabIndicatorHome(context, R.color.base_color_ffb30b, 32, 4.0);
            }
        });
    }
}
