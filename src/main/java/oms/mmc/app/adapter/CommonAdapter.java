/*
 * Holds its own list of items, inflates one layout for every row and reuses rows through
 * ViewHolder, which stores itself in the row's tag. getView inflates only when the list supplies
 * no recycled view, then passes the holder and item to the subclass's bindView.
 */
package oms.mmc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器：子类只实现 bindView。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * The adapter's own list. Constructors and setItems copy the caller's elements into it, so
     * later changes to the caller's list are not seen.
     */
    protected final List<T> items = new ArrayList<>();
    private final int itemLayout;

    public CommonAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public CommonAdapter(Context context, List<T> items, int itemLayout) {
        this(context, itemLayout);
        // A null list gives an empty adapter.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public abstract void bindView(ViewHolder helper, T item);

    /**
     * Replaces the contents, and null clears them. Both this and addItems notify even when nothing
     * changed.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when items before it are
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false so the list adds the row itself. The ViewHolder
            // constructor tags the new view.
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // Relies on the recycled view having been made by the branch above, so that its tag is
            // a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position));
        return convertView;
    }
}
