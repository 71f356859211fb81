/*
 * Builds a tab strip of plain string titles in white 18-size text for the live room. Taps report
 * the title's index through successCallback instead of changing selection directly. Unlike the
 * other navigators, it returns an indicator for any number of titles, including one.
 */
package com.lanvovo.dashi.answer.main.dashi.tab;

import android.content.Context;
import android.graphics.Color;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Description：直播间的标签页
 */
public class LiveTabNavigator extends CommonNavigator {

    public LiveTabNavigator(Context context) {
        super(context);
    }

    /**
     * titles must be non-null; its size sets the tab count, and each call replaces the previous
     * adapter.
     */
    public void setupTitles(final List<String> titles, HttpSuccessCallback<Integer> successCallback) {
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                TabTitleView titleView = new TabTitleView(context);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(18);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(v -> {
                    if (null != successCallback) {
                        // Reports the position in titles, so tapping the first title passes 0.
                        successCallback.onSuccess(index);
                    }

                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returned even when there is only one title.
                return new TabTitleIndicator(context, R.color.base_color_dba866);
            }
        };
        setAdapter(navigatorAdapter);
    }

}
