/*
 * Builds a tab strip for service categories on top of the CommonNavigator. setupTabs installs an
 * adapter that reads names from titleItemModel.getCates() whenever the navigator asks, so that
 * list must stay populated while the tabs are shown. Tapping a title does not change selection
 * here; it hands the tab's index to successCallback and leaves the response to the caller.
 */
package com.lanvovo.dashi.answer.main.dashi.tab;

import android.content.Context;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerServerListTitleModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.view.tab.TabIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Description：服务项目tab
 */
public class DaShiConsultServiceTabNavigator extends CommonNavigator {

    public DaShiConsultServiceTabNavigator(Context context) {
        super(context);
    }

    /**
     * titleItemModel and its getCates list must be non-null; each call replaces the previous
     * adapter.
     */
    public void setupTabs(final ServerServerListTitleModel titleItemModel, HttpSuccessCallback<Integer> successCallback) {

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // At most 4 titles are shown, and never more than getCates holds.
                return Math.min(4, titleItemModel.getCates().size());
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                final DaShiConsultServiceTabTitleView tab = new DaShiConsultServiceTabTitleView(context);
                // index stays below getCount, so it is always within getCates; the title view is
                // wrapped in a BadgePagerTitleView before being returned.
                tab.setText(titleItemModel.getCates().get(index).getName());
                badgePagerTitleView.setInnerPagerTitleView(tab);
                // index is captured per title, so tapping the third tab reports 2.
                tab.setOnClickListener(v -> {
                    if (null != successCallback) {
                        successCallback.onSuccess(index);
                    }
                });
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With a single category no indicator is drawn, and only its one title is
                // built.
                if (titleItemModel.getCates().size() == 1) {
                    return null;
                }
                // Two or more categories get an indicator in the base_color_dba866 color.
                return new TabIndicator(context, R.color.base_color_dba866);
            }
        };
        setAdapter(adapter);
    }
}
