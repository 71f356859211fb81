/*
 * Tab strip for a ViewPager, built on CommonNavigator. bindViewPager installs an adapter that
 * makes one TabTitleView per item, wrapped in a BadgePagerTitleView. The adapter shows an
 * indicator only when there is more than one item, and tapping a tab switches pages unless
 * switching is disabled. The badge is picked by DotStyle through small factories: a dot image or
 * numeric text, hidden when the content is empty or "0". A listener set through setActionCallBack
 * fires only for taps on the tab at index 1, before the page switch.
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

public class TabWithDotCenterNavigator extends CommonNavigator{

	private TabClickListener clickListener;

	private boolean enableSwitchPage = true;

	/**
	 * Set only in bindViewPager, which also installs the adapter whose click handlers call
	 * selectPage, so it is set before any tab click can reach selectPage.
	 */
	private ViewPager viewPager;

	private void selectPage(int index) {
		// When switching is disabled, taps still reach the listener but the pager stays on its
		// current page.
		if (enableSwitchPage) {
			viewPager.setCurrentItem(index, true);
		}
	}

	public TabWithDotCenterNavigator(Context context) {
		super(context);
	}

	public boolean isEnableSwitchPage() {
		return enableSwitchPage;
	}

	/**
	 * The adapter keeps a reference to items rather than a copy, and reads it for the count and
	 * for each title view.
	 */
	public void bindViewPager(ViewPager pager, final List<TabItemWithDotModel> items) {
		this.viewPager = pager;
		this.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// A single tab gets no indicator.
				if (items.size() == 1) {
					return null;
				}
				return new TabIndicator(context);
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
				String content = items.get(index).getContent();

				DotStyle dotStyle = items.get(index).getDotStyle();

				TabTitleView titleView = new TabTitleView(context);
				titleView.setText(items.get(index).getTitle());
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the tab at index 1 triggers the callback, and it runs before
						// selectPage.
						if (clickListener != null && index == 1) {
							clickListener.onClick();
						}
						selectPage(index);
					}
				});

				// A dotStyle that is neither SINGLE_DOT nor WITH_CONTENT_DOT, including null,
				// leaves the title without a badge view.
				BadgeStyleFactory styleFactory = null;
				if (DotStyle.SINGLE_DOT == dotStyle) {
					styleFactory = new DotBadgeStyleFactory();
				} else if (DotStyle.WITH_CONTENT_DOT == dotStyle) {
					styleFactory = new TextBadgeStyleFactory();
				}
				if (styleFactory != null) {
					styleFactory.createStyle().apply(badgeTitleView, content);
				}

				badgeTitleView.setInnerPagerTitleView(titleView);
				return badgeTitleView;
			}
		});
	}

	public TabClickListener getActionCallBack() {
		return clickListener;
	}

	public void setActionCallBack(TabClickListener me) {
		this.clickListener = me;
	}

	public void setEnableSwitchPage(boolean enabledSwitchPage) {
		this.enableSwitchPage = enabledSwitchPage;
	}

	public interface TabClickListener {
		void onClick();
	}

	private static abstract class BaseBadgeStyle implements BadgeStyle {
		boolean isBadgeVisible(String content) {
			// For example, null, "" and "0" hide the badge, while "3" or "new" pass this check.
			if (TextUtils.isEmpty(content) || "0".equals(content)) {
				return false;
			}
			return true;
		}

		void applyDefaultRules(BadgePagerTitleView badgeTitleView) {
			// The text badge sits 10 right of the content's right edge and 5 from its top.
			badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 10));
			badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 5));
		}

		void applyStandardRules(BadgePagerTitleView badgeTitleView) {
			// The dot badge uses offsets of -15 on x and 23 on y, pulling it inside the content's
			// right edge and below its top.
			badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -15));
			badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 23));
		}

	}

	private static class DotBadgeStyle extends BaseBadgeStyle {
		@Override
		public void apply(BadgePagerTitleView badgeTitleView, String content) {
			if (isBadgeVisible(content)) {
				Context context = badgeTitleView.getContext();
				ImageView vDot = new ImageView(context);
				vDot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.base_msg_dot_only));

				badgeTitleView.setBadgeView(vDot);
				applyStandardRules(badgeTitleView);
				// With auto-cancel off, the badge stays after its tab becomes selected.
				badgeTitleView.setAutoCancelBadge(false);

			} else {
				badgeTitleView.setBadgeView(null);
			}
		}
	}

	private static class TextBadgeStyle extends BaseBadgeStyle {
		@Override
		public void apply(BadgePagerTitleView badgeTitleView, String content) {
			if (isBadgeVisible(content)) {
				Context context = badgeTitleView.getContext();
				try {
					TextView textView = new TextView(context);
					textView.setTextColor(Color.WHITE);
					textView.setTextSize(10);
					textView.setGravity(Gravity.CENTER);
					// Non-numeric content such as "new" throws a NumberFormatException here. The
					// catch below then removes the badge, whereas the dot style shows a dot for
					// the same text.
					int msg_num = Integer.parseInt(content);
					BadgeUtils.setBadgeCount(msg_num, textView);
					badgeTitleView.setBadgeView(textView);
					applyDefaultRules(badgeTitleView);
					badgeTitleView.setAutoCancelBadge(false);
				} catch (Exception e) {
					badgeTitleView.setBadgeView(null);
				}
			} else {
				badgeTitleView.setBadgeView(null);
			}
		}
	}
	private interface BadgeStyle {
		void apply(BadgePagerTitleView badgeTitleView, String content);
	}

	/**
	 * Each title view gets a fresh style instance from the factory matching its item's DotStyle.
	 */
	private static abstract class BadgeStyleFactory {
		public abstract BadgeStyle createStyle();
	}


	private static class DotBadgeStyleFactory extends BadgeStyleFactory {
		@Override
		public BadgeStyle createStyle() {
			return new DotBadgeStyle();
		}
	}

	private static class TextBadgeStyleFactory extends BadgeStyleFactory {
		@Override
		public BadgeStyle createStyle() {
			return new TextBadgeStyle();
		}
	}



}
