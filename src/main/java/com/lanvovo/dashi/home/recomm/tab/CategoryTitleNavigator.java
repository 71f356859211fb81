/*
 * Builds a tab strip from a category model. The adapter it installs makes one white text tab per
 * category using the title view that bolds and highlights the selected tab. It takes its indicator
 * from ServerListTitleIndicator and reports a tapped tab's position through the supplied callback.
 */
package com.lanvovo.dashi.home.recomm.tab;

import android.content.Context;

import com.lanvovo.dashi.fm.main.tab.ServerListTitleIndicator;
import android.graphics.Color;
import android.view.View;

import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CategoryTitleNavigator extends CommonNavigator {

    public CategoryTitleNavigator(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier adapter on each call; the adapter reads the model live, so its category
     * list must be non-null whenever the count or a title is requested.
     */
    public void bindCategoryTags(CategoryTitleTagModel model, HttpSuccessCallback<Integer> callback) {

        setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return model.getCategories().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ServerListTitleTitleView titleView = new ServerListTitleTitleView(context);
                titleView.setTextColor(Color.WHITE);
                // The 18 is in sp, the TextView default unit, but the title view's onSelected and
                // onDeselected reset it to 16 sp, so it lasts only until the first selection
                // change.
                titleView.setTextSize(18);
                titleView.setText(model.getCategories().get(index).getName());
                // Each listener keeps its own index, so tapping the third tab reports 2; with a
                // null callback a tap does nothing here.
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onSuccess(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new ServerListTitleIndicator(context);
            }
        });

    }
}
