/*
 * The computeSize override hands straight to getWindowSize, so subclasses change the window size
 * by overriding getWindowSize with the screen's pixel width and height.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * 同 {@link BaseDialog}；窗口大小由 getWindowSize 给出，默认为屏幕宽度的 80%、高度随内容。
 */
public abstract class BaseLifecycleDialog extends BaseDialog {
    private static final float DEFAULT_WIDTH_RATIO = 0.8f;

    public BaseLifecycleDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public BaseLifecycleDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, int themeResId) {
        super(context, lifecycleOwner, themeResId);
    }

    @Override
    protected int[] computeSize(int widthPixels, int heightPixels) {
        return getWindowSize(widthPixels, heightPixels);
    }

    protected int[] getWindowSize(int screenWidth, int screenHeight) {
        // Returns {width, height}: a 720 x 1280 screen gives {576, WRAP_CONTENT}, the height
        // ignored; the width cast truncates any fraction.
        return new int[]{(int) (screenWidth * DEFAULT_WIDTH_RATIO), WindowManager.LayoutParams.WRAP_CONTENT};
    }
}
