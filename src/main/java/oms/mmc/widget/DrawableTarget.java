/*
 * Contract for something that draws onto a Canvas, takes a replacement drawable, gravity and key,
 * and exposes a NewController.
 */
package oms.mmc.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    public void draw(Canvas canvas);
    public void setNewDrawableResource(int resId);
    public void setNewDrawable(Drawable d);
    public void setNewGravity(int gravity);
    public void setNewKey(String key);
    public NewController getNewController();
}
