/*
 * Infers soft keyboard show and hide from changes in the height this layout is measured with. Each
 * onMeasure passes the height spec's size to the observable before normal measuring. The
 * observable keeps a baseline height and reports only jumps of at least a third of the screen
 * height, treating a shrink as the keyboard opening. Listeners receive the visibility and the size
 * of the jump. The static helpers convert between sp, dp and pixels and read screen size from the
 * display metrics.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听键盘高度变化，检测键盘弹出状态
 */

public class SoftKeyBoardObserveLayout extends FrameLayout {

    private SoftKeyBoardObservable softKeyBoardObservable;

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; 14sp at scaledDensity 1.75 gives
     * 24.5 + 0.5, which is 25.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = getDisplayMetrics5(context).scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Truncates without rounding, so 10sp at scale 1.75 gives 17.
     */
    private int spToPixels(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest dp; 100px at density 3 gives 33.33 + 0.5, which is 33.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void initObservable() {
        softKeyBoardObservable = new SoftKeyBoardObservable();
    }

    public static float getScreenWidth(Context context) {
        return getDisplayMetrics5(context).widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return getDisplayMetrics5(context).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics5(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 根据手机的分辨率从dp的单位转成为px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 16dp at density 2.75 gives 44 + 0.5 = 44.5, which truncates to 44.
        return (int) (dpValue * scale + 0.5f);
    }

    public SoftKeyBoardObserveLayout(@NonNull Context context) {
        super(context);
        initObservable();
    }

    public SoftKeyBoardObserveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initObservable();
    }

    public SoftKeyBoardObserveLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initObservable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the spec size whatever the mode is.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int totalHeight = heightSize;
        // Runs before super.onMeasure, so listeners are called during the measure pass.
        softKeyBoardObservable.onHeightMeasured(getContext(), totalHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public SoftKeyBoardObservable getSoftKeyBoardObservable() {
        return softKeyBoardObservable;
    }

    public static class SoftKeyBoardObservable {

        /**
         * A value of 0 means no baseline yet.
         */
        private int lastHeight;
        private boolean keyboardVisible;

        private List<OnSoftKeyBoardChangeListener> listeners;

        /**
         * Iterates the live list with for-each, so a listener must not add or remove listeners
         * inside its callback.
         */
        private void dispatchToListeners(boolean visible, int height) {
            if (listeners != null) {
                for (OnSoftKeyBoardChangeListener listener : listeners) {
                    listener.onSoftKeyBoardChanged(visible, height);
                }
            }
        }

        public void removeListener(OnSoftKeyBoardChangeListener listener) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }

        public void addListener(OnSoftKeyBoardChangeListener listener) {
            if (null == listeners) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }

        /**
         * Lets callers report an event directly, without touching the baseline height or
         * keyboardVisible.
         */
        public void notifyKeyboardChanged(boolean visible, int height) {
            dispatchToListeners(visible, height);
        }

        public void onHeightMeasured(Context context, int height) {
            // The first measured height becomes the baseline and nothing is reported.
            if (0 == lastHeight) {
                lastHeight = height;
                return;
            }
            if (lastHeight == height) {
                return;
            }
            // Take a 2400px screen, which gives an 800px threshold. A drop from 2200 to 1300 is a
            // +900 difference and reports visible with height 900; going back reports hidden with
            // height 900.
            int differHeight = lastHeight - height;
            float screenHeight = getScreenHeight(context) / 3;
            if (Math.abs(differHeight) < screenHeight) {
                // Smaller changes are ignored and the baseline stays put, so later heights are
                // still compared with the old value.
                return;
            }
            keyboardVisible = differHeight > 0;
            int keyboardHeight = Math.abs(differHeight);
            dispatchToListeners(keyboardVisible, keyboardHeight);
            // The baseline moves only after a change has been reported.
            lastHeight = height;
        }
    }

    public interface OnSoftKeyBoardChangeListener {

        void onSoftKeyBoardChanged(boolean visible, int keyboardHeight);

    }
}
