/*
 * A ConstraintLayout that holds a checked flag and reports to two listeners: one when the flag is
 * set and one when the view is clicked. Clicking never changes the flag by itself; only setChecked
 * does, so a container such as LingJiRadioGroup decides what a click means. Every click listener
 * given to setOnClickListener is wrapped so that the radio click listener runs first and the
 * caller's listener second.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lingjidashi.base.R;

public class LingJiRadioButton extends ConstraintLayout {
    /**
     * Starts from the crb_checked attribute when the view comes from XML; otherwise false.
     */
    private boolean checked = false;
    private OnCheckedStatusChangeListener checkedStatusChangeListener;
    private OnClickChatRadioButtonListener clickChatRadioButtonListener;


    public LingJiRadioButton(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LingJiRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LingJiRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Called from setChecked on each call, whether or not the value changed.
     */
    private void notifyCheckedChanged(boolean checked) {

        if (checkedStatusChangeListener != null) {
            checkedStatusChangeListener.onCheckedStatusChanged(this, checked);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LingJiRadioButton);

            checked = a.getBoolean(R.styleable.LingJiRadioButton_crb_checked, false);

            a.recycle();
        }
        // Setting an empty listener makes the view clickable and installs the wrapper, so the
        // radio click listener fires even if nobody sets a listener of their own.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public LingJiRadioButton getSelf() {
        return this;
    }

    public OnCheckedStatusChangeListener getOnCheckedStatusChangeListener() {
        return checkedStatusChangeListener;
    }

    public OnClickChatRadioButtonListener getOnClickChatRadioButtonListener() {
        return clickChatRadioButtonListener;
    }

    public void setChecked(boolean c) {

        checked = c;
        // The status listener hears every call, including one that sets the value it already had.
        notifyCheckedChanged(c);
    }

    public void setOnCheckedStatusChangeListener(OnCheckedStatusChangeListener l) {
        this.checkedStatusChangeListener = l;
    }

    public void setOnClickChatRadioButtonListener(OnClickChatRadioButtonListener listener) {
        this.clickChatRadioButtonListener = listener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Routing through the wrapper keeps the radio click listener working no matter what an
        // outside caller sets.
        super.setOnClickListener(new ClickListenerWrapper(l));
    }

    /**
     * Holds the caller's own listener, which may be null, and runs it after the radio click
     * callback.
     */
    private class ClickListenerWrapper implements OnClickListener {
        private OnClickListener onClickListener;

        public ClickListenerWrapper(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View view) {
            // 触发radioButton点击事件
            OnClickChatRadioButtonListener listener = getOnClickChatRadioButtonListener();
            if (listener != null) {
                listener.onClickChatRadioButton(getSelf());
            }

            // 外部设置的点击事件
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    public interface OnClickChatRadioButtonListener {
        void onClickChatRadioButton(LingJiRadioButton lingJiRadioButton);
    }

    public interface OnCheckedStatusChangeListener {
        void onCheckedStatusChanged(LingJiRadioButton lingJiRadioButton, boolean checked);
    }

}
