/*
 * Builds a bottom bar from an inflated layout plus a separate overflow layout that is shown in a
 * popup rather than in the view tree. Each item is a button wrapped in an equal-weight, centered
 * cell. addBottomItemWithMore fills the bar up to maxBottomBarItem cells. It then swaps the last
 * cell for a "more" cell whose click shows the overflow popup, and routes later items to the
 * overflow layout. The popup is built lazily around moreBarLayout and reused, and index-based
 * getters depend on the order in which cells were added to the bar.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import oms.mmc.R;

public class MMCBottomBarView extends LinearLayout {
	/**
	 * When false, addBottomItemWithMore puts every item straight into the bar with no overflow
	 * handling at all.
	 */
	boolean enableShowMoreItem = true;

	int maxBottomBarItem = defaultMaxItem;

	LinearLayout moreBarLayout;

	LinearLayout bottomBarLayout;

	PopupWindow morePopupWindow;

	/**
	 * Set once the more cell has replaced the bar's last cell; after that, overflow items skip the
	 * swap and go straight to moreBarLayout.
	 */
	private boolean moreItemAdded = false;

	private final static int defaultMaxItem = 4;

	/**
	 * Returns a fresh cell on every call; weight 1 with MATCH_PARENT spreads the cells evenly
	 * along the bar.
	 */
	private LinearLayout getBottomItemLinearLayout() {
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout linearLayout = new LinearLayout(getContext());
		params.weight = 1f;
		params.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER);
		return linearLayout;
	}

	private View getMoreItemButtonView() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		Button button = (Button) layoutInflater.inflate(R.layout.oms_mmc_bottom_item_more_button, null);
		LinearLayout linearLayout = getBottomItemLinearLayout();
		linearLayout.addView(button);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMorePopupWindow();
			}
		});
		return linearLayout;
	}

	private void initView(Context context) {
		LinearLayout.inflate(context, R.layout.oms_mmc_bottom_bar_view, this);
		bottomBarLayout = (LinearLayout) findViewById(R.id.oms_mmc_bottom_banner_layout);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflated with no parent, so this layout is not part of the view tree and only becomes
		// visible as the popup's content.
		moreBarLayout = (LinearLayout) layoutInflater.inflate(R.layout.oms_mmc_bottom_more_layout, null);
	}

	public MMCBottomBarView(Context context) {
		super(context);
		initView(context);
	}

	public MMCBottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 显示更多按钮弹窗
	 */
	public void showMorePopupWindow() {
		PopupWindow pw = getMorePopupWindows();
		int height = bottomBarLayout.getHeight();
		// With bottom-right gravity, x and y are offsets from the window's bottom-right corner, so
		// a y equal to the bar height places the popup just above a bar sitting at the window's
		// bottom.
		pw.showAtLocation(bottomBarLayout, Gravity.RIGHT | Gravity.BOTTOM, 5, height);
	}

	/**
	 * 替换底部视图
	 * @param view 视图
	 * @param params 视图参数
	 */
	public void replaceBottomLayout(View view, LayoutParams params) {
		removeAllViews();
		if (params == null) {
			addView(view);
		} else {
			addView(view, params);
		}
	}

	/**
	 * 获取指定的底部按钮，该button中包含了包含有外层的LAYOUT
	 * 
	 * @param index
	 *            按钮的索引
	 */
	public Button getBottomBarItem(int index) {
		// Reads the cells of bottomBarLayout, so the index matches item order in the bar.
		View view = bottomBarLayout.getChildAt(index);
		if (view == null) {
			return null;
		} else {
			return (Button) view.findViewById(R.id.mm_ad_modul_bottom_item_button);
		}
	}

	/**
	 * 添加按钮到更多栏中，按钮外层会包一层LAYOUT
	 * @param button 按钮
	 * @param index 位置
	 */
	public void addBottomItemAt(Button button, int index) {
		LinearLayout linearLayout = getBottomItemLinearLayout();
		linearLayout.addView(button);
		// Despite the method name, the cell goes into the overflow layout, not the bar; an index
		// of -1 appends it at the end.
		moreBarLayout.addView(linearLayout, index);
	}

	public void addBottomItem(Button button) {
		addBottomItemAt(button, -1);
	}

	public void addBottomItemWithMore(Button button, int index) {
		LinearLayout linearLayout = getBottomItemLinearLayout();
		linearLayout.addView(button);
		if (enableShowMoreItem) {
			// Example with maxBottomBarItem 4: the first four items fill the bar. The fifth finds
			// four cells, so the fourth cell is moved out and the more cell takes its slot. The
			// fourth and fifth items then land in the overflow layout in that order, and a sixth
			// item reaches the overflow layout through the branch below.
			if (!moreItemAdded && bottomBarLayout.getChildCount() == maxBottomBarItem) {
				View lastView = bottomBarLayout.getChildAt(maxBottomBarItem - 1);
				bottomBarLayout.removeView(lastView);

				View moreButton = getMoreItemButtonView();

				bottomBarLayout.addView(moreButton);

				moreBarLayout.addView(lastView);
				moreBarLayout.addView(linearLayout);

				moreItemAdded = true;
			} else {
				if (bottomBarLayout.getChildCount() >= maxBottomBarItem) {
					moreBarLayout.addView(linearLayout);
				} else {
					// The index is honoured only here and in the disabled branch; items routed to
					// the overflow layout are always appended.
					bottomBarLayout.addView(linearLayout, index);
				}
			}
		} else {
			bottomBarLayout.addView(linearLayout, index);
		}
	}

	public void addBottomItemWithMore(Button button) {
		addBottomItemWithMore(button, -1);
	}

	public int getBottomBarHeight() {
		return bottomBarLayout.getHeight();
	}

	public ViewGroup getBottomBarLayout() {
		return bottomBarLayout;
	}

	public int getBottomBarWidth() {
		return bottomBarLayout.getWidth();
	}

	/**
	 * 获取底栏的更多按钮
	 */
	public Button getBottomMoreItemButton() {
		// After the overflow swap, the more cell is the last of maxBottomBarItem cells, which is
		// this index. Before the swap this returns whatever item cell sits there, or null if the
		// bar holds fewer cells.
		View view = bottomBarLayout.getChildAt(maxBottomBarItem - 1);
		if (view == null)
			return null;
		else
			return (Button) view.findViewById(R.id.mm_ad_modul_bottom_item_button);
	}
	
	/**
	 * 获取一个初始化的底栏按钮
	 * @return 实例
	 */
	public Button getInflaterBottomBarItem() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		return (Button) layoutInflater.inflate(R.layout.oms_mmc_bottom_item_button, null);
	}

	public int getMaxBottomBarItem() {
		return maxBottomBarItem;
	}

	public ViewGroup getMoreBarLayout() {
		return moreBarLayout;
	}

	/**
	 * 获取更多按钮弹窗
	 */
	public PopupWindow getMorePopupWindows() {
		if (morePopupWindow == null) {
			int width = LayoutParams.WRAP_CONTENT;
			int height = LayoutParams.WRAP_CONTENT;

			// Created only once, so later additions to moreBarLayout appear in this same window;
			// passing true makes the popup focusable.
			morePopupWindow = new PopupWindow(moreBarLayout, width, height, true);
			morePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return morePopupWindow;
	}
	
	/**
	 * Replacing the children points bottomBarLayout at the bar inside the new layout.
	 */
	public void setBottomLayout(int layoutId) {
		removeAllViews();
		LinearLayout.inflate(getContext(), layoutId, this);
		// The new layout must contain a view with this id, since every bar method works through
		// bottomBarLayout.
		bottomBarLayout = (LinearLayout) findViewById(R.id.oms_mmc_bottom_banner_layout);
	}
	
	public void setEnableShowMoreItem(boolean enableShowMoreItem) {
		this.enableShowMoreItem = enableShowMoreItem;
	}

	public void setMaxBottomBarItem(int maxBottomBarItem) {
		this.maxBottomBarItem = maxBottomBarItem;
	}

	/**
	 * 设置底部视图
	 * @param view 视图
	 */
	public void setBottomLayout(View view) {
		// Fills this view in both directions; FILL_PARENT is the older name for MATCH_PARENT.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		replaceBottomLayout(view, lp);
	}
}
