/*
 * Builds a ViewPager tab strip in which each tab can carry a badge. bindViewPager installs an
 * adapter that makes one badge-capable title per list entry and a TabIndicator underline. For each
 * tab, the entry's DotStyle picks a provider, and the provider returns a style. The style reads
 * the entry's dot content and either drops the badge, attaches a number label at the top right, or
 * attaches a plain dot at the bottom right. Tapping a tab jumps the pager straight to that page.
 */
package com.lanvovo.dashi.fm.program.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabIndicator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class TabWithNumTextNavigator extends CommonNavigator {

    public TabWithNumTextNavigator(Context context) {
        super(context);
    }

    /**
     * The adapter keeps a reference to the list, not a copy, and reads its size and entries
     * whenever it is asked. Entries must line up by index with the pager's pages.
     */
    public void bindViewPager(final ViewPager viewPager,
                           final List<TabItemWithDotModel> tabItemWithDotModels) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabItemWithDotModels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // This is the raw badge text. For WITH_CONTENT_DOT it is parsed as a count. For
                // SINGLE_DOT it only decides whether the dot shows.
                String text = tabItemWithDotModels.get(index).getDotContent();
                DotStyle dotStyle = tabItemWithDotModels.get(index).getDotStyle();
                TabTitleView simplePagerTitleView = new TabTitleView(context);
                simplePagerTitleView.setText(tabItemWithDotModels.get(index).getTitle());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false switches pages without the scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });

                // A DotStyle other than the two handled below, or null, leaves provider null, so
                // no badge is configured for the tab.
                BadgeProvider provider = null;

                if (DotStyle.SINGLE_DOT == dotStyle) {
                    provider = new DotBadgeProvider();
                } else if (DotStyle.WITH_CONTENT_DOT == dotStyle) {
                    provider = new NumberBadgeProvider();
                }

                if (provider != null) {
                    // The style may set the badge view to null, which hides the badge on this tab.
                    provider.getBadgeStyle().applyBadge(badgePagerTitleView, text);
                }

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new TabIndicator(context);
            }
        });
    }

    /**
     * Providers and renderers hold no state. Each call returns a fresh style object, so nothing is
     * shared between tabs.
     */
    private static abstract class BadgeProvider {
        public abstract BadgeRenderer getBadgeStyle();
    }

    private static class NumberBadgeProvider extends BadgeProvider {
        @Override
        public BadgeRenderer getBadgeStyle() {
            return new NumberBadgeStyle();
        }
    }

    private static class DotBadgeProvider extends BadgeProvider {
        @Override
        public BadgeRenderer getBadgeStyle() {
            return new DotBadgeStyle();
        }
    }

    private interface BadgeRenderer {
        void applyBadge(BadgePagerTitleView holder, String text);
    }

    private static abstract class BadgeStyle implements BadgeRenderer {
        void placeTopRightBadge(BadgePagerTitleView holder) {
            // Converted from dp so the vertical offset scales with density. For example, if 44 dp
            // is 132 px, the badge sits 132/3 - 5 = 39 px from the top.
            int circleSize = DensityUtils.dpToPx(holder.getContext(), 44.0F);

            // 角标放在内容右上方
            holder.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT,
                    -5));

            holder.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP,
                    circleSize / 3 - 5));

            // The styled badge passed in is swapped for a new TextView with 10px left padding,
            // and its text, color, size and gravity are carried over.
            TextView textView = new TextView(holder.getContext());
            textView.setPadding(10, 0, 0, 0);

            View badgeView = holder.getBadgeView();
            // If the current badge is not a TextView, the replacement stays an empty TextView with
            // only the padding.
            if (badgeView instanceof TextView) {
                textView.setText(((TextView) badgeView).getText());
                textView.setTextColor(((TextView) badgeView).getTextColors());
                // getTextSize returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) badgeView).getTextSize());
                textView.setGravity(((TextView) badgeView).getGravity());
            }

            // The placement rules are set on the holder, not on the badge view, so swapping the
            // view here does not drop them.
            holder.setBadgeView(textView);
        }

        void placeBottomRightBadge(BadgePagerTitleView holder) {
            holder.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT,
                    -15));
            // These are fixed pixel offsets, not scaled by density, unlike the top-right
            // placement.
            holder.setYBadgeRule(new BadgeRule(BadgeAnchor.BOTTOM, 5));
        }

        boolean isBadgeTextVisible(String text) {
            // Null, empty and "0" all mean no badge. Any other string passes, including
            // non-numeric text.
            return !TextUtils.isEmpty(text) && !"0".equals(text);
        }
    }

    private static class NumberBadgeStyle extends BadgeStyle {
        @Override
        public void applyBadge(BadgePagerTitleView holder, String text) {
            // 没有内容隐藏角标
            if (!isBadgeTextVisible(text)) {
                holder.setBadgeView(null);
                return;
            }

            // 显示文本角标
            Context context = holder.getContext();
            try {
                // Text such as "5+" throws NumberFormatException and lands in the catch, which
                // removes the badge instead of showing the raw text.
                int count = Integer.parseInt(text);
                TextView badgeView = new TextView(context);
                badgeView.setTextColor(Color.WHITE);
                badgeView.setTextSize(10.0F);
                badgeView.setGravity(Gravity.CENTER);
                // The label comes from TimeFormatter.formatCountWPlus, so it may differ from the
                // raw dot content.
                badgeView.setText(TimeFormatter.formatCountWPlus(count));
                holder.setBadgeView(badgeView);
                // This must run after setBadgeView, because it reads back this TextView and swaps
                // it for a padded copy.
                placeTopRightBadge(holder);
                // Keeps the badge visible when the tab is selected instead of clearing it.
                holder.setAutoCancelBadge(false);
            } catch (Exception e) {
                holder.setBadgeView(null);
            }
        }
    }

    private static class DotBadgeStyle extends BadgeStyle {
        @Override
        public void applyBadge(BadgePagerTitleView holder, String text) {
            // 没有内容隐藏角标
            if (!isBadgeTextVisible(text)) {
                holder.setBadgeView(null);
                return;
            }

            // 显示圆点角标
            Context context = holder.getContext();
            ImageView dotView = new ImageView(context);
            // Only visibility depends on the dot content; its value is never shown.
            dotView.setImageResource(R.drawable.base_msg_dot_only);
            holder.setBadgeView(dotView);
            placeBottomRightBadge(holder);
            holder.setAutoCancelBadge(false);
        }
    }
}
