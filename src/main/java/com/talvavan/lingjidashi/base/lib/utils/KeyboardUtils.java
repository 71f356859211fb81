/*
 * Static helpers for the soft keyboard. Each one looks up the InputMethodManager from the given
 * view's context and returns quietly when the view or the manager is null. Besides toggle, show
 * and hide, the class estimates the keyboard height from the window's visible frame and can switch
 * an activity to resize mode.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 打开关闭键盘的类
 */
public class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * 打开或关闭软键盘
     *
     * @param view 需要操作的视图
     */
    public static void toggleKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    /**
     * 打开软键盘
     *
     * @param view 需要操作的视图
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // showSoftInput acts on the view that has focus, so focus is taken first.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * 关闭软键盘
     *
     * @param view 需要操作的视图
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hiding goes by the view's window token, so any view attached to the same window can
            // be passed.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取键盘的高度
     */
    public static int getKeyboardHeight(Activity activity) {
        Rect rect = new Rect();
        //获取窗体的可视范围
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible height is the window's visible frame, in px.
        int visibleHeight = rect.bottom - rect.top;
        //计算键盘高度
        return DensityUtils.getScreenHeight(activity) - visibleHeight
                - DensityUtils.getStatusBarHeight(activity);
    }

    /** A page with an input at the bottom: the window resizes above the keyboard. */
    public static void init(Activity activity) {
        // With adjustResize the window shrinks to the space above the keyboard, so content at the
        // bottom stays visible.
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
