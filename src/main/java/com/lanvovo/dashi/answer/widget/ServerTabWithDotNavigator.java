/*
 * Builds a MagicIndicator tab strip for a ViewPager in which each tab title can carry a badge.
 * bindTabs installs an adapter that, for each tab, wraps a title view in a BadgePagerTitleView and
 * picks a badge style from the tab's DotStyle through a small factory. The chosen renderer then
 * attaches either a dot image or a numeric text badge. Tapping a title switches the pager page
 * without animation. Badges are cleared when the tab content is empty or "0", and a single-tab
 * strip gets no indicator.
 */
package com.lanvovo.dashi.answer.widget;

import com.lanvovo.dashi.answer.main.dashi.tab.DaShiConsultServiceTabTitleView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabIndicator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class ServerTabWithDotNavigator extends CommonNavigator {
    public ServerTabWithDotNavigator(Context context) {
        super(context);
    }

    /**
     * The anonymous adapter keeps the viewPager and tabs references, so it reads whatever the list
     * holds each time the navigator asks for a count or a title view.
     */
    public void bindTabs(final ViewPager viewPager, final List<TabItemWithDotModel> tabs) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                String mBadgeString = tabs.get(index).getContent();
                DotStyle tabStyle = tabs.get(index).getDotStyle();
                DaShiConsultServiceTabTitleView colorTransitionPagerTitleView = new DaShiConsultServiceTabTitleView(context);
                colorTransitionPagerTitleView.setText(tabs.get(index).getTitle());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page instead of smooth-scrolling
                        // through the pages in between.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                // For any DotStyle other than the two handled below, including null, the factory
                // stays null and the title is shown with no badge at all.
                BadgeStyleFactory badgeStyleFactory = null;
                if (DotStyle.SINGLE_DOT == tabStyle) {
                    badgeStyleFactory = new DotBadgeStyleFactory();
                } else if (DotStyle.WITH_CONTENT_DOT == tabStyle) {
                    badgeStyleFactory = new NumberBadgeStyleFactory();
                }
                if (badgeStyleFactory != null) {
                    // Each title view gets its own new renderer. The renderer either sets a badge
                    // view on the wrapper or clears it.
                    badgeStyleFactory.createRenderer().applyBadge(badgePagerTitleView, mBadgeString);
                }
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With one tab there is nothing to move between, so no indicator is returned and
                // the strip shows no underline.
                if (tabs.size() == 1) {
                    return null;
                }
                return new TabIndicator(context, R.color.base_color_ffa719);
            }
        });
    }

    /**
     * Strategy that decides how a badge string becomes a badge view on one tab title.
     */
    private interface BadgeRenderer {
        void applyBadge(BadgePagerTitleView badgePagerTitleView, String mBadgeString);
    }

    /**
     * Maps a DotStyle branch in getTitleView to a fresh renderer instance.
     */
    private static abstract class BadgeStyleFactory {
        public abstract BadgeRenderer createRenderer();
    }

    /**
     * Shared helpers for both badge styles: badge placement relative to the title text, and the
     * test for whether a badge should appear.
     */
    private static abstract class BadgeStyleBase implements BadgeRenderer {
        /**
         * 设置数字头徽章样式
         */
        void applyNumberRules(BadgePagerTitleView badgePagerTitleView) {
            // The number badge is shifted -5 from the text's right edge and -15 from its top, so
            // it sits up and over the title's corner.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -15));
        }

        /**
         * 设置点头徽章的样式
         */
        void applyDotRules(BadgePagerTitleView badgePagerTitleView) {
            // The dot sits -15 from the text's right edge and +5 from its top, which places it
            // lower and further inside than the number badge.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -15));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 5));
        }

        boolean hasBadgeText(String badgeText) {
            // Only the exact string "0" counts as no badge: null, "" and "0" give false, while "3"
            // and "00" give true.
            return !TextUtils.isEmpty(badgeText) && !"0".equals(badgeText);
        }
    }

    private static class DotBadgeStyleFactory extends BadgeStyleFactory {
        @Override
        public BadgeRenderer createRenderer() {
            return new DotBadgeStyle();
        }
    }

    private static class NumberBadgeStyleFactory extends BadgeStyleFactory {
        @Override
        public BadgeRenderer createRenderer() {
            return new NumberBadgeStyle();
        }
    }

    private static class DotBadgeStyle extends BadgeStyleBase {

        @Override
        public void applyBadge(BadgePagerTitleView badgePagerTitleView, String mBadgeString) {
            if (hasBadgeText(mBadgeString)) {
                Context context = badgePagerTitleView.getContext();
                ImageView dot = new ImageView(context);
                dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.base_msg_dot_only));
                badgePagerTitleView.setBadgeView(dot);
                applyDotRules(badgePagerTitleView);
                // With auto-cancel off, the badge is not removed when the user selects this tab;
                // it changes only when applyBadge runs again.
                badgePagerTitleView.setAutoCancelBadge(false);
            } else {
                // Clearing the badge view means a tab reused with empty content shows no stale
                // dot.
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }

    private static class NumberBadgeStyle extends BadgeStyleBase {

        @Override
        public void applyBadge(BadgePagerTitleView badgePagerTitleView, String mBadgeString) {
            if (hasBadgeText(mBadgeString)) {
                Context context = badgePagerTitleView.getContext();
                // Integer.parseInt throws on non-numeric content such as "abc" or "1.5". The catch
                // below turns that into no badge instead of a crash.
                try {
                    TextView tv = new TextView(context);
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(10.0f);
                    tv.setGravity(Gravity.CENTER);
                    // Parsing must succeed before the view is attached, so a bad value never
                    // leaves a half-configured badge on the tab.
                    BadgeUtils.setBadgeCount(Integer.parseInt(mBadgeString), tv);
                    badgePagerTitleView.setBadgeView(tv);
                    applyNumberRules(badgePagerTitleView);
                    badgePagerTitleView.setAutoCancelBadge(false);
                } catch (Exception e) {
                    badgePagerTitleView.setBadgeView(null);
                }
            } else {
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }
}
