/*
 * Builds a CommonNavigator whose tab titles carry optional badges. bindViewPager installs an
 * adapter that, for each model, wraps a TabTitleView inside a BadgePagerTitleView. The model's
 * DotStyle picks a factory, and the factory yields a renderer that draws either a plain red dot or
 * a white numeric count. Each renderer hides its badge when the model's content is empty or "0".
 * Tapping a title jumps the ViewPager to that page, and the indicator line is left out when there
 * is only one tab.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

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

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class TabWithDotNavigator extends CommonNavigator {
    public TabWithDotNavigator(Context context) {
        super(context);
    }

    /**
     * models is read on every adapter callback, so the list must stay in step with the pager's
     * pages; the tab count and the titles come straight from it.
     */
    public void bindViewPager(final ViewPager viewPager, final List<TabItemWithDotModel> models) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // content is the badge text; it is parsed as an int only for the numeric badge,
                // and for the dot it only decides visibility.
                String msgCount = models.get(index).getContent();
                DotStyle dotStyle = models.get(index).getDotStyle();
                TabTitleView titleView = new TabTitleView(context);
                titleView.setText(models.get(index).getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false jumps to the page without the smooth-scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                BadgeFactory badgeRenderer = null;

                // Any style other than these two leaves badgeRenderer null, so the title gets no
                // badge view at all.
                if (DotStyle.SINGLE_DOT == dotStyle) {
                    badgeRenderer = new DotBadgeFactory();
                } else if (DotStyle.WITH_CONTENT_DOT == dotStyle) {
                    badgeRenderer = new NumberBadgeFactory();
                }
                if (badgeRenderer != null) {
                    // The factory returns a new renderer for this title, which then either sets or
                    // clears the badge on badgePagerTitleView.
                    BadgeRenderer badge = badgeRenderer.createBadge();
                    badge.applyBadge(badgePagerTitleView, msgCount);
                }
                badgePagerTitleView.setInnerPagerTitleView(titleView);

                return badgePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With a single tab there is nothing to move between, and returning null draws no
                // indicator line.
                if (models.size() == 1) {
                    return null;
                }
                return new TabIndicator(context);
            }
        });

    }


    /**
     * Chosen for WITH_CONTENT_DOT; yields the numeric badge.
     */
    private static class NumberBadgeFactory extends BadgeFactory {
        @Override
        public BadgeRenderer createBadge() {
            return new NumberBadge();
        }
    }

    /**
     * Chosen for SINGLE_DOT; yields the red dot badge.
     */
    private static class DotBadgeFactory extends BadgeFactory {
        @Override
        public BadgeRenderer createBadge() {
            return new DotBadge();
        }
    }


    /**
     * Shows content as a count in a white, 10sp, centred TextView, placed with the near offset
     * rule.
     */
    private static class NumberBadge extends BadgeStyle {
        @Override
        public void applyBadge(BadgePagerTitleView badgePagerTitleView, String content) {
            if (shouldShow(content)) {
                Context context = badgePagerTitleView.getContext();
                // Non-numeric content makes parseInt throw, and the catch then clears the badge:
                // "3" hands 3 to BadgeUtils, while "new" shows nothing.
                try {
                    TextView msgView = new TextView(context);
                    //设置文字颜色
                    msgView.setTextColor(Color.WHITE);
                    //设置字体大小
                    msgView.setTextSize(10);
                    msgView.setGravity(Gravity.CENTER);
                    BadgeUtils.setBadgeCount(Integer.parseInt(content), msgView);
                    badgePagerTitleView.setBadgeView(msgView);
                    applyNearOffsetRule(badgePagerTitleView);
                    // Keeps the badge when the tab is selected; with auto-cancel on,
                    // BadgePagerTitleView would drop it on selection.
                    badgePagerTitleView.setAutoCancelBadge(false);
                } catch(Exception e) {
                    badgePagerTitleView.setBadgeView(null);
                }
            } else {
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }

    /**
     * Shows the dot drawable placed with the far offset rule; the content value itself is never
     * displayed.
     */
    private static class DotBadge extends BadgeStyle {
        @Override
        public void applyBadge(BadgePagerTitleView badgePagerTitleView, String content) {
            if (shouldShow(content)) {
                Context context = badgePagerTitleView.getContext();
                ImageView redPoint = new ImageView(context);
                redPoint.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.base_msg_dot_only));
                badgePagerTitleView.setBadgeView(redPoint);
                applyFarOffsetRule(badgePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
            } else {
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }

    /**
     * BadgeRenderer 的基类
     */
    private static abstract class BadgeStyle implements BadgeRenderer {
        /**
         * 正常定义靠近原点的位置
         */
        void applyNearOffsetRule(BadgePagerTitleView badgePagerTitleView) {
            //定义消息提示点的位置 距离titleview的最右边-5，距离titleview的最上边-15
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -15));
        }

        /**
         * 远离原点的位置
         */
        void applyFarOffsetRule(BadgePagerTitleView badgePagerTitleView) {
            //定义消息提示点的位置 距离titleview的最右边-15，距离titleview的最上边+5
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -15));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 5));
        }

        /**
         * Hides the badge for null, "" and exactly "0"; values such as "00" or " 0" still count as
         * showable.
         */
        boolean shouldShow(String content) {
            return !TextUtils.isEmpty(content)
                    && !"0".equals(content);
        }
    }

    /**
     * 徽标渲染
     */
    private interface BadgeRenderer {
        /**
         * Sets a badge view on the given title, or clears it with null when the content should not
         * show.
         */
        void applyBadge(BadgePagerTitleView badgePagerTitleView, String content);
    }

    /**
     * 徽章工厂
     */
    private static abstract class BadgeFactory {
        /**
         * Each call returns a new renderer instance.
         */
        public abstract BadgeRenderer createBadge();
    }
}
