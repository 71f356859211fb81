/*
 * Builds a CommonNavigator of icon-and-text tabs whose icon switches to a selected variant for the
 * current page. bindViewPager registers a page listener and then installs an adapter. The adapter
 * creates a HomeTitleView per model, records it in titleViews, and gives index 0 its selected
 * icon. On each page change the listener resets every other title to its normal icon and gives the
 * chosen one its selected icon, falling back to the normal icon when none is set. titleViews is
 * shared by the adapter and the listener and is indexed by page position.
 */
package com.talvavan.lingjidashi.base.lib.view.tab.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeNavigator extends CommonNavigator {
    /**
     * Filled by getTitleView in adapter call order; onPageSelected assumes entry i belongs to
     * models.get(i).
     */
    List<HomeTitleView> titleViews = new ArrayList<>();

    public HomeNavigator(Context context) {
        super(context);
    }

    /**
     * A null drawable means the model's normal icon is used. Bounds are set to the minimum size
     * because setCompoundDrawables does not size drawables itself, and without them the icon would
     * draw at zero size.
     */
    private void updateTitleDrawable(Context context, HomeTitleView homeTitleView, HomeItemModel model, Drawable drawable) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, model.getDrawable());
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The position picks the compound slot: Gravity.TOP puts the icon above the text, and any
        // unlisted value falls through to the bottom slot.
        if (model.getDrawablePosisition() == Gravity.LEFT) {
            homeTitleView.setCompoundDrawables(drawable, null, null, null);
        } else if (model.getDrawablePosisition() == Gravity.TOP) {
            homeTitleView.setCompoundDrawables(null, drawable, null, null);
        } else if (model.getDrawablePosisition() == Gravity.RIGHT) {
            homeTitleView.setCompoundDrawables(null, null, drawable, null);
        } else {
            homeTitleView.setCompoundDrawables(null, null, null, drawable);
        }
    }

    public void bindViewPager(final ViewPager viewPager, final List<HomeItemModel> models) {
        // 0.15 is handed to CommonNavigator as its scroll pivot for bringing the selected title
        // into view.
        setScrollPivotX(0.15f);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                HomeItemModel homeItemModel = models.get(position);
                // The loop is bounded by titleViews.size(), so titles not yet created are skipped;
                // models must be at least that long.
                for (int i = 0; i < titleViews.size(); i++) {
                    if (i != position) {
                        HomeItemModel model = models.get(i);
                        updateTitleDrawable(getContext(), titleViews.get(i), model, null);
                    }
                }
                HomeTitleView homeTitleView = titleViews.get(position);
                // Reapplies the same 10dp top padding that getTitleView set.
                homeTitleView.setPadding(0, DensityUtils.dp2px(getContext(), 10), 0, 0);
                // A drawableSelect of 0 yields null, so updateTitleDrawable falls back to the
                // normal icon.
                Drawable drawableSelect = homeItemModel.getDrawableSelect() == 0 ? null : ContextCompat.getDrawable(getContext(), homeItemModel.getDrawableSelect());
                updateTitleDrawable(getContext(), homeTitleView, homeItemModel, drawableSelect);
            }
        });
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so no title views are ever requested from it.
                return models == null ? 0 : models.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomeTitleView homeTitleView = new HomeTitleView(context);
                HomeItemModel homeItemModel = models.get(index);
                homeTitleView.setPadding(0, DensityUtils.dp2px(getContext(), 10), 0, 0);
                homeTitleView.setText(homeItemModel.getTitle());
                // The one-argument setTextSize uses sp and replaces the 17dp default set in
                // HomeTitleView.
                homeTitleView.setTextSize(homeItemModel.getTextSize());
                homeTitleView.setCompoundDrawablePadding(homeItemModel.getDrawablePadding());
                homeTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                // Recorded for the page listener, which looks up titles by position.
                titleViews.add(homeTitleView);
                // Index 0 starts with its selected icon to match the pager's first page, since no
                // page change has fired yet.
                if (index == 0) {
                    Drawable drawableSelect = homeItemModel.getDrawableSelect() == 0 ? null : ContextCompat.getDrawable(context, homeItemModel.getDrawableSelect());
                    updateTitleDrawable(context, homeTitleView, homeItemModel, drawableSelect);
                } else {
                    updateTitleDrawable(context, homeTitleView, homeItemModel, null);
                }

                return homeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the icon swap and HomeTitleView's colour and bold text
                // mark the selection.
                return null;
            }
        });
    }
}
