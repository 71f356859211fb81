/*
 * ViewPager whose swiping can be switched off. While scrollEnabled is false, both touch callbacks
 * return false, so the pager neither intercepts nor consumes touches and drags do not change the
 * page.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * desc   :ViewPager防止滑动
 */
public class ControllerViewPager extends ViewPager {
  /**
   * Starts true, so the pager behaves as a plain ViewPager until setEnableScrollable(false) is
   * called.
   */
  private boolean scrollEnabled = true;

  public boolean isEnableScrollable() {
    return scrollEnabled;
  }

  public ControllerViewPager(@NonNull Context context) {
    super(context);
  }

  public ControllerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!scrollEnabled) {
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!scrollEnabled) {
      return false;
    }
    return super.onTouchEvent(ev);
  }

  public void setEnableScrollable(boolean enable) {
    scrollEnabled = enable;
  }

}
