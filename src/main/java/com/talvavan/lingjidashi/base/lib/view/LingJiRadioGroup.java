package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that keeps its direct LingJiRadioButton children in step and tracks the current
 * and previous checked button. After inflation, each child gets a click handler: a click on an
 * unchecked button asks the prepare listener, which may veto, and then checks it through
 * setCheckButton. A click on a checked button goes to the double-check listener, which may uncheck
 * it. setCheckButton leaves only its target checked among the direct children, then shifts the
 * tracked buttons and tells the change listener. Only buttons that are children when
 * onFinishInflate runs get the click handler.
 */
public class LingJiRadioGroup extends LinearLayout {

    private OnCheckedChangeListener checkedChangeListener;
    private OnPrepareCheckListener prepareCheckListener;
    private OnDoubleCheckListener doubleCheckListener;
    private LingJiRadioButton checkButton;
    private LingJiRadioButton preCheckButton;
    /**
     * From crg_is_default_checked_one; when true and no child starts checked, the first button is
     * checked after inflation.
     */
    private boolean defaultCheckedOne = false;


    public LingJiRadioGroup(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LingJiRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LingJiRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LingJiRadioGroup);

            defaultCheckedOne = a.getBoolean(R.styleable.LingJiRadioGroup_crg_is_default_checked_one, false);

            a.recycle();
        }
    }

    /**
     * Unchecks each button and, for each one, moves the tracked pair forward and notifies. With
     * buttons A, B and C, the listener hears (A, old), (B, A) and (C, B), and checkButton ends as
     * C.
     */
    public void clearCheck() {
        List<LingJiRadioButton> all = getAllButton();
        for (LingJiRadioButton button : all) {
            button.setChecked(false);
            preCheckButton = checkButton;
            checkButton = button;
            if (checkedChangeListener != null)
                checkedChangeListener.onCheckedChanged(this, checkButton, preCheckButton);
        }

    }

    /**
     * Only direct children are scanned, in child order; buttons nested inside other layouts are
     * not included.
     */
    public List<LingJiRadioButton> getAllButton() {
        List<LingJiRadioButton> result = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof LingJiRadioButton) {
                result.add((LingJiRadioButton) getChildAt(i));
            }
        }
        return result;
    }

    public LingJiRadioButton getCheckButton() {
        return checkButton;
    }

    public LingJiRadioButton getPreCheckButton() {
        return preCheckButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<LingJiRadioButton> allButton = getAllButton();
        boolean checkSelect = false;
        for (LingJiRadioButton button : allButton) {
            if (button.isChecked()) {
                // If several children start checked, each call to setCheckButton unchecks the
                // others, so the last checked one in child order stays checked.
                if (!checkSelect) checkSelect = true;
                setCheckButton(button);
            } else {
                button.setChecked(false);
            }
            button.setOnClickChatRadioButtonListener(new LingJiRadioButton.OnClickChatRadioButtonListener() {
                @Override
                public void onClickChatRadioButton(LingJiRadioButton lingJiRadioButton) {
                    // A click on the button that is already checked does not re-check it; it goes
                    // only to the double-check listener, if any.
                    if (lingJiRadioButton.isChecked()) {
                        if (doubleCheckListener != null) {
                            boolean interrupt = doubleCheckListener.onDoubleCheck(LingJiRadioGroup.this, lingJiRadioButton);
                            // A true result unchecks the button, but checkButton still points at
                            // it; onButtonChecked then reports the resulting state.
                            if (interrupt) lingJiRadioButton.setChecked(false);
                            doubleCheckListener.onButtonChecked(LingJiRadioGroup.this, lingJiRadioButton, lingJiRadioButton.isChecked());
                        }
                        return;
                    }

                    boolean interrupt = false;
                    if (prepareCheckListener != null)
                        interrupt = prepareCheckListener.onPrepareCheck(LingJiRadioGroup.this, lingJiRadioButton);
                    // A true result from the prepare listener leaves the selection unchanged.
                    if (!interrupt) setCheckButton(lingJiRadioButton);
                }
            });
        }
        if (defaultCheckedOne && !checkSelect && !allButton.isEmpty()) {
            setCheckButton(allButton.get(0));
        }
    }


    /**
     * set checked button by ID
     *
     * @param id view id
     */
    public void setCheckButton(int id) {
        LingJiRadioButton target = null;
        List<LingJiRadioButton> all = getAllButton();
        for (LingJiRadioButton alls : all) {
            // The first child with a matching id wins; if none matches, nothing changes and no
            // listener fires.
            if (id == alls.getId()) {
                target = alls;
                break;
            }
        }
        if (target != null) setCheckButton(target);
    }

    /**
     * set checked button
     *
     * @param radioButton instance of LingJiRadioButton
     */
    public void setCheckButton(LingJiRadioButton radioButton) {

        // The target is checked before the others are cleared. Each setChecked call fires that
        // button's own status listener, even for buttons that were already unchecked.
        radioButton.setChecked(true);

        List<LingJiRadioButton> all = getAllButton();
        LingJiRadioButton radioButton1 = null;
        for (int i = 0; i < all.size(); i++) {
            radioButton1 = all.get(i);
            if (radioButton1 != radioButton) {
                radioButton1.setChecked(false);
            }
        }

        // This runs even when the target was already the checked button, in which case
        // preCheckButton and checkButton end up the same.
        preCheckButton = checkButton;
        checkButton = radioButton;
        if (checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(this, checkButton, preCheckButton);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setOnDoubleCheckListener(OnDoubleCheckListener l) {
        this.doubleCheckListener = l;
    }

    public void setOnPrepareCheckListener(OnPrepareCheckListener l) {
        this.prepareCheckListener = l;
    }

    public interface OnPrepareCheckListener {
        boolean onPrepareCheck(LingJiRadioGroup group, LingJiRadioButton button);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LingJiRadioGroup group, LingJiRadioButton checkedButton, LingJiRadioButton preCheckButton);
    }

    public interface OnDoubleCheckListener {
        /**
         * Returning true unchecks the button that was clicked again.
         */
        boolean onDoubleCheck(LingJiRadioGroup group, LingJiRadioButton preCheckedButton);

        void onButtonChecked(LingJiRadioGroup group, LingJiRadioButton checkedButton, boolean checked);
    }

}
