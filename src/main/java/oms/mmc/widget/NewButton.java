/*
 * A Button that draws a "new" badge from a NewController over its normal content. draw paints the
 * button first and the badge last, so the badge sits on top. Each setter forwards to the
 * controller and calls invalidate, so the change appears on the next draw. The attribute
 * constructor lets layout XML set the key, icon and gravity.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class NewButton extends Button implements DrawableTarget {

	private NewController controller;

	public NewButton(Context context) {
		super(context);
		// Without attributes the controller uses its default key, so such buttons share one saved
		// state until setNewKey gives each its own.
		controller = new NewController(context);
	}

	public NewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		controller = new NewController(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		controller.drawBadge(canvas, this);
	}

	@Override
	public NewController getNewController() {
		return controller;
	}

	@Override
	public void setNewDrawable(Drawable d) {
		controller.setDrawable(d);
		invalidate();
	}

	@Override
	public void setNewDrawableResource(int resId) {
		controller.setDrawableResource(resId);
		invalidate();
	}

	@Override
	public void setNewGravity(int gravity) {
		controller.setGravity(gravity);
		invalidate();
	}

	@Override
	public void setNewKey(String key) {
		controller.setKey(key);
		invalidate();
	}
}
