/*
 * Keeps a scrolling parent from stealing drags inside an EditText whose own text can scroll. On
 * each touch of the watched EditText it checks whether the text can scroll. If it can, it asks the
 * parent not to intercept, and releases that request on ACTION_UP. It always returns false, so the
 * EditText still handles the event itself.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * <pre>
 *     desc   : EditText输入区域与滚动同一方向，需要配合Edittext本身属性实现对应滚动区域，防止滚动冲突的实现方法类
 * </pre>
 */
public class EditTextScrollTouchListener implements View.OnTouchListener {
    private EditText editText = null;

    public EditTextScrollTouchListener(EditText t) {
        editText = t;
    }

    /**
     * Check EditText is scrollable?
     *
     * @return true if EditText content can scroll up or down.
     */
    private boolean canScroll(EditText v) {
        int scrollY = v.getScrollY();
        // The range is the text layout height minus the visible content height; a 600 px layout in
        // a 300 px view with 20 px of total padding gives 600 - 280 = 320.
        int scrollRange = v.getLayout().getHeight() - (v.getHeight() - v.getCompoundPaddingTop() - v.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        // True when scrolled below the top, or not yet at the last pixel; with range 320, a
        // scrollY of 0 is true because 0 < 319.
        if ((scrollY > 0) || (scrollY < (scrollRange - 1))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a view whose id matches the stored EditText's id is acted on; every other view
        // passes through untouched.
        if (v.getId() == editText.getId()) {
            if (canScroll(editText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() == MotionEvent.ACTION_UP)) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
}
