/*
 * A tab strip for a ViewPager built on the magicindicator CommonNavigator. bindTabs installs an
 * adapter that the library calls once per tab. For each tab it wraps a CompositionRecordTabTitle
 * in a BadgePagerTitleView, makes a click switch the pager to that index, and adds side margins.
 * Tabs whose dot style is WITH_CONTENT_DOT get a numeric badge through the StyleProvider,
 * BadgeApplier and CountBadgeStyle chain. A TabIndicatorHome draws the shared indicator, and the
 * tab count follows the list size.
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
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class AlloyPlateOrMessageNavigator extends CommonNavigator {
    
    /**
     * Reassigned on every getTitleView call, so once all tabs are built it refers only to the last
     * tab's view.
     */
    private BadgePagerTitleView badgeView;

    public AlloyPlateOrMessageNavigator(Context context) {
        super(context);
    }

    /**
     * The adapter captures tabs and reads it lazily, and getCount re-reads its size. A null list
     * gives a count of 0, so no title views are ever requested.
     */
    public void bindTabs(ViewPager viewPager, List<TabItemWithDotModel> tabs) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                
                badgeView = new BadgePagerTitleView(context);
                String content = tabs.get(index).getDotContent();
                DotStyle dotStyle = tabs.get(index).getDotStyle();
                
                CompositionRecordTabTitle title = new CompositionRecordTabTitle(context, R.color.base_color_666666, R.color.base_color_ffb30b);
                title.setText(tabs.get(index).getTitle());
                
                title.setOnClickListener(new LoginClickListener() {
                    @Override
                    public void onDelayedClick(View v) {
                        // Posting defers the page change to the pager's message queue, and true
                        // makes the switch a smooth scroll to the tapped index.
                        viewPager.post(() -> viewPager.setCurrentItem(index, true));
                    }
                });
                
                // The title must be inside the badge container before the badge is applied,
                // because the badge anchors are measured from the inner title's content.
                badgeView.setInnerPagerTitleView(title);
                
                // Only content dots get a badge here
                StyleProvider styleProvider = null;
                // Any other dot style leaves styleProvider null, and that tab is shown with no
                // badge.
                if (DotStyle.WITH_CONTENT_DOT == dotStyle) {
                    styleProvider = new ContentDotStyle();
                }
                
                if (null != styleProvider) {
                    styleProvider.createApplier().apply(badgeView, content);
                }

                // The cast relies on setInnerPagerTitleView having already added the title to the
                // BadgePagerTitleView, which is a FrameLayout; before that point the layout params
                // would not be these.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)title.getLayoutParams();
                params.rightMargin = DensityUtils.dp2px(context, 15.0F);
                params.leftMargin = DensityUtils.dp2px(context, 15.0F);
                
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One indicator serves all tabs and uses the same color resource that the titles
                // receive as their second color.
                return new TabIndicatorHome(context, R.color.base_color_ffb30b, 32, 4.0);
            }

            @Override
            public int getCount() {
                return null == tabs ? 0 : tabs.size();
            }
        });
    }

    /**
     * Sets or clears the badge on one tab view from that tab's dot content string.
     */
    private interface BadgeApplier {
        void apply(BadgePagerTitleView badgeView, String dotContent);
    }

    private abstract static class BaseBadgeStyle implements BadgeApplier {
        boolean hasDotContent(String dotContent) {
            // For example, null, "" and "0" all mean no badge, while "3" means show one.
            return !TextUtils.isEmpty(dotContent) && !"0".equals(dotContent);
        }

        void applyBadgeRules(BadgePagerTitleView pagerTitleView) {
            // Offsets the badge 5 left of the title content's right edge and 15 above its top
            // edge.
            pagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
            pagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -15));
        }
    }

    /**
     * A factory that builds a new applier on each call, so every tab gets its own instance.
     */
    private abstract static class StyleProvider {
        public abstract BadgeApplier createApplier();
    }

    private static class ContentDotStyle extends StyleProvider {

        @Override
        public BadgeApplier createApplier() {
            return new CountBadgeStyle();
        }


        private static class CountBadgeStyle extends BaseBadgeStyle {
            @Override
            public void apply(BadgePagerTitleView badgeView, String dotContent) {
                if (hasDotContent(dotContent)) {
                    Context context = badgeView.getContext();
                    try {
                        
                        TextView textView = new TextView(context);
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(10);
                        textView.setGravity(Gravity.CENTER);
                        
                        // Integer.parseInt throws NumberFormatException on non-numeric content
                        // such as "new". The catch below then handles it.
                        BadgeUtils.setBadgeCount(Integer.parseInt(dotContent), textView);
                        
                        badgeView.setBadgeView(textView);
                        applyBadgeRules(badgeView);
                        // False keeps the badge on screen when its tab is selected, instead of
                        // letting the library remove it.
                        badgeView.setAutoCancelBadge(false);
                        
                    } catch (Exception e) {
                        // Any failure while building the badge leaves the tab as a plain title
                        // with no badge.
                        badgeView.setBadgeView(null);
                        
                    }
                } else {
                    // Clears the badge when there is no count, such as empty or "0" content.
                    badgeView.setBadgeView(null);
                }
            }
        }
    }
}
