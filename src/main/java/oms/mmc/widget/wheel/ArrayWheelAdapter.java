/*
 * Serves an array as wheel items; the array is held by reference, so elements changed in place
 * show only after notifyDataChanged, while setItems swaps the array and notifies at once.
 */
package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * 数组数据的滚轮：每项显示元素的 toString()。
 */
public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    public void setItems(T[] items) {
        this.items = items;
        notifyDataChanged();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (items != null && index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items are returned as they are, keeping any styling; others go through
            // String.valueOf, so a null element shows as "null".
            return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null array counts as empty.
        return items != null ? items.length : 0;
    }
}
