/*
 * Builds the tab strip for a ViewPager. setupWithPager installs an adapter that wraps a
 * CompositionRecordTabTitle in a BadgePagerTitleView for each TabItemWithDotModel and draws a
 * TabIndicatorHome under the titles. Tapping a title posts a smooth page change to the pager. When
 * a tab's DotStyle is WITH_CONTENT_DOT, a factory supplies a BadgeTextSetter, which turns the
 * tab's content string into a numeric badge or clears the badge if the string is empty, "0" or not
 * an integer.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class CompositionRecordNavigator extends CommonNavigator {

    /**
     * Reassigned for every title view built, so it points to the most recently created tab rather
     * than any particular one.
     */
    private BadgePagerTitleView badgeView;

    public CompositionRecordNavigator(Context context) {
        super(context);
    }

    public void setupWithPager(ViewPager viewPager, List<TabItemWithDotModel> tabs) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs, so getTitleView, which reads tabs without a null
                // check, is not reached.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                badgeView = new BadgePagerTitleView(context);

                String content = tabs.get(index).getContent();
                DotStyle dotStyle = tabs.get(index).getDotStyle();
                CompositionRecordTabTitle commonPagerTitleView = new CompositionRecordTabTitle(context, R.color.base_color_b9a1ec, R.color.base_color_4c23a3);

                commonPagerTitleView.setText(tabs.get(index).getTitle());
                commonPagerTitleView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Posting defers the page switch until after the click has been handled,
                        // and the true flag animates the scroll to the tapped index.
                        viewPager.post(() -> {
                            viewPager.setCurrentItem(index, true);
                        });
                    }
                });
                badgeView.setInnerPagerTitleView(commonPagerTitleView);

                // Only WITH_CONTENT_DOT gets a binder; any other style leaves the newly created
                // badge view without a badge.
                BadgeBinderFactoryBase badgeBinderFactory = null;
                if (DotStyle.WITH_CONTENT_DOT == dotStyle) {
                    badgeBinderFactory = new BadgeBinderFactory();
                }
                if (null != badgeBinderFactory) {
                    badgeBinderFactory.createBinder().bindBadge(badgeView, content);
                }
                // The cast relies on setInnerPagerTitleView having already added the title to the
                // badge container, which is a FrameLayout. Moving these lines above that call
                // would read layout params before the title has a parent.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) commonPagerTitleView.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dpToPx(context, 15f);
                layoutParams.leftMargin = DensityUtils.dpToPx(context, 15f);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator uses the same colour resource as the selected title text.
                return new TabIndicatorHome(context, R.color.base_color_4c23a3, 32, 4.0);
            }
        });
    }

    private interface BadgeBinder {
        void bindBadge(BadgePagerTitleView albumTab, String badgeText);
    }


    /**
     * getTitleView picks a factory from the tab's DotStyle and asks it for a binder;
     * BadgeBinderFactory is the only concrete factory.
     */
    private static abstract class BadgeBinderFactoryBase {
        public abstract BadgeBinder createBinder();
    }

    private static class BadgeBinderFactory extends BadgeBinderFactoryBase {
        @Override
        public BadgeBinder createBinder() {
            return new BadgeTextSetter();
        }
    }

    private static abstract class BadgeStyleBase implements BadgeBinder {
        void applyBadgeRules(BadgePagerTitleView albumTab) {
            // Anchors the badge to the title content's right and top edges, offset by -5 on x and
            // -15 on y.
            albumTab.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
            albumTab.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -15));
        }

        /**
         * For example, "3" passes, while null, "" and "0" fail. "abc" passes here but fails later
         * in Integer.parseInt.
         */
        boolean hasBadgeText(String badgeText) {
            return !TextUtils.isEmpty(badgeText) && !("0").equals(badgeText);
        }
    }

    private static class BadgeTextSetter extends BadgeStyleBase {
        @Override
        public void bindBadge(BadgePagerTitleView badgePagerTitleView, String badgeText) {
            if (hasBadgeText(badgeText)) {
                Context context = badgePagerTitleView.getContext();
                try {
                    TextView dotView = new TextView(context);
                    dotView.setTextColor(Color.WHITE);
                    dotView.setTextSize(10);
                    dotView.setGravity(Gravity.CENTER);
                    // Non-numeric text throws NumberFormatException here, and the catch then
                    // removes the badge instead.
                    BadgeUtils.setBadgeCount(Integer.parseInt(badgeText), dotView);
                    badgePagerTitleView.setBadgeView(dotView);
                    applyBadgeRules(badgePagerTitleView);
                    // With auto-cancel on, the library would drop the badge as soon as its tab is
                    // selected.
                    badgePagerTitleView.setAutoCancelBadge(false);
                } catch (Exception e) {
                    badgePagerTitleView.setBadgeView(null);
                }
            } else {
                // Clearing here also removes any badge set earlier on the same view.
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }
}
