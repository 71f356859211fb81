/*
 * Builds a MagicIndicator CommonNavigator whose tab titles drive a ViewPager. bindTabs installs an
 * adapter that makes one SecondTabTitleView per TabItemWithDotModel, and clicking a title jumps
 * the pager to the same index. The file also defines badge handling for BadgePagerTitleView
 * titles. A BadgeCreator subclass makes a BadgeHandler that shows either a numeric text badge or a
 * plain dot, or clears the badge when the text is empty or "0".
 */
package com.lanvovo.dashi.answer.toplistdetail.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class SecondTabNavigator extends CommonNavigator {

    /**
     * Both implementations here remove any existing badge when the text fails the check in
     * BaseBadgeFactory, instead of adding one.
     */
    private interface BadgeHandler {
        /**
         * 添加或者去掉Badge
         *
         * @param titleView PagerTitleView
         * @param badgeText 角标的字符串
         */
        void applyBadge(BadgePagerTitleView titleView, String badgeText);
    }

    private abstract static class BaseBadgeFactory implements BadgeHandler {
        /**
         * 文字角标的位置规则
         *
         * @param titleView 标题View
         */
        void applyNearRule(BadgePagerTitleView titleView) {
            // Text badge placement: anchored 5 to the left of the content's right edge and 15
            // above its top edge.
            titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
            titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -15));
        }

        /**
         * 圆点角标的位置规则
         *
         * @param titleView 标题View
         */
        void applyFarRule(BadgePagerTitleView titleView) {
            // Dot placement sits further in than the text badge: 15 left of the content's right
            // edge and 5 below its top.
            titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -15));
            titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 5));
        }

        /**
         * 是否有内容，显示文字时需要检查
         *
         * @param badgeText badge文本
         * @return 是否显示
         */
        boolean hasBadgeText(String badgeText) {
            // Example: null or "" gives false, "0" gives false, and "3" or "abc" gives true, so
            // non-numeric text passes here and must be handled by the caller.
            return !TextUtils.isEmpty(badgeText) && !"0".equals(badgeText);
        }
    }

    /**
     * 使用文本展示的Badge
     */
    private static class TextBadgeFactory extends BaseBadgeFactory {
        private TextBadgeFactory() {

        }

        @Override
        public void applyBadge(BadgePagerTitleView titleView, String badgeText) {
            if (hasBadgeText(badgeText)) {
                Context context = titleView.getContext();
                try {
                    TextView tvBadge = new TextView(context);
                    tvBadge.setTextColor(Color.WHITE);
                    tvBadge.setTextSize(10);
                    tvBadge.setGravity(Gravity.CENTER);
                    // parseInt throws for text such as "abc" or for numbers outside int range, and
                    // the catch below turns that into no badge.
                    BadgeUtils.setBadgeCount(Integer.parseInt(badgeText), tvBadge);
                    titleView.setBadgeView(tvBadge);
                    applyNearRule(titleView);
                    // Without this, the library removes the badge when the tab is selected; here
                    // the badge stays until applyBadge is called again with empty text or "0".
                    titleView.setAutoCancelBadge(false);
                } catch (Exception e) {
                    // Any failure while building the badge leaves the title with no badge rather
                    // than a half-configured one.
                    titleView.setBadgeView(null);
                }
            } else {
                titleView.setBadgeView(null);
            }
        }
    }

    /**
     * 使用圆点显示的Badge
     */
    private static class DotBadgeFactory extends BaseBadgeFactory {

        private DotBadgeFactory() {

        }

        @Override
        public void applyBadge(BadgePagerTitleView titleView, String badgeText) {
            // Beyond this check the dot ignores the value, so "1" and "99" show the same dot.
            if (hasBadgeText(badgeText)) {
                Context context = titleView.getContext();
                ImageView dot = new ImageView(context);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.base_msg_dot_only);
                dot.setImageDrawable(drawable);
                titleView.setBadgeView(dot);
                applyFarRule(titleView);
                titleView.setAutoCancelBadge(false);
            } else {
                titleView.setBadgeView(null);
            }
        }
    }

    /**
     * 创建器
     */
    private abstract static class BadgeCreator {
        /**
         * Each call returns a fresh handler; the handlers have no fields, so creators and handlers
         * can be made only inside SecondTabNavigator through their private constructors.
         */
        public abstract BadgeHandler createHandler();
    }

    private static class DotBadgeCreator extends BadgeCreator {
        private DotBadgeCreator() {

        }

        @Override
        public BadgeHandler createHandler() {
            return new DotBadgeFactory();
        }
    }

    private static class TextBadgeCreator extends BadgeCreator {
        private TextBadgeCreator() {

        }

        @Override
        public BadgeHandler createHandler() {
            return new TextBadgeFactory();
        }
    }

    public SecondTabNavigator(Context context) {
        super(context);
    }

    /**
     * tabs must be non-null. The adapter reads it by reference on demand through getCount and
     * getTitleView, so its indexes must match the pager's pages.
     */
    public void bindTabs(final ViewPager content, final List<TabItemWithDotModel> tabs) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SecondTabTitleView titleView = new SecondTabTitleView(context);
                titleView.setText(tabs.get(index).getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false switches pages without the smooth-scroll animation; each
                        // title captures its own index, so it always jumps to its own page.
                        content.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator, so only the title views
                // themselves show which tab is selected.
                return null;
            }
        });
    }
}
