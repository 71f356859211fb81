/*
 * Builds the item views of WheelVerticalView from a count and per-index text. getItem creates or
 * reuses a view, finds the TextView in it and fills it, and leaves indexes outside 0..count-1
 * blank. Observers registered here, the wheel among them, hear of changes through
 * notifyDataChanged, which the subclasses call from their setters.
 */
package oms.mmc.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮的数据：每项的文字（getItemText）与项数（getItemsCount）。每项的视图由 setItemResource 的布局生成，
 * 文字放进其中 setItemTextResource 的 TextView（未设布局时为一个居中的 TextView）。数据变化时调 notifyDataChanged。
 */
public abstract class AbstractWheelAdapter {
    protected final Context context;
    /**
     * Layout id for each item; 0 means a bare TextView is built instead.
     */
    private int itemResource;
    /**
     * Id of the TextView inside the item layout; 0 means the item view itself must be the
     * TextView.
     */
    private int itemTextResource;
    /**
     * A LinkedList, so the same observer registered twice is notified twice and removed one entry
     * at a time.
     */
    private final List<DataSetObserver> observers = new LinkedList<>();

    protected AbstractWheelAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /** The view of item index (its text set), reusing convertView when given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A convertView, the wheel's existing child at that slot, is refilled rather than rebuilt.
        View view = convertView;
        if (view == null) {
            if (itemResource != 0) {
                // Not attached to parent, because the wheel adds the returned view itself.
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            } else {
                TextView text = new TextView(context);
                text.setGravity(android.view.Gravity.CENTER);
                text.setPadding(0, 12, 0, 12);
                view = text;
            }
        }
        // The view found by itemTextResource is cast to TextView, so the id must name one; without
        // an id a non-TextView item gets no text.
        TextView text = itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource)
                : view instanceof TextView ? (TextView) view : null;
        if (text != null) {
            // Out-of-range indexes get an empty string, e.g. a non-cyclic wheel at item 0 with
            // five slots asks for -2 and -1, which stay blank.
            text.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        }
        return view;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataChanged() {
        // Iterating a copy lets an observer register or unregister during onChanged without
        // disturbing the loop.
        for (DataSetObserver observer : new LinkedList<>(observers)) {
            observer.onChanged();
        }
    }

    /**
     * Same as notifyDataChanged.
     */
    public void notifyDataChangedEvent() {
        notifyDataChanged();
    }
}
