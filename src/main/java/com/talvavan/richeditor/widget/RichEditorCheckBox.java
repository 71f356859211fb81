/*
 * Image view that acts as a two-state check box by tinting its drawable with one of two colours.
 * The initial state, the colours and whether clicks toggle come from XML attributes. Clicks pass
 * through ClickListenerWrapper, which runs any caller listener and then toggle. setChecked updates
 * the tint and notifies OnCheckChangeListener only when the state actually changes.
 */
package com.talvavan.richeditor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvavan.richeditor.R;
import com.talvavan.richeditor.TintUtils;

public class RichEditorCheckBox extends AppCompatImageView {
    /**
     * Current state; it changes only through setChecked, which keeps the tint and the listener in
     * step with it.
     */
    private boolean checked;
    private int checkTintColor;
    private int uncheckTintColor;
    /**
     * When false, initAttrs installs no click listener, so taps do not toggle.
     */
    private boolean canCheck;
    private OnCheckChangeListener onCheckChangeListener;

    public RichEditorCheckBox(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    private void updateTint(boolean tint) {
        setImageDrawableTint(tint ? checkTintColor : uncheckTintColor);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // With the one-argument constructor attrs is null, and every attribute falls back to its
        // default below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichEditorCheckBox);
        checked = typedArray.getBoolean(R.styleable.RichEditorCheckBox_recb_checked, false);
        checkTintColor = typedArray.getColor(R.styleable.RichEditorCheckBox_recb_check_tint_color, getResources().getColor(R.color.talvavan_rich_edit_light_black));
        uncheckTintColor = typedArray.getColor(R.styleable.RichEditorCheckBox_recb_uncheck_tint_color, getResources().getColor(R.color.talvavan_rich_edit_white));
        canCheck = typedArray.getBoolean(R.styleable.RichEditorCheckBox_recb_is_can_check, true);
        typedArray.recycle();

        if (canCheck) {
            // the wrapper installed by setOnClickListener toggles the state on click
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // The field already holds the attribute value, so setChecked would skip it; the initial
        // tint is applied directly instead.
        if (getDrawable() != null) {
            updateTint(checked);
        }
    }

    private void setImageDrawableTint(int color) {
        // Each call wraps the current drawable again and installs the wrapper, so a drawable must
        // already be set.
        setImageDrawable(TintUtils.tintDrawable(getDrawable(), color));
    }

    public void toggle() {
        if (checked) {
            setChecked(false);
        } else {
            setChecked(true);
        }
    }

    /**
     * Changes only the colour: checked keeps its value and no listener is called, so a later
     * setChecked with the same value does nothing.
     */
    public void refreshTint(boolean selected) {
        updateTint(selected);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Calls with the current value return early, so they neither retint nor notify.
        if (this.checked != checked) {
            this.checked = checked;
            updateTint(checked);
            if (onCheckChangeListener != null) {
                onCheckChangeListener.onCheckChanged(this.checked);
            }
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Every listener, including null, is wrapped, so clicks still toggle after a caller
        // replaces the listener.
        super.setOnClickListener(new ClickListenerWrapper(l));
    }

    public RichEditorCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public RichEditorCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean checked);
    }

    private class ClickListenerWrapper implements OnClickListener {
        private OnClickListener listener;

        public ClickListenerWrapper(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                listener.onClick(v);
            }
            toggle();
        }
    }

}
