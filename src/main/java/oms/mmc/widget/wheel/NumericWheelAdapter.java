/*
 * Lists the integers from minValue to maxValue as text and derives the count from the bounds; each
 * setter notifies observers on its own.
 */
package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * 数字区间 [minValue, maxValue] 的滚轮：第 index 项为 minValue + index。
 */
public class NumericWheelAdapter extends AbstractWheelAdapter {
    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Each bound notifies separately, so moving the range from 1..12 to 20..30 by setting the
     * minimum first briefly gives 20..12, a count of 0.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        notifyDataChanged();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        notifyDataChanged();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // E.g. minValue 1 gives "1" for index 0 and "12" for index 11.
            return String.valueOf(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range, e.g. 1..12 gives 12; a minimum above the maximum gives 0 rather than a
        // negative count.
        return Math.max(0, maxValue - minValue + 1);
    }
}
