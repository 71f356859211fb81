/*
 * Image view used as one selectable option, with its drawable tinted in a checked or an unchecked
 * colour. It never changes its own state on click. ClickListenerWrapper reports the click to an
 * OnClickRadioButtonListener, normally installed by the owning group, and that listener decides
 * whether to call setChecked. The state and colours are read from XML attributes when they are
 * present.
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

public class RichEditorRadioButton extends AppCompatImageView {
    /**
     * Set only from the attribute or through setChecked; clicking does not change it.
     */
    private boolean checked;
    private int checkTintColor;
    private int uncheckTintColor;
    private OnClickRadioButtonListener onClickRadioButtonListener;


    private void updateTint(boolean tint) {
        setImageDrawableTint(tint ? checkTintColor : uncheckTintColor);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without attributes the default colours are used.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichEditorRadioButton);
            checked = typedArray.getBoolean(R.styleable.RichEditorRadioButton_rerb_checked, false);
            checkTintColor = typedArray.getColor(R.styleable.RichEditorRadioButton_rerb_checkTintColor, getResources().getColor(R.color.talvavan_rich_edit_light_black));
            uncheckTintColor = typedArray.getColor(R.styleable.RichEditorRadioButton_rerb_uncheckTintColor, getResources().getColor(R.color.talvavan_rich_edit_white));

            typedArray.recycle();
        } else {
            checkTintColor = getResources().getColor(R.color.talvavan_rich_edit_light_black);
            uncheckTintColor = getResources().getColor(R.color.talvavan_rich_edit_white);
        }
        // the wrapper installed by setOnClickListener notifies the radio button listener
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Wraps the current drawable on each call, so a drawable must be set before any tint is
     * applied.
     */
    private void setImageDrawableTint(int color) {
        setImageDrawable(TintUtils.tintDrawable(getDrawable(), color));
    }

    public boolean isChecked() {
        return checked;
    }

    public OnClickRadioButtonListener getOnClickRadioButtonListener() {
        return onClickRadioButtonListener;
    }

    /**
     * There is no comparison with the old value and no callback, so every call retints. initAttrs
     * never tints, so the first tint comes from a call here, such as the one made by the group's
     * setCheckButton.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateTint(checked);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Wrapping every listener keeps the radio-listener notification in place when callers set
        // their own click listener.
        super.setOnClickListener(new ClickListenerWrapper(l));
    }

    public void setOnClickRadioButtonListener(OnClickRadioButtonListener onClickRadioButtonListener) {
        this.onClickRadioButtonListener = onClickRadioButtonListener;
    }

    public RichEditorRadioButton(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public RichEditorRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public RichEditorRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Lets the inner click wrapper pass this button to the listener.
     */
    public RichEditorRadioButton getSelf() {
        return this;
    }

    public interface OnClickRadioButtonListener {
        void onRadioButtonClick(RichEditorRadioButton button);
    }

    private class ClickListenerWrapper implements OnClickListener {
        private OnClickListener listener;

        public ClickListenerWrapper(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The radio listener is read at click time, so one set after construction still
            // applies. It runs before the caller's own listener.
            OnClickRadioButtonListener radioButtonListener = getOnClickRadioButtonListener();
            if (radioButtonListener != null) {
                radioButtonListener.onRadioButtonClick(getSelf());
            }
            if (this.listener != null) {
                listener.onClick(v);
            }

        }
    }

}
