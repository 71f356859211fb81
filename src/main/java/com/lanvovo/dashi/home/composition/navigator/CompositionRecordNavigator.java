/*
 * Builds the tab strip for a ViewPager. bindViewPager installs an adapter whose tab count follows
 * the item list and whose indicator is a CompositionRecordIndicator. Each tab title is a colored
 * text title wrapped in a badge container, and tapping it moves the pager to that tab. A badge
 * appears only for items with the WITH_CONTENT_DOT style: DotBadgeStyle shows a number badge when
 * the dot content parses as an integer other than "0", and clears the badge otherwise.
 */
package com.lanvovo.dashi.home.composition.navigator;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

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
     * Reassigned on every getTitleView call, so once the strip is built it points at the container
     * of whichever tab was created last.
     */
    private BadgePagerTitleView badgeView;


    public CompositionRecordNavigator(Context context) {
        super(context);
    }

    /**
     * A null tabItems list gives a count of zero, and getTitleView reads tabItems.get(index)
     * without a null check.
     */
    public void bindViewPager(final ViewPager viewPager, final List<TabItemWithDotModel> tabItems) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabItems == null ? 0 : tabItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                badgeView = new BadgePagerTitleView(context);
                String dotContent = tabItems.get(index).getDotContent();
                DotStyle dotStyle = tabItems.get(index).getDotStyle();
                // Takes color resource ids, not color values, for the normal and selected text;
                // the title resolves them in its constructor.
                CompositionRecordTabTitle compositionRecordTabTitle = new CompositionRecordTabTitle(context, R.color.base_color_666666, R.color.base_color_ffb30b);
                compositionRecordTabTitle.setText(tabItems.get(index).getTitle());
                compositionRecordTabTitle.setOnClickListener(new LoginClickListener() {
                    @Override
                    public void onDelayedClick(View v) {
                        // Posting defers the page switch to the pager's message queue instead of
                        // running it inside the click callback; passing true makes the change
                        // scroll smoothly.
                        viewPager.post(() -> viewPager.setCurrentItem(index, true));
                    }
                });

                // The title is placed inside the badge container before any badge is applied,
                // because the badge rules anchor to the inner title's content.
                badgeView.setInnerPagerTitleView(compositionRecordTabTitle);
                // 只有带内容的红点样式才显示数字角标
                BadgeStyleFactory factory = null;
                // For any other style the factory stays null, so no badge view is set on this
                // container.
                if (DotStyle.WITH_CONTENT_DOT == dotStyle) {
                    factory = new DotBadgeStyleFactory();

                }
                if (factory != null) {
                    factory.createStyle().apply(badgeView, dotContent);

                }
                // The cast expects the FrameLayout params given to the title by the
                // setInnerPagerTitleView call above; the 15dp margins on each side space out
                // neighbouring tabs.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) compositionRecordTabTitle.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dp2px(context, 15);
                layoutParams.leftMargin = DensityUtils.dp2px(context, 15);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CompositionRecordIndicator(context);
            }
        });

    }

    /**
     * Yields only DotBadgeStyle, the single style this navigator builds.
     */
    private static class DotBadgeStyleFactory extends BadgeStyleFactory {

        @Override
        public BadgeStyle createStyle() {
            return new DotBadgeStyle();
        }
    }

    private static class DotBadgeStyle extends BaseBadgeStyle {

        @Override
        public void apply(BadgePagerTitleView badgePagerTitleView, String content) {
            // Blank, null and "0" content skip straight to clearing the badge.
            if (hasDotContent(content)) {
                Context ctx = badgePagerTitleView.getContext();
                try {
                    TextView dotTv = new TextView(ctx);
                    dotTv.setTextColor(Color.WHITE);
                    dotTv.setTextSize(10);
                    dotTv.setGravity(Gravity.CENTER);
                    // For content "3", parseInt yields 3 and BadgeUtils fills the white 10-size
                    // text view with that count; content like "abc" throws, and the catch below
                    // removes the badge.
                    BadgeUtils.setBadgeCount(Integer.parseInt(content), dotTv);
                    badgePagerTitleView.setBadgeView(dotTv);
                    // Places the badge against the title text's right and top edges, with offsets
                    // of -5 and -15.
                    applyBadgeRules(badgePagerTitleView);
                    badgePagerTitleView.setAutoCancelBadge(true);
                } catch (Exception ex) {
                    // Any failure while building the badge, including a non-numeric count, leaves
                    // the tab with no badge.
                    badgePagerTitleView.setBadgeView(null);
                }
            } else {
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }

    /**
     * Chooses a BadgeStyle per tab; getTitleView creates one only for dot styles that carry
     * content.
     */
    private static abstract class BadgeStyleFactory {
        public abstract BadgeStyle createStyle();
    }

    private interface BadgeStyle {
        void apply(BadgePagerTitleView badgePagerTitleView, String content);
    }

    /**
     * Holds the anchor rules and the content test that every concrete badge style shares.
     */
    private abstract static class BaseBadgeStyle implements BadgeStyle {

        void applyBadgeRules(BadgePagerTitleView badgePagerTitleView) {
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -15));
        }

        boolean hasDotContent(String content) {
            // Content counts as present only when it is non-empty and not exactly "0".
            return !TextUtils.isEmpty(content) && !"0".equals(content);
        }
    }
}
