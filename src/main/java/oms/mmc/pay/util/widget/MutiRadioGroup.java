/*
 * Extends RadioGroup so that radio buttons nested one level deep inside child layouts still act as
 * a single exclusive group. When a container is added, addView wires a touch listener on each
 * nested button it already holds. A touch checks that button, unchecks every other reachable
 * button through checkButton, and reports to the listener kept by setOnCheckedChangeListener.
 * getCheckId scans the same two levels to find the current selection.
 */
package oms.mmc.pay.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MutiRadioGroup extends RadioGroup {

    public MutiRadioGroup(Context context) {
        super(context);
    }

    public MutiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks the direct children and one level of their children, and unchecks every RadioButton
     * other than the argument. Passing a button outside that reach, or null, therefore leaves none
     * checked. This path never calls the listener.
     */
    public void checkButton(RadioButton radioButton) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton radio = (RadioButton) view;
                if (view == radioButton) {
                    radio.setChecked(true);
                } else {
                    radio.setChecked(false);
                }

            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int childCount = vg.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childAt = vg.getChildAt(j);
                    if (childAt instanceof RadioButton) {
                        RadioButton radio = (RadioButton) childAt;
                        if (radio == radioButton) {
                            radio.setChecked(true);
                        } else {
                            radio.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * findViewById searches the whole subtree, but checkButton only reaches two levels. A button
     * nested deeper is not checked, and every reachable button is cleared.
     */
    public void checkButtonById(int buttonId) {
        View view = this.findViewById(buttonId);
        if (view instanceof RadioButton) {
            checkButton((RadioButton) view);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only buttons already inside the container at insertion time are wired. Direct
        // RadioButton children are left to RadioGroup's own handling.
        if (child instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) child;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = vg.getChildAt(i);
                if (view instanceof RadioButton) {
                    final RadioButton button = (RadioButton) view;
                    button.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            button.setChecked(true);
                            checkButton(button);
                            if (checkedListener != null) {
                                checkedListener.onCheckedChanged(MutiRadioGroup.this, button.getId());
                            }
                            // Returning true consumes every touch event, down, move and up alike.
                            // The button's own click handling therefore never runs, and the check
                            // and listener call repeat for each event.
                            return true;
                        }
                    });
                }

            }
        }
        super.addView(child, index, params);
    }

    /**
     * Returns the id of the first checked button in child order, or 0 when none is checked.
     */
    public int getCheckId() {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);

            if (view instanceof RadioButton) {
                RadioButton radio = (RadioButton) view;
                if (radio.isChecked()) {
                    return radio.getId();
                }

            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int childCount = vg.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childAt = vg.getChildAt(j);
                    if (childAt instanceof RadioButton) {
                        RadioButton radio = (RadioButton) childAt;
                        if (radio.isChecked()) {
                            return radio.getId();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Kept here instead of being passed to super. RadioGroup's own callbacks for direct-child
     * buttons therefore no longer reach this listener.
     */
    private OnCheckedChangeListener checkedListener;

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

}
