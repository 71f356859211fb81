/*
 * Decides whether and where to draw a small badge over a view, keyed by a string whose hidden
 * state is persisted in private SharedPreferences. A stored true means hidden, and an absent key
 * reads as false, so the badge shows until saveNewState(false) or markShown writes true. setKey
 * rereads the state for the new key. drawBadge returns early when the badge is hidden or has no
 * drawable. Otherwise it sizes the drawable to its intrinsic size and places it at an edge or
 * center of the target according to gravity.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import oms.mmc.R;

/**
 * 处理NEW
 */
public class NewController {
	/** SharedPreferences配置名 */
	final static String prefsName = "new_controller"; // 文件名

	private boolean newHidden;
	private Drawable drawable;
	private Resources resources;
	private String key;
	private SharedPreferences preferences;
	private int gravity;

	public NewController(Context context) {
		// initState replaces this value with the saved state for the key.
		newHidden = true;
		gravity = Gravity.RIGHT | Gravity.BOTTOM;
		// The key is assigned first, so the first lookup uses the default key.
		key = "default_new_key";
		initState(context);
	}

	public NewController(Context context, AttributeSet attrs) {
		newHidden = true;
		key = null;
		gravity = Gravity.RIGHT | Gravity.BOTTOM;
		initState(context);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCNewWidget);

		String key = ta.getString(R.styleable.OMSMMCNewWidget_key);
		Drawable drawable = ta.getDrawable(R.styleable.OMSMMCNewWidget_src);
		// Falls back to the right-bottom default when the attribute is absent.
		int gravity = ta.getInt(R.styleable.OMSMMCNewWidget_gravity, this.gravity);
		
		String errorString = "gravity -----> " + gravity;
		
		// A blank or whitespace-only key attribute is ignored, leaving the earlier key in place.
		if (key != null && key.length() > 0) {
			if (key.trim().length() > 0) {
				setKey(key);
			}
		}
		setDrawable(drawable);
		setGravity(gravity);
		ta.recycle();
	}

	/**
	 * 保存New状态 
	 * @param key key
	 */
	public static void markShown(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		// Writes true, the hidden value, so controllers that later read this key hide their badge.
		// Controllers already built keep their in-memory state until setKey is called again.
		editor.putBoolean(key, true).apply();
	}

	private void initState(Context context) {
		preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		newHidden = preferences.getBoolean(key, false);
		resources = context.getResources();
	}

	/**
	 * 保存New状态 
	 * @param visible 是否显示
	 */
	public void saveNewState(boolean visible) {
		// Skips the write when the state already matches; visible true is stored as false.
		if (newHidden == !visible) {
			return;
		}

		newHidden = !visible;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, !visible).apply();
	}

	/**
	 * 设置状态使用的KEY
	 * @param key key
	 */
	public void setKey(String key) {
		this.key = key;
		newHidden = preferences.getBoolean(key, false);
	}

	/**
	 * 设置NEW图标
	 * @param drawable 可画图标
	 */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	/**
	 * 设置NEW图标
	 * @param resId 图标的ID
	 */
	public void setDrawableResource(int resId) {
		// -1 clears the icon, which makes drawBadge stop drawing.
		if (resId == -1) {
			drawable = null;
			return;
		}
		drawable = resources.getDrawable(resId);
	}

	/**
	 * 设置图标的位置
	 * @param gravity 位置
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * 绘制小标识
	 * @param canvas 绘制
	 * @param target 目标
	 */
	public void drawBadge(Canvas canvas, View target) {
		if (newHidden) {
			return;
		}

		if (drawable == null) {
			return;
		}

		int height = drawable.getIntrinsicHeight();
		int width = drawable.getIntrinsicWidth();

		/** Whether the badge is aligned to the left. */
		boolean horizontalGravity = (gravity & Gravity.LEFT) == Gravity.LEFT;
		
		boolean verticalTop = (gravity & Gravity.TOP) == Gravity.TOP;
		
		boolean verticalCenter = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
		
		boolean horizontalCenter = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
		
		// Example: a 100 by 40 target with a 20 by 10 drawable and the default right-bottom
		// gravity gives bounds left 80, top 30, right 100, bottom 40; with LEFT and TOP set it
		// gives 0, 0, 20, 10.
		int fromLeft = horizontalGravity ? 0 : target.getWidth() - width;
		int toLeft = horizontalGravity ? width : target.getWidth();
		int fromTop = verticalTop ? 0 : target.getHeight() - height;
		int toTop = verticalTop ? height : target.getHeight();
		
		// Vertical centering takes precedence, so horizontal centering is not applied when both
		// are set. For example, CENTER on a 40-high target with a 10-high drawable gives top 15
		// and bottom 25 at the right edge.
		if (verticalCenter) {
			fromTop = (target.getHeight() / 2) - (height / 2);
			toTop = fromTop + height;
		} else if (horizontalCenter) {
			fromLeft = (target.getWidth() / 2) - (width / 2);
			toLeft = fromLeft + width;
		}

		drawable.setBounds(fromLeft, fromTop, toLeft, toTop);
		drawable.draw(canvas);
	}
}
