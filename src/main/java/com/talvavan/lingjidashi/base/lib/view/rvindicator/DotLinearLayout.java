/*
 * A LinearLayout of ImageView dots for a page indicator. The constructor reads the two drawables,
 * the dot size and the margins from XML attributes. setDotCount then rebuilds one dot per page
 * with the first one selected. setSelectedPosition or selectDot later swap each dot's image so
 * that only the given index shows the selected drawable.
 */
package com.talvavan.lingjidashi.base.lib.view.rvindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

public class DotLinearLayout extends LinearLayout {

  private static final int DEFAULT_MARGIN = 3;

  private static final int DEFAULT_SIZE = 6;

  public DotLinearLayout(Context context) {
    this(context, null);
  }

  private @DrawableRes
  int normalRes;
  private @DrawableRes
  int selectedRes;


  private float dotSize;//dot的大小
  private float marginStart;//dot外边距 从左侧往右计算
  private float marginEnd;//dot外边距 从右往左计算

  /**
   * A position outside 0 to childCount minus 1 matches no dot, so every dot shows the normal
   * drawable.
   */
  public void setSelectedPosition(int position) {
    int dotCount = getChildCount();
    // With zero or one dot there is nothing to switch between, so nothing changes.
    if (dotCount == 0 || dotCount == 1) {
      return;
    }
    for (int i = 0; i < dotCount; i++) {

      ImageView imageView = (ImageView) getChildAt(i);
      imageView.setImageResource(i == position ? selectedRes : normalRes);
    }

  }

  public void setDotCount(int count) {
    // Zero or one returns before removeAllViews, so any dots from an earlier call stay on screen;
    // a negative count clears them and adds none.
    if (count == 0 || count == 1) {
      return;
    }
    removeAllViews();

    //dot 直接addview
    for (int i = 0; i < count; i++) {
      DotConfig dotConfig = new DotConfig(normalRes, selectedRes);
      dotConfig.setSelected(i == 0);
      ImageView imageView = new ImageView(getContext());

      imageView.setImageResource(dotConfig.isSelected() ? dotConfig.getSelectedRes() : dotConfig.getNormalRes());
      // Size and margins are truncated to whole pixels, so 5.25 px becomes 5.
      LayoutParams layoutParams = new LayoutParams((int) dotSize, (int) dotSize);
      layoutParams.setMarginStart((int) marginStart);
      layoutParams.setMarginEnd((int) marginEnd);
      addView(imageView, layoutParams);
    }
  }

  public DotLinearLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DotLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotLinearLayout);
    normalRes = a.getResourceId(R.styleable.DotLinearLayout_dot_normal_res, R.drawable.base_solid_unselect_dot_shape);
    selectedRes = a.getResourceId(R.styleable.DotLinearLayout_dot_select_res, R.drawable.base_solid_select_dot_shape);
    // Defaults are 6 dp for size and 3 dp for each margin, converted to pixels; at density 2 that
    // is 12 px and 6 px.
    dotSize = a.getDimension(R.styleable.DotLinearLayout_dot_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE, getResources().getDisplayMetrics()));
    marginStart = a.getDimension(R.styleable.DotLinearLayout_dot_marginstart, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MARGIN, getResources().getDisplayMetrics()));
    marginEnd = a.getDimension(R.styleable.DotLinearLayout_dot_marginend, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MARGIN, getResources().getDisplayMetrics()));
    a.recycle();
  }

  public void selectDot(int position) {
    setSelectedPosition(position);
  }
}
