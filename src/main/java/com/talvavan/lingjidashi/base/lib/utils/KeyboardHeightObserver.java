/*
 * Reports the soft keyboard showing and hiding by watching the window's visible height on every
 * global layout of the activity's decor view. The first layout only records a baseline. After
 * that, a drop of more than 200 px reports onKeyboardShown with the difference, and a rise of more
 * than 200 px reports onKeyboardHidden. Either report replaces the baseline. Changes of 200 px or
 * less keep the old baseline, and a change that arrives before setKeyboardListener is called still
 * moves the baseline without being reported.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘高度监听类
 */
public class KeyboardHeightObserver {
    private View decorView;
    /**
     * Zero means no baseline has been taken yet; the first layout fills it and reports nothing.
     */
    private int visibleHeight;
    private KeyboardListener keyboardListener;

    public KeyboardHeightObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当前可见区域
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentVisibleHeight = rect.height();

                if (visibleHeight == 0) {
                    visibleHeight = currentVisibleHeight;
                    return;
                }

                if (visibleHeight == currentVisibleHeight) {
                    return;
                }

                // Baseline 1800 and current 1000 is a drop of 800, so onKeyboardShown(800) fires
                // and 1000 becomes the new baseline.
                if (visibleHeight - currentVisibleHeight > 200) {
                    //键盘弹出了
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardShown(visibleHeight - currentVisibleHeight);
                    }
                    visibleHeight = currentVisibleHeight;
                    return;
                }

                // Coming back from 1000 to 1800 gives onKeyboardHidden(800), and the baseline
                // returns to 1800.
                if (currentVisibleHeight - visibleHeight > 200) {
                    //键盘隐藏了
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardHidden(currentVisibleHeight - visibleHeight);
                    }
                    visibleHeight = currentVisibleHeight;
                    return;
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
