/*
 * Backs a BaseAdapter with a List<T> held by reference and treats a null list as empty, so
 * getCount gives 0 and getItem gives null. Because the list is shared, setItems, addItems and the
 * mutators work on the caller's own list, and none of them notifies observers.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适配器基类 封装几个基本方法操作 ,更为简洁方便
 *
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {
    protected List<T> items = null;
    protected LayoutInflater inflater = null;
    protected AdapterCallback<T> callback = null;

    public ListAdapterBase(LayoutInflater inflater,
                           AdapterCallback<T> callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void removeItem(int location) {
        if (items != null) {
            items.remove(location);
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Null or empty input is skipped. When no list is held yet, the argument itself becomes the
     * backing list; otherwise its elements are appended, e.g. 3 held plus 2 given makes getCount
     * 5.
     */
    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        if (this.items == null) {
            setItems(items);
        } else {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are removed or inserted.
        return position;
    }
}
