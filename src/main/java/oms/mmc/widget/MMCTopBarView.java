/*
 * Wraps an inflated title bar with left and right buttons, a title, and an optional dropdown popup
 * anchored below the right button. ensurePopupWindow creates the popup and its container lazily on
 * the first add, show or get call, and reuses them afterwards. The remove methods do nothing until
 * then. Enabling popups wires the right button's click to show the popup. Getters look views up by
 * id on every call, so after setLayout they find views only if the new layout uses the same ids.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import oms.mmc.R;

public class MMCTopBarView extends LinearLayout {
	private PopupWindow popupWindow;
	private ViewGroup popupLayout;

	private boolean enablePopupWindows = false;

	private void ensurePopupWindow() {
		// Both are rebuilt together if either is missing, so the window always wraps the current
		// popupLayout.
		if (popupLayout == null || popupWindow == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			popupLayout = (ViewGroup) inflater.inflate(R.layout.oms_mmc_top_popup_layout, null);
			popupWindow = new PopupWindow(popupLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	private void initView(Context context) {
		LinearLayout.inflate(context, R.layout.oms_mmc_top_view, this);
	}

	public MMCTopBarView(Context context) {
		super(context);
		initView(context);
	}

	public MMCTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 显示popupwindow
	 */
	public void showPopupWindow() {
		ensurePopupWindow();
		PopupWindow pw = popupWindow;
		View root = findViewById(R.id.oms_mmc_top_right_btn);
		// Anchoring to the right button opens the popup directly beneath it.
		pw.showAsDropDown(root);
	}

	public void removePopupView(View view) {
		if (popupLayout == null || popupWindow == null) {
			return;
		}
		popupLayout.removeView(view);
	}

	public void removePopupViewAt(int index) {
		if (popupLayout == null || popupWindow == null) {
			return;
		}
		popupLayout.removeViewAt(index);
	}

	/**
	 * Popup窗口是否可用。
	 */
	public boolean isEnablePopupWindows() {
		return enablePopupWindows;
	}

	public void addPopupView(View view) {
		ensurePopupWindow();
		popupLayout.addView(view);
	}

	/**
	 * 获取左侧的按钮Button
	 * @return 左侧按钮Button
	 */
	public Button getLeftButton() {
		return (Button) findViewById(R.id.oms_mmc_top_left_btn);
	}

	public LinearLayout getLeftLayout() {
		return (LinearLayout) findViewById(R.id.oms_mmc_top_left_layout);
	}

	public PopupWindow getPopupWindow() {
		ensurePopupWindow();
		return popupWindow;
	}

	/**
	 * 获取右侧按钮；
	 * @return 右侧的按钮
	 */
	public Button getRightButton() {
		return (Button) findViewById(R.id.oms_mmc_top_right_btn);
	}

	public LinearLayout getRightLayout() {
		return (LinearLayout) findViewById(R.id.oms_mmc_top_right_layout);
	}

	/**
	 * 获取头部TextView
	 * @return 头部TextView
	 */
	public TextView getTopTextView() {
		return (TextView) findViewById(R.id.oms_mmc_top_title_text);
	}

	public LinearLayout getTopTitleLayout() {
		return (LinearLayout) findViewById(R.id.oms_mmc_top_title_layout);
	}

	public void setEnablePopupWindows(boolean enablePopupWindows) {
		this.enablePopupWindows = enablePopupWindows;
		View view = findViewById(R.id.oms_mmc_top_right_btn);

		if (this.enablePopupWindows) {
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showPopupWindow();
				}
			});
		} else {
			// Clearing the listener leaves the right button with no click action.
			view.setOnClickListener(null);
		}
	}

	public void setLayout(int layout) {
		// Only this bar's children are replaced; an existing popup and its content are left as
		// they were.
		removeAllViews();
		LinearLayout.inflate(getContext(), layout, this);
	}

	public void setLayout(View view) {
		removeAllViews();
		addView(view);
	}
}
