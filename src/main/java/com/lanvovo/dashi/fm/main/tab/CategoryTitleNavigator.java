/*
 * Builds the tab strip for a category list. bindCategories installs an adapter that makes one
 * ServerListTitleTitleView per category, labelled with its name, over a ServerListTitleIndicator.
 * A tap reports the title's position through the callback, and nothing here pages a ViewPager.
 */
package com.lanvovo.dashi.fm.main.tab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lanvovo.dashi.fm.main.topic.model.CategoryTitleTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CategoryTitleNavigator extends CommonNavigator {

    public CategoryTitleNavigator(Context context) {
        super(context);
    }

    public void bindCategories(CategoryTitleTagModel categoryTitleTagModel, HttpSuccessCallback<Integer> callback){
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the model on every call without a null check, so the model and its
                // category list must be non-null whenever the navigator asks for a count.
                return categoryTitleTagModel.getCategories().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ServerListTitleTitleView simplePagerTitleView = new ServerListTitleTitleView(context);
                simplePagerTitleView.setTextColor(Color.WHITE);
                // The title view's onSelected and onDeselected reset the size to 16sp, so this 18
                // lasts only until the first selection change.
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(categoryTitleTagModel.getCategories().get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null callback a tap does nothing. Otherwise the tapped position
                        // is passed to onSuccess, for example 2 for the third category.
                        if (callback != null) {
                            callback.onSuccess(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new ServerListTitleIndicator(context);
            }
        });
    }
}
