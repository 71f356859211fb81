/*
 * Linear layout that keeps at most one of its RichEditorRadioButton children checked. After
 * inflation it picks the initial selection and gives each child a click listener. A click on an
 * unchecked child is first offered to OnPrepareCheckListener, which can veto it; otherwise
 * setCheckButton checks it, unchecks the rest and reports the new and previous buttons. A click on
 * the checked child goes to OnDoubleCheckListener, which can uncheck it.
 */
package com.talvavan.richeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RichEditorRadioGroup extends LinearLayout {
    /**
     * Last button passed to setCheckButton; it is not cleared when an OnDoubleCheckListener
     * unchecks that button.
     */
    private RichEditorRadioButton checkButton;
    /**
     * The button that was checked before checkButton; null after the first selection.
     */
    private RichEditorRadioButton preCheckButton;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnDoubleCheckListener onDoubleCheckListener;
    private OnPrepareCheckListener onPrepareCheckListener;

    public RichEditorRadioGroup(Context context) {
        super(context);
        init();
    }

    public List<RichEditorRadioButton> getAllButton() {
        List<RichEditorRadioButton> richEditorRadioButtons = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child is cast, so every child must be a RichEditorRadioButton or a
            // ClassCastException is thrown.
            richEditorRadioButtons.add((RichEditorRadioButton) getChildAt(i));
        }
        return richEditorRadioButtons;
    }

    public RichEditorRadioButton getCheckButton() {
        return checkButton;
    }

    public RichEditorRadioButton getPreCheckButton() {
        return preCheckButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        boolean isAddCheckButton = false;
        for (int i = 0; i < childCount; i++) {
            RichEditorRadioButton childAt = (RichEditorRadioButton) getChildAt(i);
            if (childAt.isChecked()) {
                isAddCheckButton = true;
                // setCheckButton unchecks all other children, later ones included. With A and B
                // both checked in XML, A is picked at index 0 and B then reads as unchecked at
                // index 1, so the first checked child wins.
                setCheckButton(childAt);
            }
            // Only children present when inflation finishes get this listener; buttons added later
            // are not wired.
            childAt.setOnClickRadioButtonListener(new RichEditorRadioButton.OnClickRadioButtonListener() {
                @Override
                public void onRadioButtonClick(RichEditorRadioButton button) {
                    boolean intercept = false;
                    if (button.isChecked()) {
                        if (onDoubleCheckListener != null) {
                            // A true result unchecks the button, but checkButton still refers to
                            // it and onCheckedChanged is not called.
                            boolean cancel = onDoubleCheckListener.onDoubleCheck(RichEditorRadioGroup.this, button);
                            if (cancel) {
                                button.setChecked(false);
                            }
                        }
                    } else {
                        if (onPrepareCheckListener != null) {
                            // A true result leaves the selection unchanged.
                            intercept = onPrepareCheckListener.onPrepareCheck(RichEditorRadioGroup.this, button);
                        }
                        if (!intercept) {
                            setCheckButton(button);
                        }
                    }
                }
            });
        }
        if (!isAddCheckButton) {
            // When no child is marked checked, the first child is selected, so the group expects
            // at least one child.
            setCheckButton((RichEditorRadioButton) getChildAt(0));
        }
    }

    public void setCheckButton(RichEditorRadioButton checkButton) {
        // This also gives every child its first tint, because RichEditorRadioButton does not tint
        // itself in initAttrs.
        checkButton.setChecked(true);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            RichEditorRadioButton childButton = (RichEditorRadioButton) getChildAt(i);
            if (childButton != checkButton) {
                childButton.setChecked(false);
            }
        }
        // Must run before checkButton is overwritten. Reselecting the current button makes both
        // fields refer to the same button.
        preCheckButton = this.checkButton;
        this.checkButton = checkButton;
        if (this.onCheckedChangeListener != null) {
            // Fires on every call, even when the given button was already the checked one.
            this.onCheckedChangeListener.onCheckedChanged(this, checkButton, preCheckButton);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnDoubleCheckListener(OnDoubleCheckListener onDoubleCheckListener) {
        this.onDoubleCheckListener = onDoubleCheckListener;
    }

    public void setOnPrepareCheckListener(OnPrepareCheckListener onPrepareCheckListener) {
        this.onPrepareCheckListener = onPrepareCheckListener;
    }

    public RichEditorRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditorRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(RichEditorRadioGroup group, RichEditorRadioButton checked, RichEditorRadioButton preChecked);
    }


    public interface OnDoubleCheckListener {
        boolean onDoubleCheck(RichEditorRadioGroup group, RichEditorRadioButton checked);
    }

    public interface OnPrepareCheckListener {
        boolean onPrepareCheck(RichEditorRadioGroup group, RichEditorRadioButton prepareChecked);
    }
}
