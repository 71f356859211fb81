/*
 * Styles a TextView as a red or gray count badge, and puts a single drawable on one side of a
 * TextView. The two badge methods share one sizing rule. They reset the view to a square circle,
 * widen it for two- or three-digit counts, and switch to a rectangle background above 9. The text
 * comes from NumberFormatUtils.capAt99, and counts of zero or less hide the view. The drawable
 * setters give the drawable its bounds first, because setCompoundDrawables draws with the bounds
 * already set. Each setter passes null for the other three sides, which removes any drawable
 * already there.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;

/**
 * 工具类
 * 一些视图操作相关的
 *
 */

public class BadgeUtils {

    public static void setBadgeCount(int count, TextView view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        int commonSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_16);
        int twoDigitSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_23);
        int threeDigitSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_27);

        // Size and background are reset on every call, so a view reused for a smaller count loses
        // its wider shape; going from 120 to 5 returns it to the commonSize circle.
        view.setWidth(commonSize);
        view.setHeight(commonSize);
        view.setBackgroundResource(R.drawable.base_msg_dot_circle);
        // A count above 9 ends with the rectangle drawable in place of the circle set just
        // above, so single-digit counts keep the circle.
        if (count > 0) {
            // Height stays commonSize in every case and only the width grows: 150 gets
            // threeDigitSize, 42 gets twoDigitSize, and 7 keeps the square.
            if (count > 99) {
                view.setWidth(threeDigitSize);
                view.setHeight(commonSize);
            } else if (count > 9) {
                view.setWidth(twoDigitSize);
                view.setHeight(commonSize);
            }
            view.setVisibility(View.VISIBLE);
            // capAt99 caps the text at "99+", so the three-digit width only has to fit three
            // characters plus the sign.
            view.setText(NumberFormatUtils.capAt99(count));
            if (count > 9) {
                view.setBackgroundResource(R.drawable.base_msg_dot_rectangle);
            }

        } else {
            // GONE rather than INVISIBLE, so a hidden badge takes no layout space; the text is
            // cleared as well.
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    public static void setTopBitmapDrawable(TextView textView, Bitmap bitmap, int width, int height) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = new BitmapDrawable(bitmap);
        // Width and height are in dp and are converted to pixels for the bounds; 24 dp on a
        // density of 3 gives 72 px.
        drawable.setBounds(0, 0, DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height));
        /// 画在上边
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    public static void setTopResDrawable(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = context.getResources().getDrawable(resId);
        // Resource drawables are bounded at the minimum size the drawable reports, not scaled to a
        // requested size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        /// 画在上边
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Here size is the width in dp, and drawablePadding is the dp gap between drawable and text,
     * converted to px before use.
     */
    public static void setLeftBitmapDrawable(TextView textView, Bitmap bitmap, int size, int height, int drawablePadding) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = new BitmapDrawable(bitmap);
        drawablePadding = DensityUtils.dp2px(context, drawablePadding);
        drawable.setBounds(0, 0, DensityUtils.dp2px(context, size), DensityUtils.dp2px(context, height));
        /// 画在左边
        textView.setCompoundDrawablePadding(drawablePadding);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setLeftResDrawable(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        /// 画在左边
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setRightBitmapDrawable(TextView textView, Bitmap bitmap, int size, int height, int drawablePadding) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = new BitmapDrawable(bitmap);
        // The padding and the bounds are independent settings, so setting the padding before the
        // bounds gives the same result as the left variant.
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, drawablePadding));
        drawable.setBounds(0, 0, DensityUtils.dp2px(context, size), DensityUtils.dp2px(context, height));
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public static void setRightResDrawable(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        /// 画在右边
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 底部
     */
    public static void setBottomResDrawable(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Drawable drawable;
        drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        /// 画在底部
        textView.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Follows the same size and visibility rules as setBadgeCount; only the two gray backgrounds
     * differ.
     */
    public static void setGrayBadgeCount(int count, TextView view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        int commonSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_16);
        int twoDigitSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_23);
        int threeDigitSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_27);

        view.setWidth(commonSize);
        view.setHeight(commonSize);
        view.setBackgroundResource(R.drawable.base_msg_dot_circle_gray);
        if (count > 0) {
            if (count > 99) {
                view.setWidth(threeDigitSize);
                view.setHeight(commonSize);
            } else if (count > 9) {
                view.setWidth(twoDigitSize);
                view.setHeight(commonSize);
            }
            view.setVisibility(View.VISIBLE);
            view.setText(NumberFormatUtils.capAt99(count));
            if (count > 9) {
                view.setBackgroundResource(R.drawable.base_msg_dot_rectangle_gray);
            }
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    public static void clearDrawables(TextView textView) {
        if (textView == null) {
            return;
        }
        // Removes the drawables on all four sides at once.
        textView.setCompoundDrawables(null, null, null, null);
    }

    public static void clearDrawable(TextView textView) {
        // Same as clearDrawables, null check included.
        clearDrawables(textView);
    }

    public static void setDrawableLeft(TextView textView, int resId) {
        // Same as setLeftResDrawable: the drawable uses its minimum size and no drawable padding
        // is set.
        setLeftResDrawable(textView, resId);
    }
}
