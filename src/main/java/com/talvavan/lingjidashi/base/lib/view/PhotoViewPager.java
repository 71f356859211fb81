/*
 * Keeps ViewPager's normal touch interception, but turns a thrown IllegalArgumentException into
 * "not intercepted" instead of letting it escape the touch dispatch.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 注明：图片浏览用的 ViewPager；缩放中的多点触控会让 ViewPager 在拦截时抛出
 * IllegalArgumentException（pointerIndex out of range），此处忽略该次拦截
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event with the child view, so that gesture goes on
            // without the pager taking it over.
            return false;
        }
    }
}
